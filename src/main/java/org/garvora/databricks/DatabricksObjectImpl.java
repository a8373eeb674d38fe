/*
 * Concrete DatabricksObject, built on a Jena Model or a TripleSink and typed with the
 * DatabricksObject class term. It inherits all property handling from
 * KosStatefulResourceGenerator.Impl.
 */
package org.garvora.databricks;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.DatabricksKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class DatabricksObjectImpl extends KosStatefulResourceGenerator.Impl implements DatabricksObject {

    public DatabricksObjectImpl(Model model, String iri) {
        super(
                model,
                iri,
                DatabricksKosTerms.DatabricksObject
        );
    }

    public DatabricksObjectImpl(TripleSink sink, String iri) {
        super(
                sink,
                iri,
                DatabricksKosTerms.DatabricksObject
        );
    }

    /**
     * No checks run, so valid is never false; the method always returns this and never throws
     * KosValidationException.
     */
    @Override
    public DatabricksObject validate() throws KosValidationException {

        boolean valid = true;
        List<String> errors = new ArrayList<>();

        if (!valid) {
            throw new KosValidationException(errors);
        }

        return this;

    }

}
