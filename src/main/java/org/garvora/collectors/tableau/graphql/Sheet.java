/*
 * Holds one sheet from a query response: its identifiers, its timestamps as raw strings, the
 * workbook it belongs to and a connection listing the dashboards that contain it. Each field is
 * null until set, so callers must check before dereferencing.
 */
package org.garvora.collectors.tableau.graphql;

import java.io.Serializable;

public class Sheet implements Serializable
{

    private static final long serialVersionUID = 1L;

    /**
     * A connection type rather than a plain list, so the dashboards come with their own paging
     * wrapper.
     */
    private DashboardsConnection containedInDashboardsConnection;
    /**
     * createdAt and updatedAt are stored as unparsed strings; any date handling happens outside
     * this class.
     */
    private String createdAt;
    private String id;
    private String luid;
    private String name;
    private String updatedAt;
    /**
     * The workbook reference is stored as given and can be null for a sheet whose workbook was not
     * filled.
     */
    private Workbook workbook;

    public Sheet() {
    }

    public DashboardsConnection getContainedInDashboardsConnection() {
        return containedInDashboardsConnection;
    }

    public void setContainedInDashboardsConnection(DashboardsConnection containedInDashboardsConnection) {
        this.containedInDashboardsConnection = containedInDashboardsConnection;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLuid() {
        return luid;
    }

    public void setLuid(String luid) {
        this.luid = luid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Workbook getWorkbook() {
        return workbook;
    }

    public void setWorkbook(Workbook workbook) {
        this.workbook = workbook;
    }
}
