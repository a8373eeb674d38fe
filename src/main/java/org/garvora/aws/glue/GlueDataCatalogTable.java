/*
 * Typed setters for a Glue table generator: each of the four default methods passes an
 * AWSGlueKosTerms term and its value to setReference or setLiteral, then casts the result to
 * GlueDataCatalogTable so chained calls keep this type.
 */
package org.garvora.aws.glue;

import org.garvora.AWSGlueKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Generator interface for GlueDataCatalogTable.
 */
public interface GlueDataCatalogTable extends KosStatefulResourceGenerator, GlueDataCatalogResource, org.garvora.kos.Resource {

    default GlueDataCatalogTable hasTableStatus(final org.apache.jena.rdf.model.Resource value) {
        return (GlueDataCatalogTable) setReference(AWSGlueKosTerms.hasTableStatus, value);
    }

    default GlueDataCatalogTable hasTableType(final org.apache.jena.rdf.model.Resource value) {
        return (GlueDataCatalogTable) setReference(AWSGlueKosTerms.hasTableType, value);
    }

    /**
     * The two Boolean setters use setLiteral, while the two Resource setters above use
     * setReference.
     */
    default GlueDataCatalogTable isRegisteredWithLakeFormation(final Boolean value) {
        return (GlueDataCatalogTable) setLiteral(AWSGlueKosTerms.isRegisteredWithLakeFormation, value);
    }

    default GlueDataCatalogTable isMultiDialectView(final Boolean value) {
        return (GlueDataCatalogTable) setLiteral(AWSGlueKosTerms.isMultiDialectView, value);
    }
}
