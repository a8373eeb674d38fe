/*
 * Holds the same two values as MonteCarloStatusMapping, an incident state string and a list of
 * feedback strings, but in a separate class, so one can't stand in for the other even though their
 * members match. Values come in through the constructor, the setters or the Builder, and toString
 * renders the non-null ones as a name: value literal through GraphQLRequestSerializer.getEntry.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

import lombok.NonNull;

public class MonteCarloStatusMappingInput implements Serializable {
    private static final long serialVersionUID = 1L;

    @NonNull
    private String servicenowIncidentState;
    @NonNull
    private List<String> incidentFeedback;

    public MonteCarloStatusMappingInput() {
    }

    public MonteCarloStatusMappingInput(String servicenowIncidentState, List<String> incidentFeedback) {
        this.servicenowIncidentState = servicenowIncidentState;
        this.incidentFeedback = incidentFeedback;
    }

    public String getServicenowIncidentState() {
        return this.servicenowIncidentState;
    }

    public void setServicenowIncidentState(String servicenowIncidentState) {
        this.servicenowIncidentState = servicenowIncidentState;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that changes the list also changes
     * this object.
     */
    public List<String> getIncidentFeedback() {
        return this.incidentFeedback;
    }

    public void setIncidentFeedback(List<String> incidentFeedback) {
        this.incidentFeedback = incidentFeedback;
    }

    @Override
    public String toString() {
        // Adds the fields in a fixed order, state before feedback. If only incidentFeedback is
        // set, the output holds that single entry, and if neither is set the output is "{  }".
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

    /**
     * Starts with both values null; build passes them by position to the two-argument constructor,
     * state first and then feedback.
     */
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

        public MonteCarloStatusMappingInput build() {
            return new MonteCarloStatusMappingInput(servicenowIncidentState, incidentFeedback);
        }
    }
}
