/*
 * Generator for a Glue Data Catalog resource node, typed with the Glue KOS class. It writes either
 * into a Jena model or into a triple sink.
 */
package org.garvora.aws.glue;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.AWSGlueKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class GlueDataCatalogResourceImpl extends KosStatefulResourceGenerator.Impl implements GlueDataCatalogResource {

    public GlueDataCatalogResourceImpl(Model resourceMap, String resourceIri) {
        super(resourceMap, resourceIri, AWSGlueKosTerms.GlueDataCatalogResource);
    }

    public GlueDataCatalogResourceImpl(TripleSink sink, String resourceIri) {
        super(sink, resourceIri, AWSGlueKosTerms.GlueDataCatalogResource);
    }

    @Override
    public GlueDataCatalogResource validate() throws KosValidationException {
        // Errors would be collected and thrown together in one KosValidationException. Returning
        // this allows chained calls.
        boolean isValid = true;
        List<String> errors = new ArrayList<>();

        if (!isValid) {
            throw new KosValidationException(errors);
        }
        return this;
    }
}
