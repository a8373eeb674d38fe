/*
 * Holds a set of alert filter values, each optional, and renders them as a GraphQL input-object
 * literal for a request. Callers fill it either through the setters or through the nested Builder,
 * whose build() hands every collected value to the all-arguments constructor. No validation or
 * defaulting happens on either path. toString is the only place the values are read back: it
 * writes just the non-null ones, in the fixed order of its checks, each formatted by
 * GraphQLRequestSerializer.getEntry.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

/**
* Input for filtering alerts on the alerts screen
*/

public class AlertsFilterCriteriaInput implements Serializable  {

    /**
     * Fixed serialization version; changing it makes previously serialized instances fail to
     * deserialize with InvalidClassException. Serializing an instance also requires every element
     * held in its lists to be serializable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Every field below is a reference type and starts as null, which toString treats as not set;
     * an empty list is not null and is therefore still written out.
     */
    private List<AlertType> types;

    private List<AlertSubType> subTypes;

    private List<String> owners;

    private List<Severity> severities;

    private List<Priority> priorities;

    private List<AlertStatus> statuses;

    private List<String> tableDatabases;

    private List<String> tableSchemas;

    private List<String> tableIds;

    private List<String> tableMcons;

    /**
     * Single-value counterpart to domainIds further down; the two are independent, so if both are
     * non-null toString writes both keys.
     */
    private String domainId;

    private List<String> monitorIds;

    private List<String> monitorTags;

    /**
     * The flags are Boolean rather than boolean so that three states exist: null leaves the key
     * out, while false is written just as true is.
     */
    private Boolean isNormalized;

    private Boolean hasJiraTickets;

    private Boolean hasServiceNowIncidents;

    private Boolean hasOpsgenieIncidents;

    private Boolean hasDatadogIncidents;

    private Boolean hasKeyAssets;

    /**
     * The only filter whose elements are objects of another input type rather than enums, strings
     * or flags.
     */
    private List<TagKeyValuePairInput> tags;

    private List<String> audienceIds;

    private List<String> domainIds;

    private List<String> dataProductIds;

    /**
     * Leaves all filters null, so toString on a fresh instance adds no entries and returns only
     * the empty braces.
     */
    public AlertsFilterCriteriaInput() {
    }

    /**
     * Takes all filters positionally, in field declaration order; Builder.build depends on this
     * exact order. Many neighbouring parameters share the type List<String>, so a swapped argument
     * still compiles. Lists are stored by reference, so later changes the caller makes to a passed
     * list are seen by this object and by its toString.
     */
    public AlertsFilterCriteriaInput(List<AlertType> types, List<AlertSubType> subTypes, List<String> owners, List<Severity> severities, List<Priority> priorities, List<AlertStatus> statuses, List<String> tableDatabases, List<String> tableSchemas, List<String> tableIds, List<String> tableMcons, String domainId, List<String> monitorIds, List<String> monitorTags, Boolean isNormalized, Boolean hasJiraTickets, Boolean hasServiceNowIncidents, Boolean hasOpsgenieIncidents, Boolean hasDatadogIncidents, Boolean hasKeyAssets, List<TagKeyValuePairInput> tags, List<String> audienceIds, List<String> domainIds, List<String> dataProductIds) {
        this.types = types;
        this.subTypes = subTypes;
        this.owners = owners;
        this.severities = severities;
        this.priorities = priorities;
        this.statuses = statuses;
        this.tableDatabases = tableDatabases;
        this.tableSchemas = tableSchemas;
        this.tableIds = tableIds;
        this.tableMcons = tableMcons;
        this.domainId = domainId;
        this.monitorIds = monitorIds;
        this.monitorTags = monitorTags;
        this.isNormalized = isNormalized;
        this.hasJiraTickets = hasJiraTickets;
        this.hasServiceNowIncidents = hasServiceNowIncidents;
        this.hasOpsgenieIncidents = hasOpsgenieIncidents;
        this.hasDatadogIncidents = hasDatadogIncidents;
        this.hasKeyAssets = hasKeyAssets;
        this.tags = tags;
        this.audienceIds = audienceIds;
        this.domainIds = domainIds;
        this.dataProductIds = dataProductIds;
    }

    
    /**
     * Getters return the stored list itself, so adding to the returned list changes the filter
     * held here.
     */
    public List<AlertType> getTypes() {
        return types;
    }

    /**
     * Setters may be called in any order and at any time before toString; passing null removes
     * that key from the output.
     */
    public void setTypes(List<AlertType> types) {
        this.types = types;
    }

    
    public List<AlertSubType> getSubTypes() {
        return subTypes;
    }

