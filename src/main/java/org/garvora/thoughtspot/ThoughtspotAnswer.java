package org.garvora.thoughtspot;

import org.garvora.ThoughtspotKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * A saved answer: its tags and SQL queries.
 */
public interface ThoughtspotAnswer extends
        KosStatefulResourceGenerator,
        org.garvora.kos.AnalyticalResource,
        org.garvora.kos.Resource {

    /**
     * Each element (a tag IRI) becomes its own hasThoughtspotTag reference.
     */
    default ThoughtspotAnswer hasThoughtspotTag(Iterable references) {
        references.forEach(ref -> setReference(ThoughtspotKosTerms.hasThoughtspotTag, ref));
        return this;
    }

    /**
     * Each element becomes its own sqlQuery literal.
     */
    default ThoughtspotAnswer sqlQuery(Iterable literals) {
        literals.forEach(literal -> setLiteral(ThoughtspotKosTerms.sqlQuery, literal));
        return this;
    }
}
