package org.garvora.oracle;

import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.DataResource;
import org.garvora.kos.DatabaseFunction;
import org.garvora.kos.Resource;

/**
 * Oracle KOS type: OracleDatabaseFunction
 */
public interface OracleDatabaseFunction
    extends KosStatefulResourceGenerator, DatabaseFunction, Resource, DataResource {
}
