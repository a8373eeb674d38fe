/*
 * Generator for an eventstream destination. Its status and type are stored as literals and its
 * publishing target as a reference, all through the inherited setLiteral and setReference.
 */
package org.garvora.microsoft.fabric;

import org.garvora.MicrosoftFabricKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

/**
 * Generator for a EventstreamDestination resource.
 */
public interface EventstreamDestination extends KosStatefulResourceGenerator, Resource {

    default EventstreamDestination destinationStatus(String literal) {
        // Each setter casts the inherited result to EventstreamDestination, so the caller keeps
        // these setters in the returned type.
        return (EventstreamDestination) setLiteral(MicrosoftFabricKosTerms.destinationStatus, literal);
    }

    default EventstreamDestination destinationType(String literal) {
        return (EventstreamDestination) setLiteral(MicrosoftFabricKosTerms.destinationType, literal);
    }

    default EventstreamDestination publishesDataTo(Object reference) {
        return (EventstreamDestination) setReference(MicrosoftFabricKosTerms.publishesDataTo, reference);
    }
}
