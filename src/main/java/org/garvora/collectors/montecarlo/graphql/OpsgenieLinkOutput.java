/*
 * Holds an alertId and tinyId pair, filled through setters, the two-argument constructor or the
 * Builder. toString lists whichever of the two values is non-null. With both null it returns "{
 * }", since StringJoiner then gives only its prefix and suffix.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.StringJoiner;

import lombok.NonNull;

public class OpsgenieLinkOutput implements Serializable {
    private static final long serialVersionUID = 1L;

    @NonNull
    private String alertId;

    @NonNull
    private String tinyId;

    public OpsgenieLinkOutput() {
    }

    public OpsgenieLinkOutput(String alertId, String tinyId) {
        this.alertId = alertId;
        this.tinyId = tinyId;
    }

    public String getAlertId() {
        return alertId;
    }

    public void setAlertId(String alertId) {
        this.alertId = alertId;
    }

    public String getTinyId() {
        return tinyId;
    }

    public void setTinyId(String tinyId) {
        this.tinyId = tinyId;
    }

    @Override
    public String toString() {
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        if (alertId != null) {
            joiner.add("alertId: " + GraphQLRequestSerializer.getEntry(alertId));
        }
        if (tinyId != null) {
            joiner.add("tinyId: " + GraphQLRequestSerializer.getEntry(tinyId));
        }
        return joiner.toString();
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private String alertId;

        private String tinyId;

        public Builder setAlertId(String alertId) {
            this.alertId = alertId;
            return this;
        }

        public Builder setTinyId(String tinyId) {
            this.tinyId = tinyId;
            return this;
        }

        /**
         * Each build call creates a new instance from the builder's current values; any value
         * never set stays null.
         */
        public OpsgenieLinkOutput build() {
            return new OpsgenieLinkOutput(alertId, tinyId);
        }

    }

}
