package org.garvora.collectors.powerbi.model;

/**
 * The file formats a report is exported to.
 */
public enum ExportFileFormat {
    PNG
}
