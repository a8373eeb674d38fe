/*
 * Holds the connection options for a transactional database as a mutable, serializable value with
 * five nullable fields. The fields can be filled through the full constructor, the setters or the
 * nested Builder. The Builder keeps its own copy of each field and passes all five to the full
 * constructor in build(), so one builder can produce several separate instances. toString renders
 * only the non-null fields as a brace-enclosed key: value list, formatting each value with
 * GraphQLRequestSerializer.getEntry.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.StringJoiner;

public class TransactionalDbConnectionSettings implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Each field stays null until it is set, and toString leaves a null field out entirely instead
     * of writing a null entry.
     */
    private TeradataSSLModeEnum tdSslmode;
    private TeradataLogMechEnum tdLogmech;
    private Boolean tls;
    private SslOptions sslOptions;
    private Boolean rdsProxy;

    public TransactionalDbConnectionSettings() {
    }

    /**
     * Argument order must match the call in Builder.build(); tls and rdsProxy are both Boolean, so
     * swapping them still compiles and gives no warning.
     */
    public TransactionalDbConnectionSettings(TeradataSSLModeEnum tdSslmode, TeradataLogMechEnum tdLogmech, Boolean tls, SslOptions sslOptions, Boolean rdsProxy) {
        this.tdSslmode = tdSslmode;
        this.tdLogmech = tdLogmech;
        this.tls = tls;
        this.sslOptions = sslOptions;
        this.rdsProxy = rdsProxy;
    }

    public TeradataSSLModeEnum getTdSslmode() {
        return tdSslmode;
    }

    public void setTdSslmode(TeradataSSLModeEnum tdSslmode) {
        this.tdSslmode = tdSslmode;
    }

    public TeradataLogMechEnum getTdLogmech() {
        return tdLogmech;
    }

    public void setTdLogmech(TeradataLogMechEnum tdLogmech) {
        this.tdLogmech = tdLogmech;
    }

    public Boolean getTls() {
        return tls;
    }

    public void setTls(Boolean tls) {
        this.tls = tls;
    }

    public SslOptions getSslOptions() {
        return sslOptions;
    }

    public void setSslOptions(SslOptions sslOptions) {
        this.sslOptions = sslOptions;
    }

    public Boolean getRdsProxy() {
        return rdsProxy;
    }

    public void setRdsProxy(Boolean rdsProxy) {
        this.rdsProxy = rdsProxy;
    }

    @Override
    public String toString() {
        // The delimiter, prefix and suffix give output such as "{ tls: X, rdsProxy: Y }", where X
        // and Y are the getEntry forms; when every field is null, StringJoiner falls back to
        // prefix plus suffix, giving "{  }".
        StringJoiner that = new StringJoiner(", ", "{ ", " }");
        // Entries are appended in declaration order, so the output order is fixed no matter which
        // setters ran first.
        if (this.tdSslmode != null) {
            that.add("tdSslmode: " + GraphQLRequestSerializer.getEntry(tdSslmode));
        }
        if (this.tdLogmech != null) {
            that.add("tdLogmech: " + GraphQLRequestSerializer.getEntry(tdLogmech));
        }
        if (this.tls != null) {
            that.add("tls: " + GraphQLRequestSerializer.getEntry(tls));
        }
        if (this.sslOptions != null) {
            that.add("sslOptions: " + GraphQLRequestSerializer.getEntry(sslOptions));
        }
        if (this.rdsProxy != null) {
            that.add("rdsProxy: " + GraphQLRequestSerializer.getEntry(rdsProxy));
        }
        return that.toString();
    }

    public static TransactionalDbConnectionSettings.Builder builder() {
        return new TransactionalDbConnectionSettings.Builder();
    }

    /**
     * Builder fields mirror the outer class and start null, and each setter returns the builder
     * for chaining. build() validates nothing and can be called repeatedly, each time constructing
     * a new object from the builder's current values.
     */
    public static class Builder {
        private TeradataSSLModeEnum tdSslmode;
        private TeradataLogMechEnum tdLogmech;
        private Boolean tls;
        private SslOptions sslOptions;
        private Boolean rdsProxy;

        public TransactionalDbConnectionSettings.Builder setTdSslmode(TeradataSSLModeEnum tdSslmode) {
            this.tdSslmode = tdSslmode;
            return this;
        }

        public TransactionalDbConnectionSettings.Builder setTdLogmech(TeradataLogMechEnum tdLogmech) {
            this.tdLogmech = tdLogmech;
            return this;
        }

        public TransactionalDbConnectionSettings.Builder setTls(Boolean tls) {
            this.tls = tls;
            return this;
        }

        public TransactionalDbConnectionSettings.Builder setSslOptions(SslOptions sslOptions) {
            this.sslOptions = sslOptions;
            return this;
        }

        public TransactionalDbConnectionSettings.Builder setRdsProxy(Boolean rdsProxy) {
            this.rdsProxy = rdsProxy;
            return this;
        }

        public TransactionalDbConnectionSettings build() {
            return new TransactionalDbConnectionSettings(tdSslmode, tdLogmech, tls, sslOptions, rdsProxy);
        }
    }
}
