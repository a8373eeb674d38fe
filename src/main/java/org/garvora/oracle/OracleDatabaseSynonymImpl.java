/*
 * Binds an RDF resource, written either into a Jena model or through a triple sink, to the
 * OracleDatabaseSynonym type term. Its validate runs no property checks, so it returns this
 * instance without throwing.
 */
package org.garvora.oracle;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.OracleKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class OracleDatabaseSynonymImpl extends KosStatefulResourceGenerator.Impl
        implements OracleDatabaseSynonym {

    public OracleDatabaseSynonymImpl(Model model, String iri) {
        super(model, iri, OracleKosTerms.OracleDatabaseSynonym);
    }

    public OracleDatabaseSynonymImpl(TripleSink sink, String iri) {
        super(sink, iri, OracleKosTerms.OracleDatabaseSynonym);
    }

    @Override
    public OracleDatabaseSynonym validate() throws KosValidationException {
        // Nothing ever clears valid, so errors stays empty and the throw below is not reached.
        boolean valid = true;
        List<String> errors = new ArrayList<>();
        if (!valid) {
            throw new KosValidationException(errors);
        }
        return this;
    }

}
