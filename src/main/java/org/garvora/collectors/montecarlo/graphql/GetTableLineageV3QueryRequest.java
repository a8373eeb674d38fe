/*
 * Carries the getTableLineageV3 query's type, name, alias and its mcons, direction and filters
 * arguments to the GraphQL codegen client via GraphQLOperationRequest. Setters write to an
 * insertion-ordered map, the Builder gathers values in fields, and build copies all three into a
 * new request. Getters return the request's own map and set, not copies.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperation;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperationRequest;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Request for a GraphQL query "getTableLineageV3".
 */
@SuppressWarnings("WeakerAccess")
public class GetTableLineageV3QueryRequest implements GraphQLOperationRequest {

    public static final String OPERATION_NAME = "getTableLineageV3";
    public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.QUERY;

    private String alias;
    /**
     * First-insertion order is kept; null values are stored under their key, and setting a key
     * again overwrites it in place.
     */
    private final Map<String, Object> input = new LinkedHashMap<>();
    private final Set<String> useObjectMapperForInputSerialization = new HashSet<>();

    public GetTableLineageV3QueryRequest() {
    }

    public GetTableLineageV3QueryRequest(String alias) {
        this.alias = alias;
    }

    public void setMcons(List<String> mcons) {
        // Keeps the caller's list reference, so later edits to that list change what the request
        // holds.
        input.put("mcons", mcons);
    }
    public void setDirection(LineageGraphTraversalDirection direction) {
        input.put("direction", direction);
    }
    public void setFilters(List<LineageFilter> filters) {
        input.put("filters", filters);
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
        // A null alias falls back to "getTableLineageV3".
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
        // Shows only the argument map, e.g. {mcons=[a], direction=null, filters=null} for a build
        // that set only mcons.
        return Objects.toString(input);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private String $alias;
        private List<String> mcons;
        private LineageGraphTraversalDirection direction;
        private List<LineageFilter> filters;

        public Builder alias(String alias) {
            this.$alias = alias;
            return this;
        }

        public Builder setMcons(List<String> mcons) {
            this.mcons = mcons;
            return this;
        }
        public Builder setDirection(LineageGraphTraversalDirection direction) {
            this.direction = direction;
            return this;
        }
        public Builder setFilters(List<LineageFilter> filters) {
            this.filters = filters;
            return this;
        }

        /**
         * Every built request holds the keys mcons, direction and filters in that order, with null
         * for any left unset; nothing here checks that mcons or direction are present.
         */
        public GetTableLineageV3QueryRequest build() {
            GetTableLineageV3QueryRequest obj = new GetTableLineageV3QueryRequest($alias);
            obj.setMcons(mcons);
            obj.setDirection(direction);
            obj.setFilters(filters);
            return obj;
        }
    }

}
