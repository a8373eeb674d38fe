/*
 * Describes the updateAzureDevopsInstallation mutation call for the GraphQLOperationRequest
 * interface. The operation type and name are constants, and the arguments sit in an ordered input
 * map keyed by argument name. Callers either create the request and call its setters, or use the
 * Builder. The Builder collects values, and its build() creates the request with the alias and
 * then calls each setter in turn.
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
 * Mutation request builder.
 */
@SuppressWarnings("unused")
public class UpdateAzureDevopsInstallationMutationRequest implements GraphQLOperationRequest {
    public static final String OPERATION_NAME = "updateAzureDevopsInstallation";
    public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.MUTATION;

    private String alias;
    /**
     * LinkedHashMap keeps insertion order, so a built request lists basicAuthCredentials,
     * installationUuid and oauthCredentials in that order. Calling a setter again replaces the
     * value but keeps the key in its first position.
     */
    private final Map<String, Object> input = new LinkedHashMap<>();
    private final Set<String> useObjectMapperForInputSerialization = new HashSet<>();

    public UpdateAzureDevopsInstallationMutationRequest() {
        
    }

    public UpdateAzureDevopsInstallationMutationRequest(String alias) {
        this.alias = alias;
    }

    /**
     * Each setter puts its value under the argument name even when the value is null, so the key
     * is in input from then on.
     */
    public void setBasicAuthCredentials(AzureDevopsBasicAuthCredentialsInput basicAuthCredentials) { input.put("basicAuthCredentials", basicAuthCredentials); }

    public void setInstallationUuid(String installationUuid) { input.put("installationUuid", installationUuid); }

    public void setOauthCredentials(AzureDevopsOauthCredentialsInput oauthCredentials) { input.put("oauthCredentials", oauthCredentials); }

    @Override
    public GraphQLOperation getOperationType() { return OPERATION_TYPE; }

    @Override
    public String getOperationName() { return OPERATION_NAME; }

    /**
     * A null alias falls back to the operation name, so a request built without alias(...) reports
     * "updateAzureDevopsInstallation".
     */
    @Override
    public String getAlias() { return alias != null ? alias : OPERATION_NAME; }

    /**
     * Returns the live map rather than a copy, so any change made through it changes this request.
     */
    @Override
    public Map<String, Object> getInput() {
        return input;
    }

    @Override
    public Set<String> getUseObjectMapperForInputSerialization() { return useObjectMapperForInputSerialization; }

    @Override
    public String toString() {
        // Renders only the input map and leaves out the alias and the operation name.
        return Objects.toString(input);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * {@link UpdateAzureDevopsInstallationMutationRequest} builder static inner class.
     */
    public static class Builder {
        private String $alias;
        private AzureDevopsBasicAuthCredentialsInput basicAuthCredentials;
        private String installationUuid;
        private AzureDevopsOauthCredentialsInput oauthCredentials;

        public Builder() {
        }

        /**
         * Builder method for mutation alias.
         * @param alias mutation alias
         * @return builder
         */
        public Builder alias(String alias) {
            this.$alias = alias;
            return this;
        }

        /**
         * Builder method for basicAuthCredentials parameter.
         * @param basicAuthCredentials field's value
         * @return builder
         */
        public Builder setBasicAuthCredentials(AzureDevopsBasicAuthCredentialsInput basicAuthCredentials) {
            this.basicAuthCredentials = basicAuthCredentials;
            return this;
        }


        /**
         * Builder method for installationUuid parameter.
         * @param installationUuid field's value
         * @return builder
         */
        public Builder setInstallationUuid(String installationUuid) {
            this.installationUuid = installationUuid;
            return this;
        }

        /**
         * Builder method for oauthCredentials parameter.
         * @param oauthCredentials field's value
         * @return builder
         */
        public Builder setOauthCredentials(AzureDevopsOauthCredentialsInput oauthCredentials) {
            this.oauthCredentials = oauthCredentials;
            return this;
        }

        /**
         * Builder method of the builder.
         * @return built request
         */
        public UpdateAzureDevopsInstallationMutationRequest build() {
            // The alias goes in through the constructor. build() then calls all three setters, so
            // every argument key is in input, holding null for any builder field that was never
            // set.
            UpdateAzureDevopsInstallationMutationRequest request = new UpdateAzureDevopsInstallationMutationRequest($alias);
            request.setBasicAuthCredentials(basicAuthCredentials);
            request.setInstallationUuid(installationUuid);
            request.setOauthCredentials(oauthCredentials);
            return request;
        }
    }
}
