package org.garvora.microsoft.fabric;

import org.garvora.azure.SchedulableResource;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Generator for a FabricDataflowGen2Cicd resource.
 */
public interface FabricDataflowGen2Cicd extends KosStatefulResourceGenerator, FabricResource, SchedulableResource {
}
