/*
 * Serializable data holder for one custom SQL table as read back from a query. It has scalar
 * fields for id, name, description and query, plus the owning database and the list of referenced
 * database tables. It also holds connection objects for related columns, upstream databases and
 * downstream dashboards, sheets and workbooks. Every field starts null and changes only through
 * its setter, so readers must treat any value as possibly absent. As a Table implementation it can
 * stand wherever a Table is expected.
 */
package org.garvora.collectors.tableau.graphql;

import java.io.Serializable;
import java.util.List;

public class CustomSQLTable implements Serializable, Table
{

    /**
     * Keeping this at 1 lets Java serialization read back stored instances as long as the field
     * layout stays compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The connection-typed fields each hold a connection object rather than a plain list, unlike
     * tables below.
     */
    private ColumnsConnection columnsConnection;
    private Database database;
    private String description;
    private DashboardsConnection downstreamDashboardsConnection;
    private SheetsConnection downstreamSheetsConnection;
    private WorkbooksConnection downstreamWorkbooksConnection;
    private String id;
    private String name;
    /**
     * A plain string set and returned unchanged; this class neither parses nor checks it.
     */
    private String query;
    /**
     * A plain list with no page info of its own, so it is set as one whole value. The setter
     * stores the caller's list by reference, not a copy.
     */
    private List<DatabaseTable> tables;
    private DatabasesConnection upstreamDatabasesConnection;

    public CustomSQLTable() {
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public WorkbooksConnection getDownstreamWorkbooksConnection() {
        return downstreamWorkbooksConnection;
    }

    public void setDownstreamWorkbooksConnection(WorkbooksConnection downstreamWorkbooksConnection) {
        this.downstreamWorkbooksConnection = downstreamWorkbooksConnection;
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

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public List<DatabaseTable> getTables() {
        return tables;
    }

    public void setTables(List<DatabaseTable> tables) {
        // Later changes to the passed list show through getTables, since no copy is made.
        this.tables = tables;
    }

    public DatabasesConnection getUpstreamDatabasesConnection() {
        return upstreamDatabasesConnection;
    }

    public void setUpstreamDatabasesConnection(DatabasesConnection upstreamDatabasesConnection) {
        this.upstreamDatabasesConnection = upstreamDatabasesConnection;
    }
}
