package org.garvora.microsoft.fabric;

import org.garvora.azure.SchedulableResource;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Generator for a FabricDataPipeline resource.
 */
public interface FabricDataPipeline extends KosStatefulResourceGenerator, FabricResource, SchedulableResource {
}
