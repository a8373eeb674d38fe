/*
 * Generator for TableauWorkbook resources, writing to a Jena Model or a TripleSink under the
 * TableauWorkbook class term. No property checks are registered, so valid stays true and validate
 * returns the same instance.
 */
package org.garvora.tableau;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.TableauKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

/**
 * Implementation of a generator for KOS instances of the 'TableauWorkbook' class.
 */
@SuppressWarnings({"Duplicates", "Convert2MethodRef", "unchecked"})
public class TableauWorkbookImpl extends KosStatefulResourceGenerator.Impl implements TableauWorkbook {

    // Either constructor fixes the class to TableauWorkbook; only the target store differs.
    public TableauWorkbookImpl(Model model, String iri) {
        super(model, iri, TableauKosTerms.TableauWorkbook);
    }

    public TableauWorkbookImpl(TripleSink sink, String iri) {
        super(sink, iri, TableauKosTerms.TableauWorkbook);
    }

    @Override
    public TableauWorkbook validate() throws KosValidationException {
        boolean valid = true;
        final List<String> errors = new ArrayList<>();
        if (!valid) throw new KosValidationException(errors);
        return this;
    }

}
