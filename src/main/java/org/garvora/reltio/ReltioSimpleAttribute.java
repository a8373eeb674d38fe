/*
 * Combines generator, ReltioResource and Resource types; adds no members.
 */
package org.garvora.reltio;

import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

public interface ReltioSimpleAttribute extends KosStatefulResourceGenerator, ReltioResource, Resource {

}
