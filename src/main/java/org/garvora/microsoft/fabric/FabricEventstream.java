/*
 * Fluent setters for an eventstream generator that is also a FabricResource. The three has...
 * methods attach references through setReference, and retentionTimeInDays stores an Integer
 * literal through setLiteral, each under its MicrosoftFabricKosTerms term.
 */
package org.garvora.microsoft.fabric;

import org.garvora.MicrosoftFabricKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Generator for a FabricEventstream resource.
 */
public interface FabricEventstream extends KosStatefulResourceGenerator, FabricResource {

    /**
     * The cast succeeds only if setReference returns an object that implements FabricEventstream,
     * such as FabricEventstreamImpl; that is what lets these calls chain on one type.
     */
    default FabricEventstream hasEventThroughputLevel(Object reference) {
        return (FabricEventstream) setReference(MicrosoftFabricKosTerms.hasEventThroughputLevel, reference);
    }

    default FabricEventstream hasEventstreamDestination(Object reference) {
        return (FabricEventstream) setReference(MicrosoftFabricKosTerms.hasEventstreamDestination, reference);
    }

    default FabricEventstream hasEventstreamSource(Object reference) {
        return (FabricEventstream) setReference(MicrosoftFabricKosTerms.hasEventstreamSource, reference);
    }

    default FabricEventstream retentionTimeInDays(Integer literal) {
        return (FabricEventstream) setLiteral(MicrosoftFabricKosTerms.retentionTimeInDays, literal);
    }
}
