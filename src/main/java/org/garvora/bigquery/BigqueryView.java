package org.garvora.bigquery;

import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

/**
 * Marker type for a view of a dataset.
 */
public interface BigqueryView extends KosStatefulResourceGenerator, Resource, BigqueryLabelable {

}
