/*
 * No members of its own; joins the tabular, compiled and dbt resource contracts.
 */
package org.garvora.dbt;

import org.garvora.generator.KosStatefulResourceGenerator;

public interface DbtSnapshot extends KosStatefulResourceGenerator,DbtTabularResource,DbtCompiledResource,DbtResource {
}
