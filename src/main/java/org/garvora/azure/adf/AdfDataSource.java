package org.garvora.azure.adf;

import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Generator for a source of data reached through a linked service.
 */
public interface AdfDataSource extends KosStatefulResourceGenerator {

}
