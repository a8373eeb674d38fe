/*
 * Concrete task generator whose two constructors differ only in what the triples are written to.
 */
package org.garvora.snowflake;

import org.apache.jena.rdf.model.Model;
import org.garvora.SnowflakeKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class SnowflakeTaskImpl extends KosStatefulResourceGenerator.Impl implements SnowflakeTask {

    /**
     * Both constructors fix the type to SnowflakeKosTerms.SnowflakeTask; this one builds on a Jena
     * Model.
     */
    public SnowflakeTaskImpl(Model model, String iri) {
        super(model, iri, SnowflakeKosTerms.SnowflakeTask);
    }

    public SnowflakeTaskImpl(TripleSink sink, String iri) {
        super(sink, iri, SnowflakeKosTerms.SnowflakeTask);
    }
}