    public void setSubTypes(List<AlertSubType> subTypes) {
        this.subTypes = subTypes;
    }

    
    public List<String> getOwners() {
        return owners;
    }

    public void setOwners(List<String> owners) {
        this.owners = owners;
    }

    
    public List<Severity> getSeverities() {
        return severities;
    }

    public void setSeverities(List<Severity> severities) {
        this.severities = severities;
    }

    
    public List<Priority> getPriorities() {
        return priorities;
    }

    public void setPriorities(List<Priority> priorities) {
        this.priorities = priorities;
    }

    
    public List<AlertStatus> getStatuses() {
        return statuses;
    }

    public void setStatuses(List<AlertStatus> statuses) {
        this.statuses = statuses;
    }

    
    public List<String> getTableDatabases() {
        return tableDatabases;
    }

    public void setTableDatabases(List<String> tableDatabases) {
        this.tableDatabases = tableDatabases;
    }

    
    public List<String> getTableSchemas() {
        return tableSchemas;
    }

    public void setTableSchemas(List<String> tableSchemas) {
        this.tableSchemas = tableSchemas;
    }

    
    public List<String> getTableIds() {
        return tableIds;
    }

    public void setTableIds(List<String> tableIds) {
        this.tableIds = tableIds;
    }

    
    public List<String> getTableMcons() {
        return tableMcons;
    }

    public void setTableMcons(List<String> tableMcons) {
        this.tableMcons = tableMcons;
    }

    
    public String getDomainId() {
        return domainId;
    }

    public void setDomainId(String domainId) {
        this.domainId = domainId;
    }

    
    public List<String> getMonitorIds() {
        return monitorIds;
    }

    public void setMonitorIds(List<String> monitorIds) {
        this.monitorIds = monitorIds;
    }

    
    public List<String> getMonitorTags() {
        return monitorTags;
    }

    public void setMonitorTags(List<String> monitorTags) {
        this.monitorTags = monitorTags;
    }

    
    public Boolean getIsNormalized() {
        return isNormalized;
    }

    public void setIsNormalized(Boolean isNormalized) {
        this.isNormalized = isNormalized;
    }

    
    public Boolean getHasJiraTickets() {
        return hasJiraTickets;
    }

    public void setHasJiraTickets(Boolean hasJiraTickets) {
        this.hasJiraTickets = hasJiraTickets;
    }

    
    public Boolean getHasServiceNowIncidents() {
        return hasServiceNowIncidents;
    }

    public void setHasServiceNowIncidents(Boolean hasServiceNowIncidents) {
        this.hasServiceNowIncidents = hasServiceNowIncidents;
    }

    
    public Boolean getHasOpsgenieIncidents() {
        return hasOpsgenieIncidents;
    }

    public void setHasOpsgenieIncidents(Boolean hasOpsgenieIncidents) {
        this.hasOpsgenieIncidents = hasOpsgenieIncidents;
    }

    
    public Boolean getHasDatadogIncidents() {
        return hasDatadogIncidents;
    }

    public void setHasDatadogIncidents(Boolean hasDatadogIncidents) {
        this.hasDatadogIncidents = hasDatadogIncidents;
    }

    
    public Boolean getHasKeyAssets() {
        return hasKeyAssets;
    }

    public void setHasKeyAssets(Boolean hasKeyAssets) {
        this.hasKeyAssets = hasKeyAssets;
    }

    
    public List<TagKeyValuePairInput> getTags() {
        return tags;
    }

    public void setTags(List<TagKeyValuePairInput> tags) {
        this.tags = tags;
    }

    
    public List<String> getAudienceIds() {
        return audienceIds;
    }

    public void setAudienceIds(List<String> audienceIds) {
        this.audienceIds = audienceIds;
    }

    
    public List<String> getDomainIds() {
        return domainIds;
    }

    public void setDomainIds(List<String> domainIds) {
        this.domainIds = domainIds;
    }

    
    public List<String> getDataProductIds() {
        return dataProductIds;
    }

    public void setDataProductIds(List<String> dataProductIds) {
        this.dataProductIds = dataProductIds;
    }

