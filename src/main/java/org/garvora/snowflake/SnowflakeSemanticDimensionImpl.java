/*
 * Concrete semantic dimension generator: both constructors forward a Jena Model or a TripleSink
 * and the IRI to the shared superclass, fixing the type term to
 * SnowflakeKosTerms.SnowflakeSemanticDimension so callers never pass it.
 */
package org.garvora.snowflake;

import org.apache.jena.rdf.model.Model;
import org.garvora.SnowflakeKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class SnowflakeSemanticDimensionImpl extends KosStatefulResourceGenerator.Impl implements SnowflakeSemanticDimension {

    public SnowflakeSemanticDimensionImpl(Model model, String iri) {
        super(model, iri, SnowflakeKosTerms.SnowflakeSemanticDimension);
    }

    public SnowflakeSemanticDimensionImpl(TripleSink sink, String iri) {
        super(sink, iri, SnowflakeKosTerms.SnowflakeSemanticDimension);
    }
}
