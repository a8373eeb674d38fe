/*
 * Models a calculated field with its formula and the fields it is built from, mapped to its own
 * resource prefix and KOS type. from relies on Field.from returning a CalculatedField for this
 * DTO, and the cast throws ClassCastException otherwise.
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
public class CalculatedField extends TableauTypedField implements CompositeField {

    private String formula;

    private List<Field> fields = new ArrayList<>();

    @Override
    public TableauResourceType getResourcePrefix() {
        return TableauResourceType.CalculatedField;
    }

    @Override
    public Resource getTableauKosResourceType() {
        return TableauKosTerms.TableauCalculatedField;
    }

    public static CalculatedField from(org.garvora.collectors.tableau.graphql.CalculatedField dto) {
        return (CalculatedField) Field.from(dto);
    }
}
