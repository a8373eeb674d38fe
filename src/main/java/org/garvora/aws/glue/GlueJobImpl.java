package org.garvora.aws.glue;

import org.apache.jena.rdf.model.Model;
import org.garvora.AWSGlueKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

/**
 * Generator typed as GlueJob, backed by a Model or a TripleSink.
 */
public class GlueJobImpl extends KosStatefulResourceGenerator.Impl implements GlueJob {

    public GlueJobImpl(Model model, String iri) {
        super(model, iri, AWSGlueKosTerms.GlueJob);
    }

    public GlueJobImpl(TripleSink sink, String iri) {
        super(sink, iri, AWSGlueKosTerms.GlueJob);
    }
}
