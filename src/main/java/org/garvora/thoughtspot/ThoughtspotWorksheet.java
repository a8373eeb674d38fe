package org.garvora.thoughtspot;

import org.garvora.ThoughtspotKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * A worksheet over logical tables: its tags (its columns through kos:hasColumn).
 */
public interface ThoughtspotWorksheet extends
        KosStatefulResourceGenerator,
        org.garvora.kos.Table,
        org.garvora.kos.DataResource,
        org.garvora.kos.Resource {

    /**
     * Each element (a tag IRI) becomes its own hasThoughtspotTag reference.
     */
    default ThoughtspotWorksheet hasThoughtspotTag(Iterable references) {
        references.forEach(ref -> setReference(ThoughtspotKosTerms.hasThoughtspotTag, ref));
        return this;
    }
}
