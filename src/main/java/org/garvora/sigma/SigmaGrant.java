/*
 * Fluent setters for a grant's two references, grantIsProvidedTo and withPermission. Each setter
 * delegates to setReference with the matching SigmaKosTerms property and returns the grant for
 * chaining. Both properties take a Jena Resource, a String, an Iterable or a Supplier, and
 * withPermission also accepts SigmaPermissionTypeEnum values.
 */
package org.garvora.sigma;

import java.util.function.Supplier;

import org.garvora.SigmaKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

public interface SigmaGrant extends KosStatefulResourceGenerator, SigmaResource,  Resource {

    /**
     * The cast succeeds only when setReference returns an object that is a SigmaGrant; otherwise
     * it throws ClassCastException.
     */
    default SigmaGrant grantIsProvidedTo(org.apache.jena.rdf.model.Resource reference) {
        return (SigmaGrant) setReference(SigmaKosTerms.grantIsProvidedTo, reference);
    }
    default SigmaGrant grantIsProvidedTo(String reference) {
        return (SigmaGrant) setReference(SigmaKosTerms.grantIsProvidedTo, reference);
    }
    default SigmaGrant grantIsProvidedTo(Iterable references) {
        // The raw Iterable passes each element to setReference unchecked, in iteration order. An
        // empty Iterable adds nothing, and the grant itself is returned without a cast.
        references.forEach(ref -> setReference(SigmaKosTerms.grantIsProvidedTo, ref));
        return this;
    }
    default SigmaGrant grantIsProvidedTo(Supplier supplier) {
        // A NullPointerException from the supplier or from setReference is swallowed, so a missing
        // value does not break the chain.
        try {
            setReference(SigmaKosTerms.grantIsProvidedTo, supplier.get());
        } catch (NullPointerException e) {
            // a missing value is skipped
        }
        return this;
    }

    /**
     * Enum overload, so a permission can be given as a SigmaPermissionTypeEnum constant instead of
     * a Resource or String.
     */
    default SigmaGrant withPermission(SigmaKosTerms.SigmaPermissionTypeEnum reference) {
        return (SigmaGrant) setReference(SigmaKosTerms.withPermission, reference);
    }
    default SigmaGrant withPermission(org.apache.jena.rdf.model.Resource reference) {
        return (SigmaGrant) setReference(SigmaKosTerms.withPermission, reference);
    }
    default SigmaGrant withPermission(String reference) {
        return (SigmaGrant) setReference(SigmaKosTerms.withPermission, reference);
    }
    default SigmaGrant withPermission(Iterable references) {
        // This works like the grantIsProvidedTo Iterable form: it makes one setReference call per
        // element, and an empty Iterable adds nothing.
        references.forEach(ref -> setReference(SigmaKosTerms.withPermission, ref));
        return this;
    }
    default SigmaGrant withPermission(Supplier supplier) {
        try {
            // A NullPointerException from the supplier or from setReference is swallowed here too,
            // and the grant is returned.
            setReference(SigmaKosTerms.withPermission, supplier.get());
        } catch (NullPointerException e) {
            // a missing value is skipped
        }
        return this;
    }
}
