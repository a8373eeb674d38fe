/*
 * Concrete resource generator for an Oracle database link, built on a Jena Model or a TripleSink
 * and passing the OracleDatabaseLink class term in both cases.
 */
package org.garvora.oracle;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.OracleKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class OracleDatabaseLinkImpl
    extends KosStatefulResourceGenerator.Impl
    implements OracleDatabaseLink {

    public OracleDatabaseLinkImpl(Model model, String iri) {
        super(model, iri, OracleKosTerms.OracleDatabaseLink);
    }

    public OracleDatabaseLinkImpl(TripleSink sink, String iri) {
        super(sink, iri, OracleKosTerms.OracleDatabaseLink);
    }

    @Override
    public OracleDatabaseLink validate()
            throws KosValidationException {

        boolean valid = true;
        List<String> errors = new ArrayList<>();

        // Throws KosValidationException carrying the collected messages only when valid is false;
        // otherwise returns this for chaining.
        if (!valid) throw new KosValidationException(errors);
        return this;
    }
}
