package org.garvora.microsoft.fabric;

import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

/**
 * Generator for a PowerBICommonObject resource.
 */
public interface PowerBICommonObject extends KosStatefulResourceGenerator, Resource {
}
