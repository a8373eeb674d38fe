/*
 * Fixed list of IRI prefixes, one per kind of cataloged Tableau object, each carrying the string
 * used in the IRI.
 */
package org.garvora.collectors.tableau.model;

/**
 * Prefix of the IRI of each kind of Tableau object.
 */
public enum TableauResourceType {

    TableauDatabase("tableau-database"),
    EmbeddedDataSource("tableau-embedded-datasource"),
    CalculatedField("tableau-calculated-field"),
    BinField("tableau-bin-field"),
    GroupField("tableau-group-field"),
    ColumnField("tableau-column-field"),
    DatasourceField("tableau-datasource-field"),
    HierarchyField("tableau-hierarchy-field"),
    SetField("tableau-set-field"),
    CombinedField("tableau-combined-field"),
    Table("tableau-table"),
    Column("tableau-column"),
    TableauDatabaseTable("tableau-database-table"),
    TableauWorkbook("tableau-workbook"),
    PublishedDataSource("tableau-published-datasource"),
    TableauProject("tableau-project"),
    TableauView("tableau-view"),
    TableauDashboard("tableau-dashboard"),
    TableauMetric("tableau-metric"),
    CustomSQLTable("tableau-custom-sql-table");

    /**
     * Per TableauObject, the IRI is the base, this value, "-" and the id, so a table with id "t1"
     * ends in "tableau-table-t1". Changing a value changes the IRIs minted for that kind.
     */
    private final String value;

    TableauResourceType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
