/*
 * Concrete assignment resource whose type is fixed to the ServiceNowKosTerms assignment term. The
 * two constructors differ only in whether triples go into a Jena Model or a TripleSink.
 */
package org.garvora.servicenow;

import org.apache.jena.rdf.model.Model;
import org.garvora.ServiceNowKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class VaultDataClassificationAssignmentImpl extends KosStatefulResourceGenerator.Impl implements VaultDataClassificationAssignment {

    public VaultDataClassificationAssignmentImpl(Model model, String iri) {
        super(model, iri, ServiceNowKosTerms.VaultDataClassificationAssignment);
    }

    public VaultDataClassificationAssignmentImpl(TripleSink sink, String iri) {
        super(sink, iri, ServiceNowKosTerms.VaultDataClassificationAssignment);
    }
}
