/*
 * Builds job-task resources. Both constructors pass the given Model or TripleSink, the IRI, and
 * the DatabricksJobTask class term to the generator base.
 */
package org.garvora.databricks;

import org.apache.jena.rdf.model.Model;
import org.garvora.DatabricksKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class DatabricksJobTaskImpl extends KosStatefulResourceGenerator.Impl implements DatabricksJobTask {

    public DatabricksJobTaskImpl(Model model, String iri) {
        super(model, iri, DatabricksKosTerms.DatabricksJobTask);
    }

    public DatabricksJobTaskImpl(TripleSink sink, String iri) {
        super(sink, iri, DatabricksKosTerms.DatabricksJobTask);
    }
}
