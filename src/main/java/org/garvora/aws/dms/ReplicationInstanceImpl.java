/*
 * Concrete ReplicationInstance generator that binds an IRI to the ReplicationInstance class term,
 * writes into a Jena Model or a TripleSink, and checks the datatypes of its four literal
 * properties.
 */
package org.garvora.aws.dms;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.AWSDmsKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class ReplicationInstanceImpl extends KosStatefulResourceGenerator.Impl implements ReplicationInstance {

    public ReplicationInstanceImpl(Model model, String iri) {
        super(model, iri, AWSDmsKosTerms.ReplicationInstance);
    }

    public ReplicationInstanceImpl(TripleSink sink, String iri) {
        super(sink, iri, AWSDmsKosTerms.ReplicationInstance);
    }

    @Override
    public ReplicationInstance validate() throws KosValidationException {
        boolean valid = true;
        List<String> errors = new ArrayList<>();

        // Checks run in this order and stop at the first false result because of &&. For example,
        // a failing allocatedStorage check means engineVersion, publiclyAccessible and
        // replicationInstanceClass are never checked.
        valid = valid && checkDatatype("https://open-kos.org/ext/kos-aws-dms/allocatedStorage",
                "http://www.w3.org/2001/XMLSchema#integer", errors);
        valid = valid && checkDatatype("https://open-kos.org/ext/kos-aws-dms/engineVersion",
                "http://www.w3.org/2001/XMLSchema#string", errors);
        valid = valid && checkDatatype("https://open-kos.org/ext/kos-aws-dms/publiclyAccessible",
                "http://www.w3.org/2001/XMLSchema#boolean", errors);
        valid = valid && checkDatatype("https://open-kos.org/ext/kos-aws-dms/replicationInstanceClass",
                "http://www.w3.org/2001/XMLSchema#string", errors);

        if (!valid) {
            // The exception receives the list handed to the checks that ran; on success this
            // object is returned for chaining.
            throw new KosValidationException(errors);
        }
        return this;
    }

}
