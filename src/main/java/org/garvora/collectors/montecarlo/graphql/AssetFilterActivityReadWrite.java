/*
 * Holds one key-asset filter based on the number of days an asset was read or written: a filter
 * type, a negation flag and that day count. toString renders the filter as a GraphQL input-object
 * literal. Values arrive either through setters or through the nested Builder, whose build() calls
 * the three-argument constructor in the order type, negated, readWriteDays.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.StringJoiner;

import lombok.NonNull;

/**
* Key asset filter by the number of days in an asset was read or written since the specified time.
*/

public  class AssetFilterActivityReadWrite implements Serializable, AssetFilterInterface {

    private static final long serialVersionUID = 1L;

    @NonNull
    private AssetFilterType type;

    /**
     * Primitive fields, so they are never absent: when unset they hold false and 0 and are still
     * written by toString.
     */
    private boolean negated;

    private int readWriteDays;

    public AssetFilterActivityReadWrite() {
    }

    public AssetFilterActivityReadWrite(AssetFilterType type, boolean negated, int readWriteDays) {
        this.type = type;
        this.negated = negated;
        this.readWriteDays = readWriteDays;
    }

    /**
     * These two accessors satisfy AssetFilterInterface, letting callers treat this filter like the
     * other key-asset filters that implement it.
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

    public int getReadWriteDays() {
        return readWriteDays;
    }

    public void setReadWriteDays(int readWriteDays) {
        this.readWriteDays = readWriteDays;
    }

    @Override
    public String toString() {
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        // Only type is conditional: a null type, left by the no-argument constructor or by a
        // Builder without setType, is omitted, while negated and readWriteDays always follow.
        if (type != null) {
            joiner.add("type: " + GraphQLRequestSerializer.getEntry(type));
        }
        joiner.add("negated: " + GraphQLRequestSerializer.getEntry(negated));
        joiner.add("readWriteDays: " + GraphQLRequestSerializer.getEntry(readWriteDays));
        return joiner.toString();
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private AssetFilterType type;

        private boolean negated;

        private int readWriteDays;

        public Builder setType(AssetFilterType type) {
            this.type = type;
            return this;
        }

        public Builder setNegated(boolean negated) {
            this.negated = negated;
            return this;
        }

        public Builder setReadWriteDays(int readWriteDays) {
            this.readWriteDays = readWriteDays;
            return this;
        }

        public AssetFilterActivityReadWrite build() {
            return new AssetFilterActivityReadWrite(type, negated, readWriteDays);
        }

    }

}
