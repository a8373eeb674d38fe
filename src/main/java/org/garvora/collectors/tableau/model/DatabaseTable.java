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

    private String luid;

    private String schema;

    @EqualsAndHashCode.Exclude
    private Database parent;

    private List<Column> columns = new ArrayList<>();

    @Override
    public TableauResourceType getResourcePrefix() {
        return TableauResourceType.TableauDatabaseTable;
    }

    /**
     * The luid where Tableau has one, else the Metadata API id.
     */
    public String getUniqueIdentifier() {
        return luid != null && !luid.isBlank() ? luid : getId();
    }

    public static DatabaseTable from(org.garvora.collectors.tableau.graphql.DatabaseTable dto) {
        DatabaseTable ret = new DatabaseTable();
        ret.setId(dto.getId());
        ret.setLuid(dto.getLuid());
        ret.setName(dto.getName());
        ret.setSchema(dto.getSchema());
        return ret;
    }
}
