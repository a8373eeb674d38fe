/*
 * Describes the unlinkDatadogIncidentForAlert mutation call: a fixed operation name and type, an
 * optional alias, and an ordered map of argument values that the codegen client serializes.
 * Arguments can be set directly through the setters or gathered by the nested Builder, which
 * creates the request and then calls all three setters.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperation;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperationRequest;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class UnlinkDatadogIncidentForAlertMutationRequest implements GraphQLOperationRequest {

    public static final String OPERATION_NAME = "unlinkDatadogIncidentForAlert";

    public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.MUTATION;

    private String alias;
    /**
     * Insertion-ordered, so arguments appear in the order their setters were first called. Once a
     * setter has run, its key is present even with a null value, and the Builder always runs all
     * three setters.
     */
    private final Map<String, Object> input = new LinkedHashMap<>();
    private final Set<String> useObjectMapperForInputSerialization = new HashSet<>();

    /**
    * Creates an unnamed request.
    */
    public UnlinkDatadogIncidentForAlertMutationRequest() {
    }

    public UnlinkDatadogIncidentForAlertMutationRequest(String alias) {
        this.alias = alias;
    }

    public void setAlertId(String alertId) {
        input.put("alertId", alertId);
    }

    public void setDdIncidentId(String ddIncidentId) {
        input.put("ddIncidentId", ddIncidentId);
    }

    public void setIntegrationId(String integrationId) {
        input.put("integrationId", integrationId);
    }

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
        // With no alias given, the operation name doubles as the alias.
        return alias != null ? alias : OPERATION_NAME;
    }

    @Override
    public Map<String, Object> getInput() {
        // Returns the live map, not a copy, so changes made through it alter this request.
        return input;
    }

    @Override
    public Set<String> getUseObjectMapperForInputSerialization() {
        return useObjectMapperForInputSerialization;
    }

    @Override
    public String toString() {
        // Prints only the argument map, for example {alertId=a1, ddIncidentId=d1,
        // integrationId=i1} when all three are set; the alias and operation name are left out.
        return Objects.toString(input);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private String $alias;

        private String alertId;
        private String ddIncidentId;
        private String integrationId;

        public Builder alias(String alias) {
            this.$alias = alias;
            return this;
        }

        public Builder setAlertId(String alertId) {
            this.alertId = alertId;
            return this;
        }

        public Builder setDdIncidentId(String ddIncidentId) {
            this.ddIncidentId = ddIncidentId;
            return this;
        }

        public Builder setIntegrationId(String integrationId) {
            this.integrationId = integrationId;
            return this;
        }

        /**
         * A null $alias makes getAlias fall back to the operation name.
         */
        public UnlinkDatadogIncidentForAlertMutationRequest build() {
            UnlinkDatadogIncidentForAlertMutationRequest obj = new UnlinkDatadogIncidentForAlertMutationRequest($alias);
            obj.setAlertId(alertId);
            obj.setDdIncidentId(ddIncidentId);
            obj.setIntegrationId(integrationId);
            return obj;
        }
    }
}
