/*
 * Builds the argument set for a getTables GraphQL query. Each setter writes one named argument
 * into an ordered map, and the GraphQLOperationRequest methods hand that map, the query type, the
 * operation name and the alias to whatever serializes the request. The nested Builder collects
 * values in plain fields. Its build method copies every one of them through the setters into a
 * fresh request, so a built request holds a key for each argument, with null where nothing was
 * set. The alias falls back to the operation name, and toString prints only the argument map.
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
 * Each setter call overwrites the previous value for its key, so the last write wins. Calling a
 * setter with null stores an explicit null entry; it does not remove the key.
 */
public class GetTablesQueryRequest implements GraphQLOperationRequest {

    /**
     * Serves as the operation name and as the default alias. Changing it changes what
     * getOperationName returns, and what getAlias returns when no alias was given.
     */
    public static final String OPERATION_NAME = "getTables";
    /**
     * Fixed to QUERY; getOperationType returns it for every instance.
     */
    public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.QUERY;

    /**
     * Null unless given through the one-argument constructor. There is no setter, so it does not
     * change after construction.
     */
    private String alias;
    /**
     * LinkedHashMap keeps keys in the order they were first inserted. A later put to an existing
     * key replaces the value without moving it, so after build the key order follows build's call
     * order, starting with dwId. Values are stored as given, so list arguments remain the caller's
     * own list objects.
     */
    private final Map<String, Object> input = new LinkedHashMap<>();
    /**
     * Holds names of input keys to be serialized with an object mapper. Nothing in this class adds
     * to it, so it stays empty unless a caller fills the set returned by
     * getUseObjectMapperForInputSerialization.
     */
    private final Set<String> useObjectMapperForInputSerialization = new HashSet<>();

    /**
     * Leaves alias null, so getAlias reports the operation name.
     */
    public GetTablesQueryRequest() {
    }

    /**
     * A null alias behaves like the no-argument constructor. An empty string is kept as is,
     * because getAlias checks only for null.
     */
    public GetTablesQueryRequest(String alias) {
        this.alias = alias;
    }

    /**
     * Stores dwId even when it is null, so the key appears in getInput and toString with a null
     * value.
     */
    public void setDwId(String dwId) {
        input.put("dwId", dwId);
    }

    public void setSearch(String search) {
        input.put("search", search);
    }

    /**
     * The list is stored by reference, not copied; adding to it later changes the value this
     * request carries.
     */
    public void setStatus(List<String> status) {
        input.put("status", status);
    }

    public void setDomainId(String domainId) {
        input.put("domainId", domainId);
    }

    /**
     * Like status, the mcons list is kept by reference.
     */
    public void setMcons(List<String> mcons) {
        input.put("mcons", mcons);
    }

    /**
     * Offset, first, last and priority are boxed Integers, so a stored null stays distinct from
     * zero.
     */
    public void setOffset(Integer offset) {
        input.put("offset", offset);
    }

    /**
     * Before and after are stored as plain strings; their format is not checked here.
     */
    public void setBefore(String before) {
        input.put("before", before);
    }

    public void setAfter(String after) {
        input.put("after", after);
    }

    public void setFirst(Integer first) {
        input.put("first", first);
    }

    public void setLast(Integer last) {
        input.put("last", last);
    }

    public void setTableId(String tableId) {
        input.put("tableId", tableId);
    }

    public void setFullTableId(String fullTableId) {
        input.put("fullTableId", fullTableId);
    }

    public void setWarehouse(String warehouse) {
        input.put("warehouse", warehouse);
    }

    public void setDiscoveredTime(String discoveredTime) {
        input.put("discoveredTime", discoveredTime);
    }

    public void setFriendlyName(String friendlyName) {
        input.put("friendlyName", friendlyName);
    }

    public void setLocation(String location) {
        input.put("location", location);
    }

    public void setProjectName(String projectName) {
        input.put("projectName", projectName);
    }

    public void setDataset(String dataset) {
        input.put("dataset", dataset);
    }

    public void setDescription(String description) {
        input.put("description", description);
    }

    /**
     * Takes one tableType string, whereas GetTablesHealthQueryResolver accepts a tableTypes list.
     */
    public void setTableType(String tableType) {
        input.put("tableType", tableType);
    }

