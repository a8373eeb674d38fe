/*
 * Joins the resource generator interface with kos Resource and adds no members.
 */
package org.garvora.dbt_cloud;

import org.garvora.generator.KosStatefulResourceGenerator;

public interface Run extends KosStatefulResourceGenerator,org.garvora.kos.Resource {
}
