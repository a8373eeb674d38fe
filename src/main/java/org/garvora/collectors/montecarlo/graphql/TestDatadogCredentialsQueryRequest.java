/*
 * Carries the arguments of the testDatadogCredentials GraphQL query: site, API key and application
 * key. The setters put values into an ordered input map that the client library reads through
 * getInput. The nested Builder collects the same three values and writes them all in build(). When
 * no alias is given, the request's alias falls back to the operation name.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperation;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperationRequest;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class TestDatadogCredentialsQueryRequest implements GraphQLOperationRequest {
    public static final String OPERATION_NAME = "testDatadogCredentials";
    public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.QUERY;

    private String alias;
    /**
     * LinkedHashMap keeps keys in insertion order; build() inserts site, apiKey and applicationKey
     * in that order.
     */
    private final Map<String, Object> input = new LinkedHashMap<>();
    /**
     * Nothing in this class adds to this set, so it is returned empty.
     */
    private final Set<String> useObjectMapperForInputSerialization = new HashSet<>();

    public TestDatadogCredentialsQueryRequest() {
    }

    public TestDatadogCredentialsQueryRequest(String alias) {
        this.alias = alias;
    }

    public void setSite(String site) {
        input.put("site", site);
    }

    public void setApiKey(String apiKey) {
        input.put("apiKey", apiKey);
    }

    public void setApplicationKey(String applicationKey) {
        input.put("applicationKey", applicationKey);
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
        // For example, new TestDatadogCredentialsQueryRequest() reports alias
        // testDatadogCredentials, while new TestDatadogCredentialsQueryRequest("dd") reports dd.
        return alias == null ? OPERATION_NAME : alias;
    }

    @Override
    public Map<String, Object> getInput() {
        // Returns the live map, so later setter calls change what a caller already holds.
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
        private String site;
        private String apiKey;
        private String applicationKey;

        public Builder alias(String alias) {
            this.$alias = alias;
            return this;
        }

        public Builder setSite(String site) {
            this.site = site;
            return this;
        }

        public Builder setApiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        public Builder setApplicationKey(String applicationKey) {
            this.applicationKey = applicationKey;
            return this;
        }

        public TestDatadogCredentialsQueryRequest build() {
            // The builder's alias goes to the constructor, so a null alias here also falls back to
            // the operation name.
            TestDatadogCredentialsQueryRequest obj = new TestDatadogCredentialsQueryRequest(this.$alias);
            // All three setters run even for values never set on the builder, so the input map
            // then holds that key with a null value rather than lacking it.
            obj.setSite(site);
            obj.setApiKey(apiKey);
            obj.setApplicationKey(applicationKey);
            return obj;
        }
    }
}
