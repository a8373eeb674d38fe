/*
 * Chooses the fields requested from a LinkOpsgenieIncident response. Every field method adds a
 * GraphQLResponseField via add$ and returns this for chaining. linkDetails takes an
 * OpsgenieLinkOutputResponseProjection that defines its subfields. all$ expands linkDetails under
 * a per-instance depth count and always appends __typename.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Projection class for response type LinkOpsgenieIncident which builds GraphQL
 * subquery object
 */
public class LinkOpsgenieIncidentResponseProjection extends GraphQLResponseProjection {

    /**
     * Holds one counter per nested field for this instance only. Copies start with a fresh, empty
     * map.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public LinkOpsgenieIncidentResponseProjection() {
    }

    public LinkOpsgenieIncidentResponseProjection(LinkOpsgenieIncidentResponseProjection projection) {
        super(projection);
    }

    public LinkOpsgenieIncidentResponseProjection(List<LinkOpsgenieIncidentResponseProjection> projections) {
        super(projections);
    }

    public LinkOpsgenieIncidentResponseProjection all$() {
        return all$(3);
    }

    public LinkOpsgenieIncidentResponseProjection all$(int maxDepth) {
        // With maxDepth 1, a first call finds 0 <= 1, raises the count to 1 and builds the child
        // with all$(0). A second call on the same instance finds 1 <= 1, raises the count to 2 and
        // passes all$(-1). A third call finds 2 > 1 and skips linkDetails.
        if (this.projectionDepthOnFields.getOrDefault("LinkOpsgenieIncidentResponseProjection.OpsgenieLinkOutputResponseProjection.linkDetails", 0) <= maxDepth) {
            this.projectionDepthOnFields.put("LinkOpsgenieIncidentResponseProjection.OpsgenieLinkOutputResponseProjection.linkDetails", this.projectionDepthOnFields.getOrDefault("LinkOpsgenieIncidentResponseProjection.OpsgenieLinkOutputResponseProjection.linkDetails", 0) + 1);
            linkDetails(new OpsgenieLinkOutputResponseProjection().all$(maxDepth - this.projectionDepthOnFields.getOrDefault("LinkOpsgenieIncidentResponseProjection.OpsgenieLinkOutputResponseProjection.linkDetails", 0)));
        }
        typename();
        return this;
    }

    public LinkOpsgenieIncidentResponseProjection linkDetails(OpsgenieLinkOutputResponseProjection subProjection) {
        return linkDetails(null, subProjection);
    }

    public LinkOpsgenieIncidentResponseProjection linkDetails(String alias, OpsgenieLinkOutputResponseProjection subProjection) {
        add$(new GraphQLResponseField("linkDetails").alias(alias).projection(subProjection));
        return this;
    }

    public LinkOpsgenieIncidentResponseProjection typename() {
        return typename(null);
    }

    public LinkOpsgenieIncidentResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public LinkOpsgenieIncidentResponseProjection deepCopy$() {
        return new LinkOpsgenieIncidentResponseProjection(this);
    }

}
