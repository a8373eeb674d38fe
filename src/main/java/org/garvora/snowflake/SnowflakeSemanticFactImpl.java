/*
 * Concrete semantic fact generator: each constructor forwards a Jena Model or a TripleSink plus
 * the IRI to the shared superclass, fixing the type term to
 * SnowflakeKosTerms.SnowflakeSemanticFact.
 */
package org.garvora.snowflake;

import org.apache.jena.rdf.model.Model;
import org.garvora.SnowflakeKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class SnowflakeSemanticFactImpl extends KosStatefulResourceGenerator.Impl implements SnowflakeSemanticFact {

    public SnowflakeSemanticFactImpl(Model model, String iri) {
        super(model, iri, SnowflakeKosTerms.SnowflakeSemanticFact);
    }

    public SnowflakeSemanticFactImpl(TripleSink sink, String iri) {
        super(sink, iri, SnowflakeKosTerms.SnowflakeSemanticFact);
    }
}
