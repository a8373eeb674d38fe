/*
 * Builds a field selection for event report arguments. type(), alertId() and typename() each
 * append one field and return this instance, and all$ appends the three fields in that order.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A Projection for {@link ReportArgumentsEvents}
 * that additionally provides pre-defined groups of fields, for easy of use.
 */
public class ReportArgumentsEventsResponseProjection extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<String, Integer>();

    public ReportArgumentsEventsResponseProjection() {
    }

    public ReportArgumentsEventsResponseProjection(ReportArgumentsEventsResponseProjection projection) {
        super(projection);
    }

    public ReportArgumentsEventsResponseProjection(List<ReportArgumentsEventsResponseProjection> fragments) {
        super(fragments);
    }

    public ReportArgumentsEventsResponseProjection all$() {
        return all$(3);
    }

    /**
     * With no nested fields, maxDepth changes nothing here.
     * ReportArgumentsInterfaceResponseProjection.all$() reaches this method with depth 2.
     */
    public ReportArgumentsEventsResponseProjection all$(int maxDepth) {
        type();
        alertId();
        typename();
        return this;
    }

    public ReportArgumentsEventsResponseProjection type() {
        return type(null);
    }

    public ReportArgumentsEventsResponseProjection type(String alias) {
        add$(new GraphQLResponseField("type")
                .alias(alias));
        return this;
    }

    public ReportArgumentsEventsResponseProjection alertId() {
        return alertId(null);
    }

    /**
     * all$ reaches this through alertId(). A non-null alias makes the value appear in the response
     * under that key instead of alertId.
     */
    public ReportArgumentsEventsResponseProjection alertId(String alias) {
        add$(new GraphQLResponseField("alertId")
                .alias(alias));
        return this;
    }

    public ReportArgumentsEventsResponseProjection typename() {
        return typename(null);
    }

    /**
     * __typename identifies which concrete report-arguments type the returned object is.
     */
    public ReportArgumentsEventsResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename")
                .alias(alias));
        return this;
    }

    @Override
    public ReportArgumentsEventsResponseProjection deepCopy$() {
        return new ReportArgumentsEventsResponseProjection(this);
    }

}
