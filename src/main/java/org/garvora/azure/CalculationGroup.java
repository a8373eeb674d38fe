package org.garvora.azure;

import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Generator for a CalculationGroup resource.
 */
public interface CalculationGroup extends KosStatefulResourceGenerator {

}
