/*
 * Fluent setters for a dataset: location literals (container, folder, file, database, schema and
 * table) and a link to a tabular data source. Each goes through setLiteral or setReference and is
 * cast back to AdfDataset.
 */
package org.garvora.azure.adf;

import org.garvora.AzureAdfKosTerms;
import org.garvora.azure.AzureResource;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.DataResource;
import org.garvora.kos.Resource;

/**
 * Generator for a dataset.
 */
public interface AdfDataset extends KosStatefulResourceGenerator, DataResource, AdfResource, AzureResource, Resource {

    default AdfDataset container(String literal) {
        return (AdfDataset) setLiteral(AzureAdfKosTerms.container, literal);
    }

    default AdfDataset database(String literal) {
        return (AdfDataset) setLiteral(AzureAdfKosTerms.database, literal);
    }

    default AdfDataset file(String literal) {
        return (AdfDataset) setLiteral(AzureAdfKosTerms.file, literal);
    }

    default AdfDataset schema(String literal) {
        return (AdfDataset) setLiteral(AzureAdfKosTerms.schema, literal);
    }

    default AdfDataset sourceFolder(String literal) {
        return (AdfDataset) setLiteral(AzureAdfKosTerms.sourceFolder, literal);
    }

    default AdfDataset table(String literal) {
        return (AdfDataset) setLiteral(AzureAdfKosTerms.table, literal);
    }

    /**
     * Takes an AdfTable rather than a plain Jena resource, so the argument must be that generator
     * type.
     */
    default AdfDataset hasTabularDataSource(AdfTable reference) {
        return (AdfDataset) setReference(AzureAdfKosTerms.hasTabularDataSource, reference);
    }
}
