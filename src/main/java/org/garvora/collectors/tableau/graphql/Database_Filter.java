/*
 * Filter input for database queries, holding an optional id and an optional list of LUIDs.
 * toString renders it as a GraphQL input-object literal, and the nested Builder fills a new
 * instance through the setters.
 */
package org.garvora.collectors.tableau.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.util.StringJoiner;

public class Database_Filter implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    /**
     * Stored by reference as given, so changes the caller later makes to the list show up in
     * toString output.
     */
    private java.util.List<String> luidWithin;

    public Database_Filter() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public java.util.List<String> getLuidWithin() {
        return this.luidWithin;
    }

    public void setLuidWithin(java.util.List<String> luidWithin) {
        this.luidWithin = luidWithin;
    }

    @Override
    public String toString() {
        // Fields are written in a fixed order, id first and then luidWithin, and null fields are
        // skipped. An empty list is not null, so it is still written out.
        StringJoiner sj = new StringJoiner(", ", "{ ", " }");
        if (id != null) {
            sj.add("id: " + GraphQLRequestSerializer.getEntry(id));
        }
        // The list is formatted as a whole by getEntry, not entry by entry here.
        if (luidWithin != null) {
            sj.add("luidWithin: " + GraphQLRequestSerializer.getEntry(luidWithin));
        }
        return sj.toString();
    }

    public static Database_Filter.Builder builder() {
        return new Database_Filter.Builder();
    }

    public static class Builder {

        private String id;
        private java.util.List<String> luidWithin;

        public Builder() {
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setLuidWithin(java.util.List<String> luidWithin) {
            this.luidWithin = luidWithin;
            return this;
        }

        public Database_Filter build() {
            // Both values go onto the new filter as they are, including nulls, which toString then
            // leaves out.
            Database_Filter obj = new Database_Filter();
            obj.setId(id);
            obj.setLuidWithin(luidWithin);
            return obj;
        }
    }
}
