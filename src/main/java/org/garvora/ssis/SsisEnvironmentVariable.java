/*
 * Chainable setters for an environment variable's sensitive flag, type and value, each stored
 * through setLiteral under its own SsisKosTerms term.
 */
package org.garvora.ssis;

import org.garvora.SsisKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

public interface SsisEnvironmentVariable extends KosStatefulResourceGenerator, SsisResource, Resource {
    default SsisEnvironmentVariable sensitive(Object literal) {
        // The cast keeps chaining on this interface and throws ClassCastException if setLiteral
        // returns an object of another type.
        return (SsisEnvironmentVariable) setLiteral(SsisKosTerms.sensitive, literal);
    }

    default SsisEnvironmentVariable type(Object literal) {
        return (SsisEnvironmentVariable) setLiteral(SsisKosTerms.type, literal);
    }

    default SsisEnvironmentVariable value(Object literal) {
        return (SsisEnvironmentVariable) setLiteral(SsisKosTerms.value, literal);
    }
}
