/*
 * Measure resource bound to either a Jena Model or a TripleSink and typed as
 * PowerBiKosTerms.PowerBIMeasure. validate checks the datatype of each of the three measure
 * properties and throws one exception listing every failure.
 */
package org.garvora.powerbi;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.datatypes.xsd.XSDDatatype;
import org.apache.jena.rdf.model.Model;
import org.garvora.PowerBiKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class PowerBIMeasureImpl extends KosStatefulResourceGenerator.Impl implements PowerBIMeasure {

    public PowerBIMeasureImpl(Model model, String iri) {
        super(model, iri, PowerBiKosTerms.PowerBIMeasure);
    }

    public PowerBIMeasureImpl(TripleSink sink, String iri) {
        super(sink, iri, PowerBiKosTerms.PowerBIMeasure);
    }

    @Override
    public PowerBIMeasure validate() throws KosValidationException {
        boolean valid = true;
        List<String> errors = new ArrayList<>();
        // Each check runs before the && is applied, so every property is checked and all
        // errors are collected.
        valid = checkDatatype("https://open-kos.org/ext/kos-powerbi/expression", XSDDatatype.XSDstring.getURI(), errors) && valid;
        valid = checkDatatype("https://open-kos.org/ext/kos-powerbi/measureFormatString", XSDDatatype.XSDstring.getURI(), errors) && valid;
        valid = checkDatatype("https://open-kos.org/ext/kos-powerbi/measureIsHidden", XSDDatatype.XSDboolean.getURI(), errors) && valid;

        // The collected messages from all failed checks travel together in one exception.
        if (!valid) {
            throw new KosValidationException(errors);
        }
        return this;
    }
}
