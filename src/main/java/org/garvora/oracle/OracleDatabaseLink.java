package org.garvora.oracle;

import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.DatabaseLink;
import org.garvora.kos.Resource;

/**
 * Oracle KOS type: OracleDatabaseLink
 */
public interface OracleDatabaseLink
    extends KosStatefulResourceGenerator, DatabaseLink, Resource {
}
