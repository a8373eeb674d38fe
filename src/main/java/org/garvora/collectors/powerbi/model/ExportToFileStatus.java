package org.garvora.collectors.powerbi.model;

/**
 * The states of a report export.
 */
public enum ExportToFileStatus {
    NotStarted, Running, Succeeded, Failed
}
