/*
 * Carries integration options as a GraphQL input value: three string settings, four Boolean flags
 * and a list of MonteCarloStatusMappingInput entries. An instance is filled in one of three ways:
 * the no-arg constructor plus setters, the all-args constructor, or the nested Builder, whose
 * build() passes its eight fields to the all-args constructor in declaration order. toString turns
 * each non-null field into a "name: value" entry via GraphQLRequestSerializer.getEntry, so a field
 * set to null is left out of the literal rather than written out.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

public class ServiceNowIntegrationOptionsInput implements Serializable {

    /**
     * Fixed serialization version; changing it makes Java deserialization reject streams written
     * with the current value.
     */
    private static final long serialVersionUID = 1L;
    private String oauthTokenEndpoint;
    private String apiBaseUrl;
    private String incidentLinkUrlPattern;
    /**
     * The four flags start as true, true, true and false. Only the no-arg constructor relies on
     * these initializers, because the all-args constructor overwrites every field. The Builder
     * repeats the same values, so both paths agree when nothing is set.
     */
    private Boolean supportsUserTable = true;
    private Boolean supportsFetchFields = true;
    private Boolean supportsFetchIncident = true;
    private Boolean setDescriptionField = false;
    private List<MonteCarloStatusMappingInput> statusMappings;

    /**
     * Leaves the three strings and statusMappings null and the flags at their defaults, so
     * toString on a fresh instance prints only the four flag entries.
     */
    public ServiceNowIntegrationOptionsInput() {
    }

    /**
     * Assigns each argument as given, with no null check, so passing null for a flag replaces its
     * default and that flag then disappears from toString. The first three parameters are all
     * String, so swapping them still compiles.
     */
    public ServiceNowIntegrationOptionsInput(String oauthTokenEndpoint, String apiBaseUrl, String incidentLinkUrlPattern, Boolean supportsUserTable, Boolean supportsFetchFields, Boolean supportsFetchIncident, Boolean setDescriptionField, List<MonteCarloStatusMappingInput> statusMappings) {
        this.oauthTokenEndpoint = oauthTokenEndpoint;
        this.apiBaseUrl = apiBaseUrl;
        this.incidentLinkUrlPattern = incidentLinkUrlPattern;
        this.supportsUserTable = supportsUserTable;
        this.supportsFetchFields = supportsFetchFields;
        this.supportsFetchIncident = supportsFetchIncident;
        this.setDescriptionField = setDescriptionField;
        this.statusMappings = statusMappings;
    }

    public String getOauthTokenEndpoint() {
        return this.oauthTokenEndpoint;
    }

    public void setOauthTokenEndpoint(String oauthTokenEndpoint) {
        this.oauthTokenEndpoint = oauthTokenEndpoint;
    }
    public String getApiBaseUrl() {
        return this.apiBaseUrl;
    }

    public void setApiBaseUrl(String apiBaseUrl) {
        this.apiBaseUrl = apiBaseUrl;
    }
    public String getIncidentLinkUrlPattern() {
        return this.incidentLinkUrlPattern;
    }

    public void setIncidentLinkUrlPattern(String incidentLinkUrlPattern) {
        this.incidentLinkUrlPattern = incidentLinkUrlPattern;
    }
    public Boolean getSupportsUserTable() {
        return this.supportsUserTable;
    }

    public void setSupportsUserTable(Boolean supportsUserTable) {
        this.supportsUserTable = supportsUserTable;
    }
    public Boolean getSupportsFetchFields() {
        return this.supportsFetchFields;
    }

    public void setSupportsFetchFields(Boolean supportsFetchFields) {
        this.supportsFetchFields = supportsFetchFields;
    }
    public Boolean getSupportsFetchIncident() {
        return this.supportsFetchIncident;
    }

    public void setSupportsFetchIncident(Boolean supportsFetchIncident) {
        this.supportsFetchIncident = supportsFetchIncident;
    }
    public Boolean getSetDescriptionField() {
        return this.setDescriptionField;
    }

    public void setSetDescriptionField(Boolean setDescriptionField) {
        this.setDescriptionField = setDescriptionField;
    }
    public List<MonteCarloStatusMappingInput> getStatusMappings() {
        return this.statusMappings;
    }

    /**
     * Stores the caller's list reference itself, so adding to that list afterwards changes what
     * this object and its toString report.
     */
    public void setStatusMappings(List<MonteCarloStatusMappingInput> statusMappings) {
        this.statusMappings = statusMappings;
    }

    @Override
    public String toString() {
        // StringJoiner wraps the entries in "{ " and " }" with ", " between them, in declaration
        // order. An instance holding apiBaseUrl plus the default flags yields "{ apiBaseUrl: ...,
        // supportsUserTable: ..., ... }". If every field is null, the result is "{  }" (prefix
        // plus suffix).
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        if (this.oauthTokenEndpoint != null) {
            joiner.add("oauthTokenEndpoint: " + GraphQLRequestSerializer.getEntry(oauthTokenEndpoint));
        }
        if (this.apiBaseUrl != null) {
            joiner.add("apiBaseUrl: " + GraphQLRequestSerializer.getEntry(apiBaseUrl));
        }
        if (this.incidentLinkUrlPattern != null) {
            joiner.add("incidentLinkUrlPattern: " + GraphQLRequestSerializer.getEntry(incidentLinkUrlPattern));
        }
        if (this.supportsUserTable != null) {
            joiner.add("supportsUserTable: " + GraphQLRequestSerializer.getEntry(supportsUserTable));
        }
        if (this.supportsFetchFields != null) {
            joiner.add("supportsFetchFields: " + GraphQLRequestSerializer.getEntry(supportsFetchFields));
        }
        if (this.supportsFetchIncident != null) {
            joiner.add("supportsFetchIncident: " + GraphQLRequestSerializer.getEntry(supportsFetchIncident));
        }
        if (this.setDescriptionField != null) {
            joiner.add("setDescriptionField: " + GraphQLRequestSerializer.getEntry(setDescriptionField));
        }
        // An empty list is not null, so it is still emitted; only a null statusMappings drops the
        // entry.
        if (this.statusMappings != null) {
            joiner.add("statusMappings: " + GraphQLRequestSerializer.getEntry(statusMappings));
        }
        return joiner.toString();
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Mutable fluent builder in which every setter returns the same Builder. Its field
     * initializers mirror the outer class's defaults, so builder().build() matches new
     * ServiceNowIntegrationOptionsInput().
     */
    public static class Builder {

        private String oauthTokenEndpoint;
        private String apiBaseUrl;
        private String incidentLinkUrlPattern;
        private Boolean supportsUserTable = true;
        private Boolean supportsFetchFields = true;
        private Boolean supportsFetchIncident = true;
        private Boolean setDescriptionField = false;
        private List<MonteCarloStatusMappingInput> statusMappings;

        public Builder setOauthTokenEndpoint(String oauthTokenEndpoint) {
            this.oauthTokenEndpoint = oauthTokenEndpoint;
            return this;
        }
        public Builder setApiBaseUrl(String apiBaseUrl) {
            this.apiBaseUrl = apiBaseUrl;
            return this;
        }
        public Builder setIncidentLinkUrlPattern(String incidentLinkUrlPattern) {
            this.incidentLinkUrlPattern = incidentLinkUrlPattern;
            return this;
        }
        public Builder setSupportsUserTable(Boolean supportsUserTable) {
            this.supportsUserTable = supportsUserTable;
            return this;
        }
        public Builder setSupportsFetchFields(Boolean supportsFetchFields) {
            this.supportsFetchFields = supportsFetchFields;
            return this;
        }
        public Builder setSupportsFetchIncident(Boolean supportsFetchIncident) {
            this.supportsFetchIncident = supportsFetchIncident;
            return this;
        }
        public Builder setSetDescriptionField(Boolean setDescriptionField) {
            this.setDescriptionField = setDescriptionField;
            return this;
        }
        public Builder setStatusMappings(List<MonteCarloStatusMappingInput> statusMappings) {
            this.statusMappings = statusMappings;
            return this;
        }

        /**
         * Each call creates a new instance from the current builder state, so one Builder can
         * produce several objects. Those objects share the same statusMappings list reference if
         * one was set.
         */
        public ServiceNowIntegrationOptionsInput build() {
            return new ServiceNowIntegrationOptionsInput(oauthTokenEndpoint, apiBaseUrl, incidentLinkUrlPattern, supportsUserTable, supportsFetchFields, supportsFetchIncident, setDescriptionField, statusMappings);
        }

    }

}
