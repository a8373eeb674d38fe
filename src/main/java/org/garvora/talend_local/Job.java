/*
 * Marker type for a job resource, combining the generator with Agent and Resource.
 */
package org.garvora.talend_local;

import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Agent;
import org.garvora.kos.Resource;

public interface Job extends KosStatefulResourceGenerator, Agent, Resource {

}
