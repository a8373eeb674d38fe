/*
 * Declares no members; joins the stateful generator with org.garvora.kos.Resource.
 */
package org.garvora.dbt_cloud;

import org.garvora.generator.KosStatefulResourceGenerator;

public interface Job extends KosStatefulResourceGenerator,org.garvora.kos.Resource {
}
