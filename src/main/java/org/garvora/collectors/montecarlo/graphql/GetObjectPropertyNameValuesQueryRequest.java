/*
 * Builds the input for the getObjectPropertyNameValues GraphQL query. Setters write named
 * arguments into an insertion-ordered map, which the graphql-codegen library reads through the
 * GraphQLOperationRequest methods. The nested Builder gathers values in fields, then build() makes
 * a request and calls each setter. A built request therefore always carries first and offset,
 * defaulting to 100 and 0, while a request made with new carries only what its setters added.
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

public class GetObjectPropertyNameValuesQueryRequest implements GraphQLOperationRequest {
    public static final String OPERATION_NAME = "getObjectPropertyNameValues";
    public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.QUERY;

    private String alias;

    /**
     * Keys keep their first-set order; a repeated setter call overwrites the value in place, and
     * null values are stored, not removed.
     */
    private final Map<String, Object> input = new LinkedHashMap<>();

    private final Set<String> useObjectMapperForInputSerialization = new HashSet<>();

    public GetObjectPropertyNameValuesQueryRequest() {}

    public GetObjectPropertyNameValuesQueryRequest(String alias) {
        this.alias = alias;
    }

    public void setSearchString(String searchString) {
        input.put("searchString", searchString);
    }

    public void setFirst(Integer first) {
        input.put("first", first);
    }

    public void setOffset(Integer offset) {
        input.put("offset", offset);
    }

    public void setExcludeString(String excludeString) {
        input.put("excludeString", excludeString);
    }

    public void setSearchSourceTypes(List<String> searchSourceTypes) {
        input.put("searchSourceTypes", searchSourceTypes);
    }

    public void setExcludeSourceTypes(List<String> excludeSourceTypes) {
        input.put("excludeSourceTypes", excludeSourceTypes);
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
        // Given no alias, or a null one, the operation name itself is returned.
        return alias != null ? alias : OPERATION_NAME;
    }

    @Override
    public Map<String, Object> getInput() {
        // Returns the map itself, so edits made through it change this request.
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
        private String searchString;
        /**
         * For example, builder().setSearchString("orders").build() yields {searchString=orders,
         * first=100, offset=0, excludeString=null, searchSourceTypes=null,
         * excludeSourceTypes=null}; setFirst(null) replaces 100 with a stored null.
         */
        private Integer first = 100;
        private Integer offset = 0;
        private String excludeString;
        private List<String> searchSourceTypes;
        private List<String> excludeSourceTypes;

        public Builder alias(String alias) {
            $alias = alias;
            return this;
        }

        public Builder setSearchString(String searchString) {
            this.searchString = searchString;
            return this;
        }

        public Builder setFirst(Integer first) {
            this.first = first;
            return this;
        }

        public Builder setOffset(Integer offset) {
            this.offset = offset;
            return this;
        }

        public Builder setExcludeString(String excludeString) {
            this.excludeString = excludeString;
            return this;
        }

        public Builder setSearchSourceTypes(List<String> searchSourceTypes) {
            this.searchSourceTypes = searchSourceTypes;
            return this;
        }

        public Builder setExcludeSourceTypes(List<String> excludeSourceTypes) {
            this.excludeSourceTypes = excludeSourceTypes;
            return this;
        }

        /**
         * Makes a new request on each call but passes the same list references, so two requests
         * built from one builder share their source-type lists.
         */
        public GetObjectPropertyNameValuesQueryRequest build() {
            GetObjectPropertyNameValuesQueryRequest obj = new GetObjectPropertyNameValuesQueryRequest($alias);
            obj.setSearchString(searchString);
            obj.setFirst(first);
            obj.setOffset(offset);
            obj.setExcludeString(excludeString);
            obj.setSearchSourceTypes(searchSourceTypes);
            obj.setExcludeSourceTypes(excludeSourceTypes);
            return obj;
        }
    }
}
