/*
 * Carries the getTableLineageV4 query's type, name, alias and the mcons, direction and filters
 * arguments to the GraphQL codegen client through GraphQLOperationRequest. Each setter puts one
 * argument into an insertion-ordered map; the Builder keeps values in fields until build copies
 * all three into a new request. The getters expose the request's own map and set rather than
 * copies.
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
 * Request for a GraphQL query "getTableLineageV4".
 */
@SuppressWarnings("WeakerAccess")
public class GetTableLineageV4QueryRequest implements GraphQLOperationRequest {

    public static final String OPERATION_NAME = "getTableLineageV4";
    public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.QUERY;

    private String alias;
    /**
     * Order follows first insertion; a null value still occupies its key, and a second set of the
     * same key replaces the value without moving it.
     */
    private final Map<String, Object> input = new LinkedHashMap<>();
    private final Set<String> useObjectMapperForInputSerialization = new HashSet<>();

    public GetTableLineageV4QueryRequest() {
    }

    public GetTableLineageV4QueryRequest(String alias) {
        this.alias = alias;
    }

    public void setMcons(List<String> mcons) {
        // The list is stored by reference, so edits the caller makes afterwards change the
        // request's arguments.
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
        // Without an alias, reports "getTableLineageV4".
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
        // Prints the arguments alone, e.g. {mcons=[a, b], direction=null, filters=null}.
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
         * Each built request gets the keys mcons, direction, filters in that order, null for those
         * never set; nothing here enforces that mcons or direction are present.
         */
        public GetTableLineageV4QueryRequest build() {
            GetTableLineageV4QueryRequest obj = new GetTableLineageV4QueryRequest($alias);
            obj.setMcons(mcons);
            obj.setDirection(direction);
            obj.setFilters(filters);
            return obj;
        }
    }

}
