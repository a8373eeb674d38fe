/*
 * Filter object for sheet queries that can match a sheet by id, by luid or by a list of luids, and
 * whose toString renders the fields that are set as a GraphQL input object literal. Callers fill
 * it either through the setters or through the nested Builder, whose build step copies its three
 * fields into a new filter.
 */
package org.garvora.collectors.tableau.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.util.StringJoiner;

public class Sheet_Filter implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String luid;
    /**
     * The list is stored as passed, so later changes to the caller's list show up in the filter.
     */
    private java.util.List<String> luidWithin;

    public Sheet_Filter() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLuid() {
        return this.luid;
    }

    public void setLuid(String luid) {
        this.luid = luid;
    }

    public java.util.List<String> getLuidWithin() {
        return this.luidWithin;
    }

    public void setLuidWithin(java.util.List<String> luidWithin) {
        this.luidWithin = luidWithin;
    }

    @Override
    public String toString() {
        // Braces rather than parentheses mark this as an input object value, and unset fields are
        // left out, so a filter with only luid set yields { luid: ... } while an empty filter
        // yields the braces alone.
        StringJoiner sj = new StringJoiner(", ", "{ ", " }");
        if (id != null) {
            sj.add("id: " + GraphQLRequestSerializer.getEntry(id));
        }
        if (luid != null) {
            sj.add("luid: " + GraphQLRequestSerializer.getEntry(luid));
        }
        if (luidWithin != null) {
            sj.add("luidWithin: " + GraphQLRequestSerializer.getEntry(luidWithin));
        }
        return sj.toString();
    }

    public static Sheet_Filter.Builder builder() {
        return new Sheet_Filter.Builder();
    }

    public static class Builder {

        private String id;
        private String luid;
        private java.util.List<String> luidWithin;

        public Builder() {
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setLuid(String luid) {
            this.luid = luid;
            return this;
        }

        public Builder setLuidWithin(java.util.List<String> luidWithin) {
            this.luidWithin = luidWithin;
            return this;
        }

        /**
         * Each build call creates a fresh filter, so one Builder can produce several filters, but
         * they all share the same luidWithin list reference.
         */
        public Sheet_Filter build() {
            Sheet_Filter obj = new Sheet_Filter();
            obj.setId(id);
            obj.setLuid(luid);
            obj.setLuidWithin(luidWithin);
            return obj;
        }
    }
}
