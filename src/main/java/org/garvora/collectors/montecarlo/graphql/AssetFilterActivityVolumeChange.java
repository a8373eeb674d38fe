/*
 * Holds one activity filter on table volume change as a serializable value: a filter type, a
 * negate flag and a count of observation days. It can be filled through the constructor, the
 * setters or the nested Builder. toString renders it through GraphQLRequestSerializer as a
 * brace-wrapped list of key-value entries. getType and getNegated satisfy AssetFilterInterface,
 * which the other filter classes also implement.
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
public class AssetFilterActivityVolumeChange implements Serializable, AssetFilterInterface {

    private static final long serialVersionUID = 1L;
    @NonNull

    private AssetFilterType type;
    private boolean negated;
    /**
     * This is a primitive, so an unset value is 0 rather than absent, and toString always writes
     * it out.
     */
    private int volumeChangeDays;

    public AssetFilterActivityVolumeChange() {
    }

    /**
     * Assigns all three fields directly. A null type is stored as given.
     */
    public AssetFilterActivityVolumeChange(AssetFilterType type, boolean negated, int volumeChangeDays) {
        this.type = type;
        this.negated = negated;
        this.volumeChangeDays = volumeChangeDays;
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
    * Days of observation that a table was re-created.
    *
    * identifier: Int
    */
    public int getVolumeChangeDays() {
        return volumeChangeDays;
    }

    public void setVolumeChangeDays(int volumeChangeDays) {
        this.volumeChangeDays = volumeChangeDays;
    }

    @Override
    public String toString() {
        // Wraps the entries in "{ " and " }" with ", " between them. With a null type the output
        // starts at the negated entry, as in "{ negated: ..., volumeChangeDays: ... }".
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        // type is the only field that can be null, so it is the only guarded one. A null type is
        // left out of the text entirely.
        if(this.type != null) {
            joiner.add("type: " + GraphQLRequestSerializer.getEntry(type));
        }
        // Primitives are always emitted, so false and 0 appear explicitly rather than being
        // dropped.
        joiner.add("negated: " + GraphQLRequestSerializer.getEntry(negated));
        joiner.add("volumeChangeDays: " + GraphQLRequestSerializer.getEntry(volumeChangeDays));            
        return joiner.toString();
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects values in mutable fields and hands them to the three-argument constructor in build.
     * Fields that were never set keep Java defaults: a null type, false and 0.
     */
    public static class Builder {
        private AssetFilterType type;
        private boolean negated;
        private int volumeChangeDays;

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
        * Days of observation that a table was re-created.
        *
        * identifier: Int
        */
        public Builder setVolumeChangeDays(int volumeChangeDays) {
            this.volumeChangeDays = volumeChangeDays;
            return this;
        }

        /**
         * Each call returns a new instance. One builder can therefore produce several filters, and
         * later setter calls do not alter filters already built.
         */
        public AssetFilterActivityVolumeChange build() {
            AssetFilterActivityVolumeChange resultInput = new AssetFilterActivityVolumeChange(type, negated, volumeChangeDays);
            return resultInput;
        }
    }
}
