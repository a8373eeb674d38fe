/*
 * Extends the generic table generator with chainable setters. abfsFilePath and format store string
 * literals, while hasTableType stores a reference to another object through setReference.
 */
package org.garvora.microsoft.fabric;

import org.garvora.MicrosoftFabricKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Table;

/**
 * Generator for a FabricTable resource.
 */
public interface FabricTable extends KosStatefulResourceGenerator, Table {

    default FabricTable abfsFilePath(String literal) {
        return (FabricTable) setLiteral(MicrosoftFabricKosTerms.abfsFilePath, literal);
    }

    default FabricTable format(String literal) {
        return (FabricTable) setLiteral(MicrosoftFabricKosTerms.format, literal);
    }

    /**
     * Takes Object, so whatever setReference accepts may be passed as the table type.
     */
    default FabricTable hasTableType(Object reference) {
        return (FabricTable) setReference(MicrosoftFabricKosTerms.hasTableType, reference);
    }
}
