/*
 * Declares no members; joins the tabular and dbt resource contracts.
 */
package org.garvora.dbt;

import org.garvora.generator.KosStatefulResourceGenerator;

public interface DbtSource extends KosStatefulResourceGenerator,DbtTabularResource,DbtResource {
}
