/*
 * Builds the response selection for an explicit UCS table monitor mutation result. Calls chain by
 * returning this, and each one appends a field through add$ to the selection kept by the
 * superclass. Only uuid and __typename are available.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EnableExplicitUCSTableMonitorResponseProjection extends GraphQLResponseProjection {
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public EnableExplicitUCSTableMonitorResponseProjection() {}
    public EnableExplicitUCSTableMonitorResponseProjection(EnableExplicitUCSTableMonitorResponseProjection projection) {
        super(projection);
    }
    public EnableExplicitUCSTableMonitorResponseProjection(List<EnableExplicitUCSTableMonitorResponseProjection> projections) {
        super(projections);
    }

    public EnableExplicitUCSTableMonitorResponseProjection all$() {
        // Delegates with depth 3, but the depth never changes which fields are added.
        return all$(3);
    }

    public EnableExplicitUCSTableMonitorResponseProjection all$(int maxDepth) {
        // Adds uuid and then __typename and ignores maxDepth, since neither field has sub-fields.
        uuid();
        typename();
        return this;
    }

    public EnableExplicitUCSTableMonitorResponseProjection uuid() {
        return uuid(null);
    }

    public EnableExplicitUCSTableMonitorResponseProjection uuid(String alias) {
        // A null alias requests plain "uuid". A value such as "monitorId" makes the response carry
        // the uuid under that key instead.
        add$(new GraphQLResponseField("uuid").alias(alias));
        return this;
    }

    public EnableExplicitUCSTableMonitorResponseProjection typename() {
        return typename(null);
    }

    public EnableExplicitUCSTableMonitorResponseProjection typename(String alias) {
        // Requests the GraphQL meta-field giving the runtime type name of the result object.
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public EnableExplicitUCSTableMonitorResponseProjection deepCopy$() {
        // Returns a new projection built by the copy constructor, so later additions to the copy
        // go through that copy's own add$ calls.
        return new EnableExplicitUCSTableMonitorResponseProjection(this);
    }
}
