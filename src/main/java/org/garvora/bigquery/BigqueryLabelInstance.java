package org.garvora.bigquery;

import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

/**
 * Marker type for one label value set on one resource.
 */
public interface BigqueryLabelInstance extends KosStatefulResourceGenerator, Resource {

}
