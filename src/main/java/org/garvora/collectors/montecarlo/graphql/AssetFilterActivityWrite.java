/*
 * Holds one activity filter on table writes as a serializable value: a filter type, a negate flag
 * and a count of observation days. It can be filled through the constructor, the setters or the
 * nested Builder. toString renders it through GraphQLRequestSerializer as a brace-wrapped list of
 * key-value entries. getType and getNegated satisfy AssetFilterInterface.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.StringJoiner;

import lombok.NonNull;

/**
 * Filter based on activity.
 * 
 */
public class AssetFilterActivityWrite implements Serializable, AssetFilterInterface {

    private static final long serialVersionUID = 1L;
    @NonNull

    private AssetFilterType type;
    private boolean negated;
    /**
     * This is a primitive, so there is no absent value: unset means 0, and toString always
     * includes it.
     */
    private int writeDays;

    public AssetFilterActivityWrite() {
    }

    /**
     * Stores the arguments as given. A null type passes through unchanged.
     */
    public AssetFilterActivityWrite(AssetFilterType type, boolean negated, int writeDays) {
        this.type = type;
        this.negated = negated;
        this.writeDays = writeDays;
    }

    /**
    * Type of filter options.
    *
    * identifier: ASSET_FILTER_OPTION_TYPE
    */
    @Override
    public AssetFilterType getType() {
        return type;
    }

    public void setType(AssetFilterType type) {
        this.type = type;
    }

    /**
    * True to negate the filter.
    *
    * identifier: Boolean!
    */
    @Override
    public boolean getNegated() {
        return negated;
    }

    public void setNegated(boolean negated) {
        this.negated = negated;
    }

    /**
    * Days of observation that a table was modified.
    *
    * identifier: Int
    */
    public int getWriteDays() {
        return writeDays;
    }

    public void setWriteDays(int writeDays) {
        this.writeDays = writeDays;
    }

    @Override
    public String toString() {
        // Produces "{ type: ..., negated: ..., writeDays: ... }", with the type entry dropped when
        // type is null.
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        // type is the only field that can be null, so it is the only one guarded.
        if(this.type != null) {
            joiner.add("type: " + GraphQLRequestSerializer.getEntry(type));
        }
        joiner.add("negated: " + GraphQLRequestSerializer.getEntry(negated));
        // Written unconditionally, so a writeDays of 0 is sent as 0 rather than omitted.
        joiner.add("writeDays: " + GraphQLRequestSerializer.getEntry(writeDays));            
        return joiner.toString();
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Holds values until build passes them to the three-argument constructor. Fields that were
     * never set arrive as a null type, false and 0.
     */
    public static class Builder {
        private AssetFilterType type;
        private boolean negated;
        private int writeDays;

        /**
        * Type of filter options.
        *
        * identifier: ASSET_FILTER_OPTION_TYPE
        */
        public Builder setType(AssetFilterType type) {
            this.type = type;
            return this;
        }

        /**
        * True to negate the filter.
        *
        * identifier: Boolean!
        */
        public Builder setNegated(boolean negated) {
            this.negated = negated;
            return this;
        }

        /**
        * Days of observation that a table was modified.
        *
        * identifier: Int
        */
        public Builder setWriteDays(int writeDays) {
            this.writeDays = writeDays;
            return this;
        }

        /**
         * Creates a new filter on every call, so filters already built are not changed by later
         * setter calls on the builder.
         */
        public AssetFilterActivityWrite build() {
            AssetFilterActivityWrite resultInput = new AssetFilterActivityWrite(type, negated, writeDays);
            return resultInput;
        }
    }
}
