/*
 * Single fluent setter linking a team to a members resource through setReference. It returns the
 * team cast to SigmaTeam for chaining.
 */
package org.garvora.sigma;

import org.garvora.SigmaKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

/**
 * A team and the members in it.
 */
public interface SigmaTeam extends KosStatefulResourceGenerator, SigmaResource, Resource {

    default SigmaTeam hasMembers(org.apache.jena.rdf.model.Resource reference) {
        return (SigmaTeam) setReference(SigmaKosTerms.hasMembers, reference);
    }
}
