/*
 * Joins the stateful generator with the generic kos Resource type, adding no methods.
 */
package org.garvora.dbt;

import org.garvora.generator.KosStatefulResourceGenerator;

public interface DbtResource extends KosStatefulResourceGenerator,org.garvora.kos.Resource {
}
