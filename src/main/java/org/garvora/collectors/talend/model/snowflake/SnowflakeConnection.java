package org.garvora.collectors.talend.model.snowflake;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

/**
 * The connection of a Snowflake component; the referenced component's properties hold account,
 * role, warehouse, database and schema, each as a stored value.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class SnowflakeConnection {

    private ReferencedComponent referencedComponent;

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ReferencedComponent {

        private Reference reference;
    }

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Reference {

        private ConnectionProperties account;

        private ConnectionProperties role;

        private ConnectionProperties warehouse;

        private ConnectionProperties db;

        private ConnectionProperties schemaName;
    }

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ConnectionProperties {

        private String storedValue;
    }
}
