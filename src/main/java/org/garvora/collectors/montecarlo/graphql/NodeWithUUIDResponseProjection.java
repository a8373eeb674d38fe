/*
 * Builds the GraphQL selection for a node identified by id that may turn out to be one of six
 * concrete types, each selected through an inline fragment. Field methods append to the selection
 * held by GraphQLResponseProjection and return this for chaining. all$ selects id, then one
 * fragment per concrete type filled by that type's own all$, then __typename.
 * projectionDepthOnFields counts how often this instance has added each fragment. That count,
 * together with the smaller maxDepth handed to child projections, limits how deep the recursive
 * selection grows.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NodeWithUUIDResponseProjection extends GraphQLResponseProjection {

    /**
     * Keyed by one fixed string per fragment, with values counting how many times this instance's
     * all$ has added that fragment. It starts empty for every new instance, including one made by
     * the copy constructor, because the initializer runs on each construction and nothing copies
     * the source's counts.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public NodeWithUUIDResponseProjection() {
    }

    public NodeWithUUIDResponseProjection(NodeWithUUIDResponseProjection projection) {
        super(projection);
    }

    public NodeWithUUIDResponseProjection(List<NodeWithUUIDResponseProjection> fragmentProjections) {
        super(fragmentProjections);
    }

    /**
     * Default depth of 3; on a fresh projection this hands depth 2 to each fragment's child
     * projection.
     */
    public NodeWithUUIDResponseProjection all$() {
        return all$(3);
    }

    /**
     * A negative maxDepth fails every fragment check even at count 0, so all$(-1) selects only id
     * and __typename.
     */
    public NodeWithUUIDResponseProjection all$(int maxDepth) {
        id();
        // Trace with maxDepth 3 on one instance: the first call sees count 0, passes 0 <= 3,
        // raises the count to 1 and gives the child all$(2). Later calls on the same instance give
        // child depths 1, 0 and -1. From the fifth call on, the count of 4 exceeds 3 and the
        // fragment is skipped.
        if (projectionDepthOnFields.getOrDefault("NodeWithUUIDResponseProjection.ServiceNowIncidentResponseProjection.onServiceNowIncident", 0) <= maxDepth) {
            // The count is raised before the child depth is computed, so the child gets maxDepth
            // minus the updated count, which is at least one less than this call's depth.
            projectionDepthOnFields.put("NodeWithUUIDResponseProjection.ServiceNowIncidentResponseProjection.onServiceNowIncident", projectionDepthOnFields.getOrDefault("NodeWithUUIDResponseProjection.ServiceNowIncidentResponseProjection.onServiceNowIncident", 0) + 1);
            // The child is a new projection, so this instance's counts do not carry into it; only
            // the reduced depth argument does.
            onServiceNowIncident(new ServiceNowIncidentResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("NodeWithUUIDResponseProjection.ServiceNowIncidentResponseProjection.onServiceNowIncident", 0)));
        }
        // Each fragment repeats the same check under its own key, so the fragments are counted
        // separately: adding the ServiceNowIncident fragment leaves the OpsgenieIncident count
        // unchanged.
        if (projectionDepthOnFields.getOrDefault("NodeWithUUIDResponseProjection.OpsgenieIncidentResponseProjection.onOpsgenieIncident", 0) <= maxDepth) {
            projectionDepthOnFields.put("NodeWithUUIDResponseProjection.OpsgenieIncidentResponseProjection.onOpsgenieIncident", projectionDepthOnFields.getOrDefault("NodeWithUUIDResponseProjection.OpsgenieIncidentResponseProjection.onOpsgenieIncident", 0) + 1);
            onOpsgenieIncident(new OpsgenieIncidentResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("NodeWithUUIDResponseProjection.OpsgenieIncidentResponseProjection.onOpsgenieIncident", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("NodeWithUUIDResponseProjection.DatadogIncidentResponseProjection.onDatadogIncident", 0) <= maxDepth) {
            projectionDepthOnFields.put("NodeWithUUIDResponseProjection.DatadogIncidentResponseProjection.onDatadogIncident", projectionDepthOnFields.getOrDefault("NodeWithUUIDResponseProjection.DatadogIncidentResponseProjection.onDatadogIncident", 0) + 1);
            onDatadogIncident(new DatadogIncidentResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("NodeWithUUIDResponseProjection.DatadogIncidentResponseProjection.onDatadogIncident", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("NodeWithUUIDResponseProjection.MergedAlertResponseProjection.onMergedAlert", 0) <= maxDepth) {
            projectionDepthOnFields.put("NodeWithUUIDResponseProjection.MergedAlertResponseProjection.onMergedAlert", projectionDepthOnFields.getOrDefault("NodeWithUUIDResponseProjection.MergedAlertResponseProjection.onMergedAlert", 0) + 1);
            onMergedAlert(new MergedAlertResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("NodeWithUUIDResponseProjection.MergedAlertResponseProjection.onMergedAlert", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("NodeWithUUIDResponseProjection.JiraTicketResponseProjection.onJiraTicket", 0) <= maxDepth) {
            projectionDepthOnFields.put("NodeWithUUIDResponseProjection.JiraTicketResponseProjection.onJiraTicket", projectionDepthOnFields.getOrDefault("NodeWithUUIDResponseProjection.JiraTicketResponseProjection.onJiraTicket", 0) + 1);
            onJiraTicket(new JiraTicketResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("NodeWithUUIDResponseProjection.JiraTicketResponseProjection.onJiraTicket", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("NodeWithUUIDResponseProjection.AlertResponseProjection.onAlert", 0) <= maxDepth) {
            projectionDepthOnFields.put("NodeWithUUIDResponseProjection.AlertResponseProjection.onAlert", projectionDepthOnFields.getOrDefault("NodeWithUUIDResponseProjection.AlertResponseProjection.onAlert", 0) + 1);
            onAlert(new AlertResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("NodeWithUUIDResponseProjection.AlertResponseProjection.onAlert", 0)));
        }
        // Added after the fragments; its value names the concrete type, which tells which inline
        // fragment applied.
        typename();
        return this;
    }

    public NodeWithUUIDResponseProjection id() {
        return id(null);
    }

    public NodeWithUUIDResponseProjection id(String alias) {
        add$(new GraphQLResponseField("id").alias(alias));
        return this;
    }

    /**
     * Forwards a null alias; the fragment selectors otherwise follow the same pattern as the plain
     * field selectors.
     */
    public NodeWithUUIDResponseProjection onServiceNowIncident(ServiceNowIncidentResponseProjection fragmentProjection) {
        return onServiceNowIncident(null, fragmentProjection);
    }

    public NodeWithUUIDResponseProjection onServiceNowIncident(String alias, ServiceNowIncidentResponseProjection fragmentProjection) {
        // "...on ServiceNowIncident" is inline fragment syntax. projection(fragmentProjection)
        // attaches the child selection listing which ServiceNowIncident fields to fetch when the
        // node is of that type.
        add$(new GraphQLResponseField("...on ServiceNowIncident").alias(alias).projection(fragmentProjection));
        return this;
    }

    public NodeWithUUIDResponseProjection onOpsgenieIncident(OpsgenieIncidentResponseProjection fragmentProjection) {
        return onOpsgenieIncident(null, fragmentProjection);
    }

    public NodeWithUUIDResponseProjection onOpsgenieIncident(String alias, OpsgenieIncidentResponseProjection fragmentProjection) {
        add$(new GraphQLResponseField("...on OpsgenieIncident").alias(alias).projection(fragmentProjection));
        return this;
    }

    public NodeWithUUIDResponseProjection onDatadogIncident(DatadogIncidentResponseProjection fragmentProjection) {
        return onDatadogIncident(null, fragmentProjection);
    }

    public NodeWithUUIDResponseProjection onDatadogIncident(String alias, DatadogIncidentResponseProjection fragmentProjection) {
        add$(new GraphQLResponseField("...on DatadogIncident").alias(alias).projection(fragmentProjection));
        return this;
    }

    public NodeWithUUIDResponseProjection onMergedAlert(MergedAlertResponseProjection fragmentProjection) {
        return onMergedAlert(null, fragmentProjection);
    }

    public NodeWithUUIDResponseProjection onMergedAlert(String alias, MergedAlertResponseProjection fragmentProjection) {
        add$(new GraphQLResponseField("...on MergedAlert").alias(alias).projection(fragmentProjection));
        return this;
    }

    public NodeWithUUIDResponseProjection onJiraTicket(JiraTicketResponseProjection fragmentProjection) {
        return onJiraTicket(null, fragmentProjection);
    }

    public NodeWithUUIDResponseProjection onJiraTicket(String alias, JiraTicketResponseProjection fragmentProjection) {
        add$(new GraphQLResponseField("...on JiraTicket").alias(alias).projection(fragmentProjection));
        return this;
    }

    public NodeWithUUIDResponseProjection onAlert(AlertResponseProjection fragmentProjection) {
        return onAlert(null, fragmentProjection);
    }

    public NodeWithUUIDResponseProjection onAlert(String alias, AlertResponseProjection fragmentProjection) {
        add$(new GraphQLResponseField("...on Alert").alias(alias).projection(fragmentProjection));
        return this;
    }

    public NodeWithUUIDResponseProjection typename() {
        return typename(null);
    }

    public NodeWithUUIDResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public NodeWithUUIDResponseProjection deepCopy$() {
        // The copy begins with an empty depth map, so all$ on it behaves as on a freshly
        // constructed projection.
        return new NodeWithUUIDResponseProjection(this);
    }

}
