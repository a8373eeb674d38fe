/*
 * Describes the unpaginated calculatedFields query, whose only argument is an optional filter.
 * Unlike CalculatedFieldsConnectionQueryRequest, it has no first or after argument. The filter
 * goes into an insertion-ordered map read through getInput, a null alias falls back to the
 * operation name, and the Builder fills a new request through the alias constructor and setFilter.
 */
package org.garvora.collectors.tableau.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperation;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperationRequest;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class CalculatedFieldsQueryRequest implements GraphQLOperationRequest {

    public static final String OPERATION_NAME = "calculatedFields";
    public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.QUERY;

    private String alias;
    /**
     * Holds a single filter key, because setFilter is the only method here that writes to the map.
     */
    private final Map<String, Object> input = new LinkedHashMap<>();
    private final Set<String> useObjectMapperForInputSerialization = new HashSet<>();

    public CalculatedFieldsQueryRequest() {
    }

    public CalculatedFieldsQueryRequest(String alias) {
        this.alias = alias;
    }

    public void setFilter(CalculatedField_Filter filter) {
        input.put("filter", filter);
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
        // Never returns null; the no-argument constructor leads to calculatedFields.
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
        // Shows only the argument map; a filter holding id "a" shows as {filter={ id: … }}, with
        // the id rendered by the library serializer.
        return Objects.toString(input);
    }

    public static CalculatedFieldsQueryRequest.Builder builder() {
        return new CalculatedFieldsQueryRequest.Builder();
    }

    public static class Builder {

        private String $alias;
        private CalculatedField_Filter filter;

        public Builder() {
        }

        public Builder alias(String alias) {
            this.$alias = alias;
            return this;
        }

        public Builder setFilter(CalculatedField_Filter filter) {
            this.filter = filter;
            return this;
        }

        public CalculatedFieldsQueryRequest build() {
            CalculatedFieldsQueryRequest obj = new CalculatedFieldsQueryRequest($alias);
            // Runs even without a filter, so every built request holds a filter key, possibly
            // mapped to null.
            obj.setFilter(filter);
            return obj;
        }
    }
}