    /**
     * Boxed Boolean: null, true and false are three distinct stored values, and the same holds for
     * the other Boolean setters.
     */
    public void setIsEncrypted(Boolean isEncrypted) {
        input.put("isEncrypted", isEncrypted);
    }

    public void setCreatedTime(String createdTime) {
        input.put("createdTime", createdTime);
    }

    public void setLastModified(String lastModified) {
        input.put("lastModified", lastModified);
    }

    public void setViewQuery(String viewQuery) {
        input.put("viewQuery", viewQuery);
    }

    public void setViewIsMaterialized(Boolean viewIsMaterialized) {
        input.put("viewIsMaterialized", viewIsMaterialized);
    }

    public void setPath(String path) {
        input.put("path", path);
    }

    public void setPriority(Integer priority) {
        input.put("priority", priority);
    }

    public void setTracked(Boolean tracked) {
        input.put("tracked", tracked);
    }

    public void setDynamicTable(Boolean dynamicTable) {
        input.put("dynamicTable", dynamicTable);
    }

    public void setIsDeleted(Boolean isDeleted) {
        input.put("isDeleted", isDeleted);
    }

    public void setDeletedAt(String deletedAt) {
        input.put("deletedAt", deletedAt);
    }

    public void setLastObserved(String lastObserved) {
        input.put("lastObserved", lastObserved);
    }

    public void setIsExcluded(Boolean isExcluded) {
        input.put("isExcluded", isExcluded);
    }

    public void setIsMonitored(Boolean isMonitored) {
        input.put("isMonitored", isMonitored);
    }

    public void setDataProvider(String dataProvider) {
        input.put("dataProvider", dataProvider);
    }

    public void setMcon(String mcon) {
        input.put("mcon", mcon);
    }

    /**
     * Stores a boxed Double, so null and 0.0 are kept as different values.
     */
    public void setImportanceScore(Double importanceScore) {
        input.put("importanceScore", importanceScore);
    }

    public void setIsImportant(Boolean isImportant) {
        input.put("isImportant", isImportant);
    }

    public void setLastActivity(String lastActivity) {
        input.put("lastActivity", lastActivity);
    }

    public void setLastRead(String lastRead) {
        input.put("lastRead", lastRead);
    }

    public void setLastWrite(String lastWrite) {
        input.put("lastWrite", lastWrite);
    }

    public void setLastVolumeChange(String lastVolumeChange) {
        input.put("lastVolumeChange", lastVolumeChange);
    }

    public void setImportanceScoreIsCustom(Boolean importanceScoreIsCustom) {
        input.put("importanceScoreIsCustom", importanceScoreIsCustom);
    }

    public void setIsImportantIsCustom(Boolean isImportantIsCustom) {
        input.put("isImportantIsCustom", isImportantIsCustom);
    }

    /**
     * The map key keeps the underscore exactly as in the method name, lastObserved_Gt, so renaming
     * it would change the argument name that is sent.
     */
    public void setLastObserved_Gt(String lastObserved_Gt) {
        input.put("lastObserved_Gt", lastObserved_Gt);
    }

    public void setFreshnessAnomaly(Boolean freshnessAnomaly) {
        input.put("freshnessAnomaly", freshnessAnomaly);
    }

    public void setSizeAnomaly(Boolean sizeAnomaly) {
        input.put("sizeAnomaly", sizeAnomaly);
    }

    public void setMetricAnomaly(Boolean metricAnomaly) {
        input.put("metricAnomaly", metricAnomaly);
    }

    public void setFreshnessSizeAnomaly(Boolean freshnessSizeAnomaly) {
        input.put("freshnessSizeAnomaly", freshnessSizeAnomaly);
    }

    public void setOrderBy(String orderBy) {
        input.put("orderBy", orderBy);
    }

    @Override
    public GraphQLOperation getOperationType() {
        return OPERATION_TYPE;
    }

    @Override
    public String getOperationName() {
        // Always returns the constant, whatever alias was set.
        return OPERATION_NAME;
    }

    @Override
    public String getAlias() {
        // Example: new GetTablesQueryRequest() gives getTables, while new
        // GetTablesQueryRequest("t1") gives t1.
        return alias != null ? alias : OPERATION_NAME;
    }

    @Override
    public Map<String, Object> getInput() {
        // Returns the live map, not a copy. Puts or removals by the caller change this request,
        // and later setter calls show up in a map obtained earlier.
        return input;
    }

