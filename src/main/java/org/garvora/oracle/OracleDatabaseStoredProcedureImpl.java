/*
 * Concrete Oracle stored procedure resource whose triples go into a Jena Model or a TripleSink,
 * with its type fixed to OracleKosTerms.OracleDatabaseStoredProcedure.
 */
package org.garvora.oracle;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.OracleKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class OracleDatabaseStoredProcedureImpl
    extends KosStatefulResourceGenerator.Impl
    implements OracleDatabaseStoredProcedure {

    /**
     * Both constructors pass the same type term; only the target of the triples differs.
     */
    public OracleDatabaseStoredProcedureImpl(Model model, String iri) {
        super(model, iri, OracleKosTerms.OracleDatabaseStoredProcedure);
    }

    public OracleDatabaseStoredProcedureImpl(TripleSink sink, String iri) {
        super(sink, iri, OracleKosTerms.OracleDatabaseStoredProcedure);
    }

    @Override
    public OracleDatabaseStoredProcedure validate()
            throws KosValidationException {

        // Nothing clears this flag or adds to errors, so validate always returns this without
        // throwing.
        boolean valid = true;
        List<String> errors = new ArrayList<>();

        if (!valid) throw new KosValidationException(errors);
        return this;
    }
}
