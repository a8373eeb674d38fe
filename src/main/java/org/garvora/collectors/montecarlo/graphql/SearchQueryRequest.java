/*
 * Describes one call of the GraphQL query search: an operation name, an optional alias and an
 * ordered map of named variables that a GraphQL client can serialize into a request. Each instance
 * setter writes a single key into the input map. The nested Builder collects values in plain
 * fields and then replays them through those setters in a fixed order, so a built request always
 * carries all 28 variable keys, with null for any never set. The builder also seeds six variables
 * with defaults that a request made through its own constructors does not get.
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

/**
 * Request for the GraphQL query 'search'.
 */
public class SearchQueryRequest implements GraphQLOperationRequest {

    /**
     * Operation's name
     */
    public static final String OPERATION_NAME = "search";

    /**
     * Operation's type
     */
    public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.QUERY;

    /**
     * Alias in the resulting response
     */
    private String alias;

    /**
     * Raw list of the operation's variables for internal usage
     */
    private final Map<String, Object> input = new LinkedHashMap<>();

    /**
     * Handed out by getUseObjectMapperForInputSerialization as this same live set; it starts empty
     * and no method in this class adds names to it.
     */
    private final Set<String> useObjectMapperForInputSerialization = new HashSet<>();

    /**
     * Leaves alias null, so getAlias falls back to the operation name. The input map stays empty
     * until setters run, and unlike the builder no default values are filled in.
     */
    public SearchQueryRequest() {
        // left empty
    }

    /**
     * Sets alias explicitly
     *
     * @param alias alias in the resulting response
     */
    public SearchQueryRequest(String alias) {
        // A null alias here behaves like the no-argument constructor, since getAlias treats null
        // as absent.
        this.alias = alias;
    }

    /**
     * Each instance setter stores its argument under the matching variable name. A null argument
     * is still stored as a key with a null value. Calling a setter again replaces the value, while
     * the LinkedHashMap keeps the key at the position where it was first inserted.
     */
    public void setObjectTypes(List<String> objectTypes) {
        this.input.put("objectTypes", objectTypes);
    }

    public void setIgnoreObjectTypes(List<String> ignoreObjectTypes) {
        this.input.put("ignoreObjectTypes", ignoreObjectTypes);
    }

    public void setQuery(String query) {
        this.input.put("query", query);
    }

    /**
     * Offset and limit go into the map exactly as given with no range check, so offset 100 with
     * limit 50 is passed unchanged, and negative or null values are passed on the same way.
     */
    public void setOffset(Integer offset) {
        this.input.put("offset", offset);
    }

    public void setLimit(Integer limit) {
        this.input.put("limit", limit);
    }

    public void setFullResults(Boolean fullResults) {
        this.input.put("fullResults", fullResults);
    }

    public void setOperator(String operator) {
        this.input.put("operator", operator);
    }

    public void setMcon(String mcon) {
        this.input.put("mcon", mcon);
    }

    public void setMcons(List<String> mcons) {
        this.input.put("mcons", mcons);
    }

    public void setParentMcon(String parentMcon) {
        this.input.put("parentMcon", parentMcon);
    }

    public void setDomainId(String domainId) {
        this.input.put("domainId", domainId);
    }

    public void setTagsOnly(Boolean tagsOnly) {
        this.input.put("tagsOnly", tagsOnly);
    }

    /**
     * The list itself is stored, not a copy, so changes the caller makes to it afterwards show up
     * in the request's input.
     */
    public void setIncludeFacetTypes(List<FacetType> includeFacetTypes) {
        this.input.put("includeFacetTypes", includeFacetTypes);
    }

    public void setFacetResultsLimit(Integer facetResultsLimit) {
        this.input.put("facetResultsLimit", facetResultsLimit);
    }

    public void setTags(List<String> tags) {
        this.input.put("tags", tags);
    }

    public void setTagNameQuery(String tagNameQuery) {
        this.input.put("tagNameQuery", tagNameQuery);
    }

    public void setTagValueQuery(String tagValueQuery) {
        this.input.put("tagValueQuery", tagValueQuery);
    }

    public void setResourceIds(List<String> resourceIds) {
        this.input.put("resourceIds", resourceIds);
    }

    /**
     * TagFilterInput and DatasetFilterInput objects are stored as references. Turning them into
     * query text is left to whatever serializes getInput.
     */
    public void setTagFilters(List<TagFilterInput> tagFilters) {
        this.input.put("tagFilters", tagFilters);
    }

    public void setMonitorType(String monitorType) {
        this.input.put("monitorType", monitorType);
    }

    public void setIsMonitored(Boolean isMonitored) {
        this.input.put("isMonitored", isMonitored);
    }

    public void setDatasetFilter(DatasetFilterInput datasetFilter) {
        this.input.put("datasetFilter", datasetFilter);
    }

    public void setDataProductIds(List<String> dataProductIds) {
        this.input.put("dataProductIds", dataProductIds);
    }

