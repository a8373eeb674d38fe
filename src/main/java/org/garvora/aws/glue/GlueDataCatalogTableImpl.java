/*
 * The concrete GlueDataCatalogTable generator. Both constructors give the superclass the same
 * AWSGlueKosTerms.GlueDataCatalogTable type term, so they differ only in the backing target.
 */
package org.garvora.aws.glue;

import org.apache.jena.rdf.model.Model;
import org.garvora.AWSGlueKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

/**
 * Generator typed as GlueDataCatalogTable, backed by a Model or a TripleSink.
 */
public class GlueDataCatalogTableImpl extends KosStatefulResourceGenerator.Impl implements GlueDataCatalogTable {

    public GlueDataCatalogTableImpl(Model model, String iri) {
        super(model, iri, AWSGlueKosTerms.GlueDataCatalogTable);
    }

    /**
     * This takes the same type term as the Model constructor; only the target changes.
     */
    public GlueDataCatalogTableImpl(TripleSink sink, String iri) {
        super(sink, iri, AWSGlueKosTerms.GlueDataCatalogTable);
    }
}
