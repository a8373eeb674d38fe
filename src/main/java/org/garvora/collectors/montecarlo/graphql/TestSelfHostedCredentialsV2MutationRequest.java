/*
 * Describes one call of the testSelfHostedCredentialsV2 GraphQL mutation through the
 * GraphQLOperationRequest interface. The operation type and name are constants, and the alias is
 * optional. The call arguments live in an ordered input map keyed by argument name, and each
 * setter writes one entry into it. Builder gathers the values first, then creates a request and
 * runs all three setters on it.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperation;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperationRequest;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

@SuppressWarnings("unused")
public class TestSelfHostedCredentialsV2MutationRequest implements GraphQLOperationRequest {

    public static final String OPERATION_NAME = "testSelfHostedCredentialsV2";
    public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.MUTATION;

    /**
     * When this is null, getAlias reports the operation name instead.
     */
    private String alias;

    /**
     * LinkedHashMap keeps arguments in first-insertion order, and putting an existing key again
     * replaces its value without moving it. getInput returns this same map, so edits made through
     * it change this request.
     */
    private final Map<String, Object> input = new LinkedHashMap<>();

    private final Set<String> useObjectMapperForInputSerialization = new HashSet<>();

    public TestSelfHostedCredentialsV2MutationRequest() {
    }

    public TestSelfHostedCredentialsV2MutationRequest(String alias) {
        this.alias = alias;
    }

    /**
     * This is a plain put, so passing null stores the key with a null value rather than removing
     * it. A second call keeps only the latest value.
     */
    public void setConnectionDetails(SelfHostedCredentialsConnectionDetails connectionDetails) {
        input.put("connectionDetails", connectionDetails);
    }

    public void setConnectionOptions(ConnectionTestOptions connectionOptions) {
        input.put("connectionOptions", connectionOptions);
    }

    public void setValidationName(String validationName) {
        input.put("validationName", validationName);
    }

    @Override
    public GraphQLOperation getOperationType() {
        return OPERATION_TYPE;
    }

    @Override
    public String getOperationName() {
        return OPERATION_NAME;
    }

    /**
     * Example: a request made without an alias gives "testSelfHostedCredentialsV2", while one made
     * with alias "a1" gives "a1".
     */
    @Override
    public String getAlias() {
        return alias != null ? alias : OPERATION_NAME;
    }

    @Override
    public Map<String, Object> getInput() {
        return input;
    }

    @Override
    public Set<String> getUseObjectMapperForInputSerialization() {
        return useObjectMapperForInputSerialization;
    }

    @Override
    public String toString() {
        // Prints only the input map, not the alias or the operation name.
        return Objects.toString(input);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String $alias;
        private SelfHostedCredentialsConnectionDetails connectionDetails;
        private ConnectionTestOptions connectionOptions;
        private String validationName;

        public Builder alias(String $alias) {
            this.$alias = $alias;
            return this;
        }

        public Builder setConnectionDetails(SelfHostedCredentialsConnectionDetails connectionDetails) {
            this.connectionDetails = connectionDetails;
            return this;
        }

        public Builder setConnectionOptions(ConnectionTestOptions connectionOptions) {
            this.connectionOptions = connectionOptions;
            return this;
        }

        public Builder setValidationName(String validationName) {
            this.validationName = validationName;
            return this;
        }

        public TestSelfHostedCredentialsV2MutationRequest build() {
            // Every setter runs even for values never given. The built request's input therefore
            // always holds three keys, in the order connectionDetails, connectionOptions,
            // validationName, and any unset one maps to null.
            TestSelfHostedCredentialsV2MutationRequest obj = new TestSelfHostedCredentialsV2MutationRequest($alias);
            obj.setConnectionDetails(connectionDetails);
            obj.setConnectionOptions(connectionOptions);
            obj.setValidationName(validationName);
            return obj;
        }
    }

}
