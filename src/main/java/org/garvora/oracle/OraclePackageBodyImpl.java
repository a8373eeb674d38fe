/*
 * Binds a resource, in a Jena model or a triple sink, to the OraclePackageBody type. It validates
 * the resource by checking packageBodyDefinition values against the XML Schema string datatype,
 * throwing KosValidationException with the collected messages when that check fails.
 */
package org.garvora.oracle;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.OracleKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class OraclePackageBodyImpl extends KosStatefulResourceGenerator.Impl
        implements OraclePackageBody {

    public OraclePackageBodyImpl(Model model, String iri) {
        super(model, iri, OracleKosTerms.OraclePackageBody);
    }

    public OraclePackageBodyImpl(TripleSink sink, String iri) {
        super(sink, iri, OracleKosTerms.OraclePackageBody);
    }

    @Override
    public OraclePackageBody validate() throws KosValidationException {
        boolean valid = true;
        List<String> errors = new ArrayList<>();

        // The &= operator evaluates the check even if valid were already false, so its messages
        // are always added to errors.
        valid &= this.checkDatatype("https://open-kos.org/ext/kos-oracle/packageBodyDefinition", "http://www.w3.org/2001/XMLSchema#string", errors);
        if (!valid) {
            throw new KosValidationException(errors);
        }
        return this;
    }

}
