/*
 * Carries the connection options used on an update: the two Teradata update enums and the rdsProxy
 * flag, with no tls or sslOptions field. Values arrive through the constructor, the setters or the
 * nested Builder, whose build() passes its three fields straight to the full constructor. toString
 * lists only the non-null fields as key: value pairs inside braces, formatting each one with
 * GraphQLRequestSerializer.getEntry.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.StringJoiner;

public class TransactionalDbUpdateConnectionSettings implements Serializable {
    private static final long serialVersionUID = 1L;

    private TeradataSSLModeUpdateEnum tdSslmode;
    private TeradataLogMechUpdateEnum tdLogmech;
    private Boolean rdsProxy;

    public TransactionalDbUpdateConnectionSettings() {
    }

    /**
     * Parameter order tdSslmode, tdLogmech, rdsProxy matches the call in Builder.build(), and a
     * null argument simply leaves that field unset.
     */
    public TransactionalDbUpdateConnectionSettings(TeradataSSLModeUpdateEnum tdSslmode, TeradataLogMechUpdateEnum tdLogmech, Boolean rdsProxy) {
        this.tdSslmode = tdSslmode;
        this.tdLogmech = tdLogmech;
        this.rdsProxy = rdsProxy;
    }

    public TeradataSSLModeUpdateEnum getTdSslmode() {
        return tdSslmode;
    }

    public void setTdSslmode(TeradataSSLModeUpdateEnum tdSslmode) {
        this.tdSslmode = tdSslmode;
    }

    public TeradataLogMechUpdateEnum getTdLogmech() {
        return tdLogmech;
    }

    public void setTdLogmech(TeradataLogMechUpdateEnum tdLogmech) {
        this.tdLogmech = tdLogmech;
    }

    public Boolean getRdsProxy() {
        return rdsProxy;
    }

    public void setRdsProxy(Boolean rdsProxy) {
        this.rdsProxy = rdsProxy;
    }

    @Override
    public String toString() {
        // Example: with only rdsProxy set, the result is "{ rdsProxy: " plus its getEntry form
        // plus " }". With nothing set, the result is "{  }", because StringJoiner falls back to
        // prefix and suffix when it is empty.
        StringJoiner that = new StringJoiner(", ", "{ ", " }");
        if (this.tdSslmode != null) {
            that.add("tdSslmode: " + GraphQLRequestSerializer.getEntry(this.tdSslmode));
        }

        if (this.tdLogmech != null) {
            that.add("tdLogmech: " + GraphQLRequestSerializer.getEntry(this.tdLogmech));
        }

        if (this.rdsProxy != null) {
            that.add("rdsProxy: " + GraphQLRequestSerializer.getEntry(this.rdsProxy));
        }

        return that.toString();
    }

    public static TransactionalDbUpdateConnectionSettings.Builder builder() {
        return new TransactionalDbUpdateConnectionSettings.Builder();
    }

    /**
     * Collects values through chained setters without checking them, so build() succeeds even when
     * all three are still null.
     */
    public static class Builder {
        private TeradataSSLModeUpdateEnum tdSslmode;
        private TeradataLogMechUpdateEnum tdLogmech;
        private Boolean rdsProxy;

        public TransactionalDbUpdateConnectionSettings.Builder setTdSslmode(TeradataSSLModeUpdateEnum tdSslmode) {
            this.tdSslmode = tdSslmode;
            return this;
        }

        public TransactionalDbUpdateConnectionSettings.Builder setTdLogmech(TeradataLogMechUpdateEnum tdLogmech) {
            this.tdLogmech = tdLogmech;
            return this;
        }

        public TransactionalDbUpdateConnectionSettings.Builder setRdsProxy(Boolean rdsProxy) {
            this.rdsProxy = rdsProxy;
            return this;
        }

        public TransactionalDbUpdateConnectionSettings build() {
            return new TransactionalDbUpdateConnectionSettings(tdSslmode, tdLogmech, rdsProxy);
        }
    }
}
