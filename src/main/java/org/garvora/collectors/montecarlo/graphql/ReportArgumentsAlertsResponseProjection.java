/*
 * Builds a field selection for alert report arguments. type(), monitorId() and typename() each
 * append one field to the inherited projection and return this instance. all$ appends all three
 * fields in that order.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A Projection for {@link ReportArgumentsAlerts}
 * that additionally provides pre-defined groups of fields, for easy of use.
 */
public class ReportArgumentsAlertsResponseProjection extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<String, Integer>();

    public ReportArgumentsAlertsResponseProjection() {
    }

    public ReportArgumentsAlertsResponseProjection(ReportArgumentsAlertsResponseProjection projection) {
        super(projection);
    }

    public ReportArgumentsAlertsResponseProjection(List<ReportArgumentsAlertsResponseProjection> fragments) {
        super(fragments);
    }

    public ReportArgumentsAlertsResponseProjection all$() {
        return all$(3);
    }

    /**
     * Only plain fields exist here, so maxDepth has no effect.
     * ReportArgumentsInterfaceResponseProjection still passes in its reduced depth, which is 2 for
     * a fresh all$().
     */
    public ReportArgumentsAlertsResponseProjection all$(int maxDepth) {
        type();
        monitorId();
        typename();
        return this;
    }

    public ReportArgumentsAlertsResponseProjection type() {
        return type(null);
    }

    /**
     * If an alias is given, the type value appears in the response under that key instead of type.
     */
    public ReportArgumentsAlertsResponseProjection type(String alias) {
        add$(new GraphQLResponseField("type")
                .alias(alias));
        return this;
    }

    public ReportArgumentsAlertsResponseProjection monitorId() {
        return monitorId(null);
    }

    public ReportArgumentsAlertsResponseProjection monitorId(String alias) {
        add$(new GraphQLResponseField("monitorId")
                .alias(alias));
        return this;
    }

    public ReportArgumentsAlertsResponseProjection typename() {
        return typename(null);
    }

    /**
     * __typename returns the concrete GraphQL type name. This lets a reader of the response tell
     * this variant apart from the other report-arguments fragments.
     */
    public ReportArgumentsAlertsResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename")
                .alias(alias));
        return this;
    }

    @Override
    public ReportArgumentsAlertsResponseProjection deepCopy$() {
        return new ReportArgumentsAlertsResponseProjection(this);
    }

}
