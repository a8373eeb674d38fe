package org.garvora.thoughtspot;

import org.garvora.ThoughtspotKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * A tag and the number of objects it is set on.
 */
public interface ThoughtspotTag extends
        KosStatefulResourceGenerator,
        org.garvora.kos.Resource {

    default ThoughtspotTag taggedCount(Integer literal) {
        return (ThoughtspotTag) setLiteral(ThoughtspotKosTerms.taggedCount, literal);
    }
}
