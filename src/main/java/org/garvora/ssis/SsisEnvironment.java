/*
 * Adds one chainable setter to the SSIS environment resource, linking an environment variable to
 * it through the generator's setReference.
 */
package org.garvora.ssis;

import org.garvora.SsisKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

public interface SsisEnvironment extends KosStatefulResourceGenerator, SsisResource, Resource {
    default SsisEnvironment containsEnvironmentVariable(Object reference) {
        return (SsisEnvironment) setReference(SsisKosTerms.containsEnvironmentVariable, reference);
    }
}
