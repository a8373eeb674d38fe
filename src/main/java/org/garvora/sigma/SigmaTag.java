/*
 * Marker type for tags that carries only the shared SigmaResource setters.
 */
package org.garvora.sigma;

import org.garvora.generator.KosStatefulResourceGenerator;

public interface SigmaTag extends KosStatefulResourceGenerator, SigmaResource, org.garvora.kos.Resource {

}