    public void setResourceTypes(List<String> resourceTypes) {
        this.input.put("resourceTypes", resourceTypes);
    }

    public void setWarehouseTypes(List<String> warehouseTypes) {
        this.input.put("warehouseTypes", warehouseTypes);
    }

    public void setEtlTypes(List<String> etlTypes) {
        this.input.put("etlTypes", etlTypes);
    }

    public void setBiTypes(List<String> biTypes) {
        this.input.put("biTypes", biTypes);
    }

    public void setOrderByTableComponent(Boolean orderByTableComponent) {
        this.input.put("orderByTableComponent", orderByTableComponent);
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
        // Example: a request built without calling alias has a null alias and reports "search".
        // One built with alias("recent") reports "recent".
        return alias != null ? alias : OPERATION_NAME;
    }

    @Override
    public Map<String, Object> getInput() {
        // Returns the live map rather than a copy. A serializer therefore sees every setter call
        // made before it runs, and any change a caller makes to the returned map alters this
        // request.
        return input;
    }

    @Override
    public Set<String> getUseObjectMapperForInputSerialization() {
        return useObjectMapperForInputSerialization;
    }

    @Override
    public String toString() {
        // Prints only the variables, e.g. {query=orders, limit=50}, in first-insertion order. The
        // alias and operation name are not included, and null values print as null.
        return Objects.toString(input);
    }

    /**
     * The fluent builder for {@link SearchQueryRequest}
     * Sample of usage:
     * 
     * SearchQueryRequest query = SearchQueryRequest.builder()
     *         .setObjectTypes(objectTypes)
     *         .setIgnoreObjectTypes(ignoreObjectTypes)
     *         .setQuery(query)
     *         .setOffset(offset)
     *         .setLimit(limit)
     *         .setFullResults(fullResults)
     *         .setOperator(operator)
     *         .setMcon(mcon)
     *         .setMcons(mcons)
     *         .setParentMcon(parentMcon)
     *         .setDomainId(domainId)
     *         .setTagsOnly(tagsOnly)
     *         .setIncludeFacetTypes(includeFacetTypes)
     *         .setFacetResultsLimit(facetResultsLimit)
     *         .setTags(tags)
     *         .setTagNameQuery(tagNameQuery)
     *         .setTagValueQuery(tagValueQuery)
     *         .setResourceIds(resourceIds)
     *         .setTagFilters(tagFilters)
     *         .setMonitorType(monitorType)
     *         .setIsMonitored(isMonitored)
     *         .setDatasetFilter(datasetFilter)
     *         .setDataProductIds(dataProductIds)
     *         .setResourceTypes(resourceTypes)
     *         .setWarehouseTypes(warehouseTypes)
     *         .setEtlTypes(etlTypes)
     *         .setBiTypes(biTypes)
     *         .setOrderByTableComponent(orderByTableComponent)
     *         .alias("myOperationAlias")
     *         .build();
     */
    public static class Builder {

        /**
         * Passed to the alias constructor in build; left null, the built request reports "search"
         * as its alias.
         */
        private String $alias;
        private List<String> objectTypes;
        private List<String> ignoreObjectTypes;
        private String query;
        /**
         * Offset 0, limit 50, fullResults true, operator "OR", tagsOnly false and
         * facetResultsLimit 10 are preset, so a builder used with only setQuery still sends those
         * six values. Calling one of those setters with null overrides the preset and sends null.
         */
        private Integer offset = 0;
        private Integer limit = 50;
        private Boolean fullResults = true;
        private String operator = "OR";
        /**
         * This and every other builder field without an initializer starts null and reaches the
         * request as a null-valued key unless set.
         */
        private String mcon;
        private List<String> mcons;
        private String parentMcon;
        private String domainId;
        private Boolean tagsOnly = false;
        private List<FacetType> includeFacetTypes;
        private Integer facetResultsLimit = 10;
        private List<String> tags;
        private String tagNameQuery;
        private String tagValueQuery;
        private List<String> resourceIds;
        private List<TagFilterInput> tagFilters;
        private String monitorType;
        private Boolean isMonitored;
        private DatasetFilterInput datasetFilter;
        private List<String> dataProductIds;
        private List<String> resourceTypes;
        private List<String> warehouseTypes;
        private List<String> etlTypes;
        private List<String> biTypes;
        private Boolean orderByTableComponent;

        /**
         * Sets the alias for this operation
         */
        public Builder alias(String alias) {
            // Can be called anywhere in the chain; only the last value given is kept.
            this.$alias = alias;
            return this;
        }

        public Builder setObjectTypes(List<String> objectTypes) {
            // Builder setters keep a reference to the argument and return this for chaining. Lists
            // are not copied, so the very list object ends up in the built request's map.
            this.objectTypes = objectTypes;
            return this;
        }

        public Builder setIgnoreObjectTypes(List<String> ignoreObjectTypes) {
            this.ignoreObjectTypes = ignoreObjectTypes;
            return this;
        }

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        public Builder setOffset(Integer offset) {
            this.offset = offset;
            return this;
        }

