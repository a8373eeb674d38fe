/*
 * Typed setter for a Lake Formation tag generator: hasPermission passes
 * AWSLakeFormationKosTerms.hasPermission and the resource to setReference, then casts the result
 * back to LakeFormationTag.
 */
package org.garvora.aws.lakeformation;

import org.garvora.AWSLakeFormationKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Generator interface for LakeFormationTag: an LF tag key.
 */
public interface LakeFormationTag extends KosStatefulResourceGenerator, org.garvora.aws.AwsResource, org.garvora.kos.Resource {

    default LakeFormationTag hasPermission(final org.apache.jena.rdf.model.Resource value) {
        return (LakeFormationTag) setReference(AWSLakeFormationKosTerms.hasPermission, value);
    }
}
