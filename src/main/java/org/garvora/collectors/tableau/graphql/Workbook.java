/*
 * Carries a workbook from a GraphQL response, its id, luid, name and the name of its project, as a
 * serializable bean with one getter and setter per field.
 */
package org.garvora.collectors.tableau.graphql;

import java.io.Serializable;

public class Workbook implements Serializable
{

    /**
     * Fixed version number for Java serialization of this class.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String luid;
    private String name;
    private String projectName;

    public Workbook() {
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

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }
}
