/*
 * A workflow type that declares no members, only combining its three supertypes.
 */
package org.garvora.alteryx;

import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

public interface AlteryxWorkflow extends KosStatefulResourceGenerator, AlteryxResource, Resource {
}
