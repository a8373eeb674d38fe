/*
 * Holds the Datadog incident linked to an alert and exposes it through a getter, a setter, a
 * fluent builder and a toString that includes it only when it is non-null.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.StringJoiner;

/**
 * LinkDatadogIncidentForAlert object type
 */
@SuppressWarnings("unused")
public class LinkDatadogIncidentForAlert implements Serializable {

    /**
     * A fixed serialVersionUID keeps Java serialization from rejecting previously serialized
     * instances after the class is recompiled with compatible changes.
     */
    private static final long serialVersionUID = 1L;

    private DatadogIncident datadogIncident;

    public LinkDatadogIncidentForAlert() {
    }

    public LinkDatadogIncidentForAlert(DatadogIncident datadogIncident) {
        this.datadogIncident = datadogIncident;
    }

    public DatadogIncident getDatadogIncident() {
        return datadogIncident;
    }

    public void setDatadogIncident(DatadogIncident datadogIncident) {
        this.datadogIncident = datadogIncident;
    }

    @Override
    public String toString() {
        StringJoiner sb = new StringJoiner(", ", "{ ", " }");

        // When datadogIncident is null the joiner stays empty and the result is just the prefix
        // and suffix, "{  }".
        if (datadogIncident != null) {
            sb.add("datadogIncident: " + GraphQLRequestSerializer.getEntry(datadogIncident));
        }

        return sb.toString();

    }

    public static Builder builder() {
        return new LinkDatadogIncidentForAlert.Builder();
    }

    public static class Builder {

        private DatadogIncident datadogIncident;

        public Builder setDatadogIncident(DatadogIncident datadogIncident) {
            this.datadogIncident = datadogIncident;
            return this;
        }

        public LinkDatadogIncidentForAlert build() {
            // Each call builds a new instance that shares the incident reference held by the
            // builder.
            return new LinkDatadogIncidentForAlert(datadogIncident);
        }

    }

}
