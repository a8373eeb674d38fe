package org.garvora.collectors.powerbi.model.adminapi;

/**
 * How often a refresh schedule runs.
 */
public enum PowerBiScheduleFrequency {
    Daily, Weekly
}
