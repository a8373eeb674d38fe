/*
 * Holds the result of the createLogsIntegration mutation, a single LogsIntegrationOutput. It can
 * be set by the constructor, by the setter or through the nested Builder.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.StringJoiner;

/**
 * Create the incoming webhook integration
 */
public class CreateLogsIntegration implements Serializable {

    /**
     * Fixed version number for Java serialization of this Serializable class.
     */
    private static final long serialVersionUID = 1L;

    private LogsIntegrationOutput logsIntegration;

    public CreateLogsIntegration() {
    }

    public CreateLogsIntegration(LogsIntegrationOutput logsIntegration) {
        this.logsIntegration = logsIntegration;
    }

    public LogsIntegrationOutput getLogsIntegration() {
        return logsIntegration;
    }

    public void setLogsIntegration(LogsIntegrationOutput logsIntegration) {
        this.logsIntegration = logsIntegration;
    }

    @Override
    public String toString() {
        // The entries are wrapped in the prefix "{ " and the suffix " }", so a null field prints
        // as "{  }".
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");

        // Only a non-null value is added, formatted by GraphQLRequestSerializer.getEntry.
        if (logsIntegration != null) {
            joiner.add("logsIntegration: " + GraphQLRequestSerializer.getEntry(logsIntegration));
        }

        return joiner.toString();
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builder for CreateLogsIntegration
     */
    public static class Builder {
        private LogsIntegrationOutput logsIntegration;

        public Builder setLogsIntegration(LogsIntegrationOutput logsIntegration) {
            this.logsIntegration = logsIntegration;
            return this;
        }

        public CreateLogsIntegration build() {
            // A builder with no setter call yields an instance whose field is null.
            return new CreateLogsIntegration(logsIntegration);
        }
    }
}
