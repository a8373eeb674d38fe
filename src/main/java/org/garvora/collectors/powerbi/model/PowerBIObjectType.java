package org.garvora.collectors.powerbi.model;

/**
 * The kinds of Power BI objects the collector catalogs; the qualified type ("powerbi.Report")
 * tells objects of different kinds with the same id apart in their IRIs.
 */
public enum PowerBIObjectType {
    App, Report, Page, Dashboard, Tile, Datasource, Dataset, Group, Dataflow, DataflowGen2, Table, Column, Measure;

    public String getQualifiedObjectType() {
        return "powerbi." + name();
    }
}
