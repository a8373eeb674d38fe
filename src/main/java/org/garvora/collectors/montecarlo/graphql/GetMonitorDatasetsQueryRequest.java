/*
 * Builds the input for the getMonitorDatasets GraphQL query as a GraphQLOperationRequest, with the
 * same filter set as the monitor-creators request. Setters write named entries into an
 * insertion-ordered map, and the interface getters return that map with the fixed operation name,
 * the QUERY type and an alias that falls back to the operation name. The nested Builder holds each
 * filter in a field and build() pushes all of them through the setters, so a built request always
 * carries twenty-nine keys, null where unset. Constructing directly and calling setters yields
 * only the keys actually set.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperation;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperationRequest;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class GetMonitorDatasetsQueryRequest implements GraphQLOperationRequest {

    /**
     * Returned by getOperationName and reused by getAlias whenever no alias was supplied.
     */
    public static final String OPERATION_NAME = "getMonitorDatasets";
    public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.QUERY;

    /**
     * Stays null unless passed to the one-argument constructor or to Builder.alias.
     */
    private String alias;
    /**
     * Holds filter name to value in first-insertion order; overwriting a key keeps its position,
     * and null values remain as entries instead of being dropped.
     */
    private final Map<String, Object> input = new LinkedHashMap<>();
    /**
     * Empty from construction and never filled by this class; its getter returns this same mutable
     * set rather than a copy.
     */
    private final Set<String> useObjectMapperForInputSerialization = new HashSet<>();


    /**
     * Produces a request with a null alias and no input keys at all, unlike one made by build().
     */
    public GetMonitorDatasetsQueryRequest() {
    }

    /**
     * Passing null gives the same alias behaviour as the no-argument constructor.
     */
    public GetMonitorDatasetsQueryRequest(String alias) {
        this.alias = alias;
    }

    /**
     * All setters below share this behaviour: the value is put under a fixed key, a repeat call
     * replaces it, and null is stored as a present key with a null value. The caller's list is
     * stored by reference, so edits to it after the call change this request's input.
     */
    public void setMonitorTypes(List<UserDefinedMonitors> monitorTypes) {
        this.input.put("monitorTypes", monitorTypes);
    }

    public void setStatusTypes(List<MonitorStatusType> statusTypes) {
        this.input.put("statusTypes", statusTypes);
    }

    public void setConsolidatedStatusTypes(List<ConsolidatedMonitorStatusType> consolidatedStatusTypes) {
        this.input.put("consolidatedStatusTypes", consolidatedStatusTypes);
    }

    public void setDescriptionFieldOrTable(List<String> descriptionFieldOrTable) {
        this.input.put("descriptionFieldOrTable", descriptionFieldOrTable);
    }

    public void setCreatedBy(List<String> createdBy) {
        this.input.put("createdBy", createdBy);
    }

    public void setUpdatedBy(List<String> updatedBy) {
        this.input.put("updatedBy", updatedBy);
    }

    public void setPriorities(List<String> priorities) {
        this.input.put("priorities", priorities);
    }

    /**
     * domainId and domainIds are independent keys; writing one neither clears nor overrides the
     * other.
     */
    public void setDomainId(String domainId) {
        this.input.put("domainId", domainId);
    }

    public void setDomainIds(List<String> domainIds) {
        this.input.put("domainIds", domainIds);
    }

    public void setUuids(List<String> uuids) {
        this.input.put("uuids", uuids);
    }

    public void setCreatedByFilters(CreatedByFilters createdByFilters) {
        this.input.put("createdByFilters", createdByFilters);
    }

    public void setLabels(List<String> labels) {
        this.input.put("labels", labels);
    }

    public void setSearch(List<String> search) {
        this.input.put("search", search);
    }

    public void setSearchFields(List<UserDefinedMonitorSearchFields> searchFields) {
        this.input.put("searchFields", searchFields);
    }

    public void setNamespaces(List<String> namespaces) {
        this.input.put("namespaces", namespaces);
    }

    /**
     * Accepts null as a stored entry; via the Builder this flag is null by default, whereas the
     * three OOTB flags start as false.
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

    public void setMcons(List<String> mcons) {
        this.input.put("mcons", mcons);
    }

    public void setExcludeMcons(List<String> excludeMcons) {
        this.input.put("excludeMcons", excludeMcons);
    }

    public void setAlertedOnly(Boolean alertedOnly) {
        this.input.put("alertedOnly", alertedOnly);
    }

    public void setTags(List<TagKeyValuePairInput> tags) {
        this.input.put("tags", tags);
    }

    public void setAssetTags(List<TagKeyValuePairInput> assetTags) {
        this.input.put("assetTags", assetTags);
    }

    public void setExcludeAssetTags(List<TagKeyValuePairInput> excludeAssetTags) {
        this.input.put("excludeAssetTags", excludeAssetTags);
    }

    public void setDataQualityDimensions(List<String> dataQualityDimensions) {
        this.input.put("dataQualityDimensions", dataQualityDimensions);
    }

    public void setOrderBy(String orderBy) {
        this.input.put("orderBy", orderBy);
    }

    /**
     * Values are stored without any range check here or in setOffset, so zero or negative numbers
     * pass through unchanged.
     */
    public void setLimit(Integer limit) {
        this.input.put("limit", limit);
    }

    public void setOffset(Integer offset) {
        this.input.put("offset", offset);
    }

    @Override
    public GraphQLOperation getOperationType() {
        return OPERATION_TYPE;
    }

    @Override
    public String getOperationName() {
        return OPERATION_NAME;
    }

    @Override
    public String getAlias() {
        // For example, an alias of "datasets" is returned as is, while a null alias returns
        // "getMonitorDatasets".
        return alias != null ? alias : OPERATION_NAME;
    }

    @Override
    public Map<String, Object> getInput() {
        // Hands out the live map, not a copy; changes made through the returned map alter this
        // request.
        return input;
    }

    @Override
    public Set<String> getUseObjectMapperForInputSerialization() {
        return useObjectMapperForInputSerialization;
    }

    @Override
    public String toString() {
        // Prints just the input entries, not the alias or operation name; input is never null, so
        // this matches input.toString().
        return Objects.toString(input);
    }

    /**
     * Chainable, mutable holder of filter values; build() may be called more than once, each call
     * giving a new request that shares the same list references.
     */
    public static class Builder {

        private String alias;
        private List<UserDefinedMonitors> monitorTypes;
        private List<MonitorStatusType> statusTypes;
        private List<ConsolidatedMonitorStatusType> consolidatedStatusTypes;
        private List<String> descriptionFieldOrTable;
        private List<String> createdBy;
        private List<String> updatedBy;
        private List<String> priorities;
        private String domainId;
        private List<String> domainIds;
        private List<String> uuids;
        private CreatedByFilters createdByFilters;
        private List<String> labels;
        private List<String> search;
        private List<UserDefinedMonitorSearchFields> searchFields;
        private List<String> namespaces;
        private Boolean isTemplateManaged;
        /**
         * These start as false, not null, so a built request includes false for each unless a
         * setter replaces it, null included.
         */
        private Boolean isOotbReplacement = false;
        private Boolean includeOotbMonitors = false;
        private Boolean includeOotbReplacement = false;
        private List<String> mcons;
        private List<String> excludeMcons;
        private Boolean alertedOnly;
        private List<TagKeyValuePairInput> tags;
        private List<TagKeyValuePairInput> assetTags;
        private List<TagKeyValuePairInput> excludeAssetTags;
        private List<String> dataQualityDimensions;
        private String orderBy;
        private Integer limit;
        private Integer offset;

        /**
         * Lacks the set prefix the other builder methods use; leaving it null makes getAlias
         * return OPERATION_NAME.
         */
        public Builder alias(String alias) {
            this.alias = alias;
            return this;
        }

        /**
         * Builder setters keep the reference without checks and return this so calls can be
         * chained; a later call replaces the earlier value.
         */
        public Builder setMonitorTypes(List<UserDefinedMonitors> monitorTypes) {
            this.monitorTypes = monitorTypes;
            return this;
        }

        public Builder setStatusTypes(List<MonitorStatusType> statusTypes) {
            this.statusTypes = statusTypes;
            return this;
        }

        public Builder setConsolidatedStatusTypes(List<ConsolidatedMonitorStatusType> consolidatedStatusTypes) {
            this.consolidatedStatusTypes = consolidatedStatusTypes;
            return this;
        }

        public Builder setDescriptionFieldOrTable(List<String> descriptionFieldOrTable) {
            this.descriptionFieldOrTable = descriptionFieldOrTable;
            return this;
        }

        public Builder setCreatedBy(List<String> createdBy) {
            this.createdBy = createdBy;
            return this;
        }

        public Builder setUpdatedBy(List<String> updatedBy) {
            this.updatedBy = updatedBy;
            return this;
        }

        public Builder setPriorities(List<String> priorities) {
            this.priorities = priorities;
            return this;
        }

        public Builder setDomainId(String domainId) {
            this.domainId = domainId;
            return this;
        }

        public Builder setDomainIds(List<String> domainIds) {
            this.domainIds = domainIds;
            return this;
        }

        public Builder setUuids(List<String> uuids) {
            this.uuids = uuids;
            return this;
        }

        public Builder setCreatedByFilters(CreatedByFilters createdByFilters) {
            this.createdByFilters = createdByFilters;
            return this;
        }

        public Builder setLabels(List<String> labels) {
            this.labels = labels;
            return this;
        }

        public Builder setSearch(List<String> search) {
            this.search = search;
            return this;
        }

        public Builder setSearchFields(List<UserDefinedMonitorSearchFields> searchFields) {
            this.searchFields = searchFields;
            return this;
        }

        public Builder setNamespaces(List<String> namespaces) {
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

        public Builder setMcons(List<String> mcons) {
            this.mcons = mcons;
            return this;
        }

        public Builder setExcludeMcons(List<String> excludeMcons) {
            this.excludeMcons = excludeMcons;
            return this;
        }

        public Builder setAlertedOnly(Boolean alertedOnly) {
            this.alertedOnly = alertedOnly;
            return this;
        }

        public Builder setTags(List<TagKeyValuePairInput> tags) {
            this.tags = tags;
            return this;
        }

        public Builder setAssetTags(List<TagKeyValuePairInput> assetTags) {
            this.assetTags = assetTags;
            return this;
        }

        public Builder setExcludeAssetTags(List<TagKeyValuePairInput> excludeAssetTags) {
            this.excludeAssetTags = excludeAssetTags;
            return this;
        }

        public Builder setDataQualityDimensions(List<String> dataQualityDimensions) {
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
         * Invokes every request setter in field order, so the input map receives all twenty-nine
         * keys in that order with null for any unset filter; a builder given only setOffset(5)
         * yields offset=5, false for the three OOTB flags and null for the remaining twenty-five.
         */
        public GetMonitorDatasetsQueryRequest build() {
            // The alias must go through the constructor since the request exposes no setter for
            // it.
            GetMonitorDatasetsQueryRequest obj = new GetMonitorDatasetsQueryRequest(alias);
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
            return obj;
        }
    }

    /**
     * Returns a new Builder with default values on every call, so separate callers never share
     * builder state.
     */
    public static Builder builder() {
        return new Builder();
    }

}
