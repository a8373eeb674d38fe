/*
 * Concrete agent job generator whose two constructors differ only in what the triples are written
 * to.
 */
package org.garvora.sqlserver;

import org.apache.jena.rdf.model.Model;
import org.garvora.SqlServerKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class SqlServerAgentJobImpl extends KosStatefulResourceGenerator.Impl implements SqlServerAgentJob {

    /**
     * Both constructors fix the type to SqlServerKosTerms.SqlServerAgentJob; this one builds on a
     * Jena Model.
     */
    public SqlServerAgentJobImpl(Model model, String iri) {
        super(model, iri, SqlServerKosTerms.SqlServerAgentJob);
    }

    public SqlServerAgentJobImpl(TripleSink sink, String iri) {
        super(sink, iri, SqlServerKosTerms.SqlServerAgentJob);
    }
}
