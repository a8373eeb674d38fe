/*
 * Binds a dataflow's model.json through Jackson and condenses it into a DataflowInfo.
 * getDataflowSummaryInfo indexes the entities by name and turns each reference entity that has a
 * model id into a DataflowDependentTable. It passes the Power Query document to
 * DataflowQueryExpressions.parse unless the document is missing, over the configured length, or
 * lineage from expressions is turned off. dataflowId is not read from the JSON, so it must be set
 * before the summary is built.
 */
package org.garvora.collectors.powerbi.model.dataflow;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lombok.Data;
import lombok.NoArgsConstructor;

import org.apache.jena.rdf.model.Resource;
import org.garvora.KosCollectorsTerms;
import org.garvora.collectors.powerbi.PowerBiCollectorConfig;
import org.garvora.events.EventReporter;

/**
 * The definition (model.json) of a dataflow: its tables (entities) and its Power Query document.
 */
@Data
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class DataflowDefinition {

    private String name;
    private String description;
    private ZonedDateTime modifiedTime;
    @JsonProperty("pbi:mashup")
    private PbiMashup pbiMashup;
    private List<DataflowEntity> entities = new ArrayList<>();
    /**
     * Null until set by the caller; it appears in the length warning and in the result.
     */
    @JsonIgnore
    private String dataflowId;

    /**
     * The tables, the linked tables and the parsed queries of the dataflow. A document longer than
     * the configured maximum is not parsed (a warning says so).
     */
    public DataflowInfo getDataflowSummaryInfo(PowerBiCollectorConfig config, EventReporter eventReporter, Resource dataflowResource) {
        // Insertion order follows the entities list. A repeated table name keeps its first
        // position but takes the later entity as its value.
        Map<String, DataflowEntity> tables = new LinkedHashMap<>();
        Map<String, DataflowDependentTable> dependencies = new LinkedHashMap<>();
        for (DataflowEntity entity : entities) {
            tables.put(entity.getName(), entity);
            if (entity.isReference() && entity.getModelId() != null) {
                // sourceDataflowId is the text after the last slash of modelId: "ws1/df2" gives
                // "df2", and a modelId without a slash is used whole. sourceTableName falls back
                // to the table's own name.
                dependencies.put(entity.getName(), DataflowDependentTable.builder().tableName(entity.getName())
                        .sourceTableName(entity.getSource() != null ? entity.getSource() : entity.getName())
                        .sourceModelId(entity.getModelId())
                        .sourceDataflowId(entity.getModelId().substring(entity.getModelId().lastIndexOf('/') + 1))
                        .build());
            }
        }
        String document = pbiMashup != null ? pbiMashup.getDocument() : null;
        // The comparison is strictly greater, so a document exactly at the limit is still parsed.
        boolean tooLong = document != null && document.length() > config.getMaxExpressionLength();
        if (tooLong) {
            eventReporter.reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
                    "The queries of dataflow " + name + " (" + dataflowId + ") are longer than " + config.getMaxExpressionLength()
                            + " characters and are not parsed; no lineage is cataloged for its tables.",
                    "Raise the limit with --max-parseable-expression-length.");
        }
        // Turning lineage off drops the parsed queries without a warning, while
        // expressionExceededMaximum still reports the length check.
        return DataflowInfo.builder().dataflowId(dataflowId).name(name).dataflowResource(dataflowResource).dataflowTables(tables)
                .dataflowTableDependencies(dependencies)
                .queryExpressions(document == null || tooLong || config.isDisableLineageFromExpressions() ? null
                        : DataflowQueryExpressions.parse(document, eventReporter))
                .expressionExceededMaximum(tooLong)
                .build();
    }
}
