/*
 * Describes the sheetsConnection query operation: its name, its type, an optional alias and the
 * arguments first, after and filter. Setters put each argument into an insertion-ordered map,
 * which the library reads through getInput when it serializes the request. The Builder sets first
 * and filter but not the cursor, so a paging caller sets after on the built request for each
 * following page.
 */
package org.garvora.collectors.tableau.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperation;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperationRequest;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class SheetsConnectionQueryRequest implements org.garvora.collectors.tableau.api.GraphQLPaginatedRequest {

    public static final String OPERATION_NAME = "sheetsConnection";
    public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.QUERY;

    private String alias;
    /**
     * LinkedHashMap keeps the arguments in the order in which they were first set, so the argument
     * order in the serialized request stays stable.
     */
    private final Map<String, Object> input = new LinkedHashMap<>();
    /**
     * Names of input keys to be serialized with an object mapper; it starts empty and no method
     * here adds to it.
     */
    private final Set<String> useObjectMapperForInputSerialization = new HashSet<>();

    public SheetsConnectionQueryRequest() {
    }

    public SheetsConnectionQueryRequest(String alias) {
        this.alias = alias;
    }

    /**
     * Passing null still stores the key with a null value rather than removing it.
     */
    public void setFirst(Integer first) {
        input.put("first", first);
    }

    public void setAfter(String after) {
        // put replaces the previous cursor, so the same request can be advanced page by page
        // without the key being duplicated.
        input.put("after", after);
    }

    public void setFilter(Sheet_Filter filter) {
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
        // Without an explicit alias the operation name is used, which matches the key that
        // SheetsConnectionQueryResponse reads the connection from.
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

    public static SheetsConnectionQueryRequest.Builder builder() {
        return new SheetsConnectionQueryRequest.Builder();
    }

    public static class Builder {

        private String $alias;
        private Integer first;
        private Sheet_Filter filter;

        public Builder() {
        }

        public Builder alias(String alias) {
            this.$alias = alias;
            return this;
        }

        public Builder setFirst(Integer first) {
            this.first = first;
            return this;
        }

        public Builder setFilter(Sheet_Filter filter) {
            this.filter = filter;
            return this;
        }

        /**
         * build always calls both setters, so the built request carries first and filter entries
         * even if they were never set, in which case their values are null.
         */
        public SheetsConnectionQueryRequest build() {
            SheetsConnectionQueryRequest obj = new SheetsConnectionQueryRequest($alias);
            obj.setFirst(first);
            obj.setFilter(filter);
            return obj;
        }
    }
}
