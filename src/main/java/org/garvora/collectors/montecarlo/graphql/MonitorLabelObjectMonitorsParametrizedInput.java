/*
 * Holds the optional arguments of the monitors field on a monitor label object and turns them into
 * a GraphQL argument list. Callers fill it through the all-arguments constructor or the chained
 * setters, each of which stores its value and returns the same instance. toString walks the fields
 * in declaration order and emits only the non-null ones, so an unset filter is left out of the
 * query rather than sent as null. deepCopy builds a fresh instance through the same setters.
 * MonitorLabelObjectResponseProjection attaches an instance to the monitors field it selects.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.util.List;
import java.util.StringJoiner;

/**
 * MonitorLabelObject.monitors arguments
 */
@SuppressWarnings({"unused", "MismatchedQueryAndUpdateOfCollection", "MismatchedReadAndWriteOfArray",
                      "RedundantSuppression"})
public class MonitorLabelObjectMonitorsParametrizedInput implements GraphQLParametrizedInput {

    /** Array of monitor types. */
    private List<UserDefinedMonitors> monitorTypes;

    /** Array of statuses. */
    private List<MonitorStatusType> statusTypes;

    /** Array of consolidated statuses. */
    private List<ConsolidatedMonitorStatusType> consolidatedStatusTypes;

    /** Array of text to search in table or field names. */
    private List<String> descriptionFieldOrTable;

    /** Array of creators to filter by. */
    private List<String> createdBy;

    /** Array of updaters to filter by. */
    private List<String> updatedBy;

    /** Array of incident priorities. */
    private List<String> priorities;

    /** UUID of domain. */
    private String domainId;

    /** UUIDs of domains. */
    private List<String> domainIds;

    /** Array of uuid to filter results. */
    private List<String> uuids;

    // The only nested input object among these arguments; like the lists, it is stored and copied
    // by reference and never cloned.
    private CreatedByFilters createdByFilters;

    /** Array of label names or UUIDs. */
    private List<String> labels;

    /** Array of text to search. */
    private List<String> search;

    /** List of fields to search */
    private List<UserDefinedMonitorSearchFields> searchFields;

    /** Namespaces to filter by. */
    private List<String> namespaces;

    /** Indicates whether this is a template-managed monitor. */
    private Boolean isTemplateManaged;

    /** Indicates whether this is a Monitor used as an OOTB monitor replacement. */
    private Boolean isOotbReplacement = false;

    /** Include MonQL OOTB monitors. */
    private Boolean includeOotbMonitors = false;

    /** Include MonQL monitors in place of or when OOTB monitors would alert. */
    private Boolean includeOotbReplacement = false;

    /** Monitor Configuration Object identifiers. */
    private List<String> mcons;

    /** MCONs of monitors to exclude. */
    private List<String> excludeMcons;

    /** Return only monitors with open alerts. */
    private Boolean alertedOnly;

    /** Monitor tags. Return monitors with these tag key value pairs. */
    private List<TagKeyValuePairInput> tags;

    /** Asset tags. Return monitors with these asset tag key value pairs. */
    private List<TagKeyValuePairInput> assetTags;

    /** Asset tag key value pairs to exclude. */
    private List<TagKeyValuePairInput> excludeAssetTags;

    /** List of data quality dimensions */
    private List<String> dataQualityDimensions;

    /** Specify how you want the result to be ordered */
    private String orderBy;

    /** Maximum number of results to return */
    private Integer limit;

    /** Specify offset cursor for pagination */
    private Integer offset;

    // Leaves every filter null except the three OOTB flags, which start as false, so even a bare
    // instance renders those three flags in toString.
    public MonitorLabelObjectMonitorsParametrizedInput() {
    }

