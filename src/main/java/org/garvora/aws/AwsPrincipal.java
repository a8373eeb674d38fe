/*
 * Adds hasAccessTo links from a principal to AWS resources on top of the inherited AwsResource
 * setters, so a principal carries its own ARN and region literals as well as the resources it
 * reaches. Every setter returns the same generator for chaining.
 */
package org.garvora.aws;

import java.util.function.Supplier;

import org.garvora.AWSKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Generator interface for AwsPrincipal.
 */
public interface AwsPrincipal extends KosStatefulResourceGenerator, org.garvora.aws.AwsResource,  org.garvora.kos.Resource {

    default AwsPrincipal hasAccessTo(final AwsResource reference) {
        return (AwsPrincipal) setReference(AWSKosTerms.hasAccessTo, reference);
    }

    default AwsPrincipal hasAccessTo(final org.apache.jena.rdf.model.Resource reference) {
        return (AwsPrincipal) setReference(AWSKosTerms.hasAccessTo, reference);
    }

    default AwsPrincipal hasAccessTo(final String reference) {
        return (AwsPrincipal) setReference(AWSKosTerms.hasAccessTo, reference);
    }

    @SuppressWarnings("unchecked")
    default AwsPrincipal hasAccessTo(final Iterable references) {
        references.forEach(ref -> setReference(AWSKosTerms.hasAccessTo, ref));
        return this;
    }

    /**
     * Only a NullPointerException from the supplier or setReference is swallowed, and then no link
     * is added.
     */
    @SuppressWarnings("unchecked")
    default AwsPrincipal hasAccessTo(final Supplier supplier) {
        try {
            setReference(AWSKosTerms.hasAccessTo, supplier.get());
        } catch (NullPointerException e) {
        }
        return this;
    }
}
