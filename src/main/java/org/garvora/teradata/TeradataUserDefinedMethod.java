package org.garvora.teradata;

import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.DataResource;
import org.garvora.kos.DatabaseFunction;
import org.garvora.kos.Resource;
import org.garvora.kos.TabularQueryResource;

/**
 * A Teradata User Defined Method.
 */
public interface TeradataUserDefinedMethod extends KosStatefulResourceGenerator,
                                                   TeradataFunction, TeradataExecutable, DataResource, TabularQueryResource, Resource, DatabaseFunction {
}
