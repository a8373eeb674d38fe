/*
 * Builds access-control resources. Both constructors pass the given Model or TripleSink, the IRI,
 * and the DatabricksAccessControl class term to the shared generator base.
 */
package org.garvora.databricks;

import org.apache.jena.rdf.model.Model;
import org.garvora.DatabricksKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class DatabricksAccessControlImpl extends KosStatefulResourceGenerator.Impl implements DatabricksAccessControl {

    public DatabricksAccessControlImpl(Model model, String iri) {
        super(model, iri, DatabricksKosTerms.DatabricksAccessControl);
    }

    /**
     * This constructor works like the Model one but targets a TripleSink.
     */
    public DatabricksAccessControlImpl(TripleSink sink, String iri) {
        super(sink, iri, DatabricksKosTerms.DatabricksAccessControl);
    }
}
