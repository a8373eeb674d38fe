/*
 * Folder type that is also a SigmaFile, so folders are accepted wherever files are.
 */
package org.garvora.sigma;

import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

public interface SigmaFolder extends KosStatefulResourceGenerator, SigmaFile, Resource, SigmaResource {


}
