/*
 * Concrete data-factory resource: each constructor binds an IRI to either a Jena Model or a
 * TripleSink under the AzureDataFactory type term, and validate checks both string literal
 * properties before returning the object for chaining.
 */
package org.garvora.azure.adf;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.AzureAdfKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class AzureDataFactoryImpl extends KosStatefulResourceGenerator.Impl implements AzureDataFactory {

    public AzureDataFactoryImpl(Model model, String iri) {
        super(model, iri, AzureAdfKosTerms.AzureDataFactory);
    }
    public AzureDataFactoryImpl(TripleSink sink, String iri) {
        super(sink, iri, AzureAdfKosTerms.AzureDataFactory);
    }

    @Override
    public AzureDataFactory validate() throws KosValidationException {
        boolean valid = true;
        List<String> errors = new ArrayList<>();
        // Because of &&, the version check runs only if publicNetworkAccess passed, so the thrown
        // exception holds only the errors collected up to the first failing check.
        valid = valid && checkDatatype("https://open-kos.org/ext/kos-azure-adf/publicNetworkAccess", "http://www.w3.org/2001/XMLSchema#string", errors);
        valid = valid && checkDatatype("https://open-kos.org/ext/kos-azure-adf/version", "http://www.w3.org/2001/XMLSchema#string", errors);
        if (!valid) {
            throw new KosValidationException(errors);
        }
        return this;
    }

}
