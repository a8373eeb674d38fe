/*
 * Typed setters for a Lake Formation tag value pair generator. Each of the three default methods
 * passes an AWSLakeFormationKosTerms term and a resource to setReference, then casts the result to
 * LakeFormationTagValuePair so chained calls keep this type.
 */
package org.garvora.aws.lakeformation;

import org.garvora.AWSLakeFormationKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Generator interface for LakeFormationTagValuePair: one value of an LF tag and what it tags.
 */
public interface LakeFormationTagValuePair extends KosStatefulResourceGenerator, org.garvora.aws.AwsResource, org.garvora.kos.KeyValuePair, org.garvora.kos.Resource {

    /**
     * Unlike the other two setters, this one accepts only a LakeFormationTag, so its link target
     * is typed at compile time.
     */
    default LakeFormationTagValuePair belongsTo(final LakeFormationTag value) {
        return (LakeFormationTagValuePair) setReference(AWSLakeFormationKosTerms.belongsTo, value);
    }

    default LakeFormationTagValuePair tagsObject(final org.apache.jena.rdf.model.Resource value) {
        return (LakeFormationTagValuePair) setReference(AWSLakeFormationKosTerms.tagsObject, value);
    }

    default LakeFormationTagValuePair hasPermission(final org.apache.jena.rdf.model.Resource value) {
        return (LakeFormationTagValuePair) setReference(AWSLakeFormationKosTerms.hasPermission, value);
    }
}
