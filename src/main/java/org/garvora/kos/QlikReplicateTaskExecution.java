/*
 * Declares a task-execution resource type that adds no setters beyond Resource.
 */
package org.garvora.kos;

import org.garvora.generator.KosStatefulResourceGenerator;

public interface QlikReplicateTaskExecution extends KosStatefulResourceGenerator, Resource {
}
