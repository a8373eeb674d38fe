package org.garvora.oracle;

import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.DataResource;
import org.garvora.kos.DatabaseStoredProcedure;
import org.garvora.kos.Resource;

/**
 * Oracle KOS type: OracleDatabaseStoredProcedure
 */
public interface OracleDatabaseStoredProcedure
    extends KosStatefulResourceGenerator, DatabaseStoredProcedure, Resource, DataResource {
}
