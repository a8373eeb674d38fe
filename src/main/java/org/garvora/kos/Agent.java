/*
 * Declares an Agent generator with no setters of its own; unlike Activity, it does not extend
 * Resource.
 */
package org.garvora.kos;

import org.garvora.generator.KosStatefulResourceGenerator;

public interface Agent extends KosStatefulResourceGenerator {
}
