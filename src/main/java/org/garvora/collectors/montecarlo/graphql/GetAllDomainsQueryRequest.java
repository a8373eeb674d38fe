/*
 * Describes the getAllDomains GraphQL query to a client built on GraphQLOperationRequest,
 * reporting the operation name, the type, an alias and an input map of arguments. The query sets
 * no arguments here, so the input stays empty unless a caller adds to the map returned by
 * getInput. The Builder collects only the alias and passes it to the constructor in build().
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
 * Request for a GraphQL query "getAllDomains".
 */
@SuppressWarnings("WeakerAccess")
public class GetAllDomainsQueryRequest implements GraphQLOperationRequest {

    public static final String OPERATION_NAME = "getAllDomains";
    public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.QUERY;

    private String alias;
    /**
     * Insertion-ordered map from argument name to value. getInput returns this same map rather
     * than a copy, so callers can add entries to it.
     */
    private final Map<String, Object> input = new LinkedHashMap<>();
    private final Set<String> useObjectMapperForInputSerialization = new HashSet<>();

    public GetAllDomainsQueryRequest() {
    }

    public GetAllDomainsQueryRequest(String alias) {
        this.alias = alias;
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
        // With no alias, as after builder().build(), the operation name getAllDomains is used
        // instead.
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
        return Objects.toString(input);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private String $alias;

        public Builder alias(String alias) {
            this.$alias = alias;
            return this;
        }


        public GetAllDomainsQueryRequest build() {
            GetAllDomainsQueryRequest obj = new GetAllDomainsQueryRequest($alias);
            return obj;
        }
    }

}
