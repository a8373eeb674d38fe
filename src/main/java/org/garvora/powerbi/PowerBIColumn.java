/*
 * Combines KosStatefulResourceGenerator and Resource into one type with no added members.
 */
package org.garvora.powerbi;

import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

public interface PowerBIColumn extends KosStatefulResourceGenerator, Resource {

}
