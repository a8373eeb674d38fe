/*
 * Builds the request for the linkDatadogIncidentForAlert mutation. A caller either uses the
 * setters directly or uses the Builder, whose build() creates the request with its alias and then
 * copies its three fields in through the same setters. Argument values live only in the input map,
 * keyed by their GraphQL argument names, so this class has no separate field per argument. The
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
 * "Mutation" operation class LinkDatadogIncidentForAlert that implements
 * GraphQLOperationRequest interface
 */
public class LinkDatadogIncidentForAlertMutationRequest implements GraphQLOperationRequest {

    public static final String OPERATION_NAME = "linkDatadogIncidentForAlert";
    public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.MUTATION;
    /**
     * Maps argument name to value. LinkedHashMap keeps arguments in the order they were first set,
     * and a second put for the same name replaces the earlier value.
     */
    private final Map<String, Object> input = new LinkedHashMap<>();
    /**
     * Starts empty and nothing in this class adds to it. It is returned as-is by
     * getUseObjectMapperForInputSerialization.
     */
    private final Set<String> useObjectMapperForInputSerialization = new HashSet<>();
    /**
     * I.e. alias name for operation
     */
    private String alias;

    public LinkDatadogIncidentForAlertMutationRequest() {
    }

    public LinkDatadogIncidentForAlertMutationRequest(String alias) {
        this.alias = alias;
    }

    public void setAlertId(String alertId) {
        this.input.put("alertId", alertId);
    }

    public void setDdIncidentUrl(String ddIncidentUrl) {
        this.input.put("ddIncidentUrl", ddIncidentUrl);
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
        return "linkDatadogIncidentForAlert";
    }

    @Override
    public String getAlias() {
        // A null alias falls back to the operation name, so an unaliased request reports the alias
        // linkDatadogIncidentForAlert.
        return alias != null ? alias : "linkDatadogIncidentForAlert";
    }

    @Override
    public Map<String, Object> getInput() {
        // Returns the live map rather than a copy, so changes made through it change this request.
        return input;
    }

    @Override
    public Set<String> getUseObjectMapperForInputSerialization() {
        return useObjectMapperForInputSerialization;
    }

    @Override
    public String toString() {
        // Prints only the argument map, not the alias or operation name. For example, it gives
        // {alertId=a1, ddIncidentUrl=null, integrationId=i1} when ddIncidentUrl was never set on
        // the Builder.
        return Objects.toString(input);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private String $alias;
        private String alertId;
        private String ddIncidentUrl;
        private String integrationId;


        public Builder alias(String alias) {
            this.$alias = alias;
            return this;
        }

        public Builder setAlertId(String alertId) {
            this.alertId = alertId;
            return this;
        }

        public Builder setDdIncidentUrl(String ddIncidentUrl) {
            this.ddIncidentUrl = ddIncidentUrl;
            return this;
        }

        public Builder setIntegrationId(String integrationId) {
            this.integrationId = integrationId;
            return this;
        }

        public LinkDatadogIncidentForAlertMutationRequest build() {
            // build() calls every setter, even for unset Builder fields, so the input map always
            // holds all three keys, with null for any that were not set. Each call yields a new
            // request, so one Builder can produce several.
            LinkDatadogIncidentForAlertMutationRequest obj = new LinkDatadogIncidentForAlertMutationRequest($alias);
            obj.setAlertId(this.alertId);
            obj.setDdIncidentUrl(this.ddIncidentUrl);
            obj.setIntegrationId(this.integrationId);
            return obj;
        }
    }
}
