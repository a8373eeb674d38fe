package org.garvora.collectors.tableau.model;

import java.util.ArrayList;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Table of a database, with its schema and columns; parent points back to the database.
 */
@EqualsAndHashCode(callSuper = true)
@Getter
@Setter
public class DatabaseTable extends Table {

    private String schema;

    @EqualsAndHashCode.Exclude
    private Database parent;

    private List<Column> columns = new ArrayList<>();

    @Override
    public TableauResourceType getResourcePrefix() {
        return TableauResourceType.TableauDatabaseTable;
    }
}
