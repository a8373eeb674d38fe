/*
 * Holds one published datasource read from a query response. It carries scalar details plus links
 * to workbooks, owner, site, databases and other published datasources. Every field is null until
 * set, so anything a query did not fill shows up as null. The upstreamDatasources list refers back
 * to this same type, so the object graph can nest or repeat datasources. Code that walks it
 * recursively needs its own depth limit or a visited set.
 */
package org.garvora.collectors.tableau.graphql;

import java.io.Serializable;
import java.util.List;

public class PublishedDatasource implements Serializable
{

    private static final long serialVersionUID = 1L;

    /**
     * id and luid are separate identifiers, both taken as strings. Neither is checked or derived
     * from the other here.
     */
    private String id;
    private String luid;
    private String name;
    private String description;
    private String projectName;
    /**
     * Both extract timestamps are kept as raw strings. No parsing or time zone handling happens in
     * this class.
     */
    private String extractLastUpdateTime;
    private String extractLastRefreshTime;
    /**
     * The list setters store the list by reference, not a copy. A null list and an empty list are
     * different states.
     */
    private List<Workbook> downstreamWorkbooks;
    private TableauUser owner;
    private TableauSite site;
    private List<Database> upstreamDatabases;
    /**
     * Elements have this same class, so each upstream datasource can carry its own upstream list
     * in turn.
     */
    private List<PublishedDatasource> upstreamDatasources;

    public PublishedDatasource() {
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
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

    public List<Workbook> getDownstreamWorkbooks() {
        return downstreamWorkbooks;
    }

    public void setDownstreamWorkbooks(List<Workbook> downstreamWorkbooks) {
        this.downstreamWorkbooks = downstreamWorkbooks;
    }

    public TableauUser getOwner() {
        return owner;
    }

    public void setOwner(TableauUser owner) {
        this.owner = owner;
    }

    public TableauSite getSite() {
        return site;
    }

    public void setSite(TableauSite site) {
        this.site = site;
    }

    public List<Database> getUpstreamDatabases() {
        return upstreamDatabases;
    }

    public void setUpstreamDatabases(List<Database> upstreamDatabases) {
        this.upstreamDatabases = upstreamDatabases;
    }

    public List<PublishedDatasource> getUpstreamDatasources() {
        return upstreamDatasources;
    }

    public void setUpstreamDatasources(List<PublishedDatasource> upstreamDatasources) {
        this.upstreamDatasources = upstreamDatasources;
    }
}
