/*
 * Holds one Tableau user from a GraphQL response as a plain bean with one getter and setter per
 * field, each field starting null until its setter fills it.
 */
package org.garvora.collectors.tableau.graphql;

import java.io.Serializable;

public class TableauUser implements Serializable
{

    /**
     * Fixed version number for Java serialization, which the class needs because it implements
     * Serializable.
     */
    private static final long serialVersionUID = 1L;

    private String email;
    private String id;
    private String luid;
    private String name;
    private String username;

    public TableauUser() {
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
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

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
