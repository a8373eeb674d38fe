/*
 * Bundles settings for a ServiceNow integration: an OAuth token endpoint, an API base URL, an
 * incident link pattern, four capability flags and a list of MonteCarloStatusMapping entries. Like
 * the other value classes here, it is filled by the no-arg constructor with setters, by the
 * all-args constructor, or by the nested Builder, whose build forwards to that constructor.
 * toString prints the four flags on every call, but prints the three strings and the mapping list
 * only when they are non-null.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

/** Options for the ServiceNow integration. */
public class ServiceNowIntegrationOptions implements Serializable {
    private static final long serialVersionUID = 1L;

    private String oauthTokenEndpoint;
    private String apiBaseUrl;
    private String incidentLinkUrlPattern;
    /**
     * The four flags are primitives, so each starts false and can never be null; a flag that was
     * never set looks the same as one set to false.
     */
    private boolean supportsUserTable;
    private boolean supportsFetchFields;
    private boolean supportsFetchIncident;
    private boolean setDescriptionField;
    /**
     * The constructor and setter store the list reference as given, without copying it, so later
     * changes a caller makes to that list show through getStatusMappings and toString.
     */
    private List<MonteCarloStatusMapping> statusMappings;

    public ServiceNowIntegrationOptions() {
    }

    /**
     * Parameter order is three Strings, then four booleans, then the list; Builder.build depends
     * on this order, and swapping two booleans or two Strings would still compile.
     */
    public ServiceNowIntegrationOptions(String oauthTokenEndpoint, String apiBaseUrl, String incidentLinkUrlPattern, boolean supportsUserTable, boolean supportsFetchFields, boolean supportsFetchIncident, boolean setDescriptionField, List<MonteCarloStatusMapping> statusMappings) {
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
        return oauthTokenEndpoint;
    }

    public void setOauthTokenEndpoint(String oauthTokenEndpoint) {
        this.oauthTokenEndpoint = oauthTokenEndpoint;
    }

    public String getApiBaseUrl() {
        return apiBaseUrl;
    }

    public void setApiBaseUrl(String apiBaseUrl) {
        this.apiBaseUrl = apiBaseUrl;
    }

    public String getIncidentLinkUrlPattern() {
        return incidentLinkUrlPattern;
    }

    public void setIncidentLinkUrlPattern(String incidentLinkUrlPattern) {
        this.incidentLinkUrlPattern = incidentLinkUrlPattern;
    }

    public boolean getSupportsUserTable() {
        return supportsUserTable;
    }

    public void setSupportsUserTable(boolean supportsUserTable) {
        this.supportsUserTable = supportsUserTable;
    }

    public boolean getSupportsFetchFields() {
        return supportsFetchFields;
    }

    public void setSupportsFetchFields(boolean supportsFetchFields) {
        this.supportsFetchFields = supportsFetchFields;
    }

    public boolean getSupportsFetchIncident() {
        return supportsFetchIncident;
    }

    public void setSupportsFetchIncident(boolean supportsFetchIncident) {
        this.supportsFetchIncident = supportsFetchIncident;
    }

    public boolean getSetDescriptionField() {
        return setDescriptionField;
    }

    /**
     * The doubled "set" comes from the property itself being named setDescriptionField; by
     * JavaBeans naming, this setter and getSetDescriptionField pair to that property.
     */
    public void setSetDescriptionField(boolean setDescriptionField) {
        this.setDescriptionField = setDescriptionField;
    }

    public List<MonteCarloStatusMapping> getStatusMappings() {
        return statusMappings;
    }

    public void setStatusMappings(List<MonteCarloStatusMapping> statusMappings) {
        this.statusMappings = statusMappings;
    }

    @Override
    public String toString() {
        // Entries follow field order; the flags are added unconditionally, so even a
        // default-constructed instance prints four flag entries, while null strings and a null
        // list are skipped.
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        if (this.oauthTokenEndpoint != null) {
            joiner.add("oauthTokenEndpoint: " + GraphQLRequestSerializer.getEntry(this.oauthTokenEndpoint));
        }
        if (this.apiBaseUrl != null) {
            joiner.add("apiBaseUrl: " + GraphQLRequestSerializer.getEntry(this.apiBaseUrl));
        }
        if (this.incidentLinkUrlPattern != null) {
            joiner.add("incidentLinkUrlPattern: " + GraphQLRequestSerializer.getEntry(this.incidentLinkUrlPattern));
        }
        joiner.add("supportsUserTable: " + GraphQLRequestSerializer.getEntry(this.supportsUserTable));
        joiner.add("supportsFetchFields: " + GraphQLRequestSerializer.getEntry(this.supportsFetchFields));
        joiner.add("supportsFetchIncident: " + GraphQLRequestSerializer.getEntry(this.supportsFetchIncident));
        joiner.add("setDescriptionField: " + GraphQLRequestSerializer.getEntry(this.setDescriptionField));
        if (this.statusMappings != null) {
            // The whole list goes to getEntry in one call and becomes a single entry; an empty
            // list is still non-null, so it is still printed.
            joiner.add("statusMappings: " + GraphQLRequestSerializer.getEntry(this.statusMappings));
        }
        return joiner.toString();
    }

    public static Builder builder() {
        return new Builder();
    }


    /**
     * Holds the same eight values, each null or false until set; each setter returns this for
     * chaining, and every build creates a new instance that shares the same statusMappings list
     * reference.
     */
    public static class Builder {
        private String oauthTokenEndpoint;

        private String apiBaseUrl;

        private String incidentLinkUrlPattern;

        private boolean supportsUserTable;

        private boolean supportsFetchFields;

        private boolean supportsFetchIncident;

        private boolean setDescriptionField;

        private List<MonteCarloStatusMapping> statusMappings;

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

        public Builder setSupportsUserTable(boolean supportsUserTable) {
            this.supportsUserTable = supportsUserTable;
            return this;
        }

        public Builder setSupportsFetchFields(boolean supportsFetchFields) {
            this.supportsFetchFields = supportsFetchFields;
            return this;
        }

        public Builder setSupportsFetchIncident(boolean supportsFetchIncident) {
            this.supportsFetchIncident = supportsFetchIncident;
            return this;
        }

        public Builder setSetDescriptionField(boolean setDescriptionField) {
            this.setDescriptionField = setDescriptionField;
            return this;
        }

        public Builder setStatusMappings(List<MonteCarloStatusMapping> statusMappings) {
            this.statusMappings = statusMappings;
            return this;
        }

        public ServiceNowIntegrationOptions build() {
            return new ServiceNowIntegrationOptions(oauthTokenEndpoint, apiBaseUrl, incidentLinkUrlPattern, supportsUserTable, supportsFetchFields, supportsFetchIncident, setDescriptionField, statusMappings);
        }
    }
}
