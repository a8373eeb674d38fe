package org.garvora.azure;

import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Generator for a CalculatedTable resource.
 */
public interface CalculatedTable extends KosStatefulResourceGenerator, LogicalTable {

}
