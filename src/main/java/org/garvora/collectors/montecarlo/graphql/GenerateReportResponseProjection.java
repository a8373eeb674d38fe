/*
 * Builds the field selection for a GenerateReport response. Each method adds a field to this
 * projection and returns it for chaining, and all$ selects every field.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GenerateReportResponseProjection extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public GenerateReportResponseProjection() {
    }

    public GenerateReportResponseProjection(GenerateReportResponseProjection projection) {
        super(projection);
    }

    public GenerateReportResponseProjection(List<GenerateReportResponseProjection> projections) {
        super(projections);
    }

    public GenerateReportResponseProjection all$() {
        return all$(3);
    }

    /**
     * Adds reportJobId and __typename whatever maxDepth is, since neither field takes a
     * sub-projection.
     */
    public GenerateReportResponseProjection all$(int maxDepth) {
        reportJobId();
        typename();
        return this;
    }

    public GenerateReportResponseProjection reportJobId() {
        return reportJobId(null);
    }

    public GenerateReportResponseProjection reportJobId(String alias) {
        add$(new GraphQLResponseField("reportJobId").alias(alias));
        return this;
    }

    public GenerateReportResponseProjection typename() {
        return typename(null);
    }

    public GenerateReportResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /**
     * Copies through the copy constructor, which passes the field selections to the library
     * superclass.
     */
    @Override
    public GenerateReportResponseProjection deepCopy$() {
        return new GenerateReportResponseProjection(this);
    }

}
