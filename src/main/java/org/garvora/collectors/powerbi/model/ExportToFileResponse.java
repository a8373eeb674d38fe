/*
 * Holds the status of one report export as Jackson reads it from a response, skipping unknown
 * keys.
 */
package org.garvora.collectors.powerbi.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonIgnore;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The state of a report export.
 */
@Data
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class ExportToFileResponse {
    private String id;
    private ExportToFileStatus status;
    private String resourceFileExtension;
    private String expirationTime;
    private String resourceLocation;
    private Object error;
    /**
     * Excluded from JSON binding, so it stays false until code sets it.
     */
    private @JsonIgnore boolean completedSuccessfully;
}
