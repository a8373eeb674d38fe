/*
 * Empty interface joining KosStatefulResourceGenerator and the kos Resource type under one name.
 */
package org.garvora.servicenow;

import org.garvora.generator.KosStatefulResourceGenerator;

public interface ScopedResource extends KosStatefulResourceGenerator, org.garvora.kos.Resource {
}
