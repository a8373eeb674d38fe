/*
 * A workflow node type declaring no members, only combining its three supertypes.
 */
package org.garvora.alteryx;

import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

public interface AlteryxWorkflowNode extends KosStatefulResourceGenerator, AlteryxResource, Resource {
}
