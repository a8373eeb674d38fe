/*
 * Filter argument for custom SQL table queries, holding one optional id. It is filled through
 * setId or the Builder and rendered as a GraphQL input object literal that leaves the id out when
 * it is null.
 */
package org.garvora.collectors.tableau.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.util.StringJoiner;

public class CustomSQLTable_Filter implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    public CustomSQLTable_Filter() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        // An id of "t9" renders as { id: "t9" }. With no id the result is the braces alone, "{
        // }".
        StringJoiner sj = new StringJoiner(", ", "{ ", " }");
        if (id != null) {
            sj.add("id: " + GraphQLRequestSerializer.getEntry(id));
        }
        return sj.toString();
    }

    public static CustomSQLTable_Filter.Builder builder() {
        return new CustomSQLTable_Filter.Builder();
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
         * Each build makes a new filter carrying the builder's current id, which may be null.
         */
        public CustomSQLTable_Filter build() {
            CustomSQLTable_Filter obj = new CustomSQLTable_Filter();
            obj.setId(id);
            return obj;
        }
    }
}
