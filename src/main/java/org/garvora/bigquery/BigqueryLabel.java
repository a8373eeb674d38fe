package org.garvora.bigquery;

import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

/**
 * Marker type for a label key. Label instances point to it through forLabel.
 */
public interface BigqueryLabel extends KosStatefulResourceGenerator, Resource {

}
