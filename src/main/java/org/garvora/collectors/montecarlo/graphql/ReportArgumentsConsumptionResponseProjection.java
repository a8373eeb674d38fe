/*
 * Builds a field selection for consumption report arguments, which expose only type and
 * __typename. Each selector appends one field and returns this instance, and all$ appends both
 * fields.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A Projection for {@link ReportArgumentsConsumption}
 * that additionally provides pre-defined groups of fields, for easy of use.
 */
public class ReportArgumentsConsumptionResponseProjection extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<String, Integer>();

    public ReportArgumentsConsumptionResponseProjection() {
    }

    public ReportArgumentsConsumptionResponseProjection(ReportArgumentsConsumptionResponseProjection projection) {
        super(projection);
    }

    public ReportArgumentsConsumptionResponseProjection(List<ReportArgumentsConsumptionResponseProjection> fragments) {
        super(fragments);
    }

    public ReportArgumentsConsumptionResponseProjection all$() {
        return all$(3);
    }

    /**
     * maxDepth does not matter here because nothing is nested.
     * ReportArgumentsInterfaceResponseProjection calls this method with its reduced depth, which
     * is 2 for a fresh all$().
     */
    public ReportArgumentsConsumptionResponseProjection all$(int maxDepth) {
        type();
        typename();
        return this;
    }

    public ReportArgumentsConsumptionResponseProjection type() {
        return type(null);
    }

    /**
     * Passing an alias makes the value come back under that name rather than under type.
     */
    public ReportArgumentsConsumptionResponseProjection type(String alias) {
        add$(new GraphQLResponseField("type")
                .alias(alias));
        return this;
    }

    public ReportArgumentsConsumptionResponseProjection typename() {
        return typename(null);
    }

    /**
     * Selects __typename, the GraphQL field that carries the object's concrete type name.
     */
    public ReportArgumentsConsumptionResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename")
                .alias(alias));
        return this;
    }

    @Override
    public ReportArgumentsConsumptionResponseProjection deepCopy$() {
        return new ReportArgumentsConsumptionResponseProjection(this);
    }

}
