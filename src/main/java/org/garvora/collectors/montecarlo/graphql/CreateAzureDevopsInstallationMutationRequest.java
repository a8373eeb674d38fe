/*
 * Describes the createAzureDevopsInstallation mutation for a GraphQL client: a fixed operation
 * name and MUTATION type, an optional alias, and an input map of named arguments. Setters write
 * entries into that map, and the Builder collects the same values, then build() passes all three
 * through those setters, so a built request holds every key whether or not it was given a value.
 * getAlias falls back to the operation name when no alias was set.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperation;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperationRequest;

import java.util.Objects;

public class CreateAzureDevopsInstallationMutationRequest implements GraphQLOperationRequest {
    public static final String OPERATION_NAME = "createAzureDevopsInstallation";
    public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.MUTATION;
    private String alias;
    /**
     * LinkedHashMap keeps arguments in the order first set; for a built request that is
     * basicAuthCredentials, oauthCredentials, organizationName, and setting a key again replaces
     * its value without moving it.
     */
    private final java.util.Map<String, Object> input = new java.util.LinkedHashMap<>();
    /**
     * Argument names returned by getUseObjectMapperForInputSerialization; the set starts empty and
     * nothing here adds to it.
     */
    private final java.util.Set<String> useObjectMapperForInputSerialization = new java.util.HashSet<>();

    @SuppressWarnings("unused")
    public CreateAzureDevopsInstallationMutationRequest() {
    }

    @SuppressWarnings("unused")
    public CreateAzureDevopsInstallationMutationRequest(String alias) {
        this.alias = alias;
    }

    public void setBasicAuthCredentials(AzureDevopsBasicAuthCredentialsInput basicAuthCredentials) {
        // A null argument is stored as a key mapped to null, not removed from the map.
        input.put("basicAuthCredentials", basicAuthCredentials);
    }

    public void setOauthCredentials(AzureDevopsOauthCredentialsInput oauthCredentials) {
        input.put("oauthCredentials", oauthCredentials);
    }

    public void setOrganizationName(String organizationName) {
        input.put("organizationName", organizationName);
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
        // new CreateAzureDevopsInstallationMutationRequest() reports alias
        // "createAzureDevopsInstallation", while the constructor given "x" reports "x".
        return alias != null ? alias : OPERATION_NAME;
    }

    @Override
    public java.util.Map<String, Object> getInput() {
        // Returns the live map rather than a copy, so changes made by callers alter this request.
        return input;
    }

    @Override
    public java.util.Set<String> getUseObjectMapperForInputSerialization() {
        return useObjectMapperForInputSerialization;
    }

    @Override
    public String toString() {
        // Prints only the input arguments; alias and operation name do not appear.
        return Objects.toString(input);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        /**
         * Stays null unless alias() is called, leaving getAlias on its fallback.
         */
        private String $alias;
        private AzureDevopsBasicAuthCredentialsInput basicAuthCredentials;
        private AzureDevopsOauthCredentialsInput oauthCredentials;
        private String organizationName;

        public Builder alias(String alias) {
            this.$alias = alias;
            return this;
        }

        public Builder setBasicAuthCredentials(AzureDevopsBasicAuthCredentialsInput basicAuthCredentials) {
            this.basicAuthCredentials = basicAuthCredentials;
            return this;
        }


        public Builder setOauthCredentials(AzureDevopsOauthCredentialsInput oauthCredentials) {
            this.oauthCredentials = oauthCredentials;
            return this;
        }


        public Builder setOrganizationName(String organizationName) {
            this.organizationName = organizationName;
            return this;
        }


        /**
         * Each setter is called even for unset fields, so all three argument keys end up in the
         * input map.
         */
        public CreateAzureDevopsInstallationMutationRequest build() {
            CreateAzureDevopsInstallationMutationRequest obj = new CreateAzureDevopsInstallationMutationRequest(
                    $alias);
            obj.setBasicAuthCredentials(basicAuthCredentials);
            obj.setOauthCredentials(oauthCredentials);
            obj.setOrganizationName(organizationName);
            return obj;
        }
    }
}
