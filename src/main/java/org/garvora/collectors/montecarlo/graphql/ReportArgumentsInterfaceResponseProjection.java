/*
 * Builds a field selection for the report-arguments interface. type and __typename are plain
 * fields, and each of the three concrete variants is selected through an inline fragment written
 * as "...on TypeName" with its own sub-projection. all$ selects type, then all three fragments,
 * then __typename, so one query returns the fields of whichever variant the server sends. A
 * per-instance map of call counts, with one key per fragment, decides whether all$ still descends
 * into a fragment and how much depth the sub-projection receives.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportArgumentsInterfaceResponseProjection extends GraphQLResponseProjection {

    /**
     * Maps each fragment key to the number of times all$ has descended into that fragment on this
     * instance. Entries only grow. The copy and fragment constructors begin with an empty map.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public ReportArgumentsInterfaceResponseProjection() {
    }

    public ReportArgumentsInterfaceResponseProjection(ReportArgumentsInterfaceResponseProjection projection) {
        super(projection);
    }

    public ReportArgumentsInterfaceResponseProjection(List<ReportArgumentsInterfaceResponseProjection> fragments) {
        super(fragments);
    }

    public ReportArgumentsInterfaceResponseProjection all$() {
        return all$(3);
    }

    public ReportArgumentsInterfaceResponseProjection all$(int maxDepth) {
        type();
        // Each key is written three times, split differently across string concatenations. All
        // three copies must spell the same text, or the check, the increment and the depth read
        // would use different counters. On a fresh instance, all$(3) finds count 0 <= 3, raises it
        // to 1, and gives the consumption projection all$(3 - 1) = all$(2).
        if (projectionDepthOnFields.getOrDefault("ReportArgumentsInterfaceResponseProjection.ReportArgumentsConsumptionResponseProjection" +
                ".onReportArgumentsConsumption", 0) <= maxDepth) {
            projectionDepthOnFields.put("ReportArgumentsInterfaceResponseProjection.ReportArgumentsConsumptionResponseProjection" +
                            ".onReportArgumentsConsumption",
                    projectionDepthOnFields.getOrDefault("ReportArgumentsInterfaceResponseProjection" +
                            ".ReportArgumentsConsumptionResponseProjection.onReportArgumentsConsumption", 0) + 1);
            // The count is read after the increment, so the sub-projection always gets at least
            // one level less than maxDepth. The three variant projections select only plain
            // fields, so this value does not change their output.
            onReportArgumentsConsumption(new ReportArgumentsConsumptionResponseProjection().all$(maxDepth -
                    projectionDepthOnFields.getOrDefault("ReportArgumentsInterfaceResponseProjection" +
                            ".ReportArgumentsConsumptionResponseProjection.onReportArgumentsConsumption", 0)));
        }
        // Follows the same rule with a separate counter, so each fragment is limited on its own. A
        // fifth all$(3) call on the same instance finds count 4 for every key and skips all three
        // fragments.
        if (projectionDepthOnFields.getOrDefault("ReportArgumentsInterfaceResponseProjection.ReportArgumentsEventsResponseProjection" +
                ".onReportArgumentsEvents", 0) <= maxDepth) {
            projectionDepthOnFields.put("ReportArgumentsInterfaceResponseProjection.ReportArgumentsEventsResponseProjection" +
                            ".onReportArgumentsEvents",
                    projectionDepthOnFields.getOrDefault("ReportArgumentsInterfaceResponseProjection" +
                            ".ReportArgumentsEventsResponseProjection.onReportArgumentsEvents", 0) + 1);
            onReportArgumentsEvents(new ReportArgumentsEventsResponseProjection().all$(maxDepth -
                    projectionDepthOnFields.getOrDefault("ReportArgumentsInterfaceResponseProjection" +
                            ".ReportArgumentsEventsResponseProjection.onReportArgumentsEvents", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("ReportArgumentsInterfaceResponseProjection.ReportArgumentsAlertsResponseProjection" +
                ".onReportArgumentsAlerts", 0) <= maxDepth) {
            projectionDepthOnFields.put("ReportArgumentsInterfaceResponseProjection.ReportArgumentsAlertsResponseProjection" +
                            ".onReportArgumentsAlerts",
                    projectionDepthOnFields.getOrDefault("ReportArgumentsInterfaceResponseProjection" +
                            ".ReportArgumentsAlertsResponseProjection.onReportArgumentsAlerts", 0) + 1);
            onReportArgumentsAlerts(new ReportArgumentsAlertsResponseProjection().all$(maxDepth -
                    projectionDepthOnFields.getOrDefault("ReportArgumentsInterfaceResponseProjection" +
                            ".ReportArgumentsAlertsResponseProjection.onReportArgumentsAlerts", 0)));
        }
        // __typename is selected last so that the response shows which concrete variant each
        // object is.
        typename();
        return this;
    }

    public ReportArgumentsInterfaceResponseProjection type() {
        return type(null);
    }

    public ReportArgumentsInterfaceResponseProjection type(String alias) {
        add$(new GraphQLResponseField("type")
                .alias(alias));
        return this;
    }

    public ReportArgumentsInterfaceResponseProjection onReportArgumentsConsumption(ReportArgumentsConsumptionResponseProjection subProjection) {
        return onReportArgumentsConsumption(null, subProjection);
    }

    public ReportArgumentsInterfaceResponseProjection onReportArgumentsConsumption(String alias,
                                                                                   ReportArgumentsConsumptionResponseProjection subProjection) {
        // The field name uses GraphQL inline-fragment syntax, so the sub-projection's fields are
        // returned only for objects whose type is ReportArgumentsConsumption.
        add$(new GraphQLResponseField("...on ReportArgumentsConsumption")
                .alias(alias)
                .projection(subProjection));
        return this;
    }

    public ReportArgumentsInterfaceResponseProjection onReportArgumentsEvents(ReportArgumentsEventsResponseProjection subProjection) {
        return onReportArgumentsEvents(null, subProjection);
    }

    public ReportArgumentsInterfaceResponseProjection onReportArgumentsEvents(String alias, ReportArgumentsEventsResponseProjection subProjection) {
        add$(new GraphQLResponseField("...on ReportArgumentsEvents")
                .alias(alias)
                .projection(subProjection));
        return this;
    }

    public ReportArgumentsInterfaceResponseProjection onReportArgumentsAlerts(ReportArgumentsAlertsResponseProjection subProjection) {
        return onReportArgumentsAlerts(null, subProjection);
    }

    public ReportArgumentsInterfaceResponseProjection onReportArgumentsAlerts(String alias, ReportArgumentsAlertsResponseProjection subProjection) {
        add$(new GraphQLResponseField("...on ReportArgumentsAlerts")
                .alias(alias)
                .projection(subProjection));
        return this;
    }

    public ReportArgumentsInterfaceResponseProjection typename() {
        return typename(null);
    }

    public ReportArgumentsInterfaceResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename")
                .alias(alias));
        return this;
    }

    @Override
    public ReportArgumentsInterfaceResponseProjection deepCopy$() {
        return new ReportArgumentsInterfaceResponseProjection(this);
    }
}
