/*
 * Marker interface that adds no methods to KosStatefulResourceGenerator.
 */
package org.garvora.databricks;

import org.garvora.generator.KosStatefulResourceGenerator;

public interface DatabricksObject extends KosStatefulResourceGenerator {
}
