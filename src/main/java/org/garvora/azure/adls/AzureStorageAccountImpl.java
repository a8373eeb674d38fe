/*
 * A concrete storage account, bound either to a Jena Model or to a TripleSink and typed with the
 * AzureStorageAccount class term. Its validate method checks the datatypes of the four literal
 * properties and throws KosValidationException when a check fails.
 */
package org.garvora.azure.adls;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.AzureAdlsKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class AzureStorageAccountImpl extends KosStatefulResourceGenerator.Impl implements AzureStorageAccount {

    public AzureStorageAccountImpl(Model m, String iri) {
        super(m, iri, AzureAdlsKosTerms.AzureStorageAccount);
    }

    public AzureStorageAccountImpl(TripleSink sink, String iri) {
        super(sink, iri, AzureAdlsKosTerms.AzureStorageAccount);
    }

    @Override
    public AzureStorageAccount validate() throws KosValidationException {
        // The && chain short-circuits. Once a check returns false the remaining checks are
        // skipped, so errors holds only what the checks run up to that point recorded.
        boolean valid = true;
        List<String> errors = new ArrayList<>();
        valid = valid && checkDatatype("https://open-kos.org/ext/kos-azure-adls/creationDate", "http://www.w3.org/2001/XMLSchema#dateTime", errors);
        valid = valid && checkDatatype("https://open-kos.org/ext/kos-azure-adls/hnsEnabled", "http://www.w3.org/2001/XMLSchema#boolean", errors);
        valid = valid && checkDatatype("https://open-kos.org/ext/kos-azure-adls/regionName", "http://www.w3.org/2001/XMLSchema#string", errors);
        valid = valid && checkDatatype("https://open-kos.org/ext/kos-azure-adls/resourceGroupName", "http://www.w3.org/2001/XMLSchema#string", errors);
        if (!valid) {
            throw new KosValidationException(errors);
        }
        // Returning this on success lets validate sit inside a fluent chain.
        return this;
    }
}
