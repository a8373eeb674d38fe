package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperation;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperationRequest;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Create a Datadog incident from a Monte Carlo alert
 */
public class CreateDatadogIncidentForAlertMutationRequest implements GraphQLOperationRequest {

    public static final String OPERATION_NAME = "createDatadogIncidentForAlert";
    public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.MUTATION;

    private String alias;
    /**
     * Insertion-ordered, so variables keep the order the setters ran in. build() fills them as
     * alertId, commanderEmail, description, integrationId, title. Setting a key again replaces its
     * value but keeps its first position.
     */
    private final Map<String, Object> input = new LinkedHashMap<>();
    /**
     * Starts empty and nothing in this class adds to it. The getter hands out this same set, not a
     * copy.
     */
    private final Set<String> useObjectMapperForInputSerialization = new HashSet<>();

    /**
     * Empty constructor for internal use only.
     */
    public CreateDatadogIncidentForAlertMutationRequest() {
    }

    /**
     * Constructor for internal use only.
     *
     * @param alias Alias name
     */
    public CreateDatadogIncidentForAlertMutationRequest(String alias) {
        this.alias = alias;
    }

    /**
     * Method setter for variable `alertId`.
     * ID of the alert
     *
     * @param alertId Variable value
     */
    public void setAlertId(final java.lang.String alertId) {
        // The key is written even when the value is null. After build() all five keys are present,
        // and an unset field shows up as a null value rather than being absent.
        input.put("alertId", alertId);
    }

    /**
     * Method setter for variable `commanderEmail`.
     * Incident commander assigned to the incident
     *
     * @param commanderEmail Variable value
     */
    public void setCommanderEmail(final java.lang.String commanderEmail) {
        input.put("commanderEmail", commanderEmail);
    }

    /**
     * Method setter for variable `description`.
     * Incident description
     *
     * @param description Variable value
     */
    public void setDescription(final java.lang.String description) {
        input.put("description", description);
    }

    /**
     * Method setter for variable `integrationId`.
     * ID of the destination integration
     *
     * @param integrationId Variable value
     */
    public void setIntegrationId(final java.lang.String integrationId) {
        input.put("integrationId", integrationId);
    }

    /**
     * Method setter for variable `title`.
     * Title of the incident
     *
     * @param title Variable value
     */
    public void setTitle(final java.lang.String title) {
        input.put("title", title);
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
        // A null alias falls back to the operation name, so an unaliased request reports
        // "createDatadogIncidentForAlert".
        return alias != null ? alias : OPERATION_NAME;
    }

    @Override
    public Map<String, Object> getInput() {
        // Returns the live map, so changes made by the caller alter this request's variables.
        return input;
    }

    @Override
    public Set<String> getUseObjectMapperForInputSerialization() {
        return useObjectMapperForInputSerialization;
    }

    @Override
    public String toString() {
        // Prints only the variables; alias and operation name are not included.
        return Objects.toString(input);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private java.lang.String alias;

        private java.lang.String alertId;
        private java.lang.String commanderEmail;
        private java.lang.String description;
        private java.lang.String integrationId;
        private java.lang.String title;

        public Builder alias(final String alias) {
            this.alias = alias;
            return this;
        }

        /**
         * ID of the alert
         */
        public Builder setAlertId(final java.lang.String alertId) {
            this.alertId = alertId;
            return this;
        }

        /**
         * Incident commander assigned to the incident
         */
        public Builder setCommanderEmail(final java.lang.String commanderEmail) {
            this.commanderEmail = commanderEmail;
            return this;
        }

        /**
         * Incident description
         */
        public Builder setDescription(final java.lang.String description) {
            this.description = description;
            return this;
        }

        /**
         * ID of the destination integration
         */
        public Builder setIntegrationId(final java.lang.String integrationId) {
            this.integrationId = integrationId;
            return this;
        }

        /**
         * Title of the incident
         */
        public Builder setTitle(final java.lang.String title) {
            this.title = title;
            return this;
        }

        public CreateDatadogIncidentForAlertMutationRequest build() {
            // The alias is passed through even when null, so getAlias still falls back to the
            // operation name.
            final CreateDatadogIncidentForAlertMutationRequest obj = new CreateDatadogIncidentForAlertMutationRequest(alias);

            obj.setAlertId(this.alertId);
            obj.setCommanderEmail(this.commanderEmail);
            obj.setDescription(this.description);
            obj.setIntegrationId(this.integrationId);
            obj.setTitle(this.title);

            return obj;
        }
    }
}
