/*
 * Pairs a monitor configuration version identifier with a user-chosen monitor name as a
 * serializable value object. It is set through the constructor, through setters or through the
 * chained Builder, which passes both values to the two-argument constructor.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.StringJoiner;

import lombok.NonNull;

@SuppressWarnings("unused")
public class MconMonitorPair
        implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Monitor configuration version unique identifier
     */
    @NonNull
    private String mcon;

    /**
     * User-specified monitor name
     */
    @NonNull
    private String monitorName;

    public MconMonitorPair() {}

    public MconMonitorPair(String mcon, String monitorName) {
        this.mcon = mcon;
        this.monitorName = monitorName;
    }

    public String getMcon() {
        return mcon;
    }

    public void setMcon(String mcon) {
        this.mcon = mcon;
    }

    public String getMonitorName() {
        return monitorName;
    }

    public void setMonitorName(String monitorName) {
        this.monitorName = monitorName;
    }

    @Override
    public String toString() {
        // Adds each field only when it is not null, mcon first. With both set to m1 and Orders the
        // result is { mcon: "m1", monitorName: "Orders" }; with neither set it is "{  }".
        StringJoiner sb = new StringJoiner(", ", "{ ", " }");
        if (mcon != null) {
            sb.add("mcon: " + GraphQLRequestSerializer.getEntry(mcon));
        }
        if (monitorName != null) {
            sb.add("monitorName: " + GraphQLRequestSerializer.getEntry(monitorName));
        }
        return sb.toString();
    }

    public static MconMonitorPair.Builder builder() {
        return new MconMonitorPair.Builder();
    }

    /**
     * Both values start null, and build copies them into a new pair without checks.
     */
    public static class Builder {

        private String mcon;
        private String monitorName;

        public MconMonitorPair.Builder setMcon(String mcon) {
            this.mcon = mcon;
            return this;
        }

        public MconMonitorPair.Builder setMonitorName(String monitorName) {
            this.monitorName = monitorName;
            return this;
        }

        public MconMonitorPair build() {
            return new MconMonitorPair(mcon, monitorName);
        }
    }

}
