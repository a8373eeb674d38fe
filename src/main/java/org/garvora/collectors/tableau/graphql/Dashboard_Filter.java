/*
 * Carries the luid filter for dashboard queries and renders itself as a GraphQL input object
 * literal through toString; it is built either directly or through its Builder.
 */
package org.garvora.collectors.tableau.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.util.StringJoiner;

public class Dashboard_Filter implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String luid;

    public Dashboard_Filter() {
    }

    public String getLuid() {
        return this.luid;
    }

    public void setLuid(String luid) {
        this.luid = luid;
    }

    @Override
    public String toString() {
        // A null luid is left out entirely, so an empty filter renders as "{  }" and a set one as
        // "{ luid: ... }", with the value formatted by GraphQLRequestSerializer.getEntry.
        StringJoiner sj = new StringJoiner(", ", "{ ", " }");
        if (luid != null) {
            sj.add("luid: " + GraphQLRequestSerializer.getEntry(luid));
        }
        return sj.toString();
    }

    public static Dashboard_Filter.Builder builder() {
        return new Dashboard_Filter.Builder();
    }

    public static class Builder {

        private String luid;

        public Builder() {
        }

        public Builder setLuid(String luid) {
            this.luid = luid;
            return this;
        }

        public Dashboard_Filter build() {
            Dashboard_Filter obj = new Dashboard_Filter();
            obj.setLuid(luid);
            return obj;
        }
    }
}
