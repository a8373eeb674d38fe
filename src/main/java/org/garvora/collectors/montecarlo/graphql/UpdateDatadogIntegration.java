/*
 * Holds the result of the updateDatadogIntegration mutation, which is a single
 * DatadogIntegrationOutput value. It can be filled through the setter, the one-argument
 * constructor, or the nested Builder, whose build() hands its field to that constructor.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.StringJoiner;

@SuppressWarnings("unused")
public class UpdateDatadogIntegration implements Serializable {
    /**
     * Serialization version constant that Serializable requires.
     */
    private static final long serialVersionUID = 1L;
    private DatadogIntegrationOutput datadogIntegration;

    public UpdateDatadogIntegration() {

    }

    public UpdateDatadogIntegration(
            DatadogIntegrationOutput datadogIntegration) {
        this.datadogIntegration = datadogIntegration;
    }


    public DatadogIntegrationOutput getDatadogIntegration() {
        return this.datadogIntegration;
    }

    public void setDatadogIntegration(DatadogIntegrationOutput datadogIntegration) {
        this.datadogIntegration = datadogIntegration;
    }

    @Override
    public String toString() {
        // Renders "{ datadogIntegration: ... }" using GraphQLRequestSerializer.getEntry, or "{  }"
        // when the field is null.
        StringJoiner stringJoiner = new StringJoiner(", ", "{ ", " }");
        if (datadogIntegration != null)
            stringJoiner.add("datadogIntegration: " + GraphQLRequestSerializer.getEntry(datadogIntegration));
        return stringJoiner.toString();
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * {@link UpdateDatadogIntegration} builder static inner class.
     */
    public static class Builder {
        /**
         * Held only until build(). The builder can be reused, and each build() returns a new
         * object carrying the current value.
         */
        private DatadogIntegrationOutput datadogIntegration;

        public Builder() {
        }

        /**
         * Builder method for datadogIntegration parameter.
         *
         * @param datadogIntegration field's value
         * @return builder
         */
        public Builder setDatadogIntegration(DatadogIntegrationOutput datadogIntegration) {
            this.datadogIntegration = datadogIntegration;
            return this;
        }

        /**
         * Builder method of the builder.
         *
         * @return built class
         */
        public UpdateDatadogIntegration build() {
            // A builder whose field was never set yields an object whose datadogIntegration is
            // null.
            return new UpdateDatadogIntegration(datadogIntegration);
        }
    }
}
