/*
 * Concrete tag generator: each constructor forwards a Jena Model or a TripleSink plus the IRI to
 * the shared superclass, fixing the type term to SnowflakeKosTerms.SnowflakeTag.
 */
package org.garvora.snowflake;

import org.apache.jena.rdf.model.Model;
import org.garvora.SnowflakeKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class SnowflakeTagImpl extends KosStatefulResourceGenerator.Impl implements SnowflakeTag {

    public SnowflakeTagImpl(Model model, String iri) {
        super(model, iri, SnowflakeKosTerms.SnowflakeTag);
    }

    public SnowflakeTagImpl(TripleSink sink, String iri) {
        super(sink, iri, SnowflakeKosTerms.SnowflakeTag);
    }
}
