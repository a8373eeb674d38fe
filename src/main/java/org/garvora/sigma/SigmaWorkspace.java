package org.garvora.sigma;

import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

/**
 * Declares no members of its own: a workspace is a folder (it contains files) with grants.
 */
public interface SigmaWorkspace extends KosStatefulResourceGenerator, SigmaFolder, SigmaSecureResource, SigmaResource, Resource {

}
