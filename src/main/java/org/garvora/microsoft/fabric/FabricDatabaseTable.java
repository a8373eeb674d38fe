package org.garvora.microsoft.fabric;

import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.DatabaseTable;

/**
 * Generator for a FabricDatabaseTable resource.
 */
public interface FabricDatabaseTable extends KosStatefulResourceGenerator, FabricTable, DatabaseTable {
}
