/*
 * Holds one table-type filter: a filter type, a negation flag and a TableType value. Objects come
 * from the three-argument constructor, from the no-argument constructor plus setters, or from the
 * nested Builder, whose build forwards its values to that constructor. toString joins the non-null
 * fields through getEntry in a list wrapped in braces.
 */
package org.garvora.collectors.montecarlo.graphql;

import static com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry;

import java.io.Serializable;
import java.util.StringJoiner;

import lombok.NonNull;

public class AssetFilterTableType implements Serializable, AssetFilterInterface  {
    private static final long serialVersionUID = 1L;

    @NonNull
    private AssetFilterType type;

    /**
     * Primitive, so it is false by default and appears in every toString.
     */
    private boolean negated;

    @NonNull
    private TableType tableType;

    public AssetFilterTableType() {}

    public AssetFilterTableType(AssetFilterType type, boolean negated, TableType tableType) {
        this.type = type;
        this.negated = negated;
        this.tableType = tableType;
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

    public TableType getTableType() {
        return tableType;
    }

    public void setTableType(TableType tableType) {
        this.tableType = tableType;
    }

    @Override
    public String toString() {
        // Example: with every reference field null, only the negated entry remains, giving a
        // single-entry list inside the braces.
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        if (type != null) {
            joiner.add("type: " + getEntry(type));
        }
        joiner.add("negated: " + getEntry(negated));
        if (tableType != null) {
            joiner.add("tableType: " + getEntry(tableType));
        }
        return joiner.toString();
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Starts from the same defaults as the no-argument constructor; setters chain, and each build
     * returns a new object.
     */
    public static class Builder {
        private AssetFilterType type;

        private boolean negated;

        private TableType tableType;

        public Builder setType(AssetFilterType type) {
            this.type = type;
            return this;
        }

        public Builder setNegated(boolean negated) {
            this.negated = negated;
            return this;
        }

        public Builder setTableType(TableType tableType) {
            this.tableType = tableType;
            return this;
        }

        public AssetFilterTableType build() {
            return new AssetFilterTableType(type, negated, tableType);
        }
    }
}
