/*
 * Collects the variables for the createDatadogIntegration mutation in an ordered map. It reports
 * them, together with the operation type, name and alias, through GraphQLOperationRequest. Values
 * arrive either through the void setters or through Builder. Builder's build() calls every setter,
 * so a built request holds all four keys, even those left null.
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
 * Create new Datadog integration
 */
public class CreateDatadogIntegrationMutationRequest implements GraphQLOperationRequest {

    /**
     * CreateDatadogIntegrationMutationResponse also uses this name to find its result in the
     * response data.
     */
    public static final String OPERATION_NAME = "createDatadogIntegration";
    public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.MUTATION;

    private String alias;
    /**
     * The map keeps insertion order, so variables come back in the order their setters ran.
     * Setting a key again replaces its value without moving it.
     */
    private final Map<String, Object> input = new LinkedHashMap<>();
    /**
     * Names of variables to be serialized with an object mapper. Nothing in this class adds to it,
     * so it stays empty unless a caller changes the returned set.
     */
    private final Set<String> useObjectMapperForInputSerialization = new HashSet<>();

    /**
     * Empty constructor for internal use only.
     */
    public CreateDatadogIntegrationMutationRequest() {
    }

    /**
     * Constructor for internal use only.
     *
     * @param alias Alias name
     */
    public CreateDatadogIntegrationMutationRequest(String alias) {
        this.alias = alias;
    }

    /**
     * Method setter for variable `apiKey`.
     * Datadog API key
     *
     * @param apiKey Variable value
     */
    public void setApiKey(final java.lang.String apiKey) {
        // Stores the value as given, null included.
        input.put("apiKey", apiKey);
    }

    /**
     * Method setter for variable `applicationKey`.
     * Datadog Application key
     *
     * @param applicationKey Variable value
     */
    public void setApplicationKey(final java.lang.String applicationKey) {
        input.put("applicationKey", applicationKey);
    }

    /**
     * Method setter for variable `integrationName`.
     * Integration name
     *
     * @param integrationName Variable value
     */
    public void setIntegrationName(final java.lang.String integrationName) {
        input.put("integrationName", integrationName);
    }

    /**
     * Method setter for variable `site`.
     * Datadog site
     *
     * @param site Variable value
     */
    public void setSite(final java.lang.String site) {
        input.put("site", site);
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
        // Without an alias, the result key is the operation name, "createDatadogIntegration".
        return alias != null ? alias : OPERATION_NAME;
    }

    @Override
    public Map<String, Object> getInput() {
        // Returns the live map, not a copy, so any changes the caller makes show up in this
        // request.
        return input;
    }

    @Override
    public Set<String> getUseObjectMapperForInputSerialization() {
        return useObjectMapperForInputSerialization;
    }

    @Override
    public String toString() {
        // Prints only the variable map, with every stored value. Alias and operation name are not
        // included.
        return Objects.toString(input);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        /**
         * If this stays null, getAlias on the built request falls back to the operation name.
         */
        private java.lang.String alias;

        private java.lang.String apiKey;
        private java.lang.String applicationKey;
        private java.lang.String integrationName;
        private java.lang.String site;

        public Builder alias(final String alias) {
            this.alias = alias;
            return this;
        }

        /**
         * Datadog API key
         */
        public Builder setApiKey(final java.lang.String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        /**
         * Datadog Application key
         */
        public Builder setApplicationKey(final java.lang.String applicationKey) {
            this.applicationKey = applicationKey;
            return this;
        }

        /**
         * Integration name
         */
        public Builder setIntegrationName(final java.lang.String integrationName) {
            this.integrationName = integrationName;
            return this;
        }

        /**
         * Datadog site
         */
        public Builder setSite(final java.lang.String site) {
            this.site = site;
            return this;
        }

        public CreateDatadogIntegrationMutationRequest build() {
            // The order of the setter calls below fixes the map order: apiKey, applicationKey,
            // integrationName, site.
            final CreateDatadogIntegrationMutationRequest obj = new CreateDatadogIntegrationMutationRequest(alias);

            obj.setApiKey(this.apiKey);
            obj.setApplicationKey(this.applicationKey);
            obj.setIntegrationName(this.integrationName);
            obj.setSite(this.site);

            return obj;
        }
    }
}
