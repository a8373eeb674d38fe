/*
 * Holds one dashboard as returned by the GraphQL API, with plain getters and setters filled by
 * deserializing a response and read by callers. Fields absent from the response stay null.
 * createdAt and updatedAt are kept as strings exactly as received, and workbook holds the nested
 * Workbook object when the query selected it.
 */
package org.garvora.collectors.tableau.graphql;

import java.io.Serializable;

public class Dashboard implements Serializable
{

    private static final long serialVersionUID = 1L;

    private String createdAt;
    private String id;
    private String luid;
    private String name;
    private String updatedAt;
    private Workbook workbook;

    public Dashboard() {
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
