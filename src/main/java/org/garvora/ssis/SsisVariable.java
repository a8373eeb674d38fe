/*
 * Gives an SSIS variable resource three chainable literal setters, for expression, type and value;
 * each calls setLiteral with the matching SsisKosTerms term and casts the result back to
 * SsisVariable.
 */
package org.garvora.ssis;

import org.garvora.SsisKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

public interface SsisVariable extends KosStatefulResourceGenerator, SsisResource, Resource {
    default SsisVariable expression(Object literal) {
        return (SsisVariable) setLiteral(SsisKosTerms.expression, literal);
    }

    default SsisVariable type(Object literal) {
        return (SsisVariable) setLiteral(SsisKosTerms.type, literal);
    }

    default SsisVariable value(Object literal) {
        return (SsisVariable) setLiteral(SsisKosTerms.value, literal);
    }
}
