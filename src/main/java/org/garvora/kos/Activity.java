/*
 * Declares an Activity generator that is also a Resource, with no setters of its own.
 */
package org.garvora.kos;

import org.garvora.generator.KosStatefulResourceGenerator;

public interface Activity extends KosStatefulResourceGenerator, Resource {
}
