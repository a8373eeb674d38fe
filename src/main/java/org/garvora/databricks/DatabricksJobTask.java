/*
 * Combines the stateful resource generator with the kos Resource contract and declares no members.
 */
package org.garvora.databricks;

import org.garvora.generator.KosStatefulResourceGenerator;

public interface DatabricksJobTask extends KosStatefulResourceGenerator, org.garvora.kos.Resource {
}
