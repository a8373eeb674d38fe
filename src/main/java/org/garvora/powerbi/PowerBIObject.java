/*
 * Marker type joining the stateful generator with Resource; it adds no methods.
 */
package org.garvora.powerbi;

import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

public interface PowerBIObject extends KosStatefulResourceGenerator, Resource {

}
