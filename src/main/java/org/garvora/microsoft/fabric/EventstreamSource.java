/*
 * Generator for an eventstream source. sourceStatus and sourceType each store a literal through
 * the inherited setLiteral and cast the result back to EventstreamSource.
 */
package org.garvora.microsoft.fabric;

import org.garvora.MicrosoftFabricKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

/**
 * Generator for a EventstreamSource resource.
 */
public interface EventstreamSource extends KosStatefulResourceGenerator, Resource {

    default EventstreamSource sourceStatus(String literal) {
        return (EventstreamSource) setLiteral(MicrosoftFabricKosTerms.sourceStatus, literal);
    }

    default EventstreamSource sourceType(String literal) {
        return (EventstreamSource) setLiteral(MicrosoftFabricKosTerms.sourceType, literal);
    }
}
