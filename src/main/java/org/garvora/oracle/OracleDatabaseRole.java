/*
 * Fluent setters for an Oracle role. The external name and four Boolean flags go through
 * setLiteral, and the authentication type goes through setReference, each keyed by an
 * OracleKosTerms term. Every method casts the inherited setter's result to OracleDatabaseRole so
 * calls chain.
 */
package org.garvora.oracle;

import org.garvora.OracleKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

/**
 * Oracle KOS type: OracleDatabaseRole
 */
public interface OracleDatabaseRole extends KosStatefulResourceGenerator, Resource {

    default OracleDatabaseRole roleExternalName(String literal) {
        return (OracleDatabaseRole) this.setLiteral(OracleKosTerms.roleExternalName, literal);
    }

    default OracleDatabaseRole isCommonRole(Boolean literal) {
        return (OracleDatabaseRole) this.setLiteral(OracleKosTerms.isCommonRole, literal);
    }

    default OracleDatabaseRole isOracleMaintained(Boolean literal) {
        return (OracleDatabaseRole) this.setLiteral(OracleKosTerms.isOracleMaintained, literal);
    }

    default OracleDatabaseRole isInherited(Boolean literal) {
        return (OracleDatabaseRole) this.setLiteral(OracleKosTerms.isInherited, literal);
    }

    default OracleDatabaseRole isImplicit(Boolean literal) {
        return (OracleDatabaseRole) this.setLiteral(OracleKosTerms.isImplicit, literal);
    }

    /**
     * The parameter is fully qualified as a Jena Resource because the simple name Resource refers
     * to the imported org.garvora.kos.Resource.
     */
    default OracleDatabaseRole hasAuthenticationType(org.apache.jena.rdf.model.Resource reference) {
        return (OracleDatabaseRole) this.setReference(OracleKosTerms.hasAuthenticationType, reference);
    }
}
