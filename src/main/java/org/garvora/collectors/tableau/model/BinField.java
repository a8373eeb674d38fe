/*
 * Models a bin field with its bin size and the fields it is built from, mapped to its own resource
 * prefix and KOS type; from delegates to Field.from, and the cast throws ClassCastException unless
 * that returns a BinField.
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
public class BinField extends TableauTypedField implements CompositeField {

    private String binSize;

    /**
     * Starts empty, so getFields returns null only if a setter stores null here.
     */
    private List<Field> fields = new ArrayList<>();

    @Override
    public TableauResourceType getResourcePrefix() {
        return TableauResourceType.BinField;
    }

    @Override
    public Resource getTableauKosResourceType() {
        return TableauKosTerms.TableauBinField;
    }

    public static BinField from(org.garvora.collectors.tableau.graphql.BinField dto) {
        return (BinField) Field.from(dto);
    }
}
