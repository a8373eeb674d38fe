/*
 * Table generator that extends the kos DatabaseTable rather than FabricResource. It adds one
 * setter that attaches a table mirroring status as a reference, returned cast to
 * FabricMirroredDatabaseTable for chaining.
 */
package org.garvora.microsoft.fabric;

import org.garvora.MicrosoftFabricKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.DatabaseTable;

/**
 * Generator for a FabricMirroredDatabaseTable resource.
 */
public interface FabricMirroredDatabaseTable extends KosStatefulResourceGenerator, DatabaseTable {

    default FabricMirroredDatabaseTable hasTableMirroringStatus(Object reference) {
        return (FabricMirroredDatabaseTable) setReference(MicrosoftFabricKosTerms.hasTableMirroringStatus, reference);
    }
}
