package org.garvora.azure.adf;

import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

/**
 * Generator for a run of an activity.
 */
public interface AdfActivityRun extends KosStatefulResourceGenerator, Resource {

}
