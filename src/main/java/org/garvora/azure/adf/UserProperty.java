/*
 * Joins the resource generator with KeyValuePair and declares no methods of its own.
 */
package org.garvora.azure.adf;

import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.KeyValuePair;

public interface UserProperty extends KosStatefulResourceGenerator, KeyValuePair {

}
