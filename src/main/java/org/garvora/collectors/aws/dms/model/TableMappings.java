package org.garvora.collectors.aws.dms.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * A replication task's table mappings JSON: its rules, each with its type, action and the schema
 * and table it applies to. Keys the collector does not read (rule-id, rule-name, filters...) are
 * ignored.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class TableMappings {

    private List<Rule> rules = new ArrayList<>();

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Rule {
        @JsonProperty("rule-type")
        private String ruleType;
        @JsonProperty("rule-action")
        private String ruleAction;
        @JsonProperty("object-locator")
        private ObjectLocator objectLocator;
    }

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ObjectLocator {
        @JsonProperty("schema-name")
        private String schemaName;
        @JsonProperty("table-name")
        private String tableName;
    }
}
