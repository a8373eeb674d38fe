/*
 * Declares no members; joins the stateful generator contract with DbtResource.
 */
package org.garvora.dbt;

import org.garvora.generator.KosStatefulResourceGenerator;

public interface DbtSemanticModel extends KosStatefulResourceGenerator,DbtResource {
}
