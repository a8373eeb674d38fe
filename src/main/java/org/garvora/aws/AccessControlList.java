/*
 * Declares chaining setters that attach owner literals and hasGrant links to an access control
 * list, each writing through the inherited setLiteral or setReference and returning the same
 * generator. AccessControlListImpl supplies the backing model or sink and checks owner against the
 * string datatype when validate runs.
 */
package org.garvora.aws;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.apache.jena.rdf.model.Resource;
import org.garvora.AWSKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Generator interface for AccessControlList.
 */
public interface AccessControlList extends KosStatefulResourceGenerator {

    default AccessControlList owner(final String literal) {
        return (AccessControlList) setLiteral(AWSKosTerms.owner, literal);
    }

    default AccessControlList owner(final Literal literal) {
        return (AccessControlList) setLiteral(AWSKosTerms.owner, literal);
    }

    /**
     * Adds one owner value per element, so a list of three strings makes three setLiteral calls;
     * an empty iterable adds nothing.
     */
    @SuppressWarnings("unchecked")
    default AccessControlList owner(final Iterable literals) {
        literals.forEach(lit -> setLiteral(AWSKosTerms.owner, lit));
        return this;
    }

    @SuppressWarnings("unchecked")
    default AccessControlList owner(final Supplier supplier) {
        // Anything thrown by the supplier or by setLiteral is caught, including errors, so a
        // failing supplier leaves owner unset and the chain still continues with this.
        try {
            setLiteral(AWSKosTerms.owner, supplier.get());
            return this;
        } catch (NullPointerException e1) {
        } catch (Throwable e) {
        }
        ;
        return this;
    }

    default AccessControlList hasGrant(final Grant reference) {
        return (AccessControlList) setReference(AWSKosTerms.hasGrant, reference);
    }

    default AccessControlList hasGrant(final Resource reference) {
        return (AccessControlList) setReference(AWSKosTerms.hasGrant, reference);
    }

    default AccessControlList hasGrant(final String reference) {
        return (AccessControlList) setReference(AWSKosTerms.hasGrant, reference);
    }

    @SuppressWarnings("unchecked")
    default AccessControlList hasGrant(final Iterable references) {
        references.forEach(ref -> setReference(AWSKosTerms.hasGrant, ref));
        return this;
    }

    /**
     * Unlike the owner supplier, only a NullPointerException is swallowed here; any other
     * exception from the supplier or setReference reaches the caller.
     */
    @SuppressWarnings("unchecked")
    default AccessControlList hasGrant(final Supplier supplier) {
        try {
            setReference(AWSKosTerms.hasGrant, supplier.get());
        } catch (NullPointerException e) {
        }
        return this;
    }
}
