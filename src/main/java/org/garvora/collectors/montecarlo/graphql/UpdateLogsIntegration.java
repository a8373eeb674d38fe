/*
 * Holds the result of the updateLogsIntegration mutation, which is one nested integration output
 * object. It has a getter, a setter, a fluent builder and a toString. It is a plain mutable holder
 * with no validation, so the field may be null.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.StringJoiner;

public class UpdateLogsIntegration implements Serializable {

    private static final long serialVersionUID = 1L;

    private LogsIntegrationOutput logsIntegration;

    public UpdateLogsIntegration() {
    }

    public UpdateLogsIntegration(LogsIntegrationOutput logsIntegration) {
        this.logsIntegration = logsIntegration;
    }

    public LogsIntegrationOutput getLogsIntegration() {
        return this.logsIntegration;
    }

    public void setLogsIntegration(LogsIntegrationOutput logsIntegration) {
        this.logsIntegration = logsIntegration;
    }

    @Override
    public String toString() {
        // Only a non-null field is joined. An empty holder prints "{  }" (the prefix and suffix
        // with nothing between), and a set field prints as "{ logsIntegration: ... }" using the
        // library's GraphQL value formatting.
        StringJoiner sj = new StringJoiner(", ","{ "," }");

        if (logsIntegration != null) {
            sj.add("logsIntegration: " + GraphQLRequestSerializer.getEntry(logsIntegration));
        }

        return sj.toString();
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private LogsIntegrationOutput logsIntegration;

        public Builder setLogsIntegration(LogsIntegrationOutput logsIntegration) {
            this.logsIntegration = logsIntegration;
            return this;
        }

        public UpdateLogsIntegration build() {
            return new UpdateLogsIntegration(logsIntegration);
        }
    }
}
