/*
 * Concrete semantic metric generator: each constructor forwards a Jena Model or a TripleSink plus
 * the IRI to the shared superclass, fixing the type term to
 * SnowflakeKosTerms.SnowflakeSemanticMetric.
 */
package org.garvora.snowflake;

import org.apache.jena.rdf.model.Model;
import org.garvora.SnowflakeKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class SnowflakeSemanticMetricImpl extends KosStatefulResourceGenerator.Impl implements SnowflakeSemanticMetric {

    public SnowflakeSemanticMetricImpl(Model model, String iri) {
        super(model, iri, SnowflakeKosTerms.SnowflakeSemanticMetric);
    }

    public SnowflakeSemanticMetricImpl(TripleSink sink, String iri) {
        super(sink, iri, SnowflakeKosTerms.SnowflakeSemanticMetric);
    }
}
