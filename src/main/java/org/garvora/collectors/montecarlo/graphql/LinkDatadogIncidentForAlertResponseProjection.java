/*
 * Selects which fields of a LinkDatadogIncidentForAlert response a query asks for. Each field
 * method appends a GraphQLResponseField through the inherited add$ and returns this, so calls
 * chain. datadogIncident nests a DatadogIncidentResponseProjection that carries the subfields.
 * all$ selects datadogIncident and __typename, and it bounds how deep the nesting goes with a
 * depth counter kept per instance.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Projection class for response type LinkDatadogIncidentForAlert which builds
 * GraphQL subquery object
 */
public class LinkDatadogIncidentForAlertResponseProjection extends GraphQLResponseProjection {

    /**
     * Counts, per nested field, how many times all$ on this instance has expanded that field. Each
     * instance starts with an empty map, including one made by a copy constructor, because the map
     * comes from the field initializer.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public LinkDatadogIncidentForAlertResponseProjection() {
    }

    public LinkDatadogIncidentForAlertResponseProjection(LinkDatadogIncidentForAlertResponseProjection projection) {
        super(projection);
    }

    public LinkDatadogIncidentForAlertResponseProjection(List<LinkDatadogIncidentForAlertResponseProjection> projections) {
        super(projections);
    }

    public LinkDatadogIncidentForAlertResponseProjection all$() {
        return all$(3);
    }

    public LinkDatadogIncidentForAlertResponseProjection all$(int maxDepth) {
        // With the default depth 3 on a fresh instance, the count 0 passes 0 <= 3, becomes 1, and
        // the child gets all$(2). The count persists across later calls on the same instance, so a
        // fifth call finds 4 > 3 and adds only __typename. A negative maxDepth skips the nested
        // field from the first call on.
        if (this.projectionDepthOnFields.getOrDefault("LinkDatadogIncidentForAlertResponseProjection.DatadogIncidentResponseProjection.datadogIncident", 0) <= maxDepth) {
            this.projectionDepthOnFields.put("LinkDatadogIncidentForAlertResponseProjection.DatadogIncidentResponseProjection.datadogIncident", this.projectionDepthOnFields.getOrDefault("LinkDatadogIncidentForAlertResponseProjection.DatadogIncidentResponseProjection.datadogIncident", 0) + 1);
            datadogIncident(new DatadogIncidentResponseProjection().all$(maxDepth - this.projectionDepthOnFields.getOrDefault("LinkDatadogIncidentForAlertResponseProjection.DatadogIncidentResponseProjection.datadogIncident", 0)));
        }
        typename();
        return this;
    }

    public LinkDatadogIncidentForAlertResponseProjection datadogIncident(DatadogIncidentResponseProjection subProjection) {
        return datadogIncident(null, subProjection);
    }

    public LinkDatadogIncidentForAlertResponseProjection datadogIncident(String alias, DatadogIncidentResponseProjection subProjection) {
        add$(new GraphQLResponseField("datadogIncident").alias(alias).projection(subProjection));
        return this;
    }

    public LinkDatadogIncidentForAlertResponseProjection typename() {
        return typename(null);
    }

    public LinkDatadogIncidentForAlertResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public LinkDatadogIncidentForAlertResponseProjection deepCopy$() {
        return new LinkDatadogIncidentForAlertResponseProjection(this);
    }

}
