/*
 * Holds one page of activity runs read from JSON, together with a continuation token for paging.
 * Each run's timestamps are parsed by a custom deserializer and can also be read as typed RDF
 * literals through Jena. The ID getters on a run read from its nested input and return null when
 * that input is absent. Unknown JSON properties are ignored at every level.
 */
package org.garvora.collectors.microsoft.fabric.model.run;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

import lombok.Data;

import org.apache.jena.rdf.model.Literal;
import org.apache.jena.rdf.model.ResourceFactory;
import org.garvora.collectors.microsoft.fabric.model.Dataset;
import org.garvora.collectors.microsoft.fabric.model.PaginatedResponse;
import org.garvora.util.JsonUtil;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class ActivityRunsResponse implements PaginatedResponse<ActivityRunsResponse.ActivityRun> {
    /**
     * Starts as an empty list, so a response without a value field gives no runs instead of null.
     */
    private List<ActivityRun> value = new ArrayList<>();
    private String continuationToken;

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ActivityRun {
        private String activityRunId;
        private String pipelineRunId;
        private String activityName;
        private String activityType;
        /**
         * Both run timestamps go through the shared zoned date-time deserializer instead of
         * Jackson's default handling.
         */
        @JsonDeserialize(using = JsonUtil.ZonedDateTimeJacksonDeserializer.class)
        private ZonedDateTime activityRunStart;
        @JsonDeserialize(using = JsonUtil.ZonedDateTimeJacksonDeserializer.class)
        private ZonedDateTime activityRunEnd;
        private String status;
        private String message;
        private Input input;
        private Output output;
        /**
         * The error payload is read into the same type as the normal output.
         */
        private Output error;
        private Integer retryAttempt;

        /**
         * Like the getters below, this gives null when the run has no input, so callers need no
         * null check on input.
         */
        public String getDatasetId() {
            return input != null ? input.getDatasetId() : null;
        }

        /**
         * GregorianCalendar.from keeps the instant and zone, and Jena turns a Calendar into an
         * xsd:dateTime literal. A missing start gives null, not a literal.
         */
        public Literal getConvertedStartTime() {
            return activityRunStart != null ? ResourceFactory.createTypedLiteral(GregorianCalendar.from(activityRunStart)) : null;
        }

        public Literal getConvertedEndTime() {
            return activityRunEnd != null ? ResourceFactory.createTypedLiteral(GregorianCalendar.from(activityRunEnd)) : null;
        }

        public String getDataflowId() {
            return input != null ? input.getDataflowId() : null;
        }

        public String getPipelineId() {
            return input != null ? input.getPipelineId() : null;
        }

        public String getNotebookId() {
            return input != null ? input.getNotebookId() : null;
        }

        public String getSparkJobDefinitionId() {
            return input != null ? input.getSparkJobDefinitionId() : null;
        }

        @Data
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class Input {
            private Dataset source;
            private Dataset sink;
            private Dataset.DatasetSettings datasetSettings;
            private String notebookId;
            private String workspaceId;
            private String groupId;
            private String storedProcedureName;
            private String sparkJobDefinitionId;

            /**
             * These flat IDs are what the run-level getters return.
             */
            private String datasetId;
            private String dataflowId;
            private String pipelineId;
        }
    }
}
