package org.garvora.sigma;

import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

/**
 * KOS resource: SigmaDataModel.
 */
public interface SigmaDataModel extends
    KosStatefulResourceGenerator,
    SigmaFile,
    SigmaSecureResource,
    Resource,
    SigmaResource {
}
