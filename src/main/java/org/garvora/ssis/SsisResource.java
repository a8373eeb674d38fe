package org.garvora.ssis;

import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Common supertype of the resources of the kos-ssis vocabulary.
 */
public interface SsisResource extends KosStatefulResourceGenerator {
}
