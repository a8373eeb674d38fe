/*
 * Chainable setters for an S3 bucket generator, each passing an AWSS3KosTerms predicate and a
 * value to the inherited setReference.
 */
package org.garvora.aws.s3;

import org.garvora.AWSS3KosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Generator interface for S3Bucket.
 */
public interface S3Bucket extends KosStatefulResourceGenerator, org.garvora.aws.AwsResource, org.garvora.kos.Resource {

    default S3Bucket hasVersioningState(final org.apache.jena.rdf.model.Resource reference) {
        return (S3Bucket) setReference(AWSS3KosTerms.hasVersioningState, reference);
    }

    /**
     * Takes an S3Object generator rather than a plain Jena Resource, so an S3ObjectImpl can be
     * linked directly.
     */
    default S3Bucket hasObject(final S3Object reference) {
        return (S3Bucket) setReference(AWSS3KosTerms.hasObject, reference);
    }
}
