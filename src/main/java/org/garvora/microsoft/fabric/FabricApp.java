package org.garvora.microsoft.fabric;

import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Generator for a FabricApp resource.
 */
public interface FabricApp extends KosStatefulResourceGenerator, FabricResource {
}
