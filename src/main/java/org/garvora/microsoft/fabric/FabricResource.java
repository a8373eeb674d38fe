package org.garvora.microsoft.fabric;

import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

/**
 * Generator for a FabricResource resource.
 */
public interface FabricResource extends KosStatefulResourceGenerator, Resource {
}
