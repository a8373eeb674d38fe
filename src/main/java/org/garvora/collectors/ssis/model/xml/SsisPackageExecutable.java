/*
 * Maps one executable element of package XML onto Java objects through Jackson XML. Each
 * executable can hold child executables of the same type, so a package is read as a tree that
 * callers walk through the executables list. An executable's object data carries the parsed
 * pipeline, SQL task data or execute-package task, whichever the XML holds. The outer getters read
 * through it with null checks, so callers get null or an empty list instead of an exception.
 * Pipeline components own inputs and outputs whose columns are ColumnDetail objects, and
 * ColumnDetail finds its lineage id in named component properties, rewriting those property values
 * as it reads them.
 */
package org.garvora.collectors.ssis.model.xml;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import org.apache.commons.lang3.StringUtils;
import org.garvora.collectors.ssis.SsisUtil;

/**
 * Extends SsisExecutableResource, which supplies the getCreationName and
 * removeEnclosingCurlyBraces used below, and equality includes the parent's fields.
 */
@Getter
@Setter
@ToString
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
@JsonIgnoreProperties(ignoreUnknown = true)
public class SsisPackageExecutable extends SsisExecutableResource {

    /**
     * Child executables are parsed with this same class, which makes the structure recursive. The
     * list starts empty, so iterating it is possible when the element is absent.
     */
    @JacksonXmlProperty(localName = "Executables", namespace = "www.microsoft.com/SqlServer/Dts")
    private List<SsisPackageExecutable> executables = new ArrayList<>();

    @JacksonXmlProperty(localName = "ObjectData", namespace = "www.microsoft.com/SqlServer/Dts")
    private ExecutableObjectData objectData;

    @JacksonXmlProperty(localName = "PrecedenceConstraints", namespace = "www.microsoft.com/SqlServer/Dts")
    private List<PrecedenceConstraint> precedenceConstraints = new ArrayList<>();

    @JacksonXmlProperty(localName = "Variables", namespace = "www.microsoft.com/SqlServer/Dts")
    private List<Variable> variables = new ArrayList<>();

    /**
     * Returns null when either the object data or its SQL task data is missing, so executables
     * without a SQL task yield null rather than throwing.
     */
    public String getSqlStatement() {
        return objectData != null && objectData.sqlTaskData != null ? objectData.sqlTaskData.getStatementSource() : null;
    }

    /**
     * Follows the same null rule as getSqlStatement. The connection reference passes through
     * removeEnclosingCurlyBraces, the same step applied to '#'-prefixed property values in
     * ColumnDetail.
     */
    public String getConnectionDtsId() {
        return objectData != null && objectData.sqlTaskData != null ? removeEnclosingCurlyBraces(objectData.sqlTaskData.getConnectionDtsId()) : null;
    }

    /**
     * With no pipeline, this returns the immutable Collections.emptyList, so callers must not add
     * to the result. Otherwise it returns the pipeline's own list, and changing that list changes
     * the model.
     */
    public List<DataflowPath> getPipelinePaths() {
        return objectData != null && objectData.pipeline != null ? objectData.getPipeline().getPaths() : Collections.emptyList();
    }

    /**
     * Follows the same empty-list and live-list rules as getPipelinePaths, but for the pipeline's
     * components.
     */
    public List<PipelineComponent> getPipelineComponents() {
        return objectData != null && objectData.pipeline != null ? objectData.getPipeline().getComponents() : Collections.emptyList();
    }

    /**
     * This is a case-sensitive substring test, so any creation name containing
     * "ExecutePackageTask" counts. The isEmpty check comes first so that contains is never called
     * on null.
     */
    public boolean isExecutePackageTask() {
        return !StringUtils.isEmpty(getCreationName()) && getCreationName().contains("ExecutePackageTask");
    }

    /**
     * Returns null without object data. With object data, the task is still null when the XML had
     * no ExecutePackageTask element, so callers must check the result for null.
     */
    public ExecutePackageTask fetchExecutePackageTask() {
        return objectData != null ? objectData.getExecutePackageTask() : null;
    }

    /**
     * Holds the task-specific payload that the outer getters read. Fields whose elements are
     * absent from the XML stay null, which is why every outer getter checks them.
     */
    @Getter
    @Setter
    @ToString
    @NoArgsConstructor
    @EqualsAndHashCode
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ExecutableObjectData {

        @JacksonXmlProperty(localName = "pipeline")
        private Pipeline pipeline;

        @JacksonXmlProperty(localName = "SqlTaskData", namespace = "www.microsoft.com/sqlserver/dts/tasks/sqltask")
        private SqlTaskData sqlTaskData;

        @JacksonXmlProperty(localName = "ExecutePackageTask")
        private ExecutePackageTask executePackageTask;
    }

    /**
     * UseProjectReference maps to a primitive boolean, so an absent element reads as false.
     */
    @Getter
    @Setter
    @ToString
    @NoArgsConstructor
    @EqualsAndHashCode
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ExecutePackageTask {

        @JacksonXmlProperty(localName = "UseProjectReference")
        private boolean useProjectReference;

        @JacksonXmlProperty(localName = "PackageName")
        private String packageName;
    }

