/*
 * No members of its own; combines the stateful generator with org.garvora.kos.Resource.
 */
package org.garvora.dbt_cloud;

import org.garvora.generator.KosStatefulResourceGenerator;

public interface Environment extends KosStatefulResourceGenerator,org.garvora.kos.Resource {
}
