/*
 * Holds the result of the createDatadogIntegration mutation, a single DatadogIntegrationOutput. It
 * can be filled by the constructor, by the setter or through the nested Builder.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.StringJoiner;

/**
 * Create new Datadog integration
 */
public class CreateDatadogIntegration implements Serializable {

    /**
     * Fixed version number for Java serialization of this Serializable class.
     */
    private static final long serialVersionUID = 1L;

    private DatadogIntegrationOutput datadogIntegration;

    public CreateDatadogIntegration() {
    }

    public CreateDatadogIntegration(DatadogIntegrationOutput datadogIntegration) {
        this.datadogIntegration = datadogIntegration;
    }

    public DatadogIntegrationOutput getDatadogIntegration() {
        return datadogIntegration;
    }

    public void setDatadogIntegration(DatadogIntegrationOutput datadogIntegration) {
        this.datadogIntegration = datadogIntegration;
    }

    @Override
    public String toString() {
        // With no entries the joiner yields only its prefix and suffix, "{  }". With the field set
        // it reads "{ datadogIntegration: ... }", and the value is formatted by
        // GraphQLRequestSerializer.getEntry.
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");

        // A null field is left out rather than printed as null.
        if (datadogIntegration != null) {
            joiner.add("datadogIntegration: " + GraphQLRequestSerializer.getEntry(datadogIntegration));
        }

        return joiner.toString();
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builder for CreateDatadogIntegration
     */
    public static class Builder {
        private DatadogIntegrationOutput datadogIntegration;

        public Builder setDatadogIntegration(DatadogIntegrationOutput datadogIntegration) {
            this.datadogIntegration = datadogIntegration;
            return this;
        }

        public CreateDatadogIntegration build() {
            // Any builder field that was never set reaches the constructor as null.
            return new CreateDatadogIntegration(datadogIntegration);
        }
    }
}
