/*
 * Filter input that carries an optional table id and turns it into a GraphQL input-object literal
 * through toString. It can be built with its setters or with the nested Builder.
 */
package org.garvora.collectors.tableau.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.util.StringJoiner;

public class DatabaseTable_Filter implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    public DatabaseTable_Filter() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        // Only fields that are set are written out, so a null id gives the bare "{  }" made of
        // prefix and suffix. An id of t1 gives { id: … }, with the value formatted by
        // GraphQLRequestSerializer.getEntry.
        StringJoiner sj = new StringJoiner(", ", "{ ", " }");
        if (id != null) {
            sj.add("id: " + GraphQLRequestSerializer.getEntry(id));
        }
        return sj.toString();
    }

    public static DatabaseTable_Filter.Builder builder() {
        return new DatabaseTable_Filter.Builder();
    }

    public static class Builder {

        private String id;

        public Builder() {
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        /**
         * Copies the builder's id, which may be null, onto a new filter, so the same builder can
         * be reused to make more instances.
         */
        public DatabaseTable_Filter build() {
            DatabaseTable_Filter obj = new DatabaseTable_Filter();
            obj.setId(id);
            return obj;
        }
    }
}
