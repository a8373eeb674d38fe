/*
 * Adds chainable setters to the eventhouse generator. One sets a reference through
 * hasChildKqlDatabase and two set String literals for the ingestion and query service URIs, each
 * result being cast back to FabricEventhouse.
 */
package org.garvora.microsoft.fabric;

import org.garvora.MicrosoftFabricKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Generator for a FabricEventhouse resource.
 */
public interface FabricEventhouse extends KosStatefulResourceGenerator, FabricResource {

    default FabricEventhouse hasChildKqlDatabase(Object reference) {
        return (FabricEventhouse) setReference(MicrosoftFabricKosTerms.hasChildKqlDatabase, reference);
    }

    /**
     * The String goes straight to setLiteral; no URI check happens here.
     */
    default FabricEventhouse ingestionServiceUri(String literal) {
        return (FabricEventhouse) setLiteral(MicrosoftFabricKosTerms.ingestionServiceUri, literal);
    }

    default FabricEventhouse queryServiceUri(String literal) {
        return (FabricEventhouse) setLiteral(MicrosoftFabricKosTerms.queryServiceUri, literal);
    }
}
