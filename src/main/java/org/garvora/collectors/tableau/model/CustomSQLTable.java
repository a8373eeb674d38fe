/*
 * Converts a custom SQL DTO into a model object holding the query text, its database and the
 * tables it reads, while its columns and downstream sheets, dashboards and workbooks start as
 * empty lists.
 */
package org.garvora.collectors.tableau.model;

import java.util.ArrayList;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import org.apache.commons.lang3.StringUtils;

/**
 * Custom SQL query of a datasource, with the database and tables it reads.
 */
@EqualsAndHashCode(callSuper = true)
@Getter
@Setter
public class CustomSQLTable extends IdentifiableObject implements TableauObject {

    private String description;

    private String query;

    private Database database;

    /**
     * Tables the query reads, appended by from in the DTO's order.
     */
    private List<Table> tables = new ArrayList<>();

    private List<Column> columns = new ArrayList<>();

    private List<Sheet> downstreamSheets = new ArrayList<>();

    private List<Dashboard> downstreamDashboards = new ArrayList<>();

    private List<Workbook> downstreamWorkbooks = new ArrayList<>();

    @Override
    public TableauResourceType getResourcePrefix() {
        return TableauResourceType.CustomSQLTable;
    }

    /**
     * The connections (sheets, dashboards, workbooks, columns) are added by the caller.
     */
    public static CustomSQLTable from(org.garvora.collectors.tableau.graphql.CustomSQLTable dto) {
        // The DTO must not be null: unlike Column.from, this method dereferences it without a
        // check.
        CustomSQLTable ret = new CustomSQLTable();
        ret.setId(dto.getId());
        ret.setName(dto.getName());
        // Blank descriptions, whether empty or only whitespace, are stored as null.
        ret.setDescription(StringUtils.defaultIfBlank(dto.getDescription(), null));
        ret.setQuery(dto.getQuery());
        ret.setDatabase(Database.from(dto.getDatabase()));
        // When the DTO's table list is null, the tables list stays empty instead of failing.
        if (dto.getTables() != null) {
            dto.getTables().stream().map(Table::from).forEach(ret.getTables()::add);
        }
        return ret;
    }
}
