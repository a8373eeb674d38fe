/*
 * Declares the chaining setters shared by AWS resources: amazonResourceNumber and region literals
 * and hasAccessControlList links to AccessControlList nodes. Each setter writes through the
 * inherited setLiteral or setReference and returns the same generator. AwsPrincipal extends this
 * interface, so principals get these setters too. AwsResourceImpl checks both literals against the
 * string datatype when validate runs.
 */
package org.garvora.aws;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.AWSKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Generator interface for AwsResource.
 */
public interface AwsResource extends KosStatefulResourceGenerator,  org.garvora.kos.Resource {

    default AwsResource amazonResourceNumber(final String literal) {
        return (AwsResource) setLiteral(AWSKosTerms.amazonResourceNumber, literal);
    }

    default AwsResource amazonResourceNumber(final Literal literal) {
        return (AwsResource) setLiteral(AWSKosTerms.amazonResourceNumber, literal);
    }

    /**
     * Each element becomes a separate amazonResourceNumber value, so the property may hold
     * several, and each element is passed to setLiteral untyped.
     */
    @SuppressWarnings("unchecked")
    default AwsResource amazonResourceNumber(final Iterable literals) {
        literals.forEach(lit -> setLiteral(AWSKosTerms.amazonResourceNumber, lit));
        return this;
    }

    @SuppressWarnings("unchecked")
    default AwsResource amazonResourceNumber(final Supplier supplier) {
        // Anything thrown by the supplier or by setLiteral is caught, so a failing supplier leaves
        // the property unset and the chain continues.
        try {
            setLiteral(AWSKosTerms.amazonResourceNumber, supplier.get());
            return this;
        } catch (NullPointerException e1) {
        } catch (Throwable e) {
        }
        ;
        return this;
    }

    default AwsResource region(final String literal) {
        return (AwsResource) setLiteral(AWSKosTerms.region, literal);
    }

    default AwsResource region(final Literal literal) {
        return (AwsResource) setLiteral(AWSKosTerms.region, literal);
    }

    @SuppressWarnings("unchecked")
    default AwsResource region(final Iterable literals) {
        literals.forEach(lit -> setLiteral(AWSKosTerms.region, lit));
        return this;
    }

    @SuppressWarnings("unchecked")
    default AwsResource region(final Supplier supplier) {
        // As with amazonResourceNumber, a failure here is silent and still returns this.
        try {
            setLiteral(AWSKosTerms.region, supplier.get());
            return this;
        } catch (NullPointerException e1) {
        } catch (Throwable e) {
        }
        ;
        return this;
    }

    default AwsResource hasAccessControlList(final AccessControlList reference) {
        return (AwsResource) setReference(AWSKosTerms.hasAccessControlList, reference);
    }

    default AwsResource hasAccessControlList(final org.apache.jena.rdf.model.Resource reference) {
        return (AwsResource) setReference(AWSKosTerms.hasAccessControlList, reference);
    }

    default AwsResource hasAccessControlList(final String reference) {
        return (AwsResource) setReference(AWSKosTerms.hasAccessControlList, reference);
    }

    /**
     * Adds one hasAccessControlList link per element; an empty iterable adds none.
     */
    @SuppressWarnings("unchecked")
    default AwsResource hasAccessControlList(final Iterable references) {
        references.forEach(ref -> setReference(AWSKosTerms.hasAccessControlList, ref));
        return this;
    }

    @SuppressWarnings("unchecked")
    default AwsResource hasAccessControlList(final Supplier supplier) {
        // Only a NullPointerException is caught, so other failures from the supplier propagate,
        // unlike the literal suppliers above.
        try {
            setReference(AWSKosTerms.hasAccessControlList, supplier.get());
        } catch (NullPointerException e) {
        }
        return this;
    }
}
