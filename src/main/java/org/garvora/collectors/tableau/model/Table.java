/*
 * Table from the Metadata API, converted from its GraphQL DTO with id, name and a type string. The
 * downstream and upstream lists start empty, and from does not fill them.
 */
package org.garvora.collectors.tableau.model;

import java.util.ArrayList;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Table read from the Metadata API.
 */
@EqualsAndHashCode(callSuper = true)
@Getter
@Setter
public class Table extends IdentifiableObject implements TableauObject {

    /**
     * The Metadata API type: DatabaseTable or CustomSQLTable.
     */
    private String type;

    private List<Sheet> downstreamSheets = new ArrayList<>();

    private List<Dashboard> downstreamDashboards = new ArrayList<>();

    private List<Database> upstreamDatabases = new ArrayList<>();

    @Override
    public TableauResourceType getResourcePrefix() {
        return TableauResourceType.Table;
    }

    /**
     * Returns null for a null DTO.
     */
    public static Table from(org.garvora.collectors.tableau.graphql.Table dto) {
        Table ret = null;
        if (dto != null) {
            ret = new Table();
            ret.setId(dto.getId());
            ret.setName(dto.getName());
            // The type is the runtime class name of the DTO, so a DTO of class CustomSQLTable
            // gives "CustomSQLTable". Renaming the DTO classes changes this value.
            ret.setType(dto.getClass().getSimpleName());
        }
        return ret;
    }
}
