/*
 * Selects fields from the result of the enable-automated-UCS-table-monitor mutation; the
 * selectable fields are uuid and __typename. Every method adds one field and returns this for
 * chaining. There are no nested fields, so the depth map is never read or written.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EnableAutomatedUCSTableMonitorResponseProjection extends GraphQLResponseProjection {
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public EnableAutomatedUCSTableMonitorResponseProjection() {
    }

    public EnableAutomatedUCSTableMonitorResponseProjection(EnableAutomatedUCSTableMonitorResponseProjection projection) {
        super(projection);
    }

    public EnableAutomatedUCSTableMonitorResponseProjection(List<EnableAutomatedUCSTableMonitorResponseProjection> projections) {
        super(projections);
    }

    public EnableAutomatedUCSTableMonitorResponseProjection all$() {
        return all$(3);
    }

    /**
     * maxDepth has no effect here, because both selected fields are scalars and nothing recurses.
     * The default of 3 from all$() is simply ignored.
     */
    public EnableAutomatedUCSTableMonitorResponseProjection all$(int maxDepth) {
        uuid();
        typename();
        return this;
    }

    public EnableAutomatedUCSTableMonitorResponseProjection uuid() {
        return uuid(null);
    }

    public EnableAutomatedUCSTableMonitorResponseProjection uuid(String alias) {
        // A given alias renames uuid in the response.
        add$(new GraphQLResponseField("uuid").alias(alias));
        return this;
    }

    public EnableAutomatedUCSTableMonitorResponseProjection typename() {
        return typename(null);
    }

    public EnableAutomatedUCSTableMonitorResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public EnableAutomatedUCSTableMonitorResponseProjection deepCopy$() {
        return new EnableAutomatedUCSTableMonitorResponseProjection(this);
    }
}
