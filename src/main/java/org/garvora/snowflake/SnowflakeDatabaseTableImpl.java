/*
 * Concrete Snowflake table resource: both constructors give the superclass the IRI and the
 * SnowflakeKosTerms.SnowflakeDatabaseTable type, and differ only in the write target, a Jena Model
 * or a TripleSink.
 */
package org.garvora.snowflake;

import org.apache.jena.rdf.model.Model;
import org.garvora.SnowflakeKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class SnowflakeDatabaseTableImpl extends KosStatefulResourceGenerator.Impl implements SnowflakeDatabaseTable {

    public SnowflakeDatabaseTableImpl(Model model, String iri) {
        super(model, iri, SnowflakeKosTerms.SnowflakeDatabaseTable);
    }

    public SnowflakeDatabaseTableImpl(TripleSink sink, String iri) {
        super(sink, iri, SnowflakeKosTerms.SnowflakeDatabaseTable);
    }
}
