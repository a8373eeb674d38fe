package org.garvora.thoughtspot;

import org.garvora.ThoughtspotKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * A column of a logical table or worksheet: tags, primary key flag and the formula it is implemented as.
 */
public interface ThoughtspotLogicalColumn extends
        KosStatefulResourceGenerator,
        org.garvora.kos.Column,
        org.garvora.kos.DataResource,
        org.garvora.kos.Resource {

    /**
     * Each element (a tag IRI) becomes its own hasThoughtspotTag reference.
     */
    default ThoughtspotLogicalColumn hasThoughtspotTag(Iterable references) {
        references.forEach(ref -> setReference(ThoughtspotKosTerms.hasThoughtspotTag, ref));
        return this;
    }

    default ThoughtspotLogicalColumn isPrimaryKey(Boolean literal) {
        return (ThoughtspotLogicalColumn) setLiteral(ThoughtspotKosTerms.isPrimaryKey, literal);
    }

    /**
     * A null formula adds nothing.
     */
    default ThoughtspotLogicalColumn implementedAs(ThoughtspotFormula reference) {
        return (ThoughtspotLogicalColumn) setReference(ThoughtspotKosTerms.implementedAs, reference);
    }
}
