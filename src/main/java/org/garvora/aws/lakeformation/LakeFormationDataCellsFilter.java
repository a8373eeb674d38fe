/*
 * Typed setters for a Lake Formation data cells filter generator. Each default method passes an
 * AWSLakeFormationKosTerms term and its value to setReference or setLiteral, then casts the result
 * to LakeFormationDataCellsFilter so chained calls keep this type.
 */
package org.garvora.aws.lakeformation;

import org.garvora.AWSLakeFormationKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Generator interface for LakeFormationDataCellsFilter: a row and column filter on a Glue table.
 */
public interface LakeFormationDataCellsFilter extends KosStatefulResourceGenerator, org.garvora.aws.AwsResource, org.garvora.kos.Resource {

    /**
     * This links the filter to another resource rather than storing a literal value.
     */
    default LakeFormationDataCellsFilter governsAccessTo(final org.apache.jena.rdf.model.Resource value) {
        return (LakeFormationDataCellsFilter) setReference(AWSLakeFormationKosTerms.governsAccessTo, value);
    }

    /**
     * Both String setters use setLiteral; the two Resource setters use setReference.
     */
    default LakeFormationDataCellsFilter filterVersion(final String value) {
        return (LakeFormationDataCellsFilter) setLiteral(AWSLakeFormationKosTerms.filterVersion, value);
    }

    default LakeFormationDataCellsFilter filterExpression(final String value) {
        return (LakeFormationDataCellsFilter) setLiteral(AWSLakeFormationKosTerms.filterExpression, value);
    }

    default LakeFormationDataCellsFilter hasPermission(final org.apache.jena.rdf.model.Resource value) {
        return (LakeFormationDataCellsFilter) setReference(AWSLakeFormationKosTerms.hasPermission, value);
    }
}
