/*
 * Provides a fluent builder for an attribute-based access-control policy resource. Each default
 * method records one property through the generator's setLiteral or setReference, casts the result
 * back to this interface, and returns it so calls can be chained. The cast succeeds only if that
 * result implements this interface. The literal setters store strings or a Boolean, and the
 * reference setters link to other resources.
 */
package org.garvora.databricks;

import org.garvora.DatabricksKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

public interface DatabricksAttributeBasedAccessControl extends KosStatefulResourceGenerator, org.garvora.kos.Resource {
    default DatabricksAttributeBasedAccessControl onSecurableType(String literal) {
        return (DatabricksAttributeBasedAccessControl) setLiteral(DatabricksKosTerms.onSecurableType, literal);
    }
    default DatabricksAttributeBasedAccessControl forSecurableType(String literal) {
        return (DatabricksAttributeBasedAccessControl) setLiteral(DatabricksKosTerms.forSecurableType, literal);
    }
    /**
     * This is the only non-String literal setter here, and it stores the Boolean value as given.
     */
    default DatabricksAttributeBasedAccessControl useSessionIdentity(Boolean literal) {
        return (DatabricksAttributeBasedAccessControl) setLiteral(DatabricksKosTerms.useSessionIdentity, literal);
    }
    default DatabricksAttributeBasedAccessControl toPrincipals(String literal) {
        return (DatabricksAttributeBasedAccessControl) setLiteral(DatabricksKosTerms.toPrincipals, literal);
    }
    default DatabricksAttributeBasedAccessControl exceptPrincipals(String literal) {
        return (DatabricksAttributeBasedAccessControl) setLiteral(DatabricksKosTerms.exceptPrincipals, literal);
    }
    /**
     * The reference setters accept any Object and pass it unchanged to setReference. They do not
     * take a Jena Resource.
     */
    default DatabricksAttributeBasedAccessControl hasPolicyType(Object reference) {
        return (DatabricksAttributeBasedAccessControl) setReference(DatabricksKosTerms.hasPolicyType, reference);
    }
    default DatabricksAttributeBasedAccessControl usesFunction(Object reference) {
        return (DatabricksAttributeBasedAccessControl) setReference(DatabricksKosTerms.usesFunction, reference);
    }
    default DatabricksAttributeBasedAccessControl appliesToObject(Object reference) {
        return (DatabricksAttributeBasedAccessControl) setReference(DatabricksKosTerms.appliesToObject, reference);
    }
    default DatabricksAttributeBasedAccessControl definedOnObject(Object reference) {
        return (DatabricksAttributeBasedAccessControl) setReference(DatabricksKosTerms.definedOnObject, reference);
    }
}
