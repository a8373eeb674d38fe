package org.garvora.microsoft.fabric;

import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Generator for a FabricOrgApp resource.
 */
public interface FabricOrgApp extends KosStatefulResourceGenerator, FabricResource {
}
