/*
 * Adds chainable setters to a linked service generator: two string literals and two typed
 * references, each written through one AzureAdfKosTerms property and returned cast to this
 * interface.
 */
package org.garvora.azure.adf;

import org.garvora.AzureAdfKosTerms;
import org.garvora.azure.AzureResource;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Database;
import org.garvora.kos.Resource;

/**
 * Generator for a linked service.
 */
public interface AdfLinkedService extends KosStatefulResourceGenerator, AdfResource, AzureResource, Resource {

    default AdfLinkedService connectionString(String literal) {
        return (AdfLinkedService) setLiteral(AzureAdfKosTerms.connectionString, literal);
    }

    default AdfLinkedService domain(String literal) {
        return (AdfLinkedService) setLiteral(AzureAdfKosTerms.domain, literal);
    }

    /**
     * The reference setters take generator types, so the compiler limits targets to a Database or
     * an AdfIntegrationRuntime.
     */
    default AdfLinkedService connectsTo(Database reference) {
        return (AdfLinkedService) setReference(AzureAdfKosTerms.connectsTo, reference);
    }

    default AdfLinkedService usesIntegrationRuntime(AdfIntegrationRuntime reference) {
        return (AdfLinkedService) setReference(AzureAdfKosTerms.usesIntegrationRuntime, reference);
    }
}
