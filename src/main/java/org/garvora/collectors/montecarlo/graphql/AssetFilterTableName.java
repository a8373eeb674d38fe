/*
 * Holds one table-name filter: a filter type, a negation flag, the table-name text and the
 * operator applied to it. Objects come from the four-argument constructor, from the no-argument
 * constructor plus setters, or from the nested Builder, whose build forwards its values to that
 * constructor. toString joins the non-null fields, each formatted by getEntry, into a
 * comma-separated list wrapped in braces.
 */
package org.garvora.collectors.montecarlo.graphql;

import static com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry;

import java.io.Serializable;
import java.util.StringJoiner;

import lombok.NonNull;

public class AssetFilterTableName implements Serializable, AssetFilterInterface  {
    private static final long serialVersionUID = 1L;

    @NonNull
    private AssetFilterType type;

    /**
     * Primitive, so it defaults to false and always appears in toString.
     */
    private boolean negated;

    @NonNull
    private String tableName;

    @NonNull
    private AssetFilterTableNameOperator tableNameOperator;

    public AssetFilterTableName() {}

    public AssetFilterTableName(AssetFilterType type, boolean negated, String tableName, AssetFilterTableNameOperator tableNameOperator) {
        this.type = type;
        this.negated = negated;
        this.tableName = tableName;
        this.tableNameOperator = tableNameOperator;
    }

    /**
     * getType and getNegated implement AssetFilterInterface; the table-name accessors belong to
     * this class only.
     */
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

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public AssetFilterTableNameOperator getTableNameOperator() {
        return tableNameOperator;
    }

    public void setTableNameOperator(AssetFilterTableNameOperator tableNameOperator) {
        this.tableNameOperator = tableNameOperator;
    }

    @Override
    public String toString() {
        // Example: type TABLE_NAME, negated true, tableName null and operator CONTAINS yields
        // entries for type, negated and tableNameOperator only, in that order.
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        if (type != null) {
            joiner.add("type: " + getEntry(type));
        }
        joiner.add("negated: " + getEntry(negated));
        if (tableName != null) {
            joiner.add("tableName: " + getEntry(tableName));
        }
        if (tableNameOperator != null) {
            joiner.add("tableNameOperator: " + getEntry(tableNameOperator));
        }
        return joiner.toString();
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Starts from the same defaults as the no-argument constructor; setters return the builder for
     * chaining, and each build call makes a new object.
     */
    public static class Builder {
        private AssetFilterType type;

        private boolean negated;

        private String tableName;

        private AssetFilterTableNameOperator tableNameOperator;

        public Builder setType(AssetFilterType type) {
            this.type = type;
            return this;
        }

        public Builder setNegated(boolean negated) {
            this.negated = negated;
            return this;
        }

        public Builder setTableName(String tableName) {
            this.tableName = tableName;
            return this;
        }

        public Builder setTableNameOperator(AssetFilterTableNameOperator tableNameOperator) {
            this.tableNameOperator = tableNameOperator;
            return this;
        }

        public AssetFilterTableName build() {
            return new AssetFilterTableName(type, negated, tableName, tableNameOperator);
        }
    }
}
