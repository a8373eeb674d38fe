/*
 * Treats a dbt model column as a generic kos Column, adding no methods.
 */
package org.garvora.dbt;

import org.garvora.generator.KosStatefulResourceGenerator;

public interface DbtModelColumn extends KosStatefulResourceGenerator,org.garvora.kos.Column {
}
