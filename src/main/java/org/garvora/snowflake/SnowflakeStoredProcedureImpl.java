/*
 * Concrete stored procedure generator: each constructor forwards a Jena Model or a TripleSink plus
 * the IRI to the shared superclass, fixing the type term to
 * SnowflakeKosTerms.SnowflakeStoredProcedure.
 */
package org.garvora.snowflake;

import org.apache.jena.rdf.model.Model;
import org.garvora.SnowflakeKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class SnowflakeStoredProcedureImpl extends KosStatefulResourceGenerator.Impl implements SnowflakeStoredProcedure {

    public SnowflakeStoredProcedureImpl(Model model, String iri) {
        super(model, iri, SnowflakeKosTerms.SnowflakeStoredProcedure);
    }

    public SnowflakeStoredProcedureImpl(TripleSink sink, String iri) {
        super(sink, iri, SnowflakeKosTerms.SnowflakeStoredProcedure);
    }
}
