/*
 * Concrete Oracle schema resource whose triples go into a Jena Model or a TripleSink, with its
 * type fixed to OracleKosTerms.OracleDatabaseSchema.
 */
package org.garvora.oracle;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.OracleKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class OracleDatabaseSchemaImpl
    extends KosStatefulResourceGenerator.Impl
    implements OracleDatabaseSchema {

    /**
     * Both constructors pass the same type term; only the target of the triples differs.
     */
    public OracleDatabaseSchemaImpl(Model model, String iri) {
        super(model, iri, OracleKosTerms.OracleDatabaseSchema);
    }

    public OracleDatabaseSchemaImpl(TripleSink sink, String iri) {
        super(sink, iri, OracleKosTerms.OracleDatabaseSchema);
    }

    @Override
    public OracleDatabaseSchema validate()
            throws KosValidationException {

        // Nothing clears this flag or adds to errors, so validate always returns this without
        // throwing.
        boolean valid = true;
        List<String> errors = new ArrayList<>();

        if (!valid) throw new KosValidationException(errors);
        return this;
    }
}