        public Builder setLimit(Integer limit) {
            this.limit = limit;
            return this;
        }

        public Builder setFullResults(Boolean fullResults) {
            this.fullResults = fullResults;
            return this;
        }

        public Builder setOperator(String operator) {
            this.operator = operator;
            return this;
        }

        public Builder setMcon(String mcon) {
            this.mcon = mcon;
            return this;
        }

        public Builder setMcons(List<String> mcons) {
            this.mcons = mcons;
            return this;
        }

        public Builder setParentMcon(String parentMcon) {
            this.parentMcon = parentMcon;
            return this;
        }

        public Builder setDomainId(String domainId) {
            this.domainId = domainId;
            return this;
        }

        public Builder setTagsOnly(Boolean tagsOnly) {
            this.tagsOnly = tagsOnly;
            return this;
        }

        public Builder setIncludeFacetTypes(List<FacetType> includeFacetTypes) {
            this.includeFacetTypes = includeFacetTypes;
            return this;
        }

        public Builder setFacetResultsLimit(Integer facetResultsLimit) {
            this.facetResultsLimit = facetResultsLimit;
            return this;
        }

        public Builder setTags(List<String> tags) {
            this.tags = tags;
            return this;
        }

        public Builder setTagNameQuery(String tagNameQuery) {
            this.tagNameQuery = tagNameQuery;
            return this;
        }

        public Builder setTagValueQuery(String tagValueQuery) {
            this.tagValueQuery = tagValueQuery;
            return this;
        }

        public Builder setResourceIds(List<String> resourceIds) {
            this.resourceIds = resourceIds;
            return this;
        }

        public Builder setTagFilters(List<TagFilterInput> tagFilters) {
            this.tagFilters = tagFilters;
            return this;
        }

        public Builder setMonitorType(String monitorType) {
            this.monitorType = monitorType;
            return this;
        }

        public Builder setIsMonitored(Boolean isMonitored) {
            this.isMonitored = isMonitored;
            return this;
        }

        public Builder setDatasetFilter(DatasetFilterInput datasetFilter) {
            this.datasetFilter = datasetFilter;
            return this;
        }

        public Builder setDataProductIds(List<String> dataProductIds) {
            this.dataProductIds = dataProductIds;
            return this;
        }

        public Builder setResourceTypes(List<String> resourceTypes) {
            this.resourceTypes = resourceTypes;
            return this;
        }

        public Builder setWarehouseTypes(List<String> warehouseTypes) {
            this.warehouseTypes = warehouseTypes;
            return this;
        }

        public Builder setEtlTypes(List<String> etlTypes) {
            this.etlTypes = etlTypes;
            return this;
        }

        public Builder setBiTypes(List<String> biTypes) {
            this.biTypes = biTypes;
            return this;
        }

        public Builder setOrderByTableComponent(Boolean orderByTableComponent) {
            this.orderByTableComponent = orderByTableComponent;
            return this;
        }

        /**
         * Builds SearchQueryRequest object
         */
        public SearchQueryRequest build() {
            // Each call creates a fresh request, so one builder can produce several. Those
            // requests share any list or filter objects the builder holds.
            SearchQueryRequest obj = new SearchQueryRequest($alias);
            // The setters run in the same order as the builder's fields, which fixes the key order
            // of the input map. Each one is called even when its value is null, giving all 28
            // keys.
            obj.setObjectTypes(this.objectTypes);
            obj.setIgnoreObjectTypes(this.ignoreObjectTypes);
            obj.setQuery(this.query);
            obj.setOffset(this.offset);
            obj.setLimit(this.limit);
            obj.setFullResults(this.fullResults);
            obj.setOperator(this.operator);
            obj.setMcon(this.mcon);
            obj.setMcons(this.mcons);
            obj.setParentMcon(this.parentMcon);
            obj.setDomainId(this.domainId);
            obj.setTagsOnly(this.tagsOnly);
            obj.setIncludeFacetTypes(this.includeFacetTypes);
            obj.setFacetResultsLimit(this.facetResultsLimit);
            obj.setTags(this.tags);
            obj.setTagNameQuery(this.tagNameQuery);
            obj.setTagValueQuery(this.tagValueQuery);
            obj.setResourceIds(this.resourceIds);
            obj.setTagFilters(this.tagFilters);
            obj.setMonitorType(this.monitorType);
            obj.setIsMonitored(this.isMonitored);
            obj.setDatasetFilter(this.datasetFilter);
            obj.setDataProductIds(this.dataProductIds);
            obj.setResourceTypes(this.resourceTypes);
            obj.setWarehouseTypes(this.warehouseTypes);
            obj.setEtlTypes(this.etlTypes);
            obj.setBiTypes(this.biTypes);
            obj.setOrderByTableComponent(this.orderByTableComponent);
            return obj;
        }
    }

    public static Builder builder() {
        // Returns a new builder carrying the six preset defaults.
        return new Builder();
    }
}
