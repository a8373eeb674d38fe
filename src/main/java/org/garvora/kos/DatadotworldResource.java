/*
 * Common supertype of the Datadotworld types, adding only Resource to the generator.
 */
package org.garvora.kos;

import org.garvora.generator.KosStatefulResourceGenerator;

public interface DatadotworldResource extends KosStatefulResourceGenerator, Resource {
}
