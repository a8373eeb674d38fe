package org.garvora.azure;

import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Generator for a LogicalColumn resource.
 */
public interface LogicalColumn extends KosStatefulResourceGenerator, org.garvora.kos.Resource {

}
