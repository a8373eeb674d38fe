/*
 * Holds the arguments of one getMonitorProjects GraphQL query as a name-to-value map. A client
 * built on the codegen library's GraphQLOperationRequest contract reads that map through getInput,
 * along with getOperationName, getOperationType and getAlias. Arguments come in two ways. The
 * request's own setters add only the keys actually called. The nested Builder's build() calls
 * every setter, so all twenty-nine keys land in the map, with null for each filter left unset. The
 * builder starts three OOTB-related flags at false rather than null, so a built request carries an
 * explicit false for them. No value is checked or validated on the way in.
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
 * Mutable request object. Each setter call changes what a later serialization of getInput will
 * contain.
 */
public class GetMonitorProjectsQueryRequest implements GraphQLOperationRequest {

  /**
   * The root field name of the query. It is also the fallback alias and the same string
   * GetMonitorProjectsQueryResponse uses as its lookup key.
   */
  public static final String OPERATION_NAME = "getMonitorProjects";
  public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.QUERY;

  /**
   * Null unless given to the constructor, in which case getAlias falls back to OPERATION_NAME.
   */
  private String alias;

  /**
   * LinkedHashMap keeps first-insertion order, so arguments come out in the order their setters
   * were first called. Calling a setter again replaces the value but keeps the key's original
   * position. Null values are kept as entries, not dropped.
   */
  private final Map<String, Object> input = new LinkedHashMap<>();
  /**
   * Nothing here ever adds a name, so this set stays empty unless a caller changes the set
   * returned by the getter.
   */
  private final Set<String> useObjectMapperForInputSerialization = new HashSet<>();

  /**
   * Leaves alias null, so the request is labelled with OPERATION_NAME.
   */
  public GetMonitorProjectsQueryRequest() {
  }

  public GetMonitorProjectsQueryRequest(String alias) {
    this.alias = alias;
  }

  /**
   * Each setter below writes one entry under the argument's schema name. Lists and objects are
   * stored by reference, so later changes the caller makes to them show up in the input.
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
   * domainId and domainIds are separate keys, and setting one does not clear the other.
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
   * limit and offset are stored exactly as given, null or negative included, and no paging default
   * is applied here.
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

  /**
   * Example: new GetMonitorProjectsQueryRequest() yields "getMonitorProjects", while new
   * GetMonitorProjectsQueryRequest("p1") yields "p1".
   */
  @Override
  public String getAlias() {
    return alias != null ? alias : OPERATION_NAME;
  }

  @Override
  public Map<String, Object> getInput() {
    // Returns the live map rather than a copy, so edits made through it change what this request
    // carries.
    return input;
  }

  @Override
  public Set<String> getUseObjectMapperForInputSerialization() {
    // Returns the field itself, so additions made through it persist on this request.
    return useObjectMapperForInputSerialization;
  }

  @Override
  public String toString() {
    // Prints only the argument map, so two requests with equal inputs but different aliases print
    // the same text.
    return Objects.toString(input);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects arguments in plain fields and copies them onto a new request only in build(). Each
   * setter returns this for chaining. Each build() makes a fresh request from the current field
   * values, so one builder can produce several requests.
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
     * These three flags start at false while every other field starts null. A built request
     * therefore holds false for them unless a caller overrides it, and explicitly passing null
     * stores null.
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

    public Builder alias(String alias) {
      this.alias = alias;
      return this;
    }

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
     * Calls all 29 request setters in field order, so the key order is fixed and every key is
     * present, null-valued ones included. Example: builder().setLimit(10).build() gives limit 10,
     * false for isOotbReplacement, includeOotbMonitors and includeOotbReplacement, and null for
     * the other 25 keys.
     */
    public GetMonitorProjectsQueryRequest build() {
      // The alias goes through the constructor because the request has no alias setter.
      GetMonitorProjectsQueryRequest obj = new GetMonitorProjectsQueryRequest(this.alias);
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
      // Lists and filter objects are handed over by reference, so the builder and the built
      // request share them.
      return obj;
    }
  }
}
