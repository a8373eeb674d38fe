/*
 * Extends Field with role category, data type and role accessors for data-bearing fields.
 */
package org.garvora.collectors.tableau.graphql;

public interface DataField extends Field {

    FieldRoleCategory getDataCategory();

    FieldDataType getDataType();

    FieldRole getRole();
}
