/*
 * Column generator that extends the kos Column rather than FabricResource, adding the data type
 * text and an Integer partition index as literals, each returned cast to FabricLakehouseColumn.
 */
package org.garvora.microsoft.fabric;

import org.garvora.MicrosoftFabricKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Column;

/**
 * Generator for a FabricLakehouseColumn resource.
 */
public interface FabricLakehouseColumn extends KosStatefulResourceGenerator, Column {

    default FabricLakehouseColumn deltaDataType(String literal) {
        return (FabricLakehouseColumn) setLiteral(MicrosoftFabricKosTerms.deltaDataType, literal);
    }

    /**
     * The boxed Integer goes straight to setLiteral.
     */
    default FabricLakehouseColumn partitionIndex(Integer literal) {
        return (FabricLakehouseColumn) setLiteral(MicrosoftFabricKosTerms.partitionIndex, literal);
    }
}
