/*
 * Carries one facet filter for job performance queries as a GraphQL input object: the facet to
 * filter on, plus lists of options to include or exclude. Values come in through setters, the
 * three-argument constructor or the nested Builder. toString renders the fields that are set as a
 * GraphQL input literal.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

import lombok.NonNull;

public class JobsPerformanceFacetFilterInput implements Serializable {

    private static final long serialVersionUID = 1L;

    public JobsPerformanceFacetFilterInput() {
    }

    public JobsPerformanceFacetFilterInput(JobPerformanceFacet facet, List<String> includeOptions, List<String> excludeOptions) {
        this.facet = facet;
        this.includeOptions = includeOptions;
        this.excludeOptions = excludeOptions;
    }

    private @NonNull JobPerformanceFacet facet;
    private List<String> includeOptions;
    private List<String> excludeOptions;

    public JobPerformanceFacet getFacet() {
        return facet;
    }

    public void setFacet(JobPerformanceFacet facet) {
        this.facet = facet;
    }

    public List<String> getIncludeOptions() {
        return includeOptions;
    }

    public void setIncludeOptions(List<String> includeOptions) {
        this.includeOptions = includeOptions;
    }

    public List<String> getExcludeOptions() {
        return excludeOptions;
    }

    public void setExcludeOptions(List<String> excludeOptions) {
        this.excludeOptions = excludeOptions;
    }

    @Override
    public String toString() {
        // Null fields are skipped. With facet F and only includeOptions set, the text is "{ facet:
        // " followed by F's serialized form, then ", includeOptions: " followed by the serialized
        // list, then " }". Leaving excludeOptions null omits it rather than sending an empty list.
        StringJoiner sj = new StringJoiner(", ", "{ ", " }");
        if (facet != null) sj.add("facet: " + GraphQLRequestSerializer.getEntry(facet));
        if (includeOptions != null) sj.add("includeOptions: " + GraphQLRequestSerializer.getEntry(includeOptions));
        if (excludeOptions != null) sj.add("excludeOptions: " + GraphQLRequestSerializer.getEntry(excludeOptions));
        return sj.toString();
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private JobPerformanceFacet facet;
        private List<String> includeOptions;
        private List<String> excludeOptions;

        public Builder setFacet(JobPerformanceFacet facet) {
            this.facet = facet;
            return this;
        }

        public Builder setIncludeOptions(List<String> includeOptions) {
            this.includeOptions = includeOptions;
            return this;
        }

        public Builder setExcludeOptions(List<String> excludeOptions) {
            this.excludeOptions = excludeOptions;
            return this;
        }

        /**
         * Builds a new filter from whatever has been set; unset options stay null and are then
         * left out by toString.
         */
        public JobsPerformanceFacetFilterInput build() {
            return new JobsPerformanceFacetFilterInput(facet, includeOptions, excludeOptions);
        }
    }

}
