/*
 * Binds a generator resource to the OracleDatabaseRole class term, over either a Jena Model or a
 * TripleSink, and offers a validate step for chaining.
 */
package org.garvora.oracle;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.OracleKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class OracleDatabaseRoleImpl
    extends KosStatefulResourceGenerator.Impl
    implements OracleDatabaseRole {

    public OracleDatabaseRoleImpl(Model model, String iri) {
        super(model, iri, OracleKosTerms.OracleDatabaseRole);
    }

    public OracleDatabaseRoleImpl(TripleSink sink, String iri) {
        super(sink, iri, OracleKosTerms.OracleDatabaseRole);
    }

    /**
     * No check ever sets valid to false or adds an error, so this returns the same resource
     * without throwing.
     */
    @Override
    public OracleDatabaseRole validate()
            throws KosValidationException {

        boolean valid = true;
        List<String> errors = new ArrayList<>();

        if (!valid) throw new KosValidationException(errors);
        return this;
    }
}
