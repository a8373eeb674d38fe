/*
 * Concrete DatabricksNotebook backed by either a Jena Model or a TripleSink, typed with the
 * DatabricksNotebook class term. validate checks the datatype of the content property.
 */
package org.garvora.databricks;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.DatabricksKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class DatabricksNotebookImpl extends KosStatefulResourceGenerator.Impl implements DatabricksNotebook {

    public DatabricksNotebookImpl(Model model, String iri) {
        super(
                model,
                iri,
                DatabricksKosTerms.DatabricksNotebook
        );
    }

    public DatabricksNotebookImpl(TripleSink sink, String iri) {
        super(
                sink,
                iri,
                DatabricksKosTerms.DatabricksNotebook
        );
    }

    /**
     * Throws KosValidationException carrying the collected messages when the check fails,
     * otherwise returns this.
     */
    @Override
    public DatabricksNotebook validate() throws KosValidationException {

        boolean valid = true;
        List<String> errors = new ArrayList<>();

        // Checks the content property against xsd:string and records any problem in errors. With
        // &=, checkDatatype runs even if valid is already false, so any later check added would
        // also report its errors.
        valid &= checkDatatype("https://open-kos.org/ext/kos-databricks/content", "http://www.w3.org/2001/XMLSchema#string", errors);

        if (!valid) {
            throw new KosValidationException(errors);
        }

        return this;

    }

}
