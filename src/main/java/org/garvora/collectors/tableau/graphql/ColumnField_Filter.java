/*
 * Carries the optional conditions for column-field queries (an id match, an id list and a hidden
 * flag) and prints them as a GraphQL input-object literal. Values are set either through the
 * setters or through the nested Builder. The Builder's build method copies each of its three
 * values onto a new filter.
 */
package org.garvora.collectors.tableau.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.util.StringJoiner;

public class ColumnField_Filter implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    /**
     * The list is stored as the reference passed in; later changes made by the caller to that list
     * show up in this filter.
     */
    private java.util.List<String> idWithin;
    private Boolean isHidden;

    public ColumnField_Filter() {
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

    public void setIdWithin(java.util.List<String> idWithin) {
        this.idWithin = idWithin;
    }

    public Boolean getIsHidden() {
        return this.isHidden;
    }

    public void setIsHidden(Boolean isHidden) {
        this.isHidden = isHidden;
    }

    @Override
    public String toString() {
        // Only non-null conditions are printed: with just isHidden = false the output is "{
        // isHidden: false }", and with nothing set it is "{  }".
        StringJoiner sj = new StringJoiner(", ", "{ ", " }");
        if (id != null) {
            sj.add("id: " + GraphQLRequestSerializer.getEntry(id));
        }
        if (idWithin != null) {
            sj.add("idWithin: " + GraphQLRequestSerializer.getEntry(idWithin));
        }
        if (isHidden != null) {
            sj.add("isHidden: " + GraphQLRequestSerializer.getEntry(isHidden));
        }
        return sj.toString();
    }

    public static ColumnField_Filter.Builder builder() {
        return new ColumnField_Filter.Builder();
    }

    /**
     * Mirrors the filter's three fields; build sets all of them even when null, and an unset value
     * becomes a null condition that toString leaves out.
     */
    public static class Builder {

        private String id;
        private java.util.List<String> idWithin;
        private Boolean isHidden;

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

        public Builder setIsHidden(Boolean isHidden) {
            this.isHidden = isHidden;
            return this;
        }

        public ColumnField_Filter build() {
            ColumnField_Filter obj = new ColumnField_Filter();
            obj.setId(id);
            // Passes the same list reference on, so the builder and the built filter share one
            // list.
            obj.setIdWithin(idWithin);
            obj.setIsHidden(isHidden);
            return obj;
        }
    }
}
