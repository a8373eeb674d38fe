/*
 * A concrete column resource whose constructors tie a URI to either a Jena Model or a TripleSink
 * under the KosTerms.DatabaseColumn type; it inherits every setter from DatabaseColumn.
 */
package org.garvora.kos;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.KosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class DatabaseColumnImpl extends KosStatefulResourceGenerator.Impl implements DatabaseColumn {
    public DatabaseColumnImpl(Model model, String uri) {
        super(model, uri, KosTerms.DatabaseColumn);
    }

    public DatabaseColumnImpl(TripleSink sink, String uri) {
        super(sink, uri, KosTerms.DatabaseColumn);
    }

    @Override
    public DatabaseColumn validate() throws KosValidationException {
        // With valid fixed at true and no checks filling errors, validate returns this without
        // throwing.
        boolean valid = true;
        List<String> errors = new ArrayList<>();
        if (!valid) {
            throw new KosValidationException(errors);
        }
        return this;
    }
}
