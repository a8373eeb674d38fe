/*
 * Filter input for data source fields, holding an optional id and an optional isHidden flag.
 * toString renders it as a GraphQL input-object literal, and the nested Builder fills a new
 * instance through the setters.
 */
package org.garvora.collectors.tableau.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.util.StringJoiner;

public class DatasourceField_Filter implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    /**
     * Boolean object, so leaving it null drops the isHidden condition from the filter, while false
     * asks for fields that are not hidden.
     */
    private Boolean isHidden;

    public DatasourceField_Filter() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Boolean getIsHidden() {
        return this.isHidden;
    }

    public void setIsHidden(Boolean isHidden) {
        this.isHidden = isHidden;
    }

    @Override
    public String toString() {
        // Fields are written as id then isHidden, and null fields are skipped. With only isHidden
        // false set the result is { isHidden: false }.
        StringJoiner sj = new StringJoiner(", ", "{ ", " }");
        if (id != null) {
            sj.add("id: " + GraphQLRequestSerializer.getEntry(id));
        }
        if (isHidden != null) {
            sj.add("isHidden: " + GraphQLRequestSerializer.getEntry(isHidden));
        }
        return sj.toString();
    }

    public static DatasourceField_Filter.Builder builder() {
        return new DatasourceField_Filter.Builder();
    }

    public static class Builder {

        private String id;
        private Boolean isHidden;

        public Builder() {
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setIsHidden(Boolean isHidden) {
            this.isHidden = isHidden;
            return this;
        }

        /**
         * Copies both values onto a new filter, nulls included, so the builder can be reused.
         */
        public DatasourceField_Filter build() {
            DatasourceField_Filter obj = new DatasourceField_Filter();
            obj.setId(id);
            obj.setIsHidden(isHidden);
            return obj;
        }
    }
}
