/*
 * An empty interface that only gives KosStatefulResourceGenerator another separate type name.
 */
package org.garvora.alteryx;

import org.garvora.generator.KosStatefulResourceGenerator;

public interface JobOutput extends KosStatefulResourceGenerator {
}
