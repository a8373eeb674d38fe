/*
 * Holds one table-tag filter: a filter type, a negation flag, a list of tag strings and a tag
 * operator. Objects come from the four-argument constructor, from the no-argument constructor plus
 * setters, or from the nested Builder, whose build forwards its values to that constructor.
 * toString joins the non-null fields, each formatted by getEntry, into a comma-separated list
 * wrapped in braces.
 */
package org.garvora.collectors.montecarlo.graphql;

import static com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

import lombok.NonNull;

public class AssetFilterTableTag implements Serializable, AssetFilterInterface  {
    private static final long serialVersionUID = 1L;

    @NonNull
    private AssetFilterType type;

    /**
     * Primitive, so it is false unless set and is printed in every toString.
     */
    private boolean negated;

    /**
     * The constructor, setter and builder all keep the caller's list by reference, so later
     * changes to that list show up in this filter; an empty list is not null and is still printed.
     */
    @NonNull
    private List<String> tableTags;

    @NonNull
    private AssetFilterTableTagOperator tableTagsOperator;

    public AssetFilterTableTag() {}

    public AssetFilterTableTag(AssetFilterType type, boolean negated, List<String> tableTags, AssetFilterTableTagOperator tableTagsOperator) {
        this.type = type;
        this.negated = negated;
        this.tableTags = tableTags;
        this.tableTagsOperator = tableTagsOperator;
    }

    @Override
    public AssetFilterType getType() {
        return type;
    }

    public void setType(AssetFilterType type) {
        this.type = type;
    }

    @Override
    public boolean getNegated() {
        return negated;
    }

    public void setNegated(boolean negated) {
        this.negated = negated;
    }

    public List<String> getTableTags() {
        return tableTags;
    }

    public void setTableTags(List<String> tableTags) {
        this.tableTags = tableTags;
    }

    public AssetFilterTableTagOperator getTableTagsOperator() {
        return tableTagsOperator;
    }

    public void setTableTagsOperator(AssetFilterTableTagOperator tableTagsOperator) {
        this.tableTagsOperator = tableTagsOperator;
    }

    @Override
    public String toString() {
        // Example: type TABLE_TAG, negated false, tableTags null and operator HAS_ALL prints type,
        // negated and tableTagsOperator, with no tableTags entry.
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        if (type != null) {
            joiner.add("type: " + getEntry(type));
        }
        joiner.add("negated: " + getEntry(negated));
        if (tableTags != null) {
            joiner.add("tableTags: " + getEntry(tableTags));
        }
        if (tableTagsOperator != null) {
            joiner.add("tableTagsOperator: " + getEntry(tableTagsOperator));
        }
        return joiner.toString();
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Has the same defaults as the no-argument constructor; build can run repeatedly, and every
     * object it makes receives the same list reference.
     */
    public static class Builder {
        private AssetFilterType type;

        private boolean negated;

        private List<String> tableTags;

        private AssetFilterTableTagOperator tableTagsOperator;

        public Builder setType(AssetFilterType type) {
            this.type = type;
            return this;
        }

        public Builder setNegated(boolean negated) {
            this.negated = negated;
            return this;
        }

        public Builder setTableTags(List<String> tableTags) {
            this.tableTags = tableTags;
            return this;
        }

        public Builder setTableTagsOperator(AssetFilterTableTagOperator tableTagsOperator) {
            this.tableTagsOperator = tableTagsOperator;
            return this;
        }

        public AssetFilterTableTag build() {
            return new AssetFilterTableTag(type, negated, tableTags, tableTagsOperator);
        }
    }
}
