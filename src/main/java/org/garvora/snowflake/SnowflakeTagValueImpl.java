/*
 * Concrete tag value generator whose two constructors differ only in what the triples are written
 * to.
 */
package org.garvora.snowflake;

import org.apache.jena.rdf.model.Model;
import org.garvora.SnowflakeKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class SnowflakeTagValueImpl extends KosStatefulResourceGenerator.Impl implements SnowflakeTagValue {

    /**
     * Both constructors fix the type to SnowflakeKosTerms.SnowflakeTagValue; this one builds on a
     * Jena Model.
     */
    public SnowflakeTagValueImpl(Model model, String iri) {
        super(model, iri, SnowflakeKosTerms.SnowflakeTagValue);
    }

    /**
     * Same type, built on a TripleSink instead of a Model.
     */
    public SnowflakeTagValueImpl(TripleSink sink, String iri) {
        super(sink, iri, SnowflakeKosTerms.SnowflakeTagValue);
    }
}
