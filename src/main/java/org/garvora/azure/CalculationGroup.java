package org.garvora.azure;

import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

/**
 * Generator for a CalculationGroup resource.
 */
public interface CalculationGroup extends KosStatefulResourceGenerator, Resource {

}
