/*
 * Adds chained setters for the hasSurvivorshipGroupMapping reference in five overloads, and each
 * of them returns this instance.
 */
package org.garvora.reltio;

import java.util.function.Supplier;

import org.garvora.ReltioKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

public interface ReltioSurvivorshipGroup extends KosStatefulResourceGenerator, ReltioResource, Resource {
    /**
     * Accepts a typed mapping, and its siblings take a Jena Resource or a String IRI, each passed
     * straight to setReference. The cast keeps the chain typed and holds only if setReference's
     * result is a ReltioSurvivorshipGroup.
     */
    default ReltioSurvivorshipGroup hasSurvivorshipGroupMapping(ReltioSurvivorshipGroupMapping reference) {
        return (ReltioSurvivorshipGroup) setReference(ReltioKosTerms.hasSurvivorshipGroupMapping, reference);
    }

    default ReltioSurvivorshipGroup hasSurvivorshipGroupMapping(org.apache.jena.rdf.model.Resource reference) {
        return (ReltioSurvivorshipGroup) setReference(ReltioKosTerms.hasSurvivorshipGroupMapping, reference);
    }

    default ReltioSurvivorshipGroup hasSurvivorshipGroupMapping(String reference) {
        return (ReltioSurvivorshipGroup) setReference(ReltioKosTerms.hasSurvivorshipGroupMapping, reference);
    }

    /**
     * One setReference call per element; an empty Iterable makes no call.
     */
    default ReltioSurvivorshipGroup hasSurvivorshipGroupMapping(Iterable references) {
        references.forEach(ref -> this.setReference(ReltioKosTerms.hasSurvivorshipGroupMapping, ref));
        return this;
    }

    /**
     * Only NullPointerException is caught, so other exceptions from the supplier or setReference
     * reach the caller.
     */
    default ReltioSurvivorshipGroup hasSurvivorshipGroupMapping(Supplier supplier) {
        try {
            this.setReference(ReltioKosTerms.hasSurvivorshipGroupMapping, supplier.get());
        } catch (NullPointerException npe) {
        }
        return this;
    }

}
