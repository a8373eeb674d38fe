/*
 * Gives compiled dbt resources a shared supertype on top of the stateful generator. It adds no
 * members.
 */
package org.garvora.dbt;

import org.garvora.generator.KosStatefulResourceGenerator;

public interface DbtCompiledResource extends KosStatefulResourceGenerator {
}
