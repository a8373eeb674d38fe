/*
 * Binds a resource to the OraclePackage type, in a Jena model or a triple sink. It validates the
 * resource with a maximum-cardinality check of 1 on isImplementedBy, followed by a string datatype
 * check on packageSpecification.
 */
package org.garvora.oracle;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.OracleKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class OraclePackageImpl extends KosStatefulResourceGenerator.Impl
        implements OraclePackage {

    public OraclePackageImpl(Model model, String iri) {
        super(model, iri, OracleKosTerms.OraclePackage);
    }

    public OraclePackageImpl(TripleSink sink, String iri) {
        super(sink, iri, OracleKosTerms.OraclePackage);
    }

    @Override
    public OraclePackage validate() throws KosValidationException {
        boolean valid = true;
        List<String> errors = new ArrayList<>();

        // The && operator short-circuits: if the cardinality check returns false, the datatype
        // check is skipped, so the exception carries only the errors collected up to that point.
        valid = valid && this.checkMaxCardinality("https://open-kos.org/ext/kos-oracle/isImplementedBy", 1, errors);
        valid = valid && this.checkDatatype("https://open-kos.org/ext/kos-oracle/packageSpecification", "http://www.w3.org/2001/XMLSchema#string", errors);
        if (!valid) {
            throw new KosValidationException(errors);
        }
        return this;
    }

}
