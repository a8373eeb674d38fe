/*
 * Holds the filter argument for the publishedDatasourcesConnection query, limiting results to
 * datasources in the listed projects. toString writes the object in GraphQL input-literal form,
 * with unquoted keys inside braces. The nested Builder sets the same single field fluently before
 * build copies it onto a new filter.
 */
package org.garvora.collectors.tableau.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.util.StringJoiner;

public class PublishedDatasource_Filter implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The list reference is kept as given, not copied. null means no project restriction and is
     * omitted from toString. An empty list is non-null, so it is still written out.
     */
    private java.util.List<String> projectNameWithin;

    public PublishedDatasource_Filter() {
    }

    public java.util.List<String> getProjectNameWithin() {
        return this.projectNameWithin;
    }

    public void setProjectNameWithin(java.util.List<String> projectNameWithin) {
        this.projectNameWithin = projectNameWithin;
    }

    @Override
    public String toString() {
        StringJoiner sj = new StringJoiner(", ", "{ ", " }");
        if (projectNameWithin != null) {
            // The library serialiser renders the list value. The key is written bare, as GraphQL
            // input syntax expects.
            sj.add("projectNameWithin: " + GraphQLRequestSerializer.getEntry(projectNameWithin));
        }
        return sj.toString();
    }

    public static PublishedDatasource_Filter.Builder builder() {
        return new PublishedDatasource_Filter.Builder();
    }

    public static class Builder {

        private java.util.List<String> projectNameWithin;

        public Builder() {
        }

        public Builder setProjectNameWithin(java.util.List<String> projectNameWithin) {
            this.projectNameWithin = projectNameWithin;
            return this;
        }

        public PublishedDatasource_Filter build() {
            PublishedDatasource_Filter obj = new PublishedDatasource_Filter();
            obj.setProjectNameWithin(projectNameWithin);
            // build passes the list straight through, so a builder that never had its list set
            // produces a filter with projectNameWithin null.
            return obj;
        }
    }
}
