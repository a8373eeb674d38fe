/*
 * Turns a Metadata API column DTO into a model column, copying only its id and name and leaving
 * the owning table unset.
 */
package org.garvora.collectors.tableau.model;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Column read from the Metadata API.
 */
@EqualsAndHashCode(callSuper = true)
@Getter
@Setter
public class Column extends IdentifiableObject implements TableauObject {

    /**
     * Kept out of equals and hashCode because DatabaseTable compares its columns, and comparing
     * the table again from here would recurse between the two.
     */
    @EqualsAndHashCode.Exclude
    private DatabaseTable databaseTable;

    @Override
    public TableauResourceType getResourcePrefix() {
        return TableauResourceType.Column;
    }

    /**
     * Returns null for a null DTO.
     */
    public static Column from(org.garvora.collectors.tableau.graphql.Column dto) {
        Column ret = null;
        if (dto != null) {
            ret = new Column();
            ret.setId(dto.getId());
            ret.setName(dto.getName());
        }
        return ret;
    }
}
