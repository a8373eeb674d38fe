/*
 * Generator for TableauView resources, built over a Jena Model or a TripleSink with the
 * TableauView class term. Validation requires both count properties to carry xsd:integer values.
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
 * Implementation of a generator for KOS instances of the 'TableauView' class.
 */
@SuppressWarnings({"Duplicates", "Convert2MethodRef", "unchecked"})
public class TableauViewImpl extends KosStatefulResourceGenerator.Impl implements TableauView {

    public TableauViewImpl(Model model, String iri) {
        super(model, iri, TableauKosTerms.TableauView);
    }

    public TableauViewImpl(TripleSink sink, String iri) {
        super(sink, iri, TableauKosTerms.TableauView);
    }

    @Override
    public TableauView validate() throws KosValidationException {
        boolean valid = true;
        final List<String> errors = new ArrayList<>();
        // The && short-circuits: if the favorites check fails, the views check is never run, so
        // errors holds only the first failure's messages when the exception is thrown.
        valid = valid && checkDatatype("https://open-kos.org/ext/kos-tableau/numberOfFavorites", "http://www.w3.org/2001/XMLSchema#integer", errors);
        valid = valid && checkDatatype("https://open-kos.org/ext/kos-tableau/numberOfViews", "http://www.w3.org/2001/XMLSchema#integer", errors);
        if (!valid) throw new KosValidationException(errors);
        return this;
    }

}
