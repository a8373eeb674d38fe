/*
 * Builds the GraphQL selection for an alert. Plain fields such as id, title, severity and url are
 * added by selector pairs: a no-argument form that forwards a null alias, and an alias form that
 * wraps the name in a GraphQLResponseField and hands it to add$. Seven fields take a
 * sub-projection describing a nested selection instead: reaction, owner, tables and the four
 * ticket and incident lists. all$ selects every field and builds each nested projection itself. A
 * per-instance counter map bounds how often, and at what depth, it creates those nested
 * selections. Every selector returns this, so calls chain.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlertResponseProjection extends GraphQLResponseProjection {
    /**
     * Maps a key of the form "AlertResponseProjection.<sub-projection class>.<field>" to the
     * number of times all$ on this instance has embedded that sub-projection. Each key appears
     * three times in its block (read, write, read again). All three must match exactly, or the
     * count and the depth passed down drift apart.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public AlertResponseProjection() {
    }

    /**
     * Copies through the base class. The new instance still starts with an empty depth map of its
     * own.
     */
    public AlertResponseProjection(AlertResponseProjection projection) {
        super(projection);
    }

    /**
     * Passes a list of projections of this type to the base-class constructor at once.
     */
    public AlertResponseProjection(List<AlertResponseProjection> projections) {
        super(projections);
    }

    public AlertResponseProjection all$() {
        return all$(3);
    }

    /**
     * Adds fields in a fixed order, with each nested block guarded by its own counter. For a fresh
     * instance and maxDepth 3, every counter is 0, passes 0 <= 3, is raised to 1, and the nested
     * projection receives all$(3 - 1 = 2). A second call on the same instance raises each counter
     * to 2 and passes 1 down. After four calls the counters reach 4 and the nested fields are
     * skipped, while the plain fields still go to add$ each time.
     */
    public AlertResponseProjection all$(int maxDepth) {
        id();
        title();
        // The guard uses <=, so maxDepth 0 still adds reaction with a nested all$(-1), while a
        // negative maxDepth skips it. AlertReactionResponseProjection ignores the depth it
        // receives.
        if (projectionDepthOnFields.getOrDefault("AlertResponseProjection.AlertReactionResponseProjection.reaction", 0) <= maxDepth) {
            // The counter is raised before the nested depth is computed on the next line. The
            // child therefore gets maxDepth minus the updated count, one less than the count seen
            // by the guard.
            projectionDepthOnFields.put("AlertResponseProjection.AlertReactionResponseProjection.reaction", projectionDepthOnFields.getOrDefault("AlertResponseProjection.AlertReactionResponseProjection.reaction", 0) + 1);
            reaction(new org.garvora.collectors.montecarlo.graphql.AlertReactionResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("AlertResponseProjection.AlertReactionResponseProjection.reaction", 0)));
        }
        type();
        subTypes();
        // owner is counted under its own key, so repeated all$ calls use up its allowance
        // independently of reaction's.
        if (projectionDepthOnFields.getOrDefault("AlertResponseProjection.UserOutputResponseProjection.owner", 0) <= maxDepth) {
            projectionDepthOnFields.put("AlertResponseProjection.UserOutputResponseProjection.owner", projectionDepthOnFields.getOrDefault("AlertResponseProjection.UserOutputResponseProjection.owner", 0) + 1);
            owner(new org.garvora.collectors.montecarlo.graphql.UserOutputResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("AlertResponseProjection.UserOutputResponseProjection.owner", 0)));
        }
        severity();
        priority();
        status();
        // tables and the four ticket and incident blocks below repeat the same guard. Each has a
        // separate counter and builds a fresh sub-projection on every call.
        if (projectionDepthOnFields.getOrDefault("AlertResponseProjection.TableOutputResponseProjection.tables", 0) <= maxDepth) {
            projectionDepthOnFields.put("AlertResponseProjection.TableOutputResponseProjection.tables", projectionDepthOnFields.getOrDefault("AlertResponseProjection.TableOutputResponseProjection.tables", 0) + 1);
            tables(new org.garvora.collectors.montecarlo.graphql.TableOutputResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("AlertResponseProjection.TableOutputResponseProjection.tables", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("AlertResponseProjection.JiraTicketResponseProjection.jiraTickets", 0) <= maxDepth) {
            projectionDepthOnFields.put("AlertResponseProjection.JiraTicketResponseProjection.jiraTickets", projectionDepthOnFields.getOrDefault("AlertResponseProjection.JiraTicketResponseProjection.jiraTickets", 0) + 1);
            jiraTickets(new org.garvora.collectors.montecarlo.graphql.JiraTicketResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("AlertResponseProjection.JiraTicketResponseProjection.jiraTickets", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("AlertResponseProjection.ServiceNowIncidentResponseProjection.serviceNowIncidents", 0) <= maxDepth) {
            projectionDepthOnFields.put("AlertResponseProjection.ServiceNowIncidentResponseProjection.serviceNowIncidents", projectionDepthOnFields.getOrDefault("AlertResponseProjection.ServiceNowIncidentResponseProjection.serviceNowIncidents", 0) + 1);
            serviceNowIncidents(new org.garvora.collectors.montecarlo.graphql.ServiceNowIncidentResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("AlertResponseProjection.ServiceNowIncidentResponseProjection.serviceNowIncidents", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("AlertResponseProjection.OpsgenieIncidentResponseProjection.opsgenieIncidents", 0) <= maxDepth) {
            projectionDepthOnFields.put("AlertResponseProjection.OpsgenieIncidentResponseProjection.opsgenieIncidents", projectionDepthOnFields.getOrDefault("AlertResponseProjection.OpsgenieIncidentResponseProjection.opsgenieIncidents", 0) + 1);
            opsgenieIncidents(new org.garvora.collectors.montecarlo.graphql.OpsgenieIncidentResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("AlertResponseProjection.OpsgenieIncidentResponseProjection.opsgenieIncidents", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("AlertResponseProjection.DatadogIncidentResponseProjection.datadogIncidents", 0) <= maxDepth) {
            projectionDepthOnFields.put("AlertResponseProjection.DatadogIncidentResponseProjection.datadogIncidents", projectionDepthOnFields.getOrDefault("AlertResponseProjection.DatadogIncidentResponseProjection.datadogIncidents", 0) + 1);
            datadogIncidents(new org.garvora.collectors.montecarlo.graphql.DatadogIncidentResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("AlertResponseProjection.DatadogIncidentResponseProjection.datadogIncidents", 0)));
        }
        // The remaining plain fields and __typename are passed to add$ after all the nested
        // blocks.
        createdTime();
        updatedTime();
        feedback();
        name();
        uuid();
        url();
        typename();
        return this;
    }

    public AlertResponseProjection id() {
        return id(null);
    }

    /**
     * The alias form attaches alias to the field; the no-argument form above passes null for it.
     */
    public AlertResponseProjection id(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("id").alias(alias);
        add$(field);
        return this;
    }

    public AlertResponseProjection title() {
        return title(null);
    }

    public AlertResponseProjection title(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("title").alias(alias);
        add$(field);
        return this;
    }

    @Deprecated()
    public AlertResponseProjection reaction(org.garvora.collectors.montecarlo.graphql.AlertReactionResponseProjection subProjection) {
        return reaction(null, subProjection);
    }

    /**
     * projection(subProjection) attaches the nested selection to the field. Which reaction fields
     * are requested depends on how the caller built subProjection.
     */
    public AlertResponseProjection reaction(String alias, org.garvora.collectors.montecarlo.graphql.AlertReactionResponseProjection subProjection) {
        GraphQLResponseField field = new GraphQLResponseField("reaction").alias(alias).projection(subProjection);
        add$(field);
        return this;
    }

    public AlertResponseProjection type() {
        return type(null);
    }

    public AlertResponseProjection type(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("type").alias(alias);
        add$(field);
        return this;
    }

    public AlertResponseProjection subTypes() {
        return subTypes(null);
    }

    public AlertResponseProjection subTypes(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("subTypes").alias(alias);
        add$(field);
        return this;
    }

    /**
     * Takes a caller-built UserOutputResponseProjection. Unlike all$, this path never touches the
     * depth map.
     */
    public AlertResponseProjection owner(org.garvora.collectors.montecarlo.graphql.UserOutputResponseProjection subProjection) {
        return owner(null, subProjection);
    }

    public AlertResponseProjection owner(String alias, org.garvora.collectors.montecarlo.graphql.UserOutputResponseProjection subProjection) {
        GraphQLResponseField field = new GraphQLResponseField("owner").alias(alias).projection(subProjection);
        add$(field);
        return this;
    }

    public AlertResponseProjection severity() {
        return severity(null);
    }

    public AlertResponseProjection severity(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("severity").alias(alias);
        add$(field);
        return this;
    }

    public AlertResponseProjection priority() {
        return priority(null);
    }

    public AlertResponseProjection priority(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("priority").alias(alias);
        add$(field);
        return this;
    }

    public AlertResponseProjection status() {
        return status(null);
    }

    public AlertResponseProjection status(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("status").alias(alias);
        add$(field);
        return this;
    }

    /**
     * As with owner, a sub-projection passed here is attached directly, with no depth counting.
     */
    public AlertResponseProjection tables(org.garvora.collectors.montecarlo.graphql.TableOutputResponseProjection subProjection) {
        return tables(null, subProjection);
    }

    public AlertResponseProjection tables(String alias, org.garvora.collectors.montecarlo.graphql.TableOutputResponseProjection subProjection) {
        GraphQLResponseField field = new GraphQLResponseField("tables").alias(alias).projection(subProjection);
        add$(field);
        return this;
    }

    /**
     * The ticket and incident selectors below follow the same two-overload pattern, each with its
     * own field name and sub-projection type.
     */
    public AlertResponseProjection jiraTickets(org.garvora.collectors.montecarlo.graphql.JiraTicketResponseProjection subProjection) {
        return jiraTickets(null, subProjection);
    }

    public AlertResponseProjection jiraTickets(String alias, org.garvora.collectors.montecarlo.graphql.JiraTicketResponseProjection subProjection) {
        GraphQLResponseField field = new GraphQLResponseField("jiraTickets").alias(alias).projection(subProjection);
        add$(field);
        return this;
    }

    public AlertResponseProjection serviceNowIncidents(org.garvora.collectors.montecarlo.graphql.ServiceNowIncidentResponseProjection subProjection) {
        return serviceNowIncidents(null, subProjection);
    }

    public AlertResponseProjection serviceNowIncidents(String alias, org.garvora.collectors.montecarlo.graphql.ServiceNowIncidentResponseProjection subProjection) {
        GraphQLResponseField field = new GraphQLResponseField("serviceNowIncidents").alias(alias).projection(subProjection);
        add$(field);
        return this;
    }

    public AlertResponseProjection opsgenieIncidents(org.garvora.collectors.montecarlo.graphql.OpsgenieIncidentResponseProjection subProjection) {
        return opsgenieIncidents(null, subProjection);
    }

    public AlertResponseProjection opsgenieIncidents(String alias, org.garvora.collectors.montecarlo.graphql.OpsgenieIncidentResponseProjection subProjection) {
        GraphQLResponseField field = new GraphQLResponseField("opsgenieIncidents").alias(alias).projection(subProjection);
        add$(field);
        return this;
    }

    public AlertResponseProjection datadogIncidents(org.garvora.collectors.montecarlo.graphql.DatadogIncidentResponseProjection subProjection) {
        return datadogIncidents(null, subProjection);
    }

    public AlertResponseProjection datadogIncidents(String alias, org.garvora.collectors.montecarlo.graphql.DatadogIncidentResponseProjection subProjection) {
        GraphQLResponseField field = new GraphQLResponseField("datadogIncidents").alias(alias).projection(subProjection);
        add$(field);
        return this;
    }

    public AlertResponseProjection createdTime() {
        return createdTime(null);
    }

    public AlertResponseProjection createdTime(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("createdTime").alias(alias);
        add$(field);
        return this;
    }

    public AlertResponseProjection updatedTime() {
        return updatedTime(null);
    }

    public AlertResponseProjection updatedTime(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("updatedTime").alias(alias);
        add$(field);
        return this;
    }

    public AlertResponseProjection feedback() {
        return feedback(null);
    }

    public AlertResponseProjection feedback(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("feedback").alias(alias);
        add$(field);
        return this;
    }

    public AlertResponseProjection name() {
        return name(null);
    }

    public AlertResponseProjection name(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("name").alias(alias);
        add$(field);
        return this;
    }

    public AlertResponseProjection uuid() {
        return uuid(null);
    }

    public AlertResponseProjection uuid(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("uuid").alias(alias);
        add$(field);
        return this;
    }

    public AlertResponseProjection url() {
        return url(null);
    }

    public AlertResponseProjection url(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("url").alias(alias);
        add$(field);
        return this;
    }

    public AlertResponseProjection typename() {
        return typename(null);
    }

    /**
     * Adds the __typename meta-field, which all$ passes to add$ last.
     */
    public AlertResponseProjection typename(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("__typename").alias(alias);
        add$(field);
        return this;
    }

    /**
     * Returns a new AlertResponseProjection through the copy constructor, so the copy keeps this
     * subclass's selector methods.
     */
    @Override
    public AlertResponseProjection deepCopy$() {
        return new AlertResponseProjection(this);
    }
}
