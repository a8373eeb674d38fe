/*
 * Concrete SqlServerSubscription resource: each constructor hands its target, either a Jena Model
 * or a TripleSink, and the IRI to the shared base class together with the SqlServerSubscription
 * type term.
 */
package org.garvora.sqlserver;

import org.apache.jena.rdf.model.Model;
import org.garvora.SqlServerKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class SqlServerSubscriptionImpl extends KosStatefulResourceGenerator.Impl implements SqlServerSubscription {

    public SqlServerSubscriptionImpl(Model model, String iri) {
        super(model, iri, SqlServerKosTerms.SqlServerSubscription);
    }

    public SqlServerSubscriptionImpl(TripleSink sink, String iri) {
        super(sink, iri, SqlServerKosTerms.SqlServerSubscription);
    }
}
