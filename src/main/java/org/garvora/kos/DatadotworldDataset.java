/*
 * Marker type combining DatadotworldResource with Resource; it declares no members of its own.
 */
package org.garvora.kos;

import org.garvora.generator.KosStatefulResourceGenerator;

public interface DatadotworldDataset extends KosStatefulResourceGenerator, DatadotworldResource, Resource {
}
