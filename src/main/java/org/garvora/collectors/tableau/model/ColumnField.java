/*
 * Models a column field together with the columns upstream of it; unlike bin or calculated fields
 * it is not a composite field. from depends on Field.from returning a ColumnField, and the cast
 * throws ClassCastException otherwise.
 */
package org.garvora.collectors.tableau.model;

import java.util.ArrayList;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import org.apache.jena.rdf.model.Resource;
import org.garvora.TableauKosTerms;

@EqualsAndHashCode(callSuper = true)
@Getter
@Setter
public class ColumnField extends TableauTypedField {

    private List<Column> upstreamColumns = new ArrayList<>();

    @Override
    public TableauResourceType getResourcePrefix() {
        return TableauResourceType.ColumnField;
    }

    @Override
    public Resource getTableauKosResourceType() {
        return TableauKosTerms.TableauColumnField;
    }

    public static ColumnField from(org.garvora.collectors.tableau.graphql.ColumnField dto) {
        return (ColumnField) Field.from(dto);
    }
}