    /**
     * Builds the input-object text by adding one "name: value" entry for each non-null field.
     * Example: with only owners set to a one-item list and hasKeyAssets set to false, the result
     * has exactly two entries, owners first and hasKeyAssets second. That order holds regardless
     * of which setter ran first, because the output order is the order of the checks below.
     */
    @Override
    public String toString() {
        // The ", " separator goes only between entries, while "{ " and " }" wrap the whole result
        // even when no entry is added.
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        // Each check has the same shape: a null field is skipped entirely rather than written as
        // null, so the request carries only the filters that were set.
        if (types != null) {
            joiner.add("types: " + GraphQLRequestSerializer.getEntry(types));
        }
        if (subTypes != null) {
            joiner.add("subTypes: " + GraphQLRequestSerializer.getEntry(subTypes));
        }
        if (owners != null) {
            joiner.add("owners: " + GraphQLRequestSerializer.getEntry(owners));
        }
        if (severities != null) {
            joiner.add("severities: " + GraphQLRequestSerializer.getEntry(severities));
        }
        if (priorities != null) {
            joiner.add("priorities: " + GraphQLRequestSerializer.getEntry(priorities));
        }
        if (statuses != null) {
            joiner.add("statuses: " + GraphQLRequestSerializer.getEntry(statuses));
        }
        if (tableDatabases != null) {
            joiner.add("tableDatabases: " + GraphQLRequestSerializer.getEntry(tableDatabases));
        }
        if (tableSchemas != null) {
            joiner.add("tableSchemas: " + GraphQLRequestSerializer.getEntry(tableSchemas));
        }
        if (tableIds != null) {
            joiner.add("tableIds: " + GraphQLRequestSerializer.getEntry(tableIds));
        }
        if (tableMcons != null) {
            joiner.add("tableMcons: " + GraphQLRequestSerializer.getEntry(tableMcons));
        }
        if (domainId != null) {
            joiner.add("domainId: " + GraphQLRequestSerializer.getEntry(domainId));
        }
        if (monitorIds != null) {
            joiner.add("monitorIds: " + GraphQLRequestSerializer.getEntry(monitorIds));
        }
        if (monitorTags != null) {
            joiner.add("monitorTags: " + GraphQLRequestSerializer.getEntry(monitorTags));
        }
        if (isNormalized != null) {
            joiner.add("isNormalized: " + GraphQLRequestSerializer.getEntry(isNormalized));
        }
        if (hasJiraTickets != null) {
            joiner.add("hasJiraTickets: " + GraphQLRequestSerializer.getEntry(hasJiraTickets));
        }
        if (hasServiceNowIncidents != null) {
            joiner.add("hasServiceNowIncidents: " + GraphQLRequestSerializer.getEntry(hasServiceNowIncidents));
        }
        if (hasOpsgenieIncidents != null) {
            joiner.add("hasOpsgenieIncidents: " + GraphQLRequestSerializer.getEntry(hasOpsgenieIncidents));
        }
        if (hasDatadogIncidents != null) {
            joiner.add("hasDatadogIncidents: " + GraphQLRequestSerializer.getEntry(hasDatadogIncidents));
        }
        // Example: hasKeyAssets set to Boolean.FALSE passes this check and adds an entry, while a
        // null hasKeyAssets adds nothing.
        if (hasKeyAssets != null) {
            joiner.add("hasKeyAssets: " + GraphQLRequestSerializer.getEntry(hasKeyAssets));
        }
        if (tags != null) {
            joiner.add("tags: " + GraphQLRequestSerializer.getEntry(tags));
        }
        if (audienceIds != null) {
            joiner.add("audienceIds: " + GraphQLRequestSerializer.getEntry(audienceIds));
        }
        if (domainIds != null) {
            joiner.add("domainIds: " + GraphQLRequestSerializer.getEntry(domainIds));
        }
        if (dataProductIds != null) {
            joiner.add("dataProductIds: " + GraphQLRequestSerializer.getEntry(dataProductIds));
        }
        // With no entries, StringJoiner returns prefix plus suffix, "{  }" with two spaces, rather
        // than an empty string.
        return joiner.toString();
    }

    /**
     * Starts a fresh Builder with every value null; it is an alternative to the constructors, not
     * a required step.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects filter values through chained setters, each returning the same Builder, and creates
     * an instance only in build(). build() does not reset the Builder, so calling it again yields
     * another instance holding the same list references.
     */
    public static class Builder {
        
        /**
         * Mirrors the outer fields one to one. A field added to the outer class needs a matching
         * field here, a setter and a slot in the build() call; otherwise the Builder leaves it
         * null.
         */
        private List<AlertType> types;

        private List<AlertSubType> subTypes;

        private List<String> owners;

        private List<Severity> severities;

        private List<Priority> priorities;

        private List<AlertStatus> statuses;

