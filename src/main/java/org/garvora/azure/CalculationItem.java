package org.garvora.azure;

import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Generator for a CalculationItem resource.
 */
public interface CalculationItem extends KosStatefulResourceGenerator {

}
