/*
 * Lets a formula resource record its formula text: formulaText adds it as a literal through
 * setLiteral and returns the resource, cast back, for chaining.
 */
package org.garvora.thoughtspot;

import org.garvora.ThoughtspotKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * The formula of a formula column, as text.
 */
public interface ThoughtspotFormula extends
        KosStatefulResourceGenerator,
        org.garvora.kos.Resource {

    default ThoughtspotFormula formulaText(String literal) {
        return (ThoughtspotFormula) setLiteral(ThoughtspotKosTerms.formulaText, literal);
    }
}
