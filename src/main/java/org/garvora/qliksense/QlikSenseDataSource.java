package org.garvora.qliksense;

import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.DataResource;
import org.garvora.kos.Resource;
import org.garvora.kos.TabularDataSource;

/**
 * Builder interface for constructing QlikSenseDataSource resources.
 */
public interface QlikSenseDataSource extends KosStatefulResourceGenerator, TabularDataSource, DataResource, Resource {
}