    @Override
    public Set<String> getUseObjectMapperForInputSerialization() {
        // Also returns the live set, so a caller adds key names to it directly.
        return useObjectMapperForInputSerialization;
    }


    @Override
    public String toString() {
        // Prints only the argument map; alias and operation name are not included. For example,
        // after setDwId("abc") and setSearch(null) it prints {dwId=abc, search=null}. Input is
        // final and always set, so the null branch of Objects.toString is never reached.
        return Objects.toString(input);
    }

    /**
     * Create a new builder for this request object
     *
     * @return a new instance of {@link GetTablesQueryRequest.Builder}
     */
    public static Builder builder() {
        // Each call returns a separate builder with every field null.
        return new Builder();
    }

    /**
     * Builder for the request object.
     */
    public static class Builder {
        /**
         * Builder fields start null and are not checked. Any left unset become null entries in the
         * built request.
         */
        private String alias;
        private String dwId;
        private String search;
        private List<String> status;
        private String domainId;
        private List<String> mcons;
        private Integer offset;
        private String before;
        private String after;
        private Integer first;
        private Integer last;
        private String tableId;
        private String fullTableId;
        private String warehouse;
        private String discoveredTime;
        private String friendlyName;
        private String location;
        private String projectName;
        private String dataset;
        private String description;
        private String tableType;
        private Boolean isEncrypted;
        private String createdTime;
        private String lastModified;
        private String viewQuery;
        private Boolean viewIsMaterialized;
        private String path;
        private Integer priority;
        private Boolean tracked;
        private Boolean dynamicTable;
        private Boolean isDeleted;
        private String deletedAt;
        private String lastObserved;
        private Boolean isExcluded;
        private Boolean isMonitored;
        private String dataProvider;
        private String mcon;
        private Double importanceScore;
        private Boolean isImportant;
        private String lastActivity;
        private String lastRead;
        private String lastWrite;
        private String lastVolumeChange;
        private Boolean importanceScoreIsCustom;
        private Boolean isImportantIsCustom;
        private String lastObserved_Gt;
        private Boolean freshnessAnomaly;
        private Boolean sizeAnomaly;
        private Boolean metricAnomaly;
        private Boolean freshnessSizeAnomaly;
        private String orderBy;

        /**
         * Build the alias for request object
         *
         * @param alias the alias to build the request object with
         * @return this builder instance for method chaining
         */
        public GetTablesQueryRequest.Builder alias(String alias) {
            // The alias reaches the request only through the constructor call in build; a null
            // alias again falls back to the operation name.
            this.alias = alias;
            return this;
        }

        /**
         * Setters return this so calls can be chained. Calling one twice keeps only the last
         * value.
         */
        public GetTablesQueryRequest.Builder setDwId(String dwId) {
            this.dwId = dwId;
            return this;
        }

        public GetTablesQueryRequest.Builder setSearch(String search) {
            this.search = search;
            return this;
        }

        public GetTablesQueryRequest.Builder setStatus(List<String> status) {
            this.status = status;
            return this;
        }

        public GetTablesQueryRequest.Builder setDomainId(String domainId) {
            this.domainId = domainId;
            return this;
        }

        public GetTablesQueryRequest.Builder setMcons(List<String> mcons) {
            this.mcons = mcons;
            return this;
        }

        public GetTablesQueryRequest.Builder setOffset(Integer offset) {
            this.offset = offset;
            return this;
        }

        public GetTablesQueryRequest.Builder setBefore(String before) {
            this.before = before;
            return this;
        }

        public GetTablesQueryRequest.Builder setAfter(String after) {
            this.after = after;
            return this;
        }

        public GetTablesQueryRequest.Builder setFirst(Integer first) {
            this.first = first;
            return this;
        }

        public GetTablesQueryRequest.Builder setLast(Integer last) {
            this.last = last;
            return this;
        }

        public GetTablesQueryRequest.Builder setTableId(String tableId) {
            this.tableId = tableId;
            return this;
        }

        public GetTablesQueryRequest.Builder setFullTableId(String fullTableId) {
            this.fullTableId = fullTableId;
            return this;
        }

        public GetTablesQueryRequest.Builder setWarehouse(String warehouse) {
            this.warehouse = warehouse;
            return this;
        }

        public GetTablesQueryRequest.Builder setDiscoveredTime(String discoveredTime) {
            this.discoveredTime = discoveredTime;
            return this;
        }

