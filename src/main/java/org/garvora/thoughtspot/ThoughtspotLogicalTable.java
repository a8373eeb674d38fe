package org.garvora.thoughtspot;

import org.garvora.ThoughtspotKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * A logical table over a warehouse table: its tags (its columns through kos:hasColumn).
 */
public interface ThoughtspotLogicalTable extends
        KosStatefulResourceGenerator,
        org.garvora.kos.Table,
        org.garvora.kos.DataResource,
        org.garvora.kos.Resource {

    /**
     * Each element (a tag IRI) becomes its own hasThoughtspotTag reference.
     */
    default ThoughtspotLogicalTable hasThoughtspotTag(Iterable references) {
        references.forEach(ref -> setReference(ThoughtspotKosTerms.hasThoughtspotTag, ref));
        return this;
    }
}
