/*
 * Assembles the getMonitorsCount query request, carrying the same twenty-nine filter, search, tag,
 * ordering and paging arguments the resolvers take. Each setter writes one named entry into an
 * insertion-ordered map. That map, the operation name, QUERY type and alias are exposed through
 * GraphQLOperationRequest. The nested Builder gathers values in fields, and build pushes them all
 * through those setters in one fixed order. A built request therefore holds every key, null where
 * unset, except three Boolean flags whose Builder defaults are false.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.LinkedHashMap;
import java.util.Map;

public class GetMonitorsCountQueryRequest implements com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperationRequest {
    public static final String OPERATION_NAME = "getMonitorsCount";
    public static final com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperation OPERATION_TYPE = com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperation.QUERY;
    private String alias;
    /**
     * Keys appear in the order they were first put; a later put for the same key replaces the
     * value in place. With the plain constructor, only setters actually called add keys, so such a
     * request can omit arguments entirely rather than send them as null.
     */
    private final Map<String, Object> input = new LinkedHashMap<>();
    private final java.util.Set<String> useObjectMapperForInputSerialization = new java.util.HashSet<>();

    /**
     * Leaves alias null, so getAlias reports the operation name.
     */
    public GetMonitorsCountQueryRequest(){
    }

    /**
     * Stores the alias as given; null behaves the same as the no-argument constructor.
     */
    public GetMonitorsCountQueryRequest(String alias)
    {
        this.alias = alias;
    }

    /**
     * Like every setter here, stores the reference under a fixed key with no validation. A null or
     * empty list is recorded as is, and a later call overwrites the earlier value.
     */
    public void setMonitorTypes(java.util.List<UserDefinedMonitors> monitorTypes) {
        this.input.put("monitorTypes", monitorTypes);
    }

    /**
     * statusTypes and consolidatedStatusTypes are separate keys holding different enum lists;
     * setting one does not clear the other.
     */
    public void setStatusTypes(java.util.List<MonitorStatusType> statusTypes) {
        this.input.put("statusTypes", statusTypes);
    }

    public void setConsolidatedStatusTypes(java.util.List<ConsolidatedMonitorStatusType> consolidatedStatusTypes) {
        this.input.put("consolidatedStatusTypes", consolidatedStatusTypes);
    }

    public void setDescriptionFieldOrTable(java.util.List<String> descriptionFieldOrTable) {
        this.input.put("descriptionFieldOrTable", descriptionFieldOrTable);
    }

    public void setCreatedBy(java.util.List<String> createdBy) {
        this.input.put("createdBy", createdBy);
    }

    public void setUpdatedBy(java.util.List<String> updatedBy) {
        this.input.put("updatedBy", updatedBy);
    }

    public void setPriorities(java.util.List<String> priorities) {
        this.input.put("priorities", priorities);
    }

    /**
     * domainId holds a single String while domainIds below holds a list; both keys are set
     * independently and nothing here reconciles them.
     */
    public void setDomainId(String domainId) {
        this.input.put("domainId", domainId);
    }

    public void setDomainIds(java.util.List<String> domainIds) {
        this.input.put("domainIds", domainIds);
    }

    public void setUuids(java.util.List<String> uuids) {
        this.input.put("uuids", uuids);
    }

    /**
     * CreatedByFilters is passed through as one object, not broken into separate keys.
     */
    public void setCreatedByFilters(CreatedByFilters createdByFilters) {
        this.input.put("createdByFilters", createdByFilters);
    }

    public void setLabels(java.util.List<String> labels) {
        this.input.put("labels", labels);
    }

    /**
     * search and searchFields are separate entries; nothing here pairs the search terms with the
     * fields.
     */
    public void setSearch(java.util.List<String> search) {
        this.input.put("search", search);
    }

    public void setSearchFields(java.util.List<UserDefinedMonitorSearchFields> searchFields) {
        this.input.put("searchFields", searchFields);
    }

    public void setNamespaces(java.util.List<String> namespaces) {
        this.input.put("namespaces", namespaces);
    }

    /**
     * The four Boolean flags are boxed, so null, true and false are three distinct values in the
     * map.
     */
    public void setIsTemplateManaged(Boolean isTemplateManaged) {
        this.input.put("isTemplateManaged", isTemplateManaged);
    }

    public void setIsOotbReplacement(Boolean isOotbReplacement) {
        this.input.put("isOotbReplacement", isOotbReplacement);
    }

    public void setIncludeOotbMonitors(Boolean includeOotbMonitors) {
        this.input.put("includeOotbMonitors", includeOotbMonitors);
    }

    public void setIncludeOotbReplacement(Boolean includeOotbReplacement) {
        this.input.put("includeOotbReplacement", includeOotbReplacement);
    }

    /**
     * mcons and excludeMcons go in as two independent lists; an identifier present in both is sent
     * in both.
     */
    public void setMcons(java.util.List<String> mcons) {
        this.input.put("mcons", mcons);
    }

    public void setExcludeMcons(java.util.List<String> excludeMcons) {
        this.input.put("excludeMcons", excludeMcons);
    }

    public void setAlertedOnly(Boolean alertedOnly) {
        this.input.put("alertedOnly", alertedOnly);
    }

    /**
     * tags, assetTags and excludeAssetTags each hold TagKeyValuePairInput lists under their own
     * key.
     */
    public void setTags(java.util.List<TagKeyValuePairInput> tags) {
        this.input.put("tags", tags);
    }

    public void setAssetTags(java.util.List<TagKeyValuePairInput> assetTags) {
        this.input.put("assetTags", assetTags);
    }

    public void setExcludeAssetTags(java.util.List<TagKeyValuePairInput> excludeAssetTags) {
        this.input.put("excludeAssetTags", excludeAssetTags);
    }

    public void setDataQualityDimensions(java.util.List<String> dataQualityDimensions) {
        this.input.put("dataQualityDimensions", dataQualityDimensions);
    }

    public void setOrderBy(String orderBy) {
        this.input.put("orderBy", orderBy);
    }

    /**
     * limit and offset are stored unchanged; negative, zero or null values are not checked here.
     */
    public void setLimit(Integer limit) {
        this.input.put("limit", limit);
    }

    public void setOffset(Integer offset) {
        this.input.put("offset", offset);
    }

    @Override
    public com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperation getOperationType() {
        return OPERATION_TYPE;
    }

    @Override
    public String getOperationName() {
        return OPERATION_NAME;
    }

    @Override
    public String getAlias() {
        // Example: with alias "a" this returns "a"; with a null alias it returns
        // "getMonitorsCount".
        return alias != null ? alias : OPERATION_NAME;
    }

    @Override
    public Map<String, Object> getInput() {
        // Returns the live map, so edits a caller makes after building change what this request
        // carries.
        return this.input;
    }

    @Override
    public java.util.Set<String> getUseObjectMapperForInputSerialization() {
        return this.useObjectMapperForInputSerialization;
    }

    @Override
    public String toString() {
        // Prints just the argument map in its insertion order; the alias and operation name are
        // not included.
        return java.util.Objects.toString(input);
    }

    /**
     * Each call returns a fresh Builder with all fields at their declared defaults.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Values stay in these fields until build. Setting one twice keeps only the last value, and
     * nothing reaches a request before build is called.
     */
    public static class Builder {
        private String alias;
        private java.util.List<UserDefinedMonitors> monitorTypes;
        private java.util.List<MonitorStatusType> statusTypes;
        private java.util.List<ConsolidatedMonitorStatusType> consolidatedStatusTypes;
        private java.util.List<String> descriptionFieldOrTable;
        private java.util.List<String> createdBy;
        private java.util.List<String> updatedBy;
        private java.util.List<String> priorities;
        private String domainId;
        private java.util.List<String> domainIds;
        private java.util.List<String> uuids;
        private CreatedByFilters createdByFilters;
        private java.util.List<String> labels;
        private java.util.List<String> search;
        private java.util.List<UserDefinedMonitorSearchFields> searchFields;
        private java.util.List<String> namespaces;
        private Boolean isTemplateManaged;
        /**
         * These three flags start as false, not null, so a built request sends false for each
         * unless the caller sets them. Passing null explicitly yields a null entry instead.
         */
        private Boolean isOotbReplacement = false;
        private Boolean includeOotbMonitors = false;
        private Boolean includeOotbReplacement = false;
        private java.util.List<String> mcons;
        private java.util.List<String> excludeMcons;
        /**
         * alertedOnly and isTemplateManaged, unlike the three flags above, default to null.
         */
        private Boolean alertedOnly;
        private java.util.List<TagKeyValuePairInput> tags;
        private java.util.List<TagKeyValuePairInput> assetTags;
        private java.util.List<TagKeyValuePairInput> excludeAssetTags;
        private java.util.List<String> dataQualityDimensions;
        private String orderBy;
        private Integer limit;
        private Integer offset;

        /**
         * The alias is not an argument: build passes it to the constructor instead of writing it
         * into the input map.
         */
        public Builder alias(String alias) {
            this.alias = alias;
            return this;
        }

        /**
         * Every setter stores the reference it receives, so mutating a list after the call also
         * changes what build sends. Each returns this so calls can be chained.
         */
        public Builder setMonitorTypes(java.util.List<UserDefinedMonitors> monitorTypes) {
            this.monitorTypes = monitorTypes;
            return this;
        }

        public Builder setStatusTypes(java.util.List<MonitorStatusType> statusTypes) {
            this.statusTypes = statusTypes;
            return this;
        }

        public Builder setConsolidatedStatusTypes(java.util.List<ConsolidatedMonitorStatusType> consolidatedStatusTypes) {
            this.consolidatedStatusTypes = consolidatedStatusTypes;
            return this;
        }

        public Builder setDescriptionFieldOrTable(java.util.List<String> descriptionFieldOrTable) {
            this.descriptionFieldOrTable = descriptionFieldOrTable;
            return this;
        }

        public Builder setCreatedBy(java.util.List<String> createdBy) {
            this.createdBy = createdBy;
            return this;
        }

        public Builder setUpdatedBy(java.util.List<String> updatedBy) {
            this.updatedBy = updatedBy;
            return this;
        }

        public Builder setPriorities(java.util.List<String> priorities) {
            this.priorities = priorities;
            return this;
        }

        public Builder setDomainId(String domainId) {
            this.domainId = domainId;
            return this;
        }

        public Builder setDomainIds(java.util.List<String> domainIds) {
            this.domainIds = domainIds;
            return this;
        }

        public Builder setUuids(java.util.List<String> uuids) {
            this.uuids = uuids;
            return this;
        }

        public Builder setCreatedByFilters(CreatedByFilters createdByFilters) {
            this.createdByFilters = createdByFilters;
            return this;
        }

        public Builder setLabels(java.util.List<String> labels) {
            this.labels = labels;
            return this;
        }

        public Builder setSearch(java.util.List<String> search) {
            this.search = search;
            return this;
        }

        public Builder setSearchFields(java.util.List<UserDefinedMonitorSearchFields> searchFields) {
            this.searchFields = searchFields;
            return this;
        }

        public Builder setNamespaces(java.util.List<String> namespaces) {
            this.namespaces = namespaces;
            return this;
        }

        public Builder setIsTemplateManaged(Boolean isTemplateManaged) {
            this.isTemplateManaged = isTemplateManaged;
            return this;
        }

        public Builder setIsOotbReplacement(Boolean isOotbReplacement) {
            this.isOotbReplacement = isOotbReplacement;
            return this;
        }

        public Builder setIncludeOotbMonitors(Boolean includeOotbMonitors) {
            this.includeOotbMonitors = includeOotbMonitors;
            return this;
        }

        public Builder setIncludeOotbReplacement(Boolean includeOotbReplacement) {
            this.includeOotbReplacement = includeOotbReplacement;
            return this;
        }

        public Builder setMcons(java.util.List<String> mcons) {
            this.mcons = mcons;
            return this;
        }

        public Builder setExcludeMcons(java.util.List<String> excludeMcons) {
            this.excludeMcons = excludeMcons;
            return this;
        }

        public Builder setAlertedOnly(Boolean alertedOnly) {
            this.alertedOnly = alertedOnly;
            return this;
        }

        public Builder setTags(java.util.List<TagKeyValuePairInput> tags) {
            this.tags = tags;
            return this;
        }

        public Builder setAssetTags(java.util.List<TagKeyValuePairInput> assetTags) {
            this.assetTags = assetTags;
            return this;
        }

        public Builder setExcludeAssetTags(java.util.List<TagKeyValuePairInput> excludeAssetTags) {
            this.excludeAssetTags = excludeAssetTags;
            return this;
        }

        public Builder setDataQualityDimensions(java.util.List<String> dataQualityDimensions) {
            this.dataQualityDimensions = dataQualityDimensions;
            return this;
        }

        public Builder setOrderBy(String orderBy) {
            this.orderBy = orderBy;
            return this;
        }

        public Builder setLimit(Integer limit) {
            this.limit = limit;
            return this;
        }

        public Builder setOffset(Integer offset) {
            this.offset = offset;
            return this;
        }


        /**
         * Can be called more than once; each call makes a new request, but the requests share any
         * list or object references the Builder holds.
         */
        public GetMonitorsCountQueryRequest build() {
            GetMonitorsCountQueryRequest obj = new GetMonitorsCountQueryRequest(alias);
            // Setters run in declaration order, which fixes the key order of the input map, e.g.
            // monitorTypes first and offset last. Every key is present even when its value is
            // null.
            obj.setMonitorTypes(monitorTypes);
            obj.setStatusTypes(statusTypes);
            obj.setConsolidatedStatusTypes(consolidatedStatusTypes);
            obj.setDescriptionFieldOrTable(descriptionFieldOrTable);
            obj.setCreatedBy(createdBy);
            obj.setUpdatedBy(updatedBy);
            obj.setPriorities(priorities);
            obj.setDomainId(domainId);
            obj.setDomainIds(domainIds);
            obj.setUuids(uuids);
            obj.setCreatedByFilters(createdByFilters);
            obj.setLabels(labels);
            obj.setSearch(search);
            obj.setSearchFields(searchFields);
            obj.setNamespaces(namespaces);
            obj.setIsTemplateManaged(isTemplateManaged);
            obj.setIsOotbReplacement(isOotbReplacement);
            obj.setIncludeOotbMonitors(includeOotbMonitors);
            obj.setIncludeOotbReplacement(includeOotbReplacement);
            obj.setMcons(mcons);
            obj.setExcludeMcons(excludeMcons);
            obj.setAlertedOnly(alertedOnly);
            obj.setTags(tags);
            obj.setAssetTags(assetTags);
            obj.setExcludeAssetTags(excludeAssetTags);
            obj.setDataQualityDimensions(dataQualityDimensions);
            obj.setOrderBy(orderBy);
            obj.setLimit(limit);
            obj.setOffset(offset);
            // The returned request no longer tracks later Builder setter calls, only changes made
            // inside the shared references.
            return obj;
        }
    }
}
