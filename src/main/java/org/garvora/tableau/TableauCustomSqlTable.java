/*
 * Adds no members; combines the generator, TableauResource and Resource types.
 */
package org.garvora.tableau;

import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

public interface TableauCustomSqlTable extends KosStatefulResourceGenerator, TableauResource, Resource {
}
