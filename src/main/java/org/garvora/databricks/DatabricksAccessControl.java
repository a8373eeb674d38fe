/*
 * Combines the stateful resource generator with the kos Resource contract and adds no members of
 * its own.
 */
package org.garvora.databricks;

import org.garvora.generator.KosStatefulResourceGenerator;

public interface DatabricksAccessControl extends KosStatefulResourceGenerator, org.garvora.kos.Resource {
}
