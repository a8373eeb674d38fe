/*
 * Holds the activity runs Jackson reads from one pipeline run's query answer, ignoring unknown
 * fields and parsing start and end times through JsonUtil's ZonedDateTime deserializer.
 */
package org.garvora.collectors.azure.adf.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

import org.garvora.util.JsonUtil;

/**
 * The answer of POST .../pipelineruns/{runId}/queryActivityruns.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class ActivityRunResponse {

    /**
     * Starts empty, so an answer without a value field yields an empty list rather than null.
     */
    private List<ActivityRun> value = new ArrayList<>();

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ActivityRun {
        private String activityRunId;
        private String activityName;
        private String status;
        @JsonDeserialize(using = JsonUtil.ZonedDateTimeJacksonDeserializer.class)
        private ZonedDateTime activityRunStart;
        @JsonDeserialize(using = JsonUtil.ZonedDateTimeJacksonDeserializer.class)
        private ZonedDateTime activityRunEnd;
    }
}
