/*
 * Group field: a typed field with data category, type and role that also lists its member fields
 * and reports its own IRI prefix and vocabulary type.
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
public class GroupField extends TableauTypedField implements CompositeField {

    /**
     * Member fields. The list starts empty rather than null.
     */
    private List<Field> fields = new ArrayList<>();

    @Override
    public TableauResourceType getResourcePrefix() {
        return TableauResourceType.GroupField;
    }

    @Override
    public Resource getTableauKosResourceType() {
        return TableauKosTerms.TableauGroupField;
    }

    /**
     * The cast needs Field.from to return a GroupField for this DTO, else it throws
     * ClassCastException.
     */
    public static GroupField from(org.garvora.collectors.tableau.graphql.GroupField dto) {
        return (GroupField) Field.from(dto);
    }
}
