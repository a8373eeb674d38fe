/*
 * Pairs a monitor configuration version identifier with a data-point count as a serializable value
 * object. It is created by constructor, by setters or by the chained Builder, whose build passes
 * its values to the two-argument constructor.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.StringJoiner;

import lombok.NonNull;

@SuppressWarnings("unused")
public class MconCountPair
        implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Monitor configuration version unique identifier
     */
    @NonNull
    private String mcon;

    /**
     * Number of data points
     */
    private int count;

    public MconCountPair() {}

    public MconCountPair(String mcon, int count) {
        this.mcon = mcon;
        this.count = count;
    }

    public String getMcon() {
        return mcon;
    }

    public void setMcon(String mcon) {
        this.mcon = mcon;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public String toString() {
        // Includes mcon only when it is not null, but count is a primitive and is always printed,
        // so an untouched pair gives { count: 0 }.
        StringJoiner sb = new StringJoiner(", ", "{ ", " }");
        if (mcon != null) {
            sb.add("mcon: " + GraphQLRequestSerializer.getEntry(mcon));
        }
        sb.add("count: " + GraphQLRequestSerializer.getEntry(count));
        return sb.toString();
    }

    public static MconCountPair.Builder builder() {
        return new MconCountPair.Builder();
    }

    /**
     * Starts with mcon null and count 0; build applies no checks, so those defaults reach the
     * object if the setters are skipped.
     */
    public static class Builder {

        private String mcon;
        private int count;

        public MconCountPair.Builder setMcon(String mcon) {
            this.mcon = mcon;
            return this;
        }

        public MconCountPair.Builder setCount(int count) {
            this.count = count;
            return this;
        }

        public MconCountPair build() {
            return new MconCountPair(mcon, count);
        }
    }

}
