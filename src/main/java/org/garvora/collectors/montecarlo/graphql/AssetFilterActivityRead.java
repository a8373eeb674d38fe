/*
 * Holds one key-asset filter made of a filter type, a negation flag and a count of read days, and
 * renders it as a GraphQL input-object literal through toString. It is filled either through
 * setters or through the nested Builder, whose build() calls the three-argument constructor.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.StringJoiner;

import lombok.NonNull;

/**
* Key asset filter by the number of days an asset has been read since the specified time.
*/

public  class AssetFilterActivityRead implements Serializable, AssetFilterInterface {

    private static final long serialVersionUID = 1L;

    @NonNull
    private AssetFilterType type;

    /**
     * negated and readDays are primitives, so they cannot be absent: unset they hold false and 0,
     * and toString writes them in every output.
     */
    private boolean negated;

    private int readDays;

    public AssetFilterActivityRead() {
    }

    public AssetFilterActivityRead(AssetFilterType type, boolean negated, int readDays) {
        this.type = type;
        this.negated = negated;
        this.readDays = readDays;
    }

    /**
     * Implements the interface accessors, so code holding an AssetFilterInterface can read the
     * type and negation without knowing which filter class it has.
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

    public int getReadDays() {
        return readDays;
    }

    public void setReadDays(int readDays) {
        this.readDays = readDays;
    }

    @Override
    public String toString() {
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        // type is the only entry that can be left out. The no-argument constructor and a Builder
        // without setType both leave it null, and this check then omits it rather than writing
        // null.
        if (type != null) {
            joiner.add("type: " + GraphQLRequestSerializer.getEntry(type));
        }
        joiner.add("negated: " + GraphQLRequestSerializer.getEntry(negated));
        joiner.add("readDays: " + GraphQLRequestSerializer.getEntry(readDays));
        return joiner.toString();
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private AssetFilterType type;

        private boolean negated;

        private int readDays;

        public Builder setType(AssetFilterType type) {
            this.type = type;
            return this;
        }

        public Builder setNegated(boolean negated) {
            this.negated = negated;
            return this;
        }

        public Builder setReadDays(int readDays) {
            this.readDays = readDays;
            return this;
        }

        public AssetFilterActivityRead build() {
            return new AssetFilterActivityRead(type, negated, readDays);
        }

    }

}
