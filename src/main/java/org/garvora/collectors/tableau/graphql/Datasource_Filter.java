/*
 * Carries the filter argument for datasource queries, matching either a single id or a list of
 * ids, and renders itself as a GraphQL input object literal. The Builder copies both values into a
 * new filter at build time.
 */
package org.garvora.collectors.tableau.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.util.StringJoiner;

public class Datasource_Filter implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private java.util.List<String> idWithin;

    public Datasource_Filter() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public java.util.List<String> getIdWithin() {
        return this.idWithin;
    }

    /**
     * Stores the caller's list reference rather than a copy, so later changes to that list show in
     * the filter and its output.
     */
    public void setIdWithin(java.util.List<String> idWithin) {
        this.idWithin = idWithin;
    }

    @Override
    public String toString() {
        // Only non-null entries are written. An id of abc gives { id: "abc" }. With nothing set,
        // the result is the prefix and suffix alone: {  }.
        StringJoiner sj = new StringJoiner(", ", "{ ", " }");
        if (id != null) {
            sj.add("id: " + GraphQLRequestSerializer.getEntry(id));
        }
        if (idWithin != null) {
            sj.add("idWithin: " + GraphQLRequestSerializer.getEntry(idWithin));
        }
        return sj.toString();
    }

    public static Datasource_Filter.Builder builder() {
        return new Datasource_Filter.Builder();
    }

    public static class Builder {

        private String id;
        private java.util.List<String> idWithin;

        public Builder() {
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setIdWithin(java.util.List<String> idWithin) {
            this.idWithin = idWithin;
            return this;
        }

        public Datasource_Filter build() {
            Datasource_Filter obj = new Datasource_Filter();
            obj.setId(id);
            obj.setIdWithin(idWithin);
            return obj;
        }
    }
}
