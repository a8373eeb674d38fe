/*
 * Binds SqlServerPublication to KosStatefulResourceGenerator.Impl: each constructor passes the IRI
 * and the SqlServerPublication class term up, one targeting a Jena Model and the other a
 * TripleSink.
 */
package org.garvora.sqlserver;

import org.apache.jena.rdf.model.Model;
import org.garvora.SqlServerKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class SqlServerPublicationImpl extends KosStatefulResourceGenerator.Impl implements SqlServerPublication {

    public SqlServerPublicationImpl(Model model, String iri) {
        super(model, iri, SqlServerKosTerms.SqlServerPublication);
    }

    public SqlServerPublicationImpl(TripleSink sink, String iri) {
        super(sink, iri, SqlServerKosTerms.SqlServerPublication);
    }
}
