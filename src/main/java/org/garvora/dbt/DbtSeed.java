/*
 * Marks a seed as both a tabular and a base dbt resource, with no methods of its own.
 */
package org.garvora.dbt;

import org.garvora.generator.KosStatefulResourceGenerator;

public interface DbtSeed extends KosStatefulResourceGenerator,DbtTabularResource,DbtResource {
}
