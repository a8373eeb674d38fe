/*
 * Marker type for calculated tables, adding nothing to the methods it inherits.
 */
package org.garvora.powerbi;

import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

public interface PowerBICalculatedTable extends KosStatefulResourceGenerator, Resource {

}
