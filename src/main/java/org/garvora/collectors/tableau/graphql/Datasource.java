/*
 * Data source node holding its id and a FieldsConnection for its fields. Both are nullable and are
 * set through setters.
 */
package org.garvora.collectors.tableau.graphql;

import java.io.Serializable;

public class Datasource implements Serializable
{

    private static final long serialVersionUID = 1L;

    /**
     * Null until set.
     */
    private FieldsConnection fieldsConnection;
    private String id;

    public Datasource() {
    }

    public FieldsConnection getFieldsConnection() {
        return fieldsConnection;
    }

    public void setFieldsConnection(FieldsConnection fieldsConnection) {
        this.fieldsConnection = fieldsConnection;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
