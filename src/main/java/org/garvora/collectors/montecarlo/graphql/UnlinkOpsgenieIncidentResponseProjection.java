package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 
 * Response object projection for {@link UnlinkOpsgenieIncident}.
 */
@SuppressWarnings("unused")
public class UnlinkOpsgenieIncidentResponseProjection extends GraphQLResponseProjection {
    /**
     * Depth counter shared with sibling projections; this type has no nested object fields, so
     * all$ never reads or writes it.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public UnlinkOpsgenieIncidentResponseProjection() {
        
    }

    public UnlinkOpsgenieIncidentResponseProjection(UnlinkOpsgenieIncidentResponseProjection projection) {
        super(projection);
    }

    public UnlinkOpsgenieIncidentResponseProjection(List<UnlinkOpsgenieIncidentResponseProjection> projections) {
        super(projections);
    }

    /**
     * Include all the fields in this object.
     * It is equivalent to: all$(3)
     */
    public UnlinkOpsgenieIncidentResponseProjection all$() { return all$(3); }

    /**
     * Include all the fields in this object (even nested ones).
     *
     * @param maxDepth max depth to which to run in nested fields
     */
    public UnlinkOpsgenieIncidentResponseProjection all$(int maxDepth) {
        // maxDepth is ignored here because every field is a scalar, so there is nothing to recurse
        // into.
        deleted();
        typename();
        return this;
    }

    /**
     * A null alias requests the field under its own name.
     */
    public UnlinkOpsgenieIncidentResponseProjection deleted() { return deleted(null); }

    public UnlinkOpsgenieIncidentResponseProjection deleted(String alias) {
        add$(new GraphQLResponseField("deleted").alias(alias));
        return this;
    }

    public UnlinkOpsgenieIncidentResponseProjection typename() { return typename(null); }

    public UnlinkOpsgenieIncidentResponseProjection typename(String alias) {
        // __typename is the GraphQL meta-field naming the concrete type of the returned object.
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public UnlinkOpsgenieIncidentResponseProjection deepCopy$() {
        // Copies go through the copy constructor, so field selections are handed to the superclass
        // copy constructor.
        return new UnlinkOpsgenieIncidentResponseProjection(this);
    }
}
