/*
 * Builds attribute-based access-control resources. Both constructors pass the given Model or
 * TripleSink, the IRI, and the DatabricksAttributeBasedAccessControl class term to the generator
 * base.
 */
package org.garvora.databricks;

import org.apache.jena.rdf.model.Model;
import org.garvora.DatabricksKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class DatabricksAttributeBasedAccessControlImpl extends KosStatefulResourceGenerator.Impl implements DatabricksAttributeBasedAccessControl {

    public DatabricksAttributeBasedAccessControlImpl(Model model, String iri) {
        super(model, iri, DatabricksKosTerms.DatabricksAttributeBasedAccessControl);
    }

    /**
     * This constructor works like the Model one but writes through a TripleSink.
     */
    public DatabricksAttributeBasedAccessControlImpl(TripleSink sink, String iri) {
        super(sink, iri, DatabricksKosTerms.DatabricksAttributeBasedAccessControl);
    }
}
