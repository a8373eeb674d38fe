/*
 * Marker type for an Azure Data Factory copy activity. It combines the activity, linked-service
 * client and resource contracts and adds nothing.
 */
package org.garvora.azure.adf;

import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.azure.AzureResource;
import org.garvora.kos.Resource;

public interface CopyActivity extends KosStatefulResourceGenerator, DatasetReferencedActivity, AdfActivity, AdfResource, AdfLinkedServiceClient, Resource, AzureResource {
}
