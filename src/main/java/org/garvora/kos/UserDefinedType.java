/*
 * Combines the stateful generator, DataResource and Resource contracts into one user-defined type.
 */
package org.garvora.kos;

import org.garvora.generator.KosStatefulResourceGenerator;

public interface UserDefinedType extends KosStatefulResourceGenerator, DataResource, Resource {
}