    // Assigns all 29 arguments in field-declaration order without checking or copying any of them.
    // Unlike the no-argument constructor, it overwrites the false defaults of the three OOTB
    // flags, so passing null for them drops them from the rendered arguments.
    public MonitorLabelObjectMonitorsParametrizedInput(List<UserDefinedMonitors> monitorTypes, List<MonitorStatusType> statusTypes, List<ConsolidatedMonitorStatusType> consolidatedStatusTypes, List<String> descriptionFieldOrTable, List<String> createdBy, List<String> updatedBy, List<String> priorities, String domainId, List<String> domainIds, List<String> uuids, CreatedByFilters createdByFilters, List<String> labels, List<String> search, List<UserDefinedMonitorSearchFields> searchFields, List<String> namespaces, Boolean isTemplateManaged, Boolean isOotbReplacement, Boolean includeOotbMonitors, Boolean includeOotbReplacement, List<String> mcons, List<String> excludeMcons, Boolean alertedOnly, List<TagKeyValuePairInput> tags, List<TagKeyValuePairInput> assetTags, List<TagKeyValuePairInput> excludeAssetTags, List<String> dataQualityDimensions, String orderBy, Integer limit, Integer offset) {
        this.monitorTypes = monitorTypes;
        this.statusTypes = statusTypes;
        this.consolidatedStatusTypes = consolidatedStatusTypes;
        this.descriptionFieldOrTable = descriptionFieldOrTable;
        this.createdBy = createdBy;
        this.updatedBy = updatedBy;
        this.priorities = priorities;
        this.domainId = domainId;
        this.domainIds = domainIds;
        this.uuids = uuids;
        this.createdByFilters = createdByFilters;
        this.labels = labels;
        this.search = search;
        this.searchFields = searchFields;
        this.namespaces = namespaces;
        this.isTemplateManaged = isTemplateManaged;
        this.isOotbReplacement = isOotbReplacement;
        this.includeOotbMonitors = includeOotbMonitors;
        this.includeOotbReplacement = includeOotbReplacement;
        this.mcons = mcons;
        this.excludeMcons = excludeMcons;
        this.alertedOnly = alertedOnly;
        this.tags = tags;
        this.assetTags = assetTags;
        this.excludeAssetTags = excludeAssetTags;
        this.dataQualityDimensions = dataQualityDimensions;
        this.orderBy = orderBy;
        this.limit = limit;
        this.offset = offset;
    }

    // Each setter below stores its argument as given, null included, and returns this so calls
    // chain, for example new MonitorLabelObjectMonitorsParametrizedInput().limit(10).offset(20).
    public MonitorLabelObjectMonitorsParametrizedInput monitorTypes(List<UserDefinedMonitors> monitorTypes) {
        this.monitorTypes = monitorTypes;
        return this;
    }

    public MonitorLabelObjectMonitorsParametrizedInput statusTypes(List<MonitorStatusType> statusTypes) {
        this.statusTypes = statusTypes;
        return this;
    }

    public MonitorLabelObjectMonitorsParametrizedInput consolidatedStatusTypes(List<ConsolidatedMonitorStatusType> consolidatedStatusTypes) {
        this.consolidatedStatusTypes = consolidatedStatusTypes;
        return this;
    }

    public MonitorLabelObjectMonitorsParametrizedInput descriptionFieldOrTable(List<String> descriptionFieldOrTable) {
        this.descriptionFieldOrTable = descriptionFieldOrTable;
        return this;
    }

    public MonitorLabelObjectMonitorsParametrizedInput createdBy(List<String> createdBy) {
        this.createdBy = createdBy;
        return this;
    }

    public MonitorLabelObjectMonitorsParametrizedInput updatedBy(List<String> updatedBy) {
        this.updatedBy = updatedBy;
        return this;
    }

    public MonitorLabelObjectMonitorsParametrizedInput priorities(List<String> priorities) {
        this.priorities = priorities;
        return this;
    }

    // Kept alongside domainIds; nothing here makes the two exclusive, so both are rendered when
    // both are set.
    public MonitorLabelObjectMonitorsParametrizedInput domainId(String domainId) {
        this.domainId = domainId;
        return this;
    }

    public MonitorLabelObjectMonitorsParametrizedInput domainIds(List<String> domainIds) {
        this.domainIds = domainIds;
        return this;
    }

    public MonitorLabelObjectMonitorsParametrizedInput uuids(List<String> uuids) {
        this.uuids = uuids;
        return this;
    }

    public MonitorLabelObjectMonitorsParametrizedInput createdByFilters(CreatedByFilters createdByFilters) {
        this.createdByFilters = createdByFilters;
        return this;
    }

    public MonitorLabelObjectMonitorsParametrizedInput labels(List<String> labels) {
        this.labels = labels;
        return this;
    }

    public MonitorLabelObjectMonitorsParametrizedInput search(List<String> search) {
        this.search = search;
        return this;
    }

    public MonitorLabelObjectMonitorsParametrizedInput searchFields(List<UserDefinedMonitorSearchFields> searchFields) {
        this.searchFields = searchFields;
        return this;
    }

    public MonitorLabelObjectMonitorsParametrizedInput namespaces(List<String> namespaces) {
        this.namespaces = namespaces;
        return this;
    }

    public MonitorLabelObjectMonitorsParametrizedInput isTemplateManaged(Boolean isTemplateManaged) {
        this.isTemplateManaged = isTemplateManaged;
        return this;
    }

    // Passing null to any of the three OOTB setters removes that flag from the rendered arguments,
    // because toString skips null values.
    public MonitorLabelObjectMonitorsParametrizedInput isOotbReplacement(Boolean isOotbReplacement) {
        this.isOotbReplacement = isOotbReplacement;
        return this;
    }

