/*
 * Jackson reads report.json into a list of Section objects, each holding visual containers whose
 * config is itself a JSON string. A caller parses that string per container with
 * parseVisualConfig, passing its own mapper and reporter, so an unreadable config yields null and
 * a warning instead of an exception.
 */
package org.garvora.collectors.microsoft.fabric.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import java.util.ArrayList;
import java.util.List;
import lombok.Data;
import org.garvora.collectors.microsoft.fabric.model.report.PbirVisualDefinition;
import org.garvora.collectors.microsoft.fabric.model.report.VisualConfig;
import org.garvora.events.EventReporter;

/**
 * The report.json of a report definition: its pages (sections) with their visual containers; PBIR reports fill pbirVisuals instead.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class ReportDefinition {
    private List<Section> sections = new ArrayList<>();

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Section {
        private String name;
        private String displayName;
        private Integer ordinal;
        private Boolean isHidden;
        /**
         * Section config stays a raw string; nothing in this class parses it.
         */
        private String config;
        private List<VisualContainer> visualContainers = new ArrayList<>();
        private List<PbirVisualDefinition> pbirVisuals = new ArrayList<>();
    }

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class VisualContainer {
        private String config;

        /**
         * The config JSON string read as a VisualConfig, or null (after a warning) when it can't be.
         */
        public VisualConfig parseVisualConfig(EventReporter eventReporter, ObjectMapper objectMapper) {
            VisualConfig ret = null;
            // A null config skips parsing and returns null with no warning, unlike an unreadable
            // one.
            if (config != null) {
                try {
                    ret = objectMapper.readValue(config, VisualConfig.class);
                } catch (JsonProcessingException e) {
                    eventReporter.reportWarning("Unreadable visual container config: " + e.getMessage());
                }
            }
            return ret;
        }
    }
}