    /**
     * Both values are kept as raw text. getConnectionDtsId is the accessor that removes enclosing
     * braces, while the Lombok getter for connectionDtsId returns the text unchanged.
     */
    @Getter
    @Setter
    @ToString
    @NoArgsConstructor
    @EqualsAndHashCode
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class SqlTaskData {

        @JacksonXmlProperty(localName = "Connection", namespace = "www.microsoft.com/sqlserver/dts/tasks/sqltask")
        private String connectionDtsId;

        @JacksonXmlProperty(localName = "SqlStatementSource", namespace = "www.microsoft.com/sqlserver/dts/tasks/sqltask")
        private String statementSource;
    }

    /**
     * Pipeline has no XML name annotations, so its lists bind by their Java field names, and both
     * start empty.
     */
    @Data
    @ToString
    @NoArgsConstructor
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Pipeline {

        private List<DataflowPath> paths = new ArrayList<>();

        private List<PipelineComponent> components = new ArrayList<>();
    }

    /**
     * The component version is stored as text and converted only when read.
     */
    @Data
    @ToString
    @NoArgsConstructor
    @EqualsAndHashCode(callSuper = true)
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PipelineComponent extends DataflowTaskResource {

        private String componentClassID;
        private String version;

        private List<DataflowTaskConnection> connections = new ArrayList<>();
        private List<Input> inputs = new ArrayList<>();
        private List<Output> outputs = new ArrayList<>();

        /**
         * Returns null when no version text was read, and otherwise the result of
         * SsisUtil.safeParseInt. Because this method exists, Lombok generates no String getter for
         * version, though the setter still takes a String.
         */
        public Integer getVersion() {
            return version != null ? SsisUtil.safeParseInt(version) : null;
        }
    }

    /**
     * Exposes input columns and external metadata columns to lineage code through
     * SsisLineageEntity. Both getters return the live lists, so edits made through the interface
     * change this input.
     */
    @Data
    @ToString
    @NoArgsConstructor
    @EqualsAndHashCode(callSuper = true)
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Input extends DataflowTaskResource implements SsisLineageEntity {

        private List<ColumnDetail> inputColumns = new ArrayList<>();
        private List<ExternalMetadataColumn> externalMetadataColumns = new ArrayList<>();

        @Override
        public List<ColumnDetail> getLineageColumnList() {
            return inputColumns;
        }

        @Override
        public List<ExternalMetadataColumn> getExternalMetadataColumnList() {
            return externalMetadataColumns;
        }
    }

    /**
     * Mirrors Input for output columns and external metadata columns, with the same live-list
     * behaviour, and also keeps the synchronousInputId text as read.
     */
    @Data
    @ToString
    @NoArgsConstructor
    @EqualsAndHashCode(callSuper = true)
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Output extends DataflowTaskResource implements SsisLineageEntity {

        private String synchronousInputId;

        private List<ColumnDetail> outputColumns = new ArrayList<>();
        private List<ExternalMetadataColumn> externalMetadataColumns = new ArrayList<>();

        @Override
        public List<ColumnDetail> getLineageColumnList() {
            return outputColumns;
        }

        @Override
        public List<ExternalMetadataColumn> getExternalMetadataColumnList() {
            return externalMetadataColumns;
        }
    }

