/*
 * Chainable setters for a Spark job definition generator. Four of them store string literals under
 * their MicrosoftFabricKosTerms term through setLiteral, while hasRetryPolicy links another object
 * through setReference.
 */
package org.garvora.microsoft.fabric;

import org.garvora.MicrosoftFabricKosTerms;
import org.garvora.azure.SchedulableResource;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Generator for a FabricSparkJobDefinition resource.
 */
public interface FabricSparkJobDefinition extends KosStatefulResourceGenerator, FabricResource, SchedulableResource {

    /**
     * Each setter casts the inherited call's result to FabricSparkJobDefinition so a chain keeps
     * this type. The cast throws ClassCastException if that result is of another type.
     */
    default FabricSparkJobDefinition executableFilePath(String literal) {
        return (FabricSparkJobDefinition) setLiteral(MicrosoftFabricKosTerms.executableFilePath, literal);
    }

    /**
     * Takes Object, so whatever setReference accepts may be passed as the retry policy.
     */
    default FabricSparkJobDefinition hasRetryPolicy(Object reference) {
        return (FabricSparkJobDefinition) setReference(MicrosoftFabricKosTerms.hasRetryPolicy, reference);
    }

    default FabricSparkJobDefinition language(String literal) {
        return (FabricSparkJobDefinition) setLiteral(MicrosoftFabricKosTerms.language, literal);
    }

    default FabricSparkJobDefinition mainClass(String literal) {
        return (FabricSparkJobDefinition) setLiteral(MicrosoftFabricKosTerms.mainClass, literal);
    }

    default FabricSparkJobDefinition oneLakeRootPath(String literal) {
        return (FabricSparkJobDefinition) setLiteral(MicrosoftFabricKosTerms.oneLakeRootPath, literal);
    }
}
