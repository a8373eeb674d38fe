/*
 * Data-flow component resource whose single chaining setter, hasColumn, links the component to a
 * column through the shared KosTerms.hasColumn term.
 */
package org.garvora.ssis;

import org.garvora.KosTerms;
import org.garvora.SsisKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

public interface SsisDataFlowComponent extends KosStatefulResourceGenerator, SsisResource, Resource {
    default SsisDataFlowComponent hasColumn(Object reference) {
        return (SsisDataFlowComponent) setReference(KosTerms.hasColumn, reference);
    }
}