    public MonitorLabelObjectMonitorsParametrizedInput includeOotbMonitors(Boolean includeOotbMonitors) {
        this.includeOotbMonitors = includeOotbMonitors;
        return this;
    }

    public MonitorLabelObjectMonitorsParametrizedInput includeOotbReplacement(Boolean includeOotbReplacement) {
        this.includeOotbReplacement = includeOotbReplacement;
        return this;
    }

    public MonitorLabelObjectMonitorsParametrizedInput mcons(List<String> mcons) {
        this.mcons = mcons;
        return this;
    }

    public MonitorLabelObjectMonitorsParametrizedInput excludeMcons(List<String> excludeMcons) {
        this.excludeMcons = excludeMcons;
        return this;
    }

    public MonitorLabelObjectMonitorsParametrizedInput alertedOnly(Boolean alertedOnly) {
        this.alertedOnly = alertedOnly;
        return this;
    }

    public MonitorLabelObjectMonitorsParametrizedInput tags(List<TagKeyValuePairInput> tags) {
        this.tags = tags;
        return this;
    }

    public MonitorLabelObjectMonitorsParametrizedInput assetTags(List<TagKeyValuePairInput> assetTags) {
        this.assetTags = assetTags;
        return this;
    }

    public MonitorLabelObjectMonitorsParametrizedInput excludeAssetTags(List<TagKeyValuePairInput> excludeAssetTags) {
        this.excludeAssetTags = excludeAssetTags;
        return this;
    }

    public MonitorLabelObjectMonitorsParametrizedInput dataQualityDimensions(List<String> dataQualityDimensions) {
        this.dataQualityDimensions = dataQualityDimensions;
        return this;
    }