        public GetTablesQueryRequest.Builder setFriendlyName(String friendlyName) {
            this.friendlyName = friendlyName;
            return this;
        }

        public GetTablesQueryRequest.Builder setLocation(String location) {
            this.location = location;
            return this;
        }

        public GetTablesQueryRequest.Builder setProjectName(String projectName) {
            this.projectName = projectName;
            return this;
        }

        public GetTablesQueryRequest.Builder setDataset(String dataset) {
            this.dataset = dataset;
            return this;
        }

        public GetTablesQueryRequest.Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public GetTablesQueryRequest.Builder setTableType(String tableType) {
            this.tableType = tableType;
            return this;
        }

        public GetTablesQueryRequest.Builder setIsEncrypted(Boolean isEncrypted) {
            this.isEncrypted = isEncrypted;
            return this;
        }

        public GetTablesQueryRequest.Builder setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
            return this;
        }

        public GetTablesQueryRequest.Builder setLastModified(String lastModified) {
            this.lastModified = lastModified;
            return this;
        }

        public GetTablesQueryRequest.Builder setViewQuery(String viewQuery) {
            this.viewQuery = viewQuery;
            return this;
        }

        public GetTablesQueryRequest.Builder setViewIsMaterialized(Boolean viewIsMaterialized) {
            this.viewIsMaterialized = viewIsMaterialized;
            return this;
        }

        public GetTablesQueryRequest.Builder setPath(String path) {
            this.path = path;
            return this;
        }

        public GetTablesQueryRequest.Builder setPriority(Integer priority) {
            this.priority = priority;
            return this;
        }

        public GetTablesQueryRequest.Builder setTracked(Boolean tracked) {
            this.tracked = tracked;
            return this;
        }

        public GetTablesQueryRequest.Builder setDynamicTable(Boolean dynamicTable) {
            this.dynamicTable = dynamicTable;
            return this;
        }

        public GetTablesQueryRequest.Builder setIsDeleted(Boolean isDeleted) {
            this.isDeleted = isDeleted;
            return this;
        }

        public GetTablesQueryRequest.Builder setDeletedAt(String deletedAt) {
            this.deletedAt = deletedAt;
            return this;
        }

        public GetTablesQueryRequest.Builder setLastObserved(String lastObserved) {
            this.lastObserved = lastObserved;
            return this;
        }

        public GetTablesQueryRequest.Builder setIsExcluded(Boolean isExcluded) {
            this.isExcluded = isExcluded;
            return this;
        }

        public GetTablesQueryRequest.Builder setIsMonitored(Boolean isMonitored) {
            this.isMonitored = isMonitored;
            return this;
        }

        public GetTablesQueryRequest.Builder setDataProvider(String dataProvider) {
            this.dataProvider = dataProvider;
            return this;
        }

        public GetTablesQueryRequest.Builder setMcon(String mcon) {
            this.mcon = mcon;
            return this;
        }

        public GetTablesQueryRequest.Builder setImportanceScore(Double importanceScore) {
            this.importanceScore = importanceScore;
            return this;
        }

        public GetTablesQueryRequest.Builder setIsImportant(Boolean isImportant) {
            this.isImportant = isImportant;
            return this;
        }

        public GetTablesQueryRequest.Builder setLastActivity(String lastActivity) {
            this.lastActivity = lastActivity;
            return this;
        }

        public GetTablesQueryRequest.Builder setLastRead(String lastRead) {
            this.lastRead = lastRead;
            return this;
        }

        public GetTablesQueryRequest.Builder setLastWrite(String lastWrite) {
            this.lastWrite = lastWrite;
            return this;
        }

        public GetTablesQueryRequest.Builder setLastVolumeChange(String lastVolumeChange) {
            this.lastVolumeChange = lastVolumeChange;
            return this;
        }

        public GetTablesQueryRequest.Builder setImportanceScoreIsCustom(Boolean importanceScoreIsCustom) {
            this.importanceScoreIsCustom = importanceScoreIsCustom;
            return this;
        }

        public GetTablesQueryRequest.Builder setIsImportantIsCustom(Boolean isImportantIsCustom) {
            this.isImportantIsCustom = isImportantIsCustom;
            return this;
        }

