/*
 * Jackson reads the definition into nested Properties, Source and TypeProperties, each possibly
 * null. The three public getters walk that chain through Optional, so any missing level yields an
 * empty Optional instead of a NullPointerException.
 */
package org.garvora.collectors.microsoft.fabric.model.mirroreddatabase;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.util.Optional;
import lombok.Data;

/**
 * The mirroring.json part of a mirrored database definition: its source connection, database and type.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class MirroredDatabaseDefinition {
    private Properties properties;

    /**
     * Example: source present but typeProperties null gives Optional.empty() here, while
     * getSourceDatabaseType can still return the type.
     */
    public Optional<String> getSourceConnection() {
        return source().map(Source::getTypeProperties).map(TypeProperties::getConnection);
    }

    public Optional<String> getSourceDatabase() {
        return source().map(Source::getTypeProperties).map(TypeProperties::getDatabase);
    }

    public Optional<String> getSourceDatabaseType() {
        return source().map(Source::getType);
    }

    /**
     * Shared first step of the getters: empty when properties or its source is null.
     */
    private Optional<Source> source() {
        return Optional.ofNullable(properties).map(Properties::getSource);
    }

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Properties {
        private Source source;
    }

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Source {
        private String type;
        private TypeProperties typeProperties;
    }

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class TypeProperties {
        private String connection;
        private String database;
    }
}
