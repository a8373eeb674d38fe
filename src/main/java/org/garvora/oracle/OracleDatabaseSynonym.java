package org.garvora.oracle;

import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.DataResource;
import org.garvora.kos.DatabaseSynonym;
import org.garvora.kos.Resource;

/**
 * Oracle KOS type: OracleDatabaseSynonym
 */
public interface OracleDatabaseSynonym
    extends KosStatefulResourceGenerator, DatabaseSynonym, Resource, DataResource {

    
}
