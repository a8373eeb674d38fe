/*
 * Concrete GlueJobRun backed by either a Jena Model or a TripleSink, typed with the GlueJobRun
 * class; validate checks the executionTime property.
 */
package org.garvora.aws.glue;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.AWSGlueKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class GlueJobRunImpl extends KosStatefulResourceGenerator.Impl 
	implements GlueJobRun 
{

	public GlueJobRunImpl(Model model, String iri) {
        super(model, iri, AWSGlueKosTerms.GlueJobRun);
	}

    public GlueJobRunImpl(TripleSink sink, String iri) {
        super(sink, iri, AWSGlueKosTerms.GlueJobRun);
	}

    @Override
    public GlueJobRun validate() throws KosValidationException {
        boolean valid = true;
        List<String> errors = new ArrayList<>();

        // Because && short-circuits, a failed datatype check skips the cardinality check, so
        // errors holds only that first failure.
        valid = valid && checkDatatype("https://open-kos.org/ext/kos-aws-glue/executionTime", "http://www.w3.org/2001/XMLSchema#integer", errors);
        // Together with the line above: at most one executionTime value is allowed, and it must be
        // typed xsd:integer.
        valid = valid && checkMaxCardinality("https://open-kos.org/ext/kos-aws-glue/executionTime", 1, errors);

        if (!valid) {
            throw new KosValidationException(errors);
        }

        return this;
    }

}
