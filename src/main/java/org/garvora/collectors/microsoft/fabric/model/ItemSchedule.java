/*
 * Jackson target for one job schedule: id, enabled flag, creation time and a Configuration saying
 * when it fires, with an optional day-of-month Occurrence.
 */
package org.garvora.collectors.microsoft.fabric.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import lombok.Data;

/**
 * A schedule of an item job (GET /workspaces/{w}/items/{i}/jobs/{type}/schedules).
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class ItemSchedule {
    private String id;
    /**
     * A primitive boolean, so a missing enabled key reads as false, while the Integer fields below
     * stay null when absent.
     */
    private boolean enabled;
    private LocalDateTime createdDateTime;
    private Configuration configuration;

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Configuration {
        private String type;
        private LocalDateTime startDateTime;
        private LocalDateTime endDateTime;
        private Integer interval;
        private Integer recurrence;
        /**
         * times and weekdays start empty, so JSON that omits them gives an empty list, not null.
         */
        private List<String> times = new ArrayList<>();
        private List<String> weekdays = new ArrayList<>();
        private Occurrence occurrence;
    }

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Occurrence {
        private Integer dayOfMonth;
    }
}
