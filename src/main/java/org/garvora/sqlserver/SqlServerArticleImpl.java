/*
 * Concrete article generator whose two constructors differ only in what the triples are written
 * to.
 */
package org.garvora.sqlserver;

import org.apache.jena.rdf.model.Model;
import org.garvora.SqlServerKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class SqlServerArticleImpl extends KosStatefulResourceGenerator.Impl implements SqlServerArticle {

    /**
     * Both constructors fix the type to SqlServerKosTerms.SqlServerArticle; this one builds on a
     * Jena Model.
     */
    public SqlServerArticleImpl(Model model, String iri) {
        super(model, iri, SqlServerKosTerms.SqlServerArticle);
    }

    public SqlServerArticleImpl(TripleSink sink, String iri) {
        super(sink, iri, SqlServerKosTerms.SqlServerArticle);
    }
}
