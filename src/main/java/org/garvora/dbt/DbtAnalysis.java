/*
 * Represents a dbt analysis as both a compiled resource and a dbt resource. It adds no members.
 */
package org.garvora.dbt;

import org.garvora.generator.KosStatefulResourceGenerator;

public interface DbtAnalysis extends KosStatefulResourceGenerator,DbtCompiledResource,DbtResource {
}
