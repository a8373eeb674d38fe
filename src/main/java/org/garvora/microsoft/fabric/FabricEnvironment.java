/*
 * Adds chainable setters to the environment generator: five store references and two store Jena
 * literals. Each delegates to the inherited setReference or setLiteral with a
 * MicrosoftFabricKosTerms property and casts the result back, so calls can be chained.
 */
package org.garvora.microsoft.fabric;

import org.garvora.MicrosoftFabricKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Generator for a FabricEnvironment resource.
 */
public interface FabricEnvironment extends KosStatefulResourceGenerator, FabricResource {

    /**
     * The cast succeeds only if setReference returns an object implementing FabricEnvironment,
     * such as this generator; otherwise it throws ClassCastException.
     */
    default FabricEnvironment hasLibraryDependency(Object reference) {
        return (FabricEnvironment) setReference(MicrosoftFabricKosTerms.hasLibraryDependency, reference);
    }

    default FabricEnvironment hasPublishState(Object reference) {
        return (FabricEnvironment) setReference(MicrosoftFabricKosTerms.hasPublishState, reference);
    }

    default FabricEnvironment hasSparkCompute(Object reference) {
        return (FabricEnvironment) setReference(MicrosoftFabricKosTerms.hasSparkCompute, reference);
    }

    default FabricEnvironment hasSparkLibrariesPublishState(Object reference) {
        return (FabricEnvironment) setReference(MicrosoftFabricKosTerms.hasSparkLibrariesPublishState, reference);
    }

    default FabricEnvironment hasSparkSettingsPublishState(Object reference) {
        return (FabricEnvironment) setReference(MicrosoftFabricKosTerms.hasSparkSettingsPublishState, reference);
    }

    /**
     * Takes a ready-made Jena Literal rather than a String, so the caller chooses its datatype.
     */
    default FabricEnvironment publishEndTime(org.apache.jena.rdf.model.Literal literal) {
        return (FabricEnvironment) setLiteral(MicrosoftFabricKosTerms.publishEndTime, literal);
    }

    default FabricEnvironment publishStartTime(org.apache.jena.rdf.model.Literal literal) {
        return (FabricEnvironment) setLiteral(MicrosoftFabricKosTerms.publishStartTime, literal);
    }
}
