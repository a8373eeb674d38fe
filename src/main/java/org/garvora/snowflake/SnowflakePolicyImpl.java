/*
 * Concrete Snowflake policy resource: both constructors give the superclass the IRI and the
 * SnowflakeKosTerms.SnowflakePolicy type, and differ only in the write target, a Jena Model or a
 * TripleSink.
 */
package org.garvora.snowflake;

import org.apache.jena.rdf.model.Model;
import org.garvora.SnowflakeKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class SnowflakePolicyImpl extends KosStatefulResourceGenerator.Impl implements SnowflakePolicy {

    public SnowflakePolicyImpl(Model model, String iri) {
        super(model, iri, SnowflakeKosTerms.SnowflakePolicy);
    }

    public SnowflakePolicyImpl(TripleSink sink, String iri) {
        super(sink, iri, SnowflakeKosTerms.SnowflakePolicy);
    }
}
