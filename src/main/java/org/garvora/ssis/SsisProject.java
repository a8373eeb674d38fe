/*
 * Gives an SSIS project resource chainable setters. Each default method hands its argument and a
 * term from SsisKosTerms to setReference or setLiteral, then casts the returned generator back to
 * SsisProject. connectsTo, containsPackage, deployedBy, hasParameter and usesEnvironment go
 * through setReference; deployedAt, projectFormatVersion and version go through setLiteral.
 */
package org.garvora.ssis;

import org.garvora.SsisKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

public interface SsisProject extends KosStatefulResourceGenerator, SsisResource, Resource {
    default SsisProject connectsTo(Object reference) {
        return (SsisProject) setReference(SsisKosTerms.connectsTo, reference);
    }

    default SsisProject containsPackage(Object reference) {
        return (SsisProject) setReference(SsisKosTerms.containsPackage, reference);
    }

    /**
     * deployedAt is a literal, while the similarly named deployedBy below is a reference.
     */
    default SsisProject deployedAt(Object literal) {
        return (SsisProject) setLiteral(SsisKosTerms.deployedAt, literal);
    }

    default SsisProject deployedBy(Object reference) {
        return (SsisProject) setReference(SsisKosTerms.deployedBy, reference);
    }

    default SsisProject hasParameter(Object reference) {
        return (SsisProject) setReference(SsisKosTerms.hasParameter, reference);
    }

    default SsisProject projectFormatVersion(Object literal) {
        return (SsisProject) setLiteral(SsisKosTerms.projectFormatVersion, literal);
    }

    default SsisProject usesEnvironment(Object reference) {
        return (SsisProject) setReference(SsisKosTerms.usesEnvironment, reference);
    }

    default SsisProject version(Object literal) {
        return (SsisProject) setLiteral(SsisKosTerms.version, literal);
    }
}
