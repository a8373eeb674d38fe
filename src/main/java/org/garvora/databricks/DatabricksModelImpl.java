/*
 * Concrete DatabricksModel that writes its triples into a Jena Model or to a TripleSink. Both
 * constructors hand the superclass the DatabricksModel class term as the resource's type.
 */
package org.garvora.databricks;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.DatabricksKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class DatabricksModelImpl extends KosStatefulResourceGenerator.Impl implements DatabricksModel {

    public DatabricksModelImpl(Model model, String iri) {
        super(
                model,
                iri,
                DatabricksKosTerms.DatabricksModel
        );
    }

    public DatabricksModelImpl(TripleSink sink, String iri) {
        super(
                sink,
                iri,
                DatabricksKosTerms.DatabricksModel
        );
    }

    /**
     * No property checks are registered, so valid stays true and errors stays empty. The method
     * returns this without throwing.
     */
    @Override
    public DatabricksModel validate() throws KosValidationException {

        boolean valid = true;
        List<String> errors = new ArrayList<>();

        if (!valid) {
            throw new KosValidationException(errors);
        }

        return this;

    }

}