    public MonitorLabelObjectMonitorsParametrizedInput orderBy(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    // No range check: zero, negative or null values are stored and rendered as given.
    public MonitorLabelObjectMonitorsParametrizedInput limit(Integer limit) {
        this.limit = limit;
        return this;
    }

    // As with limit, any Integer, including null or a negative number, is accepted unchanged.
    public MonitorLabelObjectMonitorsParametrizedInput offset(Integer offset) {
        this.offset = offset;
        return this;
    }

    // Creates a new instance and copies every field through its setter, which makes a shallow
    // copy. The lists, the CreatedByFilters object and the tag inputs stay shared with the source,
    // so changing a list's contents shows up in both instances. Replacing a field on either
    // instance afterwards does not affect the other.
    @Override
    public MonitorLabelObjectMonitorsParametrizedInput deepCopy() {
        final MonitorLabelObjectMonitorsParametrizedInput parametrizedInput = new MonitorLabelObjectMonitorsParametrizedInput();
        parametrizedInput.monitorTypes(monitorTypes);
        parametrizedInput.statusTypes(statusTypes);
        parametrizedInput.consolidatedStatusTypes(consolidatedStatusTypes);
        parametrizedInput.descriptionFieldOrTable(descriptionFieldOrTable);
        parametrizedInput.createdBy(createdBy);
        parametrizedInput.updatedBy(updatedBy);
        parametrizedInput.priorities(priorities);
        parametrizedInput.domainId(domainId);
        parametrizedInput.domainIds(domainIds);
        parametrizedInput.uuids(uuids);
        parametrizedInput.createdByFilters(createdByFilters);
        parametrizedInput.labels(labels);
        parametrizedInput.search(search);
        parametrizedInput.searchFields(searchFields);
        parametrizedInput.namespaces(namespaces);
        parametrizedInput.isTemplateManaged(isTemplateManaged);
        // Copies the current flag values, null included, over the false defaults that the new
        // instance started with.
        parametrizedInput.isOotbReplacement(isOotbReplacement);
        parametrizedInput.includeOotbMonitors(includeOotbMonitors);
        parametrizedInput.includeOotbReplacement(includeOotbReplacement);
        parametrizedInput.mcons(mcons);
        parametrizedInput.excludeMcons(excludeMcons);
        parametrizedInput.alertedOnly(alertedOnly);
        parametrizedInput.tags(tags);
        parametrizedInput.assetTags(assetTags);
        parametrizedInput.excludeAssetTags(excludeAssetTags);
        parametrizedInput.dataQualityDimensions(dataQualityDimensions);
        parametrizedInput.orderBy(orderBy);
        parametrizedInput.limit(limit);
        parametrizedInput.offset(offset);
        return parametrizedInput;
    }

    // Builds a parenthesised, comma-separated list of name: value pairs. For example, limit 10 and
    // offset 20 with every other field null gives (limit: 10, offset: 20).
    @Override
    public String toString() {
        // StringJoiner always adds the prefix and suffix, so the result is () when every field is
        // null.
        StringJoiner joiner = new StringJoiner(", ", "(", ")");
        // Each check skips only null. An empty list is not null, so it is still emitted as
        // rendered by getEntry.
        if (monitorTypes != null) {
            joiner.add("monitorTypes: " + GraphQLRequestSerializer.getEntry(monitorTypes));
        }
        if (statusTypes != null) {
            joiner.add("statusTypes: " + GraphQLRequestSerializer.getEntry(statusTypes));
        }
        if (consolidatedStatusTypes != null) {
            joiner.add("consolidatedStatusTypes: " + GraphQLRequestSerializer.getEntry(consolidatedStatusTypes));
        }
        if (descriptionFieldOrTable != null) {
            joiner.add("descriptionFieldOrTable: " + GraphQLRequestSerializer.getEntry(descriptionFieldOrTable));
        }
        if (createdBy != null) {
            joiner.add("createdBy: " + GraphQLRequestSerializer.getEntry(createdBy));
        }
        if (updatedBy != null) {
            joiner.add("updatedBy: " + GraphQLRequestSerializer.getEntry(updatedBy));
        }
        if (priorities != null) {
            joiner.add("priorities: " + GraphQLRequestSerializer.getEntry(priorities));
        }
        if (domainId != null) {
            joiner.add("domainId: " + GraphQLRequestSerializer.getEntry(domainId));
        }
        if (domainIds != null) {
            joiner.add("domainIds: " + GraphQLRequestSerializer.getEntry(domainIds));
        }
        if (uuids != null) {
            joiner.add("uuids: " + GraphQLRequestSerializer.getEntry(uuids));
        }
        if (createdByFilters != null) {
            joiner.add("createdByFilters: " + GraphQLRequestSerializer.getEntry(createdByFilters));
        }
        if (labels != null) {
            joiner.add("labels: " + GraphQLRequestSerializer.getEntry(labels));
        }
        if (search != null) {
            joiner.add("search: " + GraphQLRequestSerializer.getEntry(search));
        }
        if (searchFields != null) {
            joiner.add("searchFields: " + GraphQLRequestSerializer.getEntry(searchFields));
        }
        if (namespaces != null) {
            joiner.add("namespaces: " + GraphQLRequestSerializer.getEntry(namespaces));
        }
        // Boolean fields use the same null test, so an explicit false is emitted while null is
        // left out.
        if (isTemplateManaged != null) {
            joiner.add("isTemplateManaged: " + GraphQLRequestSerializer.getEntry(isTemplateManaged));
        }
        if (isOotbReplacement != null) {
            joiner.add("isOotbReplacement: " + GraphQLRequestSerializer.getEntry(isOotbReplacement));
        }
        if (includeOotbMonitors != null) {
            joiner.add("includeOotbMonitors: " + GraphQLRequestSerializer.getEntry(includeOotbMonitors));
        }
        if (includeOotbReplacement != null) {
            joiner.add("includeOotbReplacement: " + GraphQLRequestSerializer.getEntry(includeOotbReplacement));
        }
        if (mcons != null) {
            joiner.add("mcons: " + GraphQLRequestSerializer.getEntry(mcons));
        }
        if (excludeMcons != null) {
            joiner.add("excludeMcons: " + GraphQLRequestSerializer.getEntry(excludeMcons));
        }
        if (alertedOnly != null) {
            joiner.add("alertedOnly: " + GraphQLRequestSerializer.getEntry(alertedOnly));
        }
        if (tags != null) {
            joiner.add("tags: " + GraphQLRequestSerializer.getEntry(tags));
        }
        if (assetTags != null) {
            joiner.add("assetTags: " + GraphQLRequestSerializer.getEntry(assetTags));
        }
        if (excludeAssetTags != null) {
            joiner.add("excludeAssetTags: " + GraphQLRequestSerializer.getEntry(excludeAssetTags));
        }
        if (dataQualityDimensions != null) {
            joiner.add("dataQualityDimensions: " + GraphQLRequestSerializer.getEntry(dataQualityDimensions));
        }
        if (orderBy != null) {
            joiner.add("orderBy: " + GraphQLRequestSerializer.getEntry(orderBy));
        }
        if (limit != null) {
            joiner.add("limit: " + GraphQLRequestSerializer.getEntry(limit));
        }
        if (offset != null) {
            joiner.add("offset: " + GraphQLRequestSerializer.getEntry(offset));
        }
        // The pairs follow the order of these checks, not the order in which the setters were
        // called.
        return joiner.toString();
    }


}
