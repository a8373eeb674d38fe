package org.garvora.azure.adf;

import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.azure.AzureResource;
import org.garvora.kos.DataResource;
import org.garvora.kos.Resource;
import org.garvora.kos.Table;
import org.garvora.kos.TabularDataSource;

/**
 * Generator for an Azure Data Factory Table.
 */
public interface AdfTable extends KosStatefulResourceGenerator, AdfDataSource, Table, AdfResource, TabularDataSource, AdfLinkedServiceClient, Resource,
        AzureResource, DataResource {

}
