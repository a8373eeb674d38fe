package org.garvora.azure.adf;

import org.garvora.AzureAdfKosTerms;
import org.garvora.azure.AzureResource;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Column;
import org.garvora.kos.Resource;

/**
 * Generator for a column of a table read or written through a dataset.
 */
public interface AdfColumn extends KosStatefulResourceGenerator, Column, AdfResource, AzureResource, Resource {

    default AdfColumn columnScale(Integer literal) {
        return (AdfColumn) setLiteral(AzureAdfKosTerms.columnScale, literal);
    }
}
