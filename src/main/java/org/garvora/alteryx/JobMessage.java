/*
 * An empty interface that only gives KosStatefulResourceGenerator a separate type name.
 */
package org.garvora.alteryx;

import org.garvora.generator.KosStatefulResourceGenerator;

public interface JobMessage extends KosStatefulResourceGenerator {
}
