/*
 * Holds one database table as returned by the GraphQL API and implements Table, linking the table
 * to its columns, its database, and the dashboards, sheets and databases related to it. Related
 * items come in two shapes: upstreamDatabases is a plain list, while columnsConnection, the two
 * downstream fields and upstreamDatabasesConnection are connection objects. Fields are plain
 * getters and setters filled by deserializing a response, and anything the query did not select
 * stays null.
 */
package org.garvora.collectors.tableau.graphql;

import java.io.Serializable;
import java.util.List;

public class DatabaseTable implements Serializable, Table
{

    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private ColumnsConnection columnsConnection;
    private Database database;
    private String luid;
    private String schema;
    /**
     * A flat list with no paging state, unlike the connection-typed fields of this class.
     */
    private List<Database> upstreamDatabases;
    /**
     * DatabaseTableResponseProjection offers no selector for this field or for the two connection
     * fields after it, so a query built with that projection leaves all three null.
     */
    private DashboardsConnection downstreamDashboardsConnection;
    private SheetsConnection downstreamSheetsConnection;
    private DatabasesConnection upstreamDatabasesConnection;

    public DatabaseTable() {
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

    public ColumnsConnection getColumnsConnection() {
        return columnsConnection;
    }

    public void setColumnsConnection(ColumnsConnection columnsConnection) {
        this.columnsConnection = columnsConnection;
    }

    public Database getDatabase() {
        return database;
    }

    public void setDatabase(Database database) {
        this.database = database;
    }

    public String getLuid() {
        return luid;
    }

    public void setLuid(String luid) {
        this.luid = luid;
    }

    public String getSchema() {
        return schema;
    }

    public void setSchema(String schema) {
        this.schema = schema;
    }

    public List<Database> getUpstreamDatabases() {
        return upstreamDatabases;
    }

    public void setUpstreamDatabases(List<Database> upstreamDatabases) {
        this.upstreamDatabases = upstreamDatabases;
    }

    public DashboardsConnection getDownstreamDashboardsConnection() {
        return downstreamDashboardsConnection;
    }

    public void setDownstreamDashboardsConnection(DashboardsConnection downstreamDashboardsConnection) {
        this.downstreamDashboardsConnection = downstreamDashboardsConnection;
    }

    public SheetsConnection getDownstreamSheetsConnection() {
        return downstreamSheetsConnection;
    }

    public void setDownstreamSheetsConnection(SheetsConnection downstreamSheetsConnection) {
        this.downstreamSheetsConnection = downstreamSheetsConnection;
    }

    public DatabasesConnection getUpstreamDatabasesConnection() {
        return upstreamDatabasesConnection;
    }

    public void setUpstreamDatabasesConnection(DatabasesConnection upstreamDatabasesConnection) {
        this.upstreamDatabasesConnection = upstreamDatabasesConnection;
    }
}
