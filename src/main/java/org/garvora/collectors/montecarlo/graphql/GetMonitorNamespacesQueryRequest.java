/*
 * Builds the input for a getMonitorNamespaces GraphQL query as an ordered map from argument name
 * to value. The GraphQL client library reads that map through the GraphQLOperationRequest methods,
 * along with the fixed query type, the operation name and an alias. Callers can call the setters
 * on an instance directly, which adds only the keys they touch. Or they can fill the nested
 * Builder and call build(), which copies every builder field into a fresh request in one fixed
 * order. Values are stored as given, so lists passed in are held by reference rather than copied.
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

@SuppressWarnings("unused")
public class GetMonitorNamespacesQueryRequest implements GraphQLOperationRequest {
    /**
     * Query field name, returned by getOperationName and used by getAlias when no alias was given.
     */
    public static final String OPERATION_NAME = "getMonitorNamespaces";

    /**
     * Fixed for every instance; getOperationType returns it unchanged.
     */
    public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.QUERY;

    /**
     * Optional alias from the one-argument constructor or the builder, where null means getAlias
     * falls back to OPERATION_NAME; with no setter it cannot change after construction.
     */
    private String alias;
    
    /**
     * A LinkedHashMap keeps first-insertion order, so keys appear in the order their setters were
     * first called; calling a setter again replaces the value but keeps the key's position.
     * Setting null still adds the key with a null value rather than leaving it out.
     */
    private final Map<String, Object> input = new LinkedHashMap<>();
    
    /**
     * Names of inputs to be serialized with an object mapper; nothing in this class adds to it, so
     * it stays empty unless a caller mutates the set returned by
     * getUseObjectMapperForInputSerialization.
     */
    private final Set<String> useObjectMapperForInputSerialization = new HashSet<>();

    /**
     * Leaves alias null and input empty; only keys set afterwards appear in the input.
     */
    public GetMonitorNamespacesQueryRequest() {
    }

    /**
     * Sets the alias only; input still starts empty.
     */
    public GetMonitorNamespacesQueryRequest(String alias) {
        this.alias = alias;
    }

    /**
     * Each setter stores its argument under a key spelled like the parameter, with no validation
     * or copying; a list the caller changes after this call changes the request too.
     */
    public void setMonitorTypes(List<org.garvora.collectors.montecarlo.graphql.UserDefinedMonitors> monitorTypes) {
        input.put("monitorTypes", monitorTypes);
    }

    public void setStatusTypes(List<MonitorStatusType> statusTypes) {
        input.put("statusTypes", statusTypes);
    }

    public void setConsolidatedStatusTypes(List<ConsolidatedMonitorStatusType> consolidatedStatusTypes) {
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
     * domainId and domainIds are separate keys; setting one does not clear or replace the other.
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

    public void setSearchFields(List<org.garvora.collectors.montecarlo.graphql.UserDefinedMonitorSearchFields> searchFields) {
        input.put("searchFields", searchFields);
    }

    public void setNamespaces(List<String> namespaces) {
        input.put("namespaces", namespaces);
    }

    public void setIsTemplateManaged(Boolean isTemplateManaged) {
        input.put("isTemplateManaged", isTemplateManaged);
    }

    /**
     * Direct setter use applies no default, so isOotbReplacement, includeOotbMonitors and
     * includeOotbReplacement stay absent from the input unless their setters are called.
     */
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
     * Limit and offset are passed through as given; no range check is made, so negative or null
     * values reach the input unchanged.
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
        // Example: a request from the no-argument constructor yields getMonitorNamespaces, while
        // one built with alias ns yields ns.
        return alias != null ? alias : OPERATION_NAME;
    }

    @Override
    public Map<String, Object> getInput() {
        // Returns the live map, not a copy, so changes made through it alter this request.
        return input;
    }

    @Override
    public Set<String> getUseObjectMapperForInputSerialization() {
        // Returns the set held in the field itself, empty unless a caller has added to it.
        return useObjectMapperForInputSerialization;
    }

    @Override
    public String toString() {
        // Prints only the input map, not the alias or operation name; input is never null, so this
        // equals input.toString().
        return Objects.toString(input);
    }

    /**
     * Each call returns a new, independent Builder.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Holds values in fields and applies them only in build(), so the order of calls on the
     * builder does not affect the input's key order.
     */
    @SuppressWarnings("unused")
    public static class Builder {
        /**
         * Passed to the request constructor in build(); null gives the default alias.
         */
        private String alias;
        
        /**
         * Fields left unset stay null, yet build() still writes them, so every built request
         * carries all 29 keys, unset ones with null values.
         */
        private List<org.garvora.collectors.montecarlo.graphql.UserDefinedMonitors> monitorTypes;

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

        private List<org.garvora.collectors.montecarlo.graphql.UserDefinedMonitorSearchFields> searchFields;

        private List<String> namespaces;

        private Boolean isTemplateManaged;

        /**
         * These three default to false, so a built request holds false for them unless set
         * otherwise, whereas direct setter use on a request leaves them out.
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
         * Each builder method assigns one field and returns this for chaining; calling one twice
         * keeps the last value.
         */
        public Builder alias(String alias) {
            this.alias = alias;
            return this;
        }

        public Builder setMonitorTypes(List<org.garvora.collectors.montecarlo.graphql.UserDefinedMonitors> monitorTypes) {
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

        public Builder setSearchFields(List<org.garvora.collectors.montecarlo.graphql.UserDefinedMonitorSearchFields> searchFields) {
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
         * Creates a fresh request each call, so one builder can yield several requests; they share
         * any list objects the builder holds.
         */
        public GetMonitorNamespacesQueryRequest build() {

            // The alias goes through the constructor because the request has no alias setter.
            GetMonitorNamespacesQueryRequest obj = new GetMonitorNamespacesQueryRequest(this.alias);
            // These calls run in declaration order, fixing the input's key order from monitorTypes
            // through offset regardless of which builder methods were used.
            obj.setMonitorTypes(this.monitorTypes);
            obj.setStatusTypes(this.statusTypes);
            obj.setConsolidatedStatusTypes(this.consolidatedStatusTypes);
            obj.setDescriptionFieldOrTable(this.descriptionFieldOrTable);
            obj.setCreatedBy(this.createdBy);
            obj.setUpdatedBy(this.updatedBy);
            obj.setPriorities(this.priorities);
            obj.setDomainId(this.domainId);
            obj.setDomainIds(this.domainIds);
            obj.setUuids(this.uuids);
            obj.setCreatedByFilters(this.createdByFilters);
            obj.setLabels(this.labels);
            obj.setSearch(this.search);
            obj.setSearchFields(this.searchFields);
            obj.setNamespaces(this.namespaces);
            obj.setIsTemplateManaged(this.isTemplateManaged);
            obj.setIsOotbReplacement(this.isOotbReplacement);
            obj.setIncludeOotbMonitors(this.includeOotbMonitors);
            obj.setIncludeOotbReplacement(this.includeOotbReplacement);
            obj.setMcons(this.mcons);
            obj.setExcludeMcons(this.excludeMcons);
            obj.setAlertedOnly(this.alertedOnly);
            obj.setTags(this.tags);
            obj.setAssetTags(this.assetTags);
            obj.setExcludeAssetTags(this.excludeAssetTags);
            obj.setDataQualityDimensions(this.dataQualityDimensions);
            obj.setOrderBy(this.orderBy);
            obj.setLimit(this.limit);
            obj.setOffset(this.offset);
            return obj;
        }
    }
}
