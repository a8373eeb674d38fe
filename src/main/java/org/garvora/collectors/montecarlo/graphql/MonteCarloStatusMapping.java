/*
 * Holds one pairing of an incident state string with a list of incident feedback strings. It is
 * built either through the constructor and setters or through the nested Builder, and toString
 * renders it as a name: value literal through GraphQLRequestSerializer.getEntry, skipping any
 * field that is null.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

import lombok.NonNull;

public class MonteCarloStatusMapping implements Serializable {
    private static final long serialVersionUID = 1L;

    @NonNull
    private String servicenowIncidentState;
    @NonNull
    private List<String> incidentFeedback;

    public MonteCarloStatusMapping() {
    }

    /**
     * Stores the list reference itself, so later changes to the caller's list are seen through
     * getIncidentFeedback; neither argument is checked for null.
     */
    public MonteCarloStatusMapping(String servicenowIncidentState, List<String> incidentFeedback) {
        this.servicenowIncidentState = servicenowIncidentState;
        this.incidentFeedback = incidentFeedback;
    }

    public String getServicenowIncidentState() {
        return this.servicenowIncidentState;
    }

    public void setServicenowIncidentState(String servicenowIncidentState) {
        this.servicenowIncidentState = servicenowIncidentState;
    }

    public List<String> getIncidentFeedback() {
        return this.incidentFeedback;
    }

    public void setIncidentFeedback(List<String> incidentFeedback) {
        this.incidentFeedback = incidentFeedback;
    }

    /**
     * When both fields are null, as after the no-argument constructor, no entries are added and
     * the result is just the prefix and suffix, "{  }".
     */
    @Override
    public String toString() {
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        if(this.servicenowIncidentState != null) {
            joiner.add("servicenowIncidentState: " + GraphQLRequestSerializer.getEntry(servicenowIncidentState));
        }
        if(this.incidentFeedback != null) {
            joiner.add("incidentFeedback: " + GraphQLRequestSerializer.getEntry(incidentFeedback));
        }
        return joiner.toString();
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private String servicenowIncidentState;
        private List<String> incidentFeedback;

        public Builder setServicenowIncidentState(String servicenowIncidentState) {
            this.servicenowIncidentState = servicenowIncidentState;
            return this;
        }

        public Builder setIncidentFeedback(List<String> incidentFeedback) {
            this.incidentFeedback = incidentFeedback;
            return this;
        }

        /**
         * Each call makes a new object from the builder's current two values; any value that was
         * never set stays null.
         */
        public MonteCarloStatusMapping build() {
            return new MonteCarloStatusMapping(servicenowIncidentState, incidentFeedback);
        }
    }
}
