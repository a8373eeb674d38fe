/*
 * Marker type extending only the stateful generator; it declares no members.
 */
package org.garvora.kos;

import org.garvora.generator.KosStatefulResourceGenerator;

public interface MetadataComponent extends KosStatefulResourceGenerator {
}