        private List<String> tableDatabases;

        private List<String> tableSchemas;

        private List<String> tableIds;

        private List<String> tableMcons;

        private String domainId;

        private List<String> monitorIds;

        private List<String> monitorTags;

        private Boolean isNormalized;

        private Boolean hasJiraTickets;

        private Boolean hasServiceNowIncidents;

        private Boolean hasOpsgenieIncidents;

        private Boolean hasDatadogIncidents;

        private Boolean hasKeyAssets;

        private List<TagKeyValuePairInput> tags;

        private List<String> audienceIds;

        private List<String> domainIds;

        private List<String> dataProductIds;

        /**
         * Each setter overwrites the previous value for that field, so the last call wins; passing
         * null clears it.
         */
        public Builder setTypes(List<AlertType> types) {
            this.types = types;
            return this;
        }

        public Builder setSubTypes(List<AlertSubType> subTypes) {
            this.subTypes = subTypes;
            return this;
        }

        public Builder setOwners(List<String> owners) {
            this.owners = owners;
            return this;
        }

        public Builder setSeverities(List<Severity> severities) {
            this.severities = severities;
            return this;
        }

        public Builder setPriorities(List<Priority> priorities) {
            this.priorities = priorities;
            return this;
        }

        public Builder setStatuses(List<AlertStatus> statuses) {
            this.statuses = statuses;
            return this;
        }

        public Builder setTableDatabases(List<String> tableDatabases) {
            this.tableDatabases = tableDatabases;
            return this;
        }

        public Builder setTableSchemas(List<String> tableSchemas) {
            this.tableSchemas = tableSchemas;
            return this;
        }

        public Builder setTableIds(List<String> tableIds) {
            this.tableIds = tableIds;
            return this;
        }

        public Builder setTableMcons(List<String> tableMcons) {
            this.tableMcons = tableMcons;
            return this;
        }

        public Builder setDomainId(String domainId) {
            this.domainId = domainId;
            return this;
        }

        public Builder setMonitorIds(List<String> monitorIds) {
            this.monitorIds = monitorIds;
            return this;
        }

        public Builder setMonitorTags(List<String> monitorTags) {
            this.monitorTags = monitorTags;
            return this;
        }

        public Builder setIsNormalized(Boolean isNormalized) {
            this.isNormalized = isNormalized;
            return this;
        }

        public Builder setHasJiraTickets(Boolean hasJiraTickets) {
            this.hasJiraTickets = hasJiraTickets;
            return this;
        }

        public Builder setHasServiceNowIncidents(Boolean hasServiceNowIncidents) {
            this.hasServiceNowIncidents = hasServiceNowIncidents;
            return this;
        }

        public Builder setHasOpsgenieIncidents(Boolean hasOpsgenieIncidents) {
            this.hasOpsgenieIncidents = hasOpsgenieIncidents;
            return this;
        }

        public Builder setHasDatadogIncidents(Boolean hasDatadogIncidents) {
            this.hasDatadogIncidents = hasDatadogIncidents;
            return this;
        }

        public Builder setHasKeyAssets(Boolean hasKeyAssets) {
            this.hasKeyAssets = hasKeyAssets;
            return this;
        }

        public Builder setTags(List<TagKeyValuePairInput> tags) {
            this.tags = tags;
            return this;
        }

        public Builder setAudienceIds(List<String> audienceIds) {
            this.audienceIds = audienceIds;
            return this;
        }

        /**
         * Separate from setDomainId; setting one does not clear the other, and build() passes both
         * through.
         */
        public Builder setDomainIds(List<String> domainIds) {
            this.domainIds = domainIds;
            return this;
        }

        public Builder setDataProductIds(List<String> dataProductIds) {
            this.dataProductIds = dataProductIds;
            return this;
        }

        /**
         * Passes the collected values positionally, so the argument order must match the
         * constructor's parameter order exactly, which is also the field order. Example: swapping
         * tableSchemas and tableIds here would compile, since both are List<String>, yet send
         * schema values under the tableIds key.
         */
        public AlertsFilterCriteriaInput build() {
            return new AlertsFilterCriteriaInput(types, subTypes, owners, severities, priorities, statuses, tableDatabases, tableSchemas, tableIds, tableMcons, domainId, monitorIds, monitorTags, isNormalized, hasJiraTickets, hasServiceNowIncidents, hasOpsgenieIncidents, hasDatadogIncidents, hasKeyAssets, tags, audienceIds, domainIds, dataProductIds);
        }

    }

}
