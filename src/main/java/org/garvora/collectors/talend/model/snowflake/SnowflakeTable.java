package org.garvora.collectors.talend.model.snowflake;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

/**
 * The table of a Snowflake component; its name is a stored value.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class SnowflakeTable {

    private TableName tableName;

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class TableName {

        private String storedValue;
    }
}
