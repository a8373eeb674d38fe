/*
 * Builds the request for the linkServicenowIncidentForAlert mutation, which carries four
 * arguments: alertId, incidentNumber, incidentSysId and integrationId. Values set directly or
 * through the Builder go into one insertion-ordered input map keyed by argument name. The
 * operation type, name, alias and that map are exposed through the GraphQLOperationRequest
 * methods.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperation;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperationRequest;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * "Mutation" operation class LinkServicenowIncidentForAlert that implements
 * GraphQLOperationRequest interface
 */
public class LinkServicenowIncidentForAlertMutationRequest implements GraphQLOperationRequest {

    public static final String OPERATION_NAME = "linkServicenowIncidentForAlert";
    public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.MUTATION;
    /**
     * Only the setters write here. Entries keep the order in which they were first put, and a
     * repeat put for a name overwrites its value without moving it.
     */
    private final Map<String, Object> input = new LinkedHashMap<>();
    private final Set<String> useObjectMapperForInputSerialization = new HashSet<>();
    /**
     * I.e. alias name for operation
     */
    private String alias;

    public LinkServicenowIncidentForAlertMutationRequest() {
    }

    public LinkServicenowIncidentForAlertMutationRequest(String alias) {
        this.alias = alias;
    }

    public void setAlertId(String alertId) {
        this.input.put("alertId", alertId);
    }

    public void setIncidentNumber(String incidentNumber) {
        this.input.put("incidentNumber", incidentNumber);
    }

    public void setIncidentSysId(String incidentSysId) {
        this.input.put("incidentSysId", incidentSysId);
    }

    public void setIntegrationId(String integrationId) {
        this.input.put("integrationId", integrationId);
    }

    @Override
    public GraphQLOperation getOperationType() {
        return OPERATION_TYPE;
    }

    @Override
    public String getOperationName() {
        return "linkServicenowIncidentForAlert";
    }

    @Override
    public String getAlias() {
        // With no alias given, the operation name linkServicenowIncidentForAlert serves as the
        // alias.
        return alias != null ? alias : "linkServicenowIncidentForAlert";
    }

    @Override
    public Map<String, Object> getInput() {
        // The returned map is this request's own map, so callers edit the request through it.
        return input;
    }

    @Override
    public Set<String> getUseObjectMapperForInputSerialization() {
        return useObjectMapperForInputSerialization;
    }

    @Override
    public String toString() {
        // Only the arguments appear in the output, e.g. {alertId=a1, incidentNumber=null,
        // incidentSysId=s1, integrationId=i1}.
        return Objects.toString(input);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private String $alias;
        private String alertId;
        private String incidentNumber;
        private String incidentSysId;
        private String integrationId;


        public Builder alias(String alias) {
            this.$alias = alias;
            return this;
        }

        public Builder setAlertId(String alertId) {
            this.alertId = alertId;
            return this;
        }

        public Builder setIncidentNumber(String incidentNumber) {
            this.incidentNumber = incidentNumber;
            return this;
        }

        public Builder setIncidentSysId(String incidentSysId) {
            this.incidentSysId = incidentSysId;
            return this;
        }

        public Builder setIntegrationId(String integrationId) {
            this.integrationId = integrationId;
            return this;
        }

        public LinkServicenowIncidentForAlertMutationRequest build() {
            // All four setters run regardless of what the Builder was given, so every key is
            // present in the input map, and unset ones map to null.
            LinkServicenowIncidentForAlertMutationRequest obj = new LinkServicenowIncidentForAlertMutationRequest($alias);
            obj.setAlertId(this.alertId);
            obj.setIncidentNumber(this.incidentNumber);
            obj.setIncidentSysId(this.incidentSysId);
            obj.setIntegrationId(this.integrationId);
            return obj;
        }
    }
}
