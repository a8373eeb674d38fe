/*
 * Marker type joining the stateful generator with DataResource and Resource; declares nothing
 * itself.
 */
package org.garvora.kos;

import org.garvora.generator.KosStatefulResourceGenerator;

public interface DatabaseTrigger extends KosStatefulResourceGenerator, DataResource, Resource {
}
