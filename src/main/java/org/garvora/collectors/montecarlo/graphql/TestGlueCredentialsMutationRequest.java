/*
 * Carries the arguments of the testGlueCredentials GraphQL mutation: an assumable role, an AWS
 * region, connection test options, an external ID and SSL options. The setters place each value in
 * an ordered input map that the client library reads through getInput. The Builder gathers the
 * same five values and writes them all when build() runs. When no alias is set, getAlias reports
 * the operation name.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperation;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperationRequest;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class TestGlueCredentialsMutationRequest implements GraphQLOperationRequest {
    public static final String OPERATION_NAME = "testGlueCredentials";
    /**
     * Sent as a mutation, unlike the Datadog credentials request, which is a query.
     */
    public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.MUTATION;

    private String alias;
    /**
     * LinkedHashMap keeps the keys in the order the setters were first called.
     */
    private final Map<String, Object> input = new LinkedHashMap<>();
    /**
     * Nothing in this class adds to this set, so getUseObjectMapperForInputSerialization returns
     * it empty.
     */
    private final Set<String> useObjectMapperForInputSerialization = new HashSet<>();

    public TestGlueCredentialsMutationRequest() {
    }

    public TestGlueCredentialsMutationRequest(String alias) {
        this.alias = alias;
    }

    public void setAssumableRole(String assumableRole) {
        input.put("assumableRole", assumableRole);
    }

    public void setAwsRegion(String awsRegion) {
        input.put("awsRegion", awsRegion);
    }

    public void setConnectionOptions(ConnectionTestOptions connectionOptions) {
        // Stores the reference it is given, so later changes to the same ConnectionTestOptions
        // object are visible in the input.
        input.put("connectionOptions", connectionOptions);
    }

    public void setExternalId(String externalId) {
        input.put("externalId", externalId);
    }

    public void setSslOptions(SslInputOptions sslOptions) {
        input.put("sslOptions", sslOptions);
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
        // For example, with no alias this reports testGlueCredentials; with alias glueCheck it
        // reports glueCheck.
        return alias == null ? OPERATION_NAME : alias;
    }

    @Override
    public Map<String, Object> getInput() {
        // Returns the live map rather than a copy of it, so setter calls made afterwards still
        // show through.
        return input;
    }

    @Override
    public Set<String> getUseObjectMapperForInputSerialization() {
        return useObjectMapperForInputSerialization;
    }

    @Override
    public String toString() {
        // Renders only the input map; the alias and the operation name are not part of the text.
        return Objects.toString(input);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String $alias;
        private String assumableRole;
        private String awsRegion;
        private ConnectionTestOptions connectionOptions;
        private String externalId;
        private SslInputOptions sslOptions;

        public Builder alias(String alias) {
            this.$alias = alias;
            return this;
        }

        public Builder setAssumableRole(String assumableRole) {
            this.assumableRole = assumableRole;
            return this;
        }

        public Builder setAwsRegion(String awsRegion) {
            this.awsRegion = awsRegion;
            return this;
        }

        public Builder setConnectionOptions(ConnectionTestOptions connectionOptions) {
            this.connectionOptions = connectionOptions;
            return this;
        }

        public Builder setExternalId(String externalId) {
            this.externalId = externalId;
            return this;
        }

        public Builder setSslOptions(SslInputOptions sslOptions) {
            this.sslOptions = sslOptions;
            return this;
        }

        public TestGlueCredentialsMutationRequest build() {
            // The builder's alias goes to the constructor, so leaving it unset gives the operation
            // name as the alias.
            TestGlueCredentialsMutationRequest obj = new TestGlueCredentialsMutationRequest(this.$alias);
            // All five setters run, so builder fields left unset become null entries, keyed in the
            // order assumableRole, awsRegion, connectionOptions, externalId, sslOptions.
            obj.setAssumableRole(assumableRole);
            obj.setAwsRegion(awsRegion);
            obj.setConnectionOptions(connectionOptions);
            obj.setExternalId(externalId);
            obj.setSslOptions(sslOptions);
            return obj;
        }
    }
}
