package org.garvora.sigma;

import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

/**
 * KOS resource: SigmaDataset.
 */
public interface SigmaDataset extends
    KosStatefulResourceGenerator,
    SigmaFile,
    SigmaSecureResource,
    Resource,
    SigmaResource {
}
