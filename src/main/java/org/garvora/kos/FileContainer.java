/*
 * Marker type joining the generator with DataResource and Resource; declares no members.
 */
package org.garvora.kos;

import org.garvora.generator.KosStatefulResourceGenerator;

public interface FileContainer extends KosStatefulResourceGenerator, DataResource, Resource {
}
