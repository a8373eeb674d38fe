/*
 * Concrete semantic logical table generator: both constructors forward a Jena Model or a
 * TripleSink and the IRI to the shared superclass, fixing the type term to
 * SnowflakeKosTerms.SnowflakeSemanticLogicalTable.
 */
package org.garvora.snowflake;

import org.apache.jena.rdf.model.Model;
import org.garvora.SnowflakeKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class SnowflakeSemanticLogicalTableImpl extends KosStatefulResourceGenerator.Impl implements SnowflakeSemanticLogicalTable {

    public SnowflakeSemanticLogicalTableImpl(Model model, String iri) {
        super(model, iri, SnowflakeKosTerms.SnowflakeSemanticLogicalTable);
    }

    public SnowflakeSemanticLogicalTableImpl(TripleSink sink, String iri) {
        super(sink, iri, SnowflakeKosTerms.SnowflakeSemanticLogicalTable);
    }
}
