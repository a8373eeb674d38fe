package org.garvora.collectors.talend.model.snowflake;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

/**
 * The JSON held in the PROPERTIES parameter of a Snowflake component: its connection and table.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class SnowflakeProperties {

    private SnowflakeConnection connection;

    private SnowflakeTable table;
}
