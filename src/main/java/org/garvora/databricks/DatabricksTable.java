/*
 * Combines the Databricks resource type with the kos DatabaseTable and DatabricksTaggable
 * contracts. It adds no members.
 */
package org.garvora.databricks;

import org.garvora.generator.KosStatefulResourceGenerator;

public interface DatabricksTable extends KosStatefulResourceGenerator, DatabricksResource, org.garvora.kos.DatabaseTable, DatabricksTaggable {
}
