/*
 * Type for policy-taxonomy resources; it adds no setters of its own.
 */
package org.garvora.bigquery;

import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

public interface BigqueryPolicyTaxonomy extends KosStatefulResourceGenerator, Resource {

}
