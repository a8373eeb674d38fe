/*
 * Jackson-bound holder for a metric node: identifiers, descriptive text, the owning user, its
 * project, the view it is built on, and timestamps. Each property is filled through its setter
 * when it is present in the response and stays null otherwise. It carries no type annotation, so
 * reading it needs no __typename.
 */
package org.garvora.collectors.tableau.graphql;

import java.io.Serializable;

public class Metric implements Serializable
{

    private static final long serialVersionUID = 1L;

    /**
     * createdAt and updatedAt keep the raw response strings; no date parsing happens here, so any
     * comparison between them is textual unless a caller parses them.
     */
    private String createdAt;
    private String description;
    private String id;
    private String luid;
    private String name;
    /**
     * owner and underlyingView are nested objects, null unless they were selected in the query.
     */
    private TableauUser owner;
    private String projectName;
    private String projectVizportalUrlId;
    private View underlyingView;
    private String updatedAt;
    private String vizportalUrlId;

    public Metric() {
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public TableauUser getOwner() {
        return owner;
    }

    public void setOwner(TableauUser owner) {
        this.owner = owner;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectVizportalUrlId() {
        return projectVizportalUrlId;
    }

    public void setProjectVizportalUrlId(String projectVizportalUrlId) {
        this.projectVizportalUrlId = projectVizportalUrlId;
    }

    public View getUnderlyingView() {
        return underlyingView;
    }

    public void setUnderlyingView(View underlyingView) {
        this.underlyingView = underlyingView;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getVizportalUrlId() {
        return vizportalUrlId;
    }

    public void setVizportalUrlId(String vizportalUrlId) {
        this.vizportalUrlId = vizportalUrlId;
    }
}
