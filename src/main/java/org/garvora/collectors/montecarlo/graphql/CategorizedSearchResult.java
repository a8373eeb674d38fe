/*
 * Carries one categorized search hit as a serializable value object with 27 fields: strings, lists
 * of properties, highlights and names, boxed flags and a score, and two values of other generated
 * types. Instances come from the no-argument constructor plus setters, from the all-fields
 * constructor, or from the nested Builder, whose build() forwards its fields to that constructor
 * in declaration order. No path validates input, so any field can hold null. toString renders only
 * the non-null fields as a GraphQL-style object literal, in declaration order, formatting values
 * through GraphQLRequestSerializer.getEntry.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

import lombok.NonNull;

public class CategorizedSearchResult implements Serializable {

    /**
     * Declared explicitly so the serialization version does not derive from the class shape, which
     * Java would otherwise compute from the fields and methods.
     */
    private static final long serialVersionUID = 1L;

    @NonNull
    private String mcon;

    private String lineageNodeId;

    @NonNull
    private String objectType;

    @NonNull
    private String objectId;

    @NonNull
    private String displayName;

    private String parentMcon;

    private String path;

    private String projectId;

    private String dataset;

    private String tableId;

    /**
     * Lists are kept by reference exactly as passed to the constructor, a setter or the Builder,
     * so callers sharing a list see each other's changes.
     */
    private List<SearchResultProperty> properties;

    private String resourceId;

    private String warehouseDisplayName;

    private String description;

    private String fieldType;

    /**
     * highlight and highlightProperties use different element types and are set and rendered
     * independently of each other.
     */
    private List<HighlightSnippets> highlight;

    private List<NestedHighlightSnippets> highlightProperties;

    private List<String> fieldNames;

    /**
     * The flags are boxed Boolean, so an absent value (null) stays distinct from false; toString
     * omits null but includes false.
     */
    private Boolean isImportant;

    /**
     * Boxed Double, so a missing score is null rather than 0.0 and is left out of toString.
     */
    private Double importanceScore;

    private List<String> upstreamResourceIds;

    private String biParentName;

    private Boolean isMonitored;

    private Boolean isMuted;

    /**
     * Kept as their own types rather than strings; toString hands them to getEntry unchanged.
     */
    private EtlType etlType;

    private SearchCategoryEnum category;

    private Boolean isDynamicScheduleSupported;

    /**
     * Leaves every field null. Callers fill it through the setters, and toString on a fresh
     * instance returns "{  }".
     */
    public CategorizedSearchResult() {
    }

    /**
     * Parameters follow the field declaration order. Many adjacent parameters are Strings, so a
     * swapped argument compiles without error and lands in the wrong field.
     */
    public CategorizedSearchResult(String mcon, String lineageNodeId, String objectType, String objectId, String displayName, String parentMcon, String path, String projectId, String dataset, String tableId, List<SearchResultProperty> properties, String resourceId, String warehouseDisplayName, String description, String fieldType, List<HighlightSnippets> highlight, List<NestedHighlightSnippets> highlightProperties, List<String> fieldNames, Boolean isImportant, Double importanceScore, List<String> upstreamResourceIds, String biParentName, Boolean isMonitored, Boolean isMuted, EtlType etlType, SearchCategoryEnum category, Boolean isDynamicScheduleSupported) {
        // Plain assignments with no validation or copying; a null argument leaves that field
        // unset.
        this.mcon = mcon;
        this.lineageNodeId = lineageNodeId;
        this.objectType = objectType;
        this.objectId = objectId;
        this.displayName = displayName;
        this.parentMcon = parentMcon;
        this.path = path;
        this.projectId = projectId;
        this.dataset = dataset;
        this.tableId = tableId;
        this.properties = properties;
        this.resourceId = resourceId;
        this.warehouseDisplayName = warehouseDisplayName;
        this.description = description;
        this.fieldType = fieldType;
        this.highlight = highlight;
        this.highlightProperties = highlightProperties;
        this.fieldNames = fieldNames;
        this.isImportant = isImportant;
        this.importanceScore = importanceScore;
        this.upstreamResourceIds = upstreamResourceIds;
        this.biParentName = biParentName;
        this.isMonitored = isMonitored;
        this.isMuted = isMuted;
        this.etlType = etlType;
        this.category = category;
        this.isDynamicScheduleSupported = isDynamicScheduleSupported;
    }

    public String getMcon() {
        return mcon;
    }

    public void setMcon(String mcon) {
        this.mcon = mcon;
    }

    public String getLineageNodeId() {
        return lineageNodeId;
    }

    public void setLineageNodeId(String lineageNodeId) {
        this.lineageNodeId = lineageNodeId;
    }

    public String getObjectType() {
        return objectType;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    /**
     * Can return null for the same reason as getMcon.
     */
    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getParentMcon() {
        return parentMcon;
    }

    public void setParentMcon(String parentMcon) {
        this.parentMcon = parentMcon;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getDataset() {
        return dataset;
    }

    public void setDataset(String dataset) {
        this.dataset = dataset;
    }

    public String getTableId() {
        return tableId;
    }

    public void setTableId(String tableId) {
        this.tableId = tableId;
    }

    /**
     * Returns the stored list itself, so modifying the result changes this object.
     */
    public List<SearchResultProperty> getProperties() {
        return properties;
    }

    /**
     * Replaces the reference; the previous list is no longer held here but is not modified.
     */
    public void setProperties(List<SearchResultProperty> properties) {
        this.properties = properties;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getWarehouseDisplayName() {
        return warehouseDisplayName;
    }

    public void setWarehouseDisplayName(String warehouseDisplayName) {
        this.warehouseDisplayName = warehouseDisplayName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFieldType() {
        return fieldType;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public List<HighlightSnippets> getHighlight() {
        return highlight;
    }

    public void setHighlight(List<HighlightSnippets> highlight) {
        this.highlight = highlight;
    }

    public List<NestedHighlightSnippets> getHighlightProperties() {
        return highlightProperties;
    }

    public void setHighlightProperties(List<NestedHighlightSnippets> highlightProperties) {
        this.highlightProperties = highlightProperties;
    }

    public List<String> getFieldNames() {
        return fieldNames;
    }

    public void setFieldNames(List<String> fieldNames) {
        this.fieldNames = fieldNames;
    }

    /**
     * By JavaBeans naming this getter exposes a property called isImportant, and it returns null
     * when the flag is unset.
     */
    public Boolean getIsImportant() {
        return isImportant;
    }

    public void setIsImportant(Boolean isImportant) {
        this.isImportant = isImportant;
    }

    /**
     * Unboxing a null score into a primitive double throws NullPointerException, so check for null
     * first.
     */
    public Double getImportanceScore() {
        return importanceScore;
    }

    public void setImportanceScore(Double importanceScore) {
        this.importanceScore = importanceScore;
    }

    /**
     * Returns null when no list was set, so callers iterating it must handle that case.
     */
    public List<String> getUpstreamResourceIds() {
        return upstreamResourceIds;
    }

    public void setUpstreamResourceIds(List<String> upstreamResourceIds) {
        this.upstreamResourceIds = upstreamResourceIds;
    }

    public String getBiParentName() {
        return biParentName;
    }

    public void setBiParentName(String biParentName) {
        this.biParentName = biParentName;
    }

    public Boolean getIsMonitored() {
        return isMonitored;
    }

    public void setIsMonitored(Boolean isMonitored) {
        this.isMonitored = isMonitored;
    }

    public Boolean getIsMuted() {
        return isMuted;
    }

    public void setIsMuted(Boolean isMuted) {
        this.isMuted = isMuted;
    }

    public EtlType getEtlType() {
        return etlType;
    }

    public void setEtlType(EtlType etlType) {
        this.etlType = etlType;
    }

    public SearchCategoryEnum getCategory() {
        return category;
    }

    public void setCategory(SearchCategoryEnum category) {
        this.category = category;
    }

    /**
     * Returns null when the flag was never set; unboxing that into boolean throws
     * NullPointerException.
     */
    public Boolean getIsDynamicScheduleSupported() {
        return isDynamicScheduleSupported;
    }

    /**
     * Setting false keeps the entry in toString output; setting null drops it.
     */
    public void setIsDynamicScheduleSupported(Boolean isDynamicScheduleSupported) {
        this.isDynamicScheduleSupported = isDynamicScheduleSupported;
    }

    /**
     * Converts this object into a GraphQL formatted string
     */
    @Override
    public String toString() {
        // Each non-null field becomes "name: value", with the value formatted by
        // GraphQLRequestSerializer.getEntry. The entries are joined by ", " inside "{ " and " }".
        // With only objectId and displayName set, the result has the shape "{ objectId: …,
        // displayName: … }", and with nothing set it is "{  }". Entry order follows the checks
        // below, not the order in which fields were set.
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        if (this.mcon != null) {
            joiner.add("mcon: " + GraphQLRequestSerializer.getEntry(this.mcon));
        }
        if (this.lineageNodeId != null) {
            joiner.add("lineageNodeId: " + GraphQLRequestSerializer.getEntry(this.lineageNodeId));
        }
        if (this.objectType != null) {
            joiner.add("objectType: " + GraphQLRequestSerializer.getEntry(this.objectType));
        }
        if (this.objectId != null) {
            joiner.add("objectId: " + GraphQLRequestSerializer.getEntry(this.objectId));
        }
        if (this.displayName != null) {
            joiner.add("displayName: " + GraphQLRequestSerializer.getEntry(this.displayName));
        }
        if (this.parentMcon != null) {
            joiner.add("parentMcon: " + GraphQLRequestSerializer.getEntry(this.parentMcon));
        }
        if (this.path != null) {
            joiner.add("path: " + GraphQLRequestSerializer.getEntry(this.path));
        }
        if (this.projectId != null) {
            joiner.add("projectId: " + GraphQLRequestSerializer.getEntry(this.projectId));
        }
        if (this.dataset != null) {
            joiner.add("dataset: " + GraphQLRequestSerializer.getEntry(this.dataset));
        }
        if (this.tableId != null) {
            joiner.add("tableId: " + GraphQLRequestSerializer.getEntry(this.tableId));
        }
        // The list goes whole to getEntry; an empty list is not null and is still written.
        if (this.properties != null) {
            joiner.add("properties: " + GraphQLRequestSerializer.getEntry(this.properties));
        }
        if (this.resourceId != null) {
            joiner.add("resourceId: " + GraphQLRequestSerializer.getEntry(this.resourceId));
        }
        if (this.warehouseDisplayName != null) {
            joiner.add("warehouseDisplayName: " + GraphQLRequestSerializer.getEntry(this.warehouseDisplayName));
        }
        if (this.description != null) {
            joiner.add("description: " + GraphQLRequestSerializer.getEntry(this.description));
        }
        if (this.fieldType != null) {
            joiner.add("fieldType: " + GraphQLRequestSerializer.getEntry(this.fieldType));
        }
        if (this.highlight != null) {
            joiner.add("highlight: " + GraphQLRequestSerializer.getEntry(this.highlight));
        }
        if (this.highlightProperties != null) {
            joiner.add("highlightProperties: " + GraphQLRequestSerializer.getEntry(this.highlightProperties));
        }
        if (this.fieldNames != null) {
            joiner.add("fieldNames: " + GraphQLRequestSerializer.getEntry(this.fieldNames));
        }
        if (this.isImportant != null) {
            joiner.add("isImportant: " + GraphQLRequestSerializer.getEntry(this.isImportant));
        }
        // A score of 0.0 is non-null and therefore written; only null is skipped.
        if (this.importanceScore != null) {
            joiner.add("importanceScore: " + GraphQLRequestSerializer.getEntry(this.importanceScore));
        }
        if (this.upstreamResourceIds != null) {
            joiner.add("upstreamResourceIds: " + GraphQLRequestSerializer.getEntry(this.upstreamResourceIds));
        }
        if (this.biParentName != null) {
            joiner.add("biParentName: " + GraphQLRequestSerializer.getEntry(this.biParentName));
        }
        if (this.isMonitored != null) {
            joiner.add("isMonitored: " + GraphQLRequestSerializer.getEntry(this.isMonitored));
        }
        if (this.isMuted != null) {
            joiner.add("isMuted: " + GraphQLRequestSerializer.getEntry(this.isMuted));
        }
        if (this.etlType != null) {
            joiner.add("etlType: " + GraphQLRequestSerializer.getEntry(this.etlType));
        }
        if (this.category != null) {
            joiner.add("category: " + GraphQLRequestSerializer.getEntry(this.category));
        }
        // Last entry. A field added to the class needs its own null check in this method, or it
        // never appears in the output.
        if (this.isDynamicScheduleSupported != null) {
            joiner.add("isDynamicScheduleSupported: " + GraphQLRequestSerializer.getEntry(this.isDynamicScheduleSupported));
        }
        return joiner.toString();
    }

    /**
     * Each call returns an independent Builder with all fields null.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        /**
         * Start as null and stay null unless their setter is called; build() passes them through
         * unchanged.
         */
        private String mcon;

        private String lineageNodeId;

        private String objectType;

        private String objectId;

        private String displayName;

        private String parentMcon;

        private String path;

        private String projectId;

        private String dataset;

        private String tableId;

        private List<SearchResultProperty> properties;

        private String resourceId;

        private String warehouseDisplayName;

        private String description;

        private String fieldType;

        private List<HighlightSnippets> highlight;

        private List<NestedHighlightSnippets> highlightProperties;

        private List<String> fieldNames;

        /**
         * Boxed like the outer fields, so an unset builder flag yields a null flag in the built
         * object rather than false.
         */
        private Boolean isImportant;

        private Double importanceScore;

        private List<String> upstreamResourceIds;

        private String biParentName;

        private Boolean isMonitored;

        private Boolean isMuted;

        private EtlType etlType;

        private SearchCategoryEnum category;

        private Boolean isDynamicScheduleSupported;

        /**
         * Each setter stores the value and returns this, so calls chain; setting the same field
         * twice keeps the last value.
         */
        @SuppressWarnings("UnusedReturnValue")
        public Builder setMcon(String mcon) {
            this.mcon = mcon;
            return this;
        }

        @SuppressWarnings("UnusedReturnValue")
        public Builder setLineageNodeId(String lineageNodeId) {
            this.lineageNodeId = lineageNodeId;
            return this;
        }

        @SuppressWarnings("UnusedReturnValue")
        public Builder setObjectType(String objectType) {
            this.objectType = objectType;
            return this;
        }

        @SuppressWarnings("UnusedReturnValue")
        public Builder setObjectId(String objectId) {
            this.objectId = objectId;
            return this;
        }

        @SuppressWarnings("UnusedReturnValue")
        public Builder setDisplayName(String displayName) {
            this.displayName = displayName;
            return this;
        }

        @SuppressWarnings("UnusedReturnValue")
        public Builder setParentMcon(String parentMcon) {
            this.parentMcon = parentMcon;
            return this;
        }

        @SuppressWarnings("UnusedReturnValue")
        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        @SuppressWarnings("UnusedReturnValue")
        public Builder setProjectId(String projectId) {
            this.projectId = projectId;
            return this;
        }

        @SuppressWarnings("UnusedReturnValue")
        public Builder setDataset(String dataset) {
            this.dataset = dataset;
            return this;
        }

        @SuppressWarnings("UnusedReturnValue")
        public Builder setTableId(String tableId) {
            this.tableId = tableId;
            return this;
        }

        /**
         * Keeps the list reference, so the built object holds that same list.
         */
        @SuppressWarnings("UnusedReturnValue")
        public Builder setProperties(List<SearchResultProperty> properties) {
            this.properties = properties;
            return this;
        }

        @SuppressWarnings("UnusedReturnValue")
        public Builder setResourceId(String resourceId) {
            this.resourceId = resourceId;
            return this;
        }

        @SuppressWarnings("UnusedReturnValue")
        public Builder setWarehouseDisplayName(String warehouseDisplayName) {
            this.warehouseDisplayName = warehouseDisplayName;
            return this;
        }

        @SuppressWarnings("UnusedReturnValue")
        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        @SuppressWarnings("UnusedReturnValue")
        public Builder setFieldType(String fieldType) {
            this.fieldType = fieldType;
            return this;
        }

        @SuppressWarnings("UnusedReturnValue")
        public Builder setHighlight(List<HighlightSnippets> highlight) {
            this.highlight = highlight;
            return this;
        }

        @SuppressWarnings("UnusedReturnValue")
        public Builder setHighlightProperties(List<NestedHighlightSnippets> highlightProperties) {
            this.highlightProperties = highlightProperties;
            return this;
        }

        @SuppressWarnings("UnusedReturnValue")
        public Builder setFieldNames(List<String> fieldNames) {
            this.fieldNames = fieldNames;
            return this;
        }

        @SuppressWarnings("UnusedReturnValue")
        public Builder setIsImportant(Boolean isImportant) {
            this.isImportant = isImportant;
            return this;
        }

        @SuppressWarnings("UnusedReturnValue")
        public Builder setImportanceScore(Double importanceScore) {
            this.importanceScore = importanceScore;
            return this;
        }

        @SuppressWarnings("UnusedReturnValue")
        public Builder setUpstreamResourceIds(List<String> upstreamResourceIds) {
            this.upstreamResourceIds = upstreamResourceIds;
            return this;
        }

        @SuppressWarnings("UnusedReturnValue")
        public Builder setBiParentName(String biParentName) {
            this.biParentName = biParentName;
            return this;
        }

        @SuppressWarnings("UnusedReturnValue")
        public Builder setIsMonitored(Boolean isMonitored) {
            this.isMonitored = isMonitored;
            return this;
        }

        @SuppressWarnings("UnusedReturnValue")
        public Builder setIsMuted(Boolean isMuted) {
            this.isMuted = isMuted;
            return this;
        }

        @SuppressWarnings("UnusedReturnValue")
        public Builder setEtlType(EtlType etlType) {
            this.etlType = etlType;
            return this;
        }

        @SuppressWarnings("UnusedReturnValue")
        public Builder setCategory(SearchCategoryEnum category) {
            this.category = category;
            return this;
        }

        @SuppressWarnings("UnusedReturnValue")
        public Builder setIsDynamicScheduleSupported(Boolean isDynamicScheduleSupported) {
            this.isDynamicScheduleSupported = isDynamicScheduleSupported;
            return this;
        }

        /**
         * Can be called more than once. Each call makes a new instance from the builder's current
         * fields, and any lists are shared between those instances. The arguments must stay in the
         * constructor's parameter order, which matches the field order.
         */
        public CategorizedSearchResult build() {
            return new CategorizedSearchResult(mcon, lineageNodeId, objectType, objectId, displayName, parentMcon, path, projectId, dataset, tableId, properties, resourceId, warehouseDisplayName, description, fieldType, highlight, highlightProperties, fieldNames, isImportant, importanceScore, upstreamResourceIds, biParentName, isMonitored, isMuted, etlType, category, isDynamicScheduleSupported);
        }
    }

}
