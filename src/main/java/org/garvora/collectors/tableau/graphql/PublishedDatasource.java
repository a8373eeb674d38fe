package org.garvora.collectors.tableau.graphql;

import java.io.Serializable;

public class PublishedDatasource implements Serializable
{

    private static final long serialVersionUID = 1L;

    private String id;
    private String luid;
    private String name;
    private String description;
    private String projectName;
    private String extractLastUpdateTime;
    private String extractLastRefreshTime;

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
}
