/*
 * Field of a data source, implementing the Field type. It carries id, name, description and a
 * hidden flag, plus links upstream to database tables and downstream to dashboards and sheets.
 * Every property is a nullable object that stays null until its setter is called.
 */
package org.garvora.collectors.tableau.graphql;

import java.io.Serializable;
import java.util.List;

public class DatasourceField implements Serializable, Field
{

    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String description;
    /**
     * Boolean object instead of a primitive, so null stays distinct from false.
     */
    private Boolean isHidden;
    /**
     * Paginated form of the upstream tables, beside the plain upstreamTables list. The two are set
     * on their own and can differ.
     */
    private DatabaseTablesConnection upstreamTablesConnection;
    /**
     * Paginated downstream links, each holding its own nodes and page data.
     */
    private DashboardsConnection downstreamDashboardsConnection;
    private SheetsConnection downstreamSheetsConnection;
    /**
     * Plain list of upstream tables with no page data.
     */
    private List<DatabaseTable> upstreamTables;

    public DatasourceField() {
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Boolean getIsHidden() {
        return isHidden;
    }

    public void setIsHidden(Boolean isHidden) {
        this.isHidden = isHidden;
    }

    public DatabaseTablesConnection getUpstreamTablesConnection() {
        return upstreamTablesConnection;
    }

    public void setUpstreamTablesConnection(DatabaseTablesConnection upstreamTablesConnection) {
        this.upstreamTablesConnection = upstreamTablesConnection;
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

    public List<DatabaseTable> getUpstreamTables() {
        return upstreamTables;
    }

    public void setUpstreamTables(List<DatabaseTable> upstreamTables) {
        this.upstreamTables = upstreamTables;
    }
}
