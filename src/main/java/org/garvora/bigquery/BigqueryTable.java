package org.garvora.bigquery;

import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;
import org.garvora.kos.Table;

/**
 * Marker type for a table of a dataset.
 */
public interface BigqueryTable extends KosStatefulResourceGenerator, Resource, BigqueryLabelable, Table {

}
