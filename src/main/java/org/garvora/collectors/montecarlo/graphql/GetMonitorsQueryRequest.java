/*
 * Builds the input for the getMonitors GraphQL query. A request holds an operation type, a name,
 * an optional alias and an insertion-ordered map of argument names to values, and hands these to
 * the graphql-codegen library through the GraphQLOperationRequest methods. Values reach the map in
 * one of two ways. The request's own setters add only the keys they are called for. The nested
 * Builder's build() creates a request and calls every setter, so a built request carries all keys,
 * holding null for those never set and false for the three defaulted Boolean flags.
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

public class GetMonitorsQueryRequest implements GraphQLOperationRequest {
    public static final String OPERATION_NAME = "getMonitors";
    public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.QUERY;

    /**
     * Null unless passed to the one-argument constructor; getAlias substitutes OPERATION_NAME for
     * null, so a null alias and no alias behave the same.
     */
    private String alias;

    /**
     * A LinkedHashMap keeps keys in first-insertion order, so arguments appear in the order their
     * setters were first called; calling a setter again replaces the value but keeps the key's
     * original position.
     */
    private final Map<String, Object> input = new LinkedHashMap<>();

    /**
     * Returned to the library through getUseObjectMapperForInputSerialization; each request starts
     * with its own empty set.
     */
    private final Set<String> useObjectMapperForInputSerialization = new HashSet<>();

    /**
     * Leaves the alias null and the input empty, so only keys later written by setters are
     * present.
     */
    public GetMonitorsQueryRequest() {}

    public GetMonitorsQueryRequest(String alias) {
        this.alias = alias;
    }

    /**
     * Every setter puts its argument under a key spelled like its parameter; passing null stores
     * the key with a null value rather than removing it, so these setters never drop a key once
     * set.
     */
    public void setMonitorTypes(List<UserDefinedMonitors> monitorTypes) {
        input.put("monitorTypes", monitorTypes);
    }

    public void setStatusTypes(List<MonitorStatusType> statusTypes) {
        input.put("statusTypes", statusTypes);
    }

    public void setConsolidatedStatusTypes(
            List<ConsolidatedMonitorStatusType> consolidatedStatusTypes) {
        input.put("consolidatedStatusTypes", consolidatedStatusTypes);
    }

    public void setDescriptionFieldOrTable(List<String> descriptionFieldOrTable) {
        input.put("descriptionFieldOrTable", descriptionFieldOrTable);
    }

    public void setCreatedBy(List<String> createdBy) {
        input.put("createdBy", createdBy);
    }

    public void setUpdatedBy(List<String> updatedBy) {
        input.put("updatedBy", updatedBy);
    }

    public void setPriorities(List<String> priorities) {
        input.put("priorities", priorities);
    }

    /**
     * domainId and domainIds are separate keys; setting one neither clears nor checks the other,
     * so both can be present at once.
     */
    public void setDomainId(String domainId) {
        input.put("domainId", domainId);
    }

    public void setDomainIds(List<String> domainIds) {
        input.put("domainIds", domainIds);
    }

    public void setUuids(List<String> uuids) {
        input.put("uuids", uuids);
    }

    public void setCreatedByFilters(CreatedByFilters createdByFilters) {
        input.put("createdByFilters", createdByFilters);
    }

    public void setLabels(List<String> labels) {
        input.put("labels", labels);
    }

    public void setSearch(List<String> search) {
        input.put("search", search);
    }

    public void setSearchFields(List<UserDefinedMonitorSearchFields> searchFields) {
        input.put("searchFields", searchFields);
    }

    public void setNamespaces(List<String> namespaces) {
        input.put("namespaces", namespaces);
    }

    /**
     * Takes a boxed Boolean, so true, false and null can each be stored; the Builder gives this
     * flag no default, unlike the next three.
     */
    public void setIsTemplateManaged(Boolean isTemplateManaged) {
        input.put("isTemplateManaged", isTemplateManaged);
    }

    public void setIsOotbReplacement(Boolean isOotbReplacement) {
        input.put("isOotbReplacement", isOotbReplacement);
    }

    public void setIncludeOotbMonitors(Boolean includeOotbMonitors) {
        input.put("includeOotbMonitors", includeOotbMonitors);
    }

    public void setIncludeOotbReplacement(Boolean includeOotbReplacement) {
        input.put("includeOotbReplacement", includeOotbReplacement);
    }

    public void setMcons(List<String> mcons) {
        input.put("mcons", mcons);
    }

    public void setExcludeMcons(List<String> excludeMcons) {
        input.put("excludeMcons", excludeMcons);
    }

    public void setAlertedOnly(Boolean alertedOnly) {
        input.put("alertedOnly", alertedOnly);
    }

    public void setTags(List<TagKeyValuePairInput> tags) {
        input.put("tags", tags);
    }

    public void setAssetTags(List<TagKeyValuePairInput> assetTags) {
        input.put("assetTags", assetTags);
    }

    public void setExcludeAssetTags(List<TagKeyValuePairInput> excludeAssetTags) {
        input.put("excludeAssetTags", excludeAssetTags);
    }

    public void setDataQualityDimensions(List<String> dataQualityDimensions) {
        input.put("dataQualityDimensions", dataQualityDimensions);
    }

    public void setOrderBy(String orderBy) {
        input.put("orderBy", orderBy);
    }

    /**
     * limit and offset are stored as given with no range check, so a negative or null value goes
     * into the input unchanged.
     */
    public void setLimit(Integer limit) {
        input.put("limit", limit);
    }

    public void setOffset(Integer offset) {
        input.put("offset", offset);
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
        // For example, new GetMonitorsQueryRequest() reports getMonitors, while new
        // GetMonitorsQueryRequest("recent") reports recent.
        return alias != null ? alias : OPERATION_NAME;
    }

    @Override
    public Map<String, Object> getInput() {
        // Returns the live map, not a copy, so a caller that adds or removes entries through it
        // changes this request.
        return input;
    }

    @Override
    public Set<String> getUseObjectMapperForInputSerialization() {
        return useObjectMapperForInputSerialization;
    }

    @Override
    public String toString() {
        // Delegates to the map's toString, so a request with only limit 10 and offset 0 set prints
        // {limit=10, offset=0}.
        return Objects.toString(input);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Holds values in plain fields and touches a request only in build(), so setters may be called
     * in any order and repeated, with the last call winning.
     */
    public static class Builder {

        /**
         * Passed to the request's constructor in build(); left null, it makes getAlias fall back
         * to the operation name.
         */
        private String $alias;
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
         * These three flags start as false, so a built request sends false for them unless
         * overridden, while a request made with new sends none of them; the other fields start
         * null.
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
         * Named alias rather than setAlias, unlike the other chain methods, but it also returns
         * this.
         */
        public Builder alias(String alias) {
            $alias = alias;
            return this;
        }

        /**
         * Stores the caller's list reference itself, so later changes to that list show up in any
         * request built from this builder, before or after the change.
         */
        public Builder setMonitorTypes(List<UserDefinedMonitors> monitorTypes) {
            this.monitorTypes = monitorTypes;
            return this;
        }

        public Builder setStatusTypes(List<MonitorStatusType> statusTypes) {
            this.statusTypes = statusTypes;
            return this;
        }

        public Builder setConsolidatedStatusTypes(
                List<ConsolidatedMonitorStatusType> consolidatedStatusTypes) {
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

        /**
         * Passing null here replaces the false default, and build() then stores null under
         * isOotbReplacement.
         */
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
         * Makes a new request on each call and calls every setter in field order, so the input
         * holds every key in that order, nulls included; two build() calls give two requests
         * sharing the same list objects.
         */
        public GetMonitorsQueryRequest build() {
            GetMonitorsQueryRequest obj = new GetMonitorsQueryRequest($alias);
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
}
