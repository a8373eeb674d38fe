/*
 * Generator for a Teradata user-defined type resource; both constructors hand the target Model or
 * TripleSink, the IRI and the TeradataUserDefinedType class term to the shared base class.
 * validate checks the datatypes of the seven literal properties in a fixed order and throws
 * KosValidationException with the collected messages if one check fails.
 */
package org.garvora.teradata;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.TeradataKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class TeradataUserDefinedTypeImpl extends KosStatefulResourceGenerator.Impl implements TeradataUserDefinedType {

    /**
     * The class term is fixed here, so callers choose only the Model and IRI.
     */
    public TeradataUserDefinedTypeImpl(Model model, String iri) {
        super(model, iri, TeradataKosTerms.TeradataUserDefinedType);
    }

    /**
     * Takes a TripleSink in place of a Model; the IRI and class term are passed on the same way.
     */
    public TeradataUserDefinedTypeImpl(TripleSink sink, String iri) {
        super(sink, iri, TeradataKosTerms.TeradataUserDefinedType);
    }

        @Override
        public TeradataUserDefinedType validate() throws KosValidationException {
            boolean valid = true;
            List<String> errors = new ArrayList<>();

            // Once valid turns false, && skips every later checkDatatype call, so only properties
            // up to the first failure are checked and errors holds only what those calls added.
            valid = valid && checkDatatype(
            "https://open-kos.org/ext/kos-teradata/allOperatorsSupported",
            "http://www.w3.org/2001/XMLSchema#boolean",
            errors);

            valid = valid && checkDatatype(
            "https://open-kos.org/ext/kos-teradata/defaultNullSpecifiedForArray",
            "http://www.w3.org/2001/XMLSchema#boolean",
            errors);

            valid = valid && checkDatatype(
            "https://open-kos.org/ext/kos-teradata/defaultTransformGroup",
            "http://www.w3.org/2001/XMLSchema#string",
            errors);

            valid = valid && checkDatatype(
            "https://open-kos.org/ext/kos-teradata/isCompressionSupported",
            "http://www.w3.org/2001/XMLSchema#boolean",
            errors);

            valid = valid && checkDatatype(
            "https://open-kos.org/ext/kos-teradata/isEncryptionSupported",
            "http://www.w3.org/2001/XMLSchema#boolean",
            errors);

            valid = valid && checkDatatype(
            "https://open-kos.org/ext/kos-teradata/isFinal",
            "http://www.w3.org/2001/XMLSchema#boolean",
            errors);

            valid = valid && checkDatatype(
            "https://open-kos.org/ext/kos-teradata/isInstantiable",
            "http://www.w3.org/2001/XMLSchema#boolean",
            errors);

            // The three reference properties are not checked here, so only checkDatatype failures
            // reach this exception.
            if (!valid) {
                throw new KosValidationException(errors);
            }
            return this;
        }
}
