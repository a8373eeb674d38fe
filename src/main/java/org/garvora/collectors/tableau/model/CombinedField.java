/*
 * Models a combined field built from other fields. It extends Field directly rather than the typed
 * field class, and from depends on Field.from returning a CombinedField for the DTO, with the cast
 * throwing ClassCastException otherwise.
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
public class CombinedField extends Field implements CompositeField {

    private List<Field> fields = new ArrayList<>();

    @Override
    public TableauResourceType getResourcePrefix() {
        return TableauResourceType.CombinedField;
    }

    @Override
    public Resource getTableauKosResourceType() {
        return TableauKosTerms.TableauCombinedField;
    }

    public static CombinedField from(org.garvora.collectors.tableau.graphql.CombinedField dto) {
        return (CombinedField) Field.from(dto);
    }
}
