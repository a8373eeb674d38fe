package org.garvora.bigquery;

import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

/**
 * Marker type for a dataset. Projects point to it through hasDataset.
 */
public interface BigqueryDataset extends KosStatefulResourceGenerator, Resource, BigqueryLabelable {

}
