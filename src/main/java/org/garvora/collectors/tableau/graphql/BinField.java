/*
 * Holds one bin field node from Tableau's Metadata API (GraphQL) responses: its scalar attributes
 * plus one page each of related fields, downstream dashboards and downstream sheets. Values arrive
 * through the setters, so a node carries only what the query's BinFieldResponseProjection
 * selected, and every unselected member stays null. It implements DataField, so it can be used
 * wherever that interface is expected.
 */
package org.garvora.collectors.tableau.graphql;

import java.io.Serializable;

public class BinField implements Serializable, DataField
{

    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String description;
    /**
     * Boxed, so null means the value was not requested or not returned; unboxing it without a
     * check can throw NullPointerException.
     */
    private Boolean isHidden;
    private FieldRoleCategory dataCategory;
    private FieldDataType dataType;
    private FieldRole role;
    /**
     * The bin size arrives as text and is kept unparsed.
     */
    private String binSize;
    private FieldsConnection fieldsConnection;
    private DashboardsConnection downstreamDashboardsConnection;
    private SheetsConnection downstreamSheetsConnection;

    public BinField() {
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

    /**
     * Named getIsHidden so bean-based mappers see a property called isHidden, matching the GraphQL
     * field name.
     */
    public Boolean getIsHidden() {
        return isHidden;
    }

    public void setIsHidden(Boolean isHidden) {
        this.isHidden = isHidden;
    }

    public FieldRoleCategory getDataCategory() {
        return dataCategory;
    }

    public void setDataCategory(FieldRoleCategory dataCategory) {
        this.dataCategory = dataCategory;
    }

    public FieldDataType getDataType() {
        return dataType;
    }

    public void setDataType(FieldDataType dataType) {
        this.dataType = dataType;
    }

    public FieldRole getRole() {
        return role;
    }

    public void setRole(FieldRole role) {
        this.role = role;
    }

    public String getBinSize() {
        return binSize;
    }

    public void setBinSize(String binSize) {
        this.binSize = binSize;
    }

    public FieldsConnection getFieldsConnection() {
        return fieldsConnection;
    }

    public void setFieldsConnection(FieldsConnection fieldsConnection) {
        this.fieldsConnection = fieldsConnection;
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
}
