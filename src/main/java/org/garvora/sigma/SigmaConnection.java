/*
 * Adds connection-specific literals (type, last activity, sample and OAuth flags) on top of the
 * SigmaResource and SigmaSecureResource setters. Each writes through setLiteral and returns the
 * connection for chaining.
 */
package org.garvora.sigma;

import org.apache.jena.rdf.model.Literal;
import org.garvora.SigmaKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

/**
 * A warehouse connection; its grants come from SigmaSecureResource.
 */
public interface SigmaConnection extends KosStatefulResourceGenerator, SigmaSecureResource, SigmaResource, Resource {

    default SigmaConnection connectionType(String literal) {
        return (SigmaConnection) setLiteral(SigmaKosTerms.connectionType, literal);
    }

    /**
     * Takes a ready-built Jena Literal, so the caller picks its datatype, unlike the String and
     * Boolean setters here.
     */
    default SigmaConnection lastActiveAt(Literal literal) {
        return (SigmaConnection) setLiteral(SigmaKosTerms.lastActiveAt, literal);
    }

    default SigmaConnection isSampleConnection(Boolean literal) {
        return (SigmaConnection) setLiteral(SigmaKosTerms.isSampleConnection, literal);
    }

    default SigmaConnection useOauth(Boolean literal) {
        return (SigmaConnection) setLiteral(SigmaKosTerms.useOauth, literal);
    }
}
