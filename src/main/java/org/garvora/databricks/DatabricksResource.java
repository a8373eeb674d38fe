/*
 * Gives Databricks resource types a shared supertype on top of the stateful generator. It adds no
 * members.
 */
package org.garvora.databricks;

import org.garvora.generator.KosStatefulResourceGenerator;

public interface DatabricksResource extends KosStatefulResourceGenerator {
}
