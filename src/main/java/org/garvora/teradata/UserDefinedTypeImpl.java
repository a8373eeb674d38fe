/*
 * Generator for the generic user-defined type resource, created with a Model or TripleSink, an IRI
 * and the UserDefinedType class term; UserDefinedType declares no property setters of its own.
 */
package org.garvora.teradata;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.TeradataKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class UserDefinedTypeImpl extends KosStatefulResourceGenerator.Impl implements UserDefinedType {

    public UserDefinedTypeImpl(Model model, String iri) {
        super(model, iri, TeradataKosTerms.UserDefinedType);
    }

    public UserDefinedTypeImpl(TripleSink sink, String iri) {
        super(sink, iri, TeradataKosTerms.UserDefinedType);
    }

        @Override
        public UserDefinedType validate() throws KosValidationException {
            // No checks run, so valid stays true, errors stays empty, and validate always returns
            // this without throwing.
            boolean valid = true;
            List<String> errors = new ArrayList<>();

            if (!valid) {
                throw new KosValidationException(errors);
            }
            return this;
        }
}
