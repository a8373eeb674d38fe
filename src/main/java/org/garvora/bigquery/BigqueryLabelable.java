package org.garvora.bigquery;

import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

/**
 * Marker type for the BigQuery resources that can carry labels.
 */
public interface BigqueryLabelable extends KosStatefulResourceGenerator, Resource {

}
