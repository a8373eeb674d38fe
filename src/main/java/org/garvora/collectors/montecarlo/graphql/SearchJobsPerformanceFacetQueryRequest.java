/*
 * Describes a searchJobsPerformanceFacet GraphQL query: its operation type and name, an optional
 * alias, and an ordered map of arguments. Callers fill in the arguments either through the setters
 * or through the Builder. The GraphQLOperationRequest getters then expose these parts to the code
 * that builds the query text. toString prints only the argument map.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperation;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperationRequest;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class SearchJobsPerformanceFacetQueryRequest implements GraphQLOperationRequest {

    public static final String OPERATION_NAME = "searchJobsPerformanceFacet";

    public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.QUERY;

    private String alias;

    /**
     * A LinkedHashMap keeps the arguments in the order they were first set. Calling a setter twice
     * replaces the earlier value but keeps its original position.
     */
    private final Map<String, Object> input = new LinkedHashMap<>();

    /**
     * Starts empty, and nothing in this class adds to it.
     */
    private final Set<String> useObjectMapperForInputSerialization = new HashSet<>();

    public SearchJobsPerformanceFacetQueryRequest() {
    }

    public SearchJobsPerformanceFacetQueryRequest(String alias) {
        this.alias = alias;
    }

    /**
     * A null argument is still stored as a key with a null value rather than left out.
     */
    public void setFilters(JobsPerformanceFilterInput filters) {
        input.put("filters", filters);
    }

    public void setFacet(JobsPerformanceFacetQueryInput facet) {
        input.put("facet", facet);
    }

    public void setOptionsLimit(Integer optionsLimit) {
        input.put("optionsLimit", optionsLimit);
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
        // Falls back to the operation name. The no-argument constructor reports
        // searchJobsPerformanceFacet, while new SearchJobsPerformanceFacetQueryRequest("x")
        // reports x.
        return this.alias != null ? this.alias : OPERATION_NAME;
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
        /**
         * Stays null unless alias is called, which gives the default alias above.
         */
        private String $alias;
        private JobsPerformanceFilterInput filters;
        private JobsPerformanceFacetQueryInput facet;
        private Integer optionsLimit;

        public Builder alias(String alias) {
            $alias = alias;
            return this;
        }

        public Builder setFilters(JobsPerformanceFilterInput filters) {
            this.filters = filters;
            return this;
        }

        public Builder setFacet(JobsPerformanceFacetQueryInput facet) {
            this.facet = facet;
            return this;
        }

        public Builder setOptionsLimit(Integer optionsLimit) {
            this.optionsLimit = optionsLimit;
            return this;
        }

        /**
         * All three setters run whatever was supplied, so the built request always has the keys
         * filters, facet and optionsLimit in that order, with null for any left unset.
         */
        public SearchJobsPerformanceFacetQueryRequest build() {
            SearchJobsPerformanceFacetQueryRequest obj = new SearchJobsPerformanceFacetQueryRequest($alias);
            obj.setFilters(filters);
            obj.setFacet(facet);
            obj.setOptionsLimit(optionsLimit);
            return obj;
        }
    }
}
