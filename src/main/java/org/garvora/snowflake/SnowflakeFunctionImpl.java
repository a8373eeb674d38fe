/*
 * Concrete Snowflake function resource: both constructors give the superclass the IRI and the
 * SnowflakeKosTerms.SnowflakeFunction type, and differ only in the write target, a Jena Model or a
 * TripleSink.
 */
package org.garvora.snowflake;

import org.apache.jena.rdf.model.Model;
import org.garvora.SnowflakeKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class SnowflakeFunctionImpl extends KosStatefulResourceGenerator.Impl implements SnowflakeFunction {

    public SnowflakeFunctionImpl(Model model, String iri) {
        super(model, iri, SnowflakeKosTerms.SnowflakeFunction);
    }

    public SnowflakeFunctionImpl(TripleSink sink, String iri) {
        super(sink, iri, SnowflakeKosTerms.SnowflakeFunction);
    }
}
