/*
 * Concrete semantic view generator: both constructors forward a Jena Model or a TripleSink and the
 * IRI to the shared superclass, fixing the type term to SnowflakeKosTerms.SnowflakeSemanticView.
 */
package org.garvora.snowflake;

import org.apache.jena.rdf.model.Model;
import org.garvora.SnowflakeKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class SnowflakeSemanticViewImpl extends KosStatefulResourceGenerator.Impl implements SnowflakeSemanticView {

    public SnowflakeSemanticViewImpl(Model model, String iri) {
        super(model, iri, SnowflakeKosTerms.SnowflakeSemanticView);
    }

    public SnowflakeSemanticViewImpl(TripleSink sink, String iri) {
        super(sink, iri, SnowflakeKosTerms.SnowflakeSemanticView);
    }
}
