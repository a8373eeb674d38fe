/*
 * Gives an SSIS parameter resource chainable setters. Each default method passes its argument,
 * with a term from SsisKosTerms, to setReference or setLiteral and casts the returned generator
 * back to SsisParameter.
 */
package org.garvora.ssis;

import org.garvora.SsisKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

public interface SsisParameter extends KosStatefulResourceGenerator, SsisResource, Resource {
    /**
     * Only this setter goes through setReference; required, sensitive, type and value are all set
     * as literals.
     */
    default SsisParameter refersEnvironmentVariable(Object reference) {
        return (SsisParameter) setReference(SsisKosTerms.refersEnvironmentVariable, reference);
    }

    default SsisParameter required(Object literal) {
        return (SsisParameter) setLiteral(SsisKosTerms.required, literal);
    }

    default SsisParameter sensitive(Object literal) {
        return (SsisParameter) setLiteral(SsisKosTerms.sensitive, literal);
    }

    default SsisParameter type(Object literal) {
        return (SsisParameter) setLiteral(SsisKosTerms.type, literal);
    }

    default SsisParameter value(Object literal) {
        return (SsisParameter) setLiteral(SsisKosTerms.value, literal);
    }
}
