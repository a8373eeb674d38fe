package org.garvora.reltio;

import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

/**
 * The base of the Reltio resources; declares nothing of its own.
 */
public interface ReltioResource extends KosStatefulResourceGenerator, Resource {

}
