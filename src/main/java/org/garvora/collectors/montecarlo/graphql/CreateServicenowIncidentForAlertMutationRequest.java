/*
 * Builds the request for a GraphQL mutation that opens a ServiceNow incident for an alert, keeping
 * its five arguments under their GraphQL names in an insertion-ordered map. The
 * constructor-and-setter path adds only the keys that are set, while the nested Builder's build()
 * writes all five, nulls included. The GraphQLOperationRequest getters give the client the
 * operation name, the MUTATION type, the alias and this map.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperation;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperationRequest;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class CreateServicenowIncidentForAlertMutationRequest implements GraphQLOperationRequest {

    public static final String OPERATION_NAME = "createServicenowIncidentForAlert";
    public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.MUTATION;

    private String alias;

    public CreateServicenowIncidentForAlertMutationRequest() {
    }

    public CreateServicenowIncidentForAlertMutationRequest(String alias) {
        this.alias = alias;
    }

    /**
     * Each setter stores the value reference under its argument name; repeating a setter replaces
     * the value, and the key keeps its first position.
     */
    public void setAlertId(String alertId) {
        input.put("alertId", alertId);
    }

    public void setDescription(String description) {
        input.put("description", description);
    }

    /**
     * fields is taken as a single String rather than a structured object and is stored as given.
     */
    public void setFields(String fields) {
        input.put("fields", fields);
    }

    public void setIntegrationId(String integrationId) {
        input.put("integrationId", integrationId);
    }

    public void setShortDescription(String shortDescription) {
        input.put("shortDescription", shortDescription);
    }

    private final Map<String, Object> input = new LinkedHashMap<>();

    /**
     * Empty here; names get into it only if a caller modifies the returned set.
     */
    private final Set<String> useObjectMapperForInputSerialization = new HashSet<>();

    @Override
    public GraphQLOperation getOperationType() {
        return OPERATION_TYPE;
    }

    @Override
    public String getOperationName() {
        return OPERATION_NAME;
    }

    @Override
    public String getAlias() {
        // Without an alias, this returns createServicenowIncidentForAlert.
        return alias != null ? alias : OPERATION_NAME;
    }

    @Override
    public Map<String, Object> getInput() {
        // Returns the live map, so caller changes affect this request.
        return input;
    }

    @Override
    public Set<String> getUseObjectMapperForInputSerialization() {
        return useObjectMapperForInputSerialization;
    }

    @Override
    public String toString() {
        return Objects.toString(input);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private String $alias;

        private String alertId;

        private String description;

        private String fields;

        private String integrationId;

        private String shortDescription;

        public Builder alias(String alias) {
            $alias = alias;
            return this;
        }

        public Builder setAlertId(String alertId) {
            this.alertId = alertId;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setFields(String fields) {
            this.fields = fields;
            return this;
        }

        public Builder setIntegrationId(String integrationId) {
            this.integrationId = integrationId;
            return this;
        }

        public Builder setShortDescription(String shortDescription) {
            this.shortDescription = shortDescription;
            return this;
        }

        /**
         * Writes all five keys in declaration order. Example: alias("a").build() with nothing else
         * set gives alias a and a map holding five nulls.
         */
        public CreateServicenowIncidentForAlertMutationRequest build() {
            CreateServicenowIncidentForAlertMutationRequest obj = new CreateServicenowIncidentForAlertMutationRequest($alias);
            obj.setAlertId(alertId);
            obj.setDescription(description);
            obj.setFields(fields);
            obj.setIntegrationId(integrationId);
            obj.setShortDescription(shortDescription);
            return obj;
        }
    }

}
