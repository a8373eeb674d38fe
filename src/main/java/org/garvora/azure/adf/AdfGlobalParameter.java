package org.garvora.azure.adf;

import org.garvora.azure.AzureResource;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

/**
 * Generator for a global parameter of a factory.
 */
public interface AdfGlobalParameter extends KosStatefulResourceGenerator, NameValueTypeTuple, AdfResource, AzureResource, Resource {

}
