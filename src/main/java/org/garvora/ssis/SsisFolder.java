/*
 * Gives a folder resource one chainable setter, which links a contained SSIS resource through
 * setReference with SsisKosTerms.containsSsisResource.
 */
package org.garvora.ssis;

import org.garvora.SsisKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

public interface SsisFolder extends KosStatefulResourceGenerator, SsisResource, Resource {
    default SsisFolder containsSsisResource(Object reference) {
        return (SsisFolder) setReference(SsisKosTerms.containsSsisResource, reference);
    }
}
