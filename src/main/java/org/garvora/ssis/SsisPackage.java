/*
 * Fluent setters for an SSIS package. Connections, contained control-flow executables and
 * parameters are passed to setReference. The entry point, the package format version and the
 * version build, comments, GUID, major and minor go to setLiteral. Each setter passes its argument
 * on unchanged and casts the result back to SsisPackage, so calls can be chained.
 */
package org.garvora.ssis;

import org.garvora.SsisKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

public interface SsisPackage extends KosStatefulResourceGenerator, SsisResource, Resource {
    default SsisPackage connectsTo(Object reference) {
        return (SsisPackage) setReference(SsisKosTerms.connectsTo, reference);
    }

    default SsisPackage containsControlFlowExecutable(Object reference) {
        return (SsisPackage) setReference(SsisKosTerms.containsControlFlowExecutable, reference);
    }

    default SsisPackage entryPoint(Object literal) {
        return (SsisPackage) setLiteral(SsisKosTerms.entryPoint, literal);
    }

    default SsisPackage hasParameter(Object reference) {
        return (SsisPackage) setReference(SsisKosTerms.hasParameter, reference);
    }

    default SsisPackage packageFormatVersion(Object literal) {
        return (SsisPackage) setLiteral(SsisKosTerms.packageFormatVersion, literal);
    }

    /**
     * Each version part is stored as its own literal under its own SsisKosTerms term; nothing here
     * combines them.
     */
    default SsisPackage versionBuild(Object literal) {
        return (SsisPackage) setLiteral(SsisKosTerms.versionBuild, literal);
    }

    default SsisPackage versionComments(Object literal) {
        return (SsisPackage) setLiteral(SsisKosTerms.versionComments, literal);
    }

    default SsisPackage versionGuid(Object literal) {
        return (SsisPackage) setLiteral(SsisKosTerms.versionGuid, literal);
    }

    default SsisPackage versionMajor(Object literal) {
        return (SsisPackage) setLiteral(SsisKosTerms.versionMajor, literal);
    }

    default SsisPackage versionMinor(Object literal) {
        return (SsisPackage) setLiteral(SsisKosTerms.versionMinor, literal);
    }
}
