package org.garvora.azure;

import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Generator for a RefreshSchedule resource.
 */
public interface RefreshSchedule extends KosStatefulResourceGenerator {

}
