/*
 * Holds a warehouse's connection details, creation and update times, and collation as read from
 * JSON, skipping unknown fields.
 */
package org.garvora.collectors.microsoft.fabric.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.time.LocalDateTime;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class WarehouseProperties {
    private String connectionInfo;
    private String connectionString;
    private LocalDateTime createdDate;
    private LocalDateTime lastUpdatedTime;
    private String collationType;
}