        /**
         * Matches the request's lastObserved_Gt key; the underscore is part of the name.
         */
        public GetTablesQueryRequest.Builder setLastObserved_Gt(String lastObserved_Gt) {
            this.lastObserved_Gt = lastObserved_Gt;
            return this;
        }

        public GetTablesQueryRequest.Builder setFreshnessAnomaly(Boolean freshnessAnomaly) {
            this.freshnessAnomaly = freshnessAnomaly;
            return this;
        }

        public GetTablesQueryRequest.Builder setSizeAnomaly(Boolean sizeAnomaly) {
            this.sizeAnomaly = sizeAnomaly;
            return this;
        }

        public GetTablesQueryRequest.Builder setMetricAnomaly(Boolean metricAnomaly) {
            this.metricAnomaly = metricAnomaly;
            return this;
        }

        public GetTablesQueryRequest.Builder setFreshnessSizeAnomaly(Boolean freshnessSizeAnomaly) {
            this.freshnessSizeAnomaly = freshnessSizeAnomaly;
            return this;
        }

        public GetTablesQueryRequest.Builder setOrderBy(String orderBy) {
            this.orderBy = orderBy;
            return this;
        }

        /**
         * Build the request object
         *
         * @return new instance of {@link GetTablesQueryRequest}
         */
        public GetTablesQueryRequest build() {
            // Creates a new request on each call, so one builder can produce several requests.
            // Those requests share any list objects held by the builder.
            GetTablesQueryRequest obj = new GetTablesQueryRequest(alias);
            // Calls every request setter in this fixed order, which fixes the key order of the
            // LinkedHashMap: dwId first, orderBy last. Because each setter runs even for null,
            // every key is present in the result.
            obj.setDwId(this.dwId);
            obj.setSearch(this.search);
            // Hands over the builder's list reference, so the builder and the request point at the
            // same list.
            obj.setStatus(this.status);
            obj.setDomainId(this.domainId);
            obj.setMcons(this.mcons);
            obj.setOffset(this.offset);
            obj.setBefore(this.before);
            obj.setAfter(this.after);
            obj.setFirst(this.first);
            obj.setLast(this.last);
            obj.setTableId(this.tableId);
            obj.setFullTableId(this.fullTableId);
            obj.setWarehouse(this.warehouse);
            obj.setDiscoveredTime(this.discoveredTime);
            obj.setFriendlyName(this.friendlyName);
            obj.setLocation(this.location);
            obj.setProjectName(this.projectName);
            obj.setDataset(this.dataset);
            obj.setDescription(this.description);
            obj.setTableType(this.tableType);
            obj.setIsEncrypted(this.isEncrypted);
            obj.setCreatedTime(this.createdTime);
            obj.setLastModified(this.lastModified);
            obj.setViewQuery(this.viewQuery);
            obj.setViewIsMaterialized(this.viewIsMaterialized);
            obj.setPath(this.path);
            obj.setPriority(this.priority);
            obj.setTracked(this.tracked);
            obj.setDynamicTable(this.dynamicTable);
            obj.setIsDeleted(this.isDeleted);
            obj.setDeletedAt(this.deletedAt);
            obj.setLastObserved(this.lastObserved);
            obj.setIsExcluded(this.isExcluded);
            obj.setIsMonitored(this.isMonitored);
            obj.setDataProvider(this.dataProvider);
            obj.setMcon(this.mcon);
            obj.setImportanceScore(this.importanceScore);
            obj.setIsImportant(this.isImportant);
            obj.setLastActivity(this.lastActivity);
            obj.setLastRead(this.lastRead);
            obj.setLastWrite(this.lastWrite);
            obj.setLastVolumeChange(this.lastVolumeChange);
            obj.setImportanceScoreIsCustom(this.importanceScoreIsCustom);
            obj.setIsImportantIsCustom(this.isImportantIsCustom);
            obj.setLastObserved_Gt(this.lastObserved_Gt);
            obj.setFreshnessAnomaly(this.freshnessAnomaly);
            obj.setSizeAnomaly(this.sizeAnomaly);
            obj.setMetricAnomaly(this.metricAnomaly);
            obj.setFreshnessSizeAnomaly(this.freshnessSizeAnomaly);
            obj.setOrderBy(this.orderBy);
            // The builder keeps its values after build. Later builder setter calls affect only
            // later builds, not this object, except through shared lists.
            return obj;
        }

    }

}
