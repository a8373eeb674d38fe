/*
 * Combines the tabular, compiled and base dbt resource interfaces without adding any methods.
 */
package org.garvora.dbt;

import org.garvora.generator.KosStatefulResourceGenerator;

public interface DbtModel extends KosStatefulResourceGenerator,DbtTabularResource,DbtCompiledResource,DbtResource {
}
