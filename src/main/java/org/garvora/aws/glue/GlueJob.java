/*
 * Typed setters for a Glue job generator: each default method passes an AWSGlueKosTerms term and
 * its value to setLiteral or setReference, then casts the result to GlueJob so chained calls keep
 * this type.
 */
package org.garvora.aws.glue;

import org.garvora.AWSGlueKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Generator interface for GlueJob.
 */
public interface GlueJob extends KosStatefulResourceGenerator, org.garvora.aws.AwsResource, org.garvora.kos.Resource {

    default GlueJob jobRunQueuingEnabled(final Boolean value) {
        return (GlueJob) setLiteral(AWSGlueKosTerms.jobRunQueuingEnabled, value);
    }

    default GlueJob awsRole(final String value) {
        return (GlueJob) setLiteral(AWSGlueKosTerms.awsRole, value);
    }

    default GlueJob maxConcurrentRun(final Integer value) {
        return (GlueJob) setLiteral(AWSGlueKosTerms.maxConcurrentRun, value);
    }

    /**
     * This is the only setter here taking a Resource, so it uses setReference instead of
     * setLiteral.
     */
    default GlueJob hasJobMode(final org.apache.jena.rdf.model.Resource value) {
        return (GlueJob) setReference(AWSGlueKosTerms.hasJobMode, value);
    }
}
