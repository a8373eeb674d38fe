/*
 * Holds the two inputs of a jobs performance facet query, a facet and an optional search string,
 * with getters, setters, a fluent builder and a toString that renders only the fields that are
 * set. Constructors, setters and the builder assign the fields directly and do no validation.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.StringJoiner;

import lombok.NonNull;

/**
 * JobsPerformanceFacetQueryInput object type
 */
@SuppressWarnings("unused")
public class JobsPerformanceFacetQueryInput implements Serializable {

    private static final long serialVersionUID = 1L;

    @NonNull
    private JobPerformanceFacet facet;
    private String search;

    public JobsPerformanceFacetQueryInput() {
    }

    public JobsPerformanceFacetQueryInput(JobPerformanceFacet facet, String search) {
        this.facet = facet;
        this.search = search;
    }

    public JobPerformanceFacet getFacet() {
        return facet;
    }

    public void setFacet(JobPerformanceFacet facet) {
        this.facet = facet;
    }

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    @Override
    public String toString() {
        // The delimiter, prefix and suffix give output like { facet: F, search: S }, where each
        // value is formatted by getEntry; with both fields null nothing is added and the result is
        // the prefix and suffix alone, "{  }".
        StringJoiner sb = new StringJoiner(", ", "{ ", " }");

        if (facet != null) {
            sb.add("facet: " + GraphQLRequestSerializer.getEntry(facet));
        }

        if (search != null) {
            sb.add("search: " + GraphQLRequestSerializer.getEntry(search));
        }

        return sb.toString();

    }

    public static Builder builder() {
        return new JobsPerformanceFacetQueryInput.Builder();
    }

    public static class Builder {

        private JobPerformanceFacet facet;
        private String search;

        public Builder setFacet(JobPerformanceFacet facet) {
            this.facet = facet;
            return this;
        }

        public Builder setSearch(String search) {
            this.search = search;
            return this;
        }

        /**
         * Passes on whatever was set, so an unset facet or search reaches the new instance as
         * null; repeated calls return separate instances.
         */
        public JobsPerformanceFacetQueryInput build() {
            return new JobsPerformanceFacetQueryInput(facet, search);
        }

    }

}
