/*
 * Holds one column record: id, name, luid, a Table reference, and lists of upstream and downstream
 * DatabaseTable objects. It is a serializable bean in which each property starts null and stays
 * null until its setter runs.
 */
package org.garvora.collectors.tableau.graphql;

import java.io.Serializable;
import java.util.List;

public class Column implements Serializable
{

    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    /**
     * Plain lists, not connection objects, so they carry no PageInfo; the setter stores the given
     * list reference without copying it.
     */
    private List<DatabaseTable> downstreamTables;
    private String luid;
    private Table table;
    private List<DatabaseTable> upstreamTables;

    public Column() {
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

    public List<DatabaseTable> getDownstreamTables() {
        return downstreamTables;
    }

    public void setDownstreamTables(List<DatabaseTable> downstreamTables) {
        this.downstreamTables = downstreamTables;
    }

    public String getLuid() {
        return luid;
    }

    public void setLuid(String luid) {
        this.luid = luid;
    }

    public Table getTable() {
        return table;
    }

    public void setTable(Table table) {
        this.table = table;
    }

    public List<DatabaseTable> getUpstreamTables() {
        return upstreamTables;
    }

    public void setUpstreamTables(List<DatabaseTable> upstreamTables) {
        this.upstreamTables = upstreamTables;
    }
}
