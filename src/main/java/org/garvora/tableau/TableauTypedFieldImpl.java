/*
 * Generator for resources typed as TableauTypedField, writing into either a Jena Model or a
 * TripleSink through the shared base implementation. Validation registers no checks, so valid
 * stays true and validate returns the same instance.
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
 * Implementation of a generator for KOS instances of the 'TableauTypedField' class.
 */
@SuppressWarnings({"Duplicates", "Convert2MethodRef", "unchecked"})
public class TableauTypedFieldImpl extends KosStatefulResourceGenerator.Impl implements TableauTypedField {

    // Both constructors pass TableauKosTerms.TableauTypedField as the class, so the resource is
    // typed the same way whichever target receives it.
    public TableauTypedFieldImpl(Model model, String iri) {
        super(model, iri, TableauKosTerms.TableauTypedField);
    }

    public TableauTypedFieldImpl(TripleSink sink, String iri) {
        super(sink, iri, TableauKosTerms.TableauTypedField);
    }

    @Override
    public TableauTypedField validate() throws KosValidationException {
        boolean valid = true;
        final List<String> errors = new ArrayList<>();
        if (!valid) throw new KosValidationException(errors);
        return this;
    }

}
