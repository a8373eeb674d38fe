package org.garvora.azure.adf;

import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Generator for a resource that uses linked services.
 */
public interface AdfLinkedServiceClient extends KosStatefulResourceGenerator {

}