    /**
     * Most fields stay as raw XML strings, and the typed views such as isSorted, hasSideEffects
     * and getLength convert on each read. This is why the copy method passes the strings through
     * the generated setters.
     */
    @Data
    @ToString(callSuper = true)
    @NoArgsConstructor
    @EqualsAndHashCode(callSuper = true)
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ColumnDetail extends DataflowTaskResource {

        private String cachedDataType;
        private String cachedName;

        private String lineageId;
        private String dataType;

        private String length;

        private String mappedColumnId;
        private String specialFlags;

        private String externalMetadataColumnId;

        private String isSorted;
        private String hasSideEffects;

        private String errorOrTruncationOperation;
        private String errorRowDisposition;
        private String truncationRowDisposition;

        /**
         * Only a case-insensitive "true" gives true; null, "false" or any other text gives false.
         * The same rule applies to hasSideEffects.
         */
        public boolean isSorted() {
            return "true".equalsIgnoreCase(isSorted);
        }

        public boolean hasSideEffects() {
            return "true".equalsIgnoreCase(hasSideEffects);
        }

        /**
         * Returns null when no length was read. Otherwise the text, for example "50", goes to
         * SsisUtil.safeParseInt.
         */
        public Integer getLength() {
            return length != null ? SsisUtil.safeParseInt(length) : null;
        }

        /**
         * cachedName takes precedence over name, so a column with name "A" and cachedName "B"
         * reports "B".
         */
        @Override
        public String getName() {
            return cachedName != null ? cachedName : name;
        }

        /**
         * Writes both fields so that getName returns the new value even when a different
         * cachedName had been read from the XML.
         */
        @Override
        public void setName(String name) {
            this.name = name;
            this.cachedName = name;
        }

        /**
         * Prefers cachedDataType over dataType and maps whichever is chosen through
         * ColumnDatatype.getCanonicalDatatype.
         */
        public String getCanonicalDatatype() {
            return cachedDataType != null ? ColumnDatatype.getCanonicalDatatype(cachedDataType) :
                    ColumnDatatype.getCanonicalDatatype(dataType);
        }

        /**
         * Unlike getPropertyCopyFromReferenceColumn, this lookup goes through resetPropertyValue,
         * so reading it also rewrites the stored value.
         */
        public ComponentProperty getPropertyOutputColumnLineageId() {
            return resetPropertyValue("OutputColumnLineageId");
        }

        /**
         * Checks four properties in a fixed priority order (InputColumnLineageID,
         * SourceInputColumnLineageID, AggregationColumnId, SortColumnId) and returns the value of
         * the first one present, even if that value is null. Each lookup runs twice; the first run
         * stores the normalized value, and the second reads back what the first stored. Returns
         * null when none of the four exists.
         */
        public String getColumnLineageIdInProperty() {
            if (getPropertyInputColumnLineageID() != null) {
                return getPropertyInputColumnLineageID().getValue();
            } else if (getPropertySourceInputColumnLineageId() != null) {
                return getPropertySourceInputColumnLineageId().getValue();
            } else if (getPropertyAggregationColumnId() != null) {
                return getPropertyAggregationColumnId().getValue();
            } else {
                return getPropertySortColumnId() != null ? getPropertySortColumnId().getValue() : null;
            }
        }

        private ComponentProperty getPropertySourceInputColumnLineageId() {
            return resetPropertyValue("SourceInputColumnLineageID");
        }

        private ComponentProperty getPropertySortColumnId() {
            return resetPropertyValue("SortColumnId");
        }

        private ComponentProperty getPropertyInputColumnLineageID() {
            return resetPropertyValue("InputColumnLineageID");
        }

        private ComponentProperty getPropertyAggregationColumnId() {
            return resetPropertyValue("AggregationColumnId");
        }

        /**
         * Returns the matching property with no '#' handling and no rewrite. The name match
         * ignores case, and the first match wins.
         */
        public ComponentProperty getPropertyCopyFromReferenceColumn() {
            return getProperties().stream().filter(p -> p.getName().equalsIgnoreCase("CopyFromReferenceColumn")).findFirst().orElse(null);
        }

        /**
         * Finds the first property whose name equals propertyName, ignoring case. This lookup has
         * a side effect: it writes the normalized value back into the property object, so every
         * other reference to that property sees the change. Returns null when no property matches.
         */
        private ComponentProperty resetPropertyValue(String propertyName) {
            ComponentProperty property = getProperties().stream().filter(p -> p.getName().equalsIgnoreCase(propertyName)).findFirst().orElse(null);
            if (property != null) {
                String propertyValue = property.getValue();
                // A value like "#{ID}" is stored back as the bare ID
                if (propertyValue != null && propertyValue.startsWith("#")) {
                    propertyValue = SsisExecutableResource.removeEnclosingCurlyBraces(propertyValue.substring(1));
                }
                // Runs even when nothing was rewritten, in which case it sets the value to itself.
                property.setValue(propertyValue);
            }
            return property;
        }

        /**
         * Builds a new ColumnDetail field by field through the generated setters, except for name,
         * which is handled by the note below.
         */
        public static ColumnDetail copy(ColumnDetail columnDetail) {
            ColumnDetail newColumnDetail = new ColumnDetail();

            newColumnDetail.setCachedDataType(columnDetail.cachedDataType);
            newColumnDetail.setCachedName(columnDetail.cachedName);

            newColumnDetail.setLineageId(columnDetail.lineageId);
            newColumnDetail.setDataType(columnDetail.dataType);
            newColumnDetail.setLength(columnDetail.length);
            newColumnDetail.setSpecialFlags(columnDetail.specialFlags);

            newColumnDetail.setExternalMetadataColumnId(columnDetail.externalMetadataColumnId);

            newColumnDetail.setIsSorted(columnDetail.isSorted);
            newColumnDetail.setHasSideEffects(columnDetail.hasSideEffects);

            newColumnDetail.setErrorOrTruncationOperation(columnDetail.errorOrTruncationOperation);
            newColumnDetail.setErrorRowDisposition(columnDetail.errorRowDisposition);
            newColumnDetail.setTruncationRowDisposition(columnDetail.truncationRowDisposition);

            // setName also overwrites cachedName, so the field is assigned directly to keep the
            // cachedName copied above, and a source named "A" with cachedName "B" gives a copy
            // with the same name and cachedName.
            if (columnDetail.name != null) {
                newColumnDetail.name = columnDetail.name;
            }
            newColumnDetail.setDescription(columnDetail.description);
            newColumnDetail.setProperties(columnDetail.properties);

            newColumnDetail.setMappedColumnId(columnDetail.mappedColumnId);

            return newColumnDetail;
        }
    }

    /**
     * Holds a path's refId, start id, end id and name as plain strings. With no XML name
     * annotations, each field binds by its Java name.
     */
    @Data
    @ToString
    @NoArgsConstructor
    public static class DataflowPath {

        private String refId;

        private String endId;
        private String startId;

        private String name;
    }
}
