/*
 * Adds one chainable setter that stores an object's size as a Long literal through setLiteral,
 * cast back to S3Object.
 */
package org.garvora.aws.s3;

import org.garvora.AWSS3KosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Generator interface for S3Object.
 */
public interface S3Object extends KosStatefulResourceGenerator, org.garvora.aws.AwsResource, org.garvora.kos.Resource {

    default S3Object size(final Long literal) {
        return (S3Object) setLiteral(AWSS3KosTerms.size, literal);
    }
}
