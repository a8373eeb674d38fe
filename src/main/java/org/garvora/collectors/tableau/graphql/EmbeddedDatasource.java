/*
 * Plain serializable bean for an embedded datasource: its id and name, a workbook reference, two
 * extract timestamps, and lists of upstream databases and upstream published datasources. Getters
 * return exactly what the setters stored, with no copying or validation, and every field is null
 * until set.
 */
package org.garvora.collectors.tableau.graphql;

import java.io.Serializable;
import java.util.List;

public class EmbeddedDatasource implements Serializable
{

    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private Workbook workbook;
    /**
     * Both extract times are held as raw strings. No date parsing happens here, so any format
     * checks are left to callers.
     */
    private String extractLastUpdateTime;
    private String extractLastRefreshTime;
    private List<Database> upstreamDatabases;
    private List<PublishedDatasource> upstreamDatasources;

    public EmbeddedDatasource() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Workbook getWorkbook() {
        return workbook;
    }

    public void setWorkbook(Workbook workbook) {
        this.workbook = workbook;
    }

    public String getExtractLastUpdateTime() {
        return extractLastUpdateTime;
    }

    public void setExtractLastUpdateTime(String extractLastUpdateTime) {
        this.extractLastUpdateTime = extractLastUpdateTime;
    }

    public String getExtractLastRefreshTime() {
        return extractLastRefreshTime;
    }

    public void setExtractLastRefreshTime(String extractLastRefreshTime) {
        this.extractLastRefreshTime = extractLastRefreshTime;
    }

    public List<Database> getUpstreamDatabases() {
        return upstreamDatabases;
    }

    public void setUpstreamDatabases(List<Database> upstreamDatabases) {
        this.upstreamDatabases = upstreamDatabases;
    }

    /**
     * Returns the stored list itself, so a caller's changes alter this object's list.
     */
    public List<PublishedDatasource> getUpstreamDatasources() {
        return upstreamDatasources;
    }

    public void setUpstreamDatasources(List<PublishedDatasource> upstreamDatasources) {
        this.upstreamDatasources = upstreamDatasources;
    }
}
