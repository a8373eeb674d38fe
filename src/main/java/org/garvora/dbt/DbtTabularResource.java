/*
 * Adds no members; DbtSnapshot and DbtSource both extend it as a shared type.
 */
package org.garvora.dbt;

import org.garvora.generator.KosStatefulResourceGenerator;

public interface DbtTabularResource extends KosStatefulResourceGenerator {
}
