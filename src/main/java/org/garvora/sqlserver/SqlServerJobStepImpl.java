/*
 * Binds SqlServerJobStep to KosStatefulResourceGenerator.Impl: both constructors pass the IRI and
 * the SqlServerJobStep class term up, one writing into a Jena Model, the other into a TripleSink.
 */
package org.garvora.sqlserver;

import org.apache.jena.rdf.model.Model;
import org.garvora.SqlServerKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class SqlServerJobStepImpl extends KosStatefulResourceGenerator.Impl implements SqlServerJobStep {

    public SqlServerJobStepImpl(Model model, String iri) {
        super(model, iri, SqlServerKosTerms.SqlServerJobStep);
    }

    public SqlServerJobStepImpl(TripleSink sink, String iri) {
        super(sink, iri, SqlServerKosTerms.SqlServerJobStep);
    }
}
