package org.garvora.azure;

import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Generator for a LogicalTable resource.
 */
public interface LogicalTable extends KosStatefulResourceGenerator, org.garvora.kos.Resource {

}
