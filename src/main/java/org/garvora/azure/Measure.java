package org.garvora.azure;

import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Generator for a Measure resource.
 */
public interface Measure extends KosStatefulResourceGenerator, org.garvora.kos.Resource {

}
