package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 
* Response projection for MonitorWarehouse 
*/
public class MonitorWarehouseResponseProjection extends GraphQLResponseProjection {

    /**
     * Not read anywhere in this class; all$ here has no nested field whose depth could be counted.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    /** 
     * Creates new instance of MonitorWarehouseResponseProjection with plain constructor
     */
    public MonitorWarehouseResponseProjection() {
        // plain constructor
    }

    /** 
     * Creates new instance of MonitorWarehouseResponseProjection based on the input projection.
     *
     * @param projection Projection to copy
     */
    public MonitorWarehouseResponseProjection(MonitorWarehouseResponseProjection projection) {
        // Builds on the given projection through the parent class. The depth map is not passed
        // along, so this instance starts with a new, empty one.
        super(projection);
    }

    /** 
     * Creates new instance of MonitorWarehouseResponseProjection from the provided projections.
     *
     * @param projections List of projections to concatenate with this one
     */
    public MonitorWarehouseResponseProjection(List<MonitorWarehouseResponseProjection> projections) {
        // Combines the listed projections through the parent class; this instance gets its own
        // empty depth map.
        super(projections);
    }

    /** 
     * Includes all fields for current projection, using the default maximum depth of 3.
     */
    public MonitorWarehouseResponseProjection all$() {
        // The default of 3 is only passed through. This type has no nested fields, so all$(int)
        // selects the same fields whatever the depth.
        return all$(3);
    }

    /** 
     * Includes all fields for current projection, users can limit for nested fields using maxDepth
     * to overcome self-dependencies in the schema.
     *
     * @param maxDepth  maximum depth to go starting from parent field
     *
     * @return          current projection with all possible child fields of the object
     */
    public MonitorWarehouseResponseProjection all$(int maxDepth) {
        // maxDepth is not read: displayName, mcons and __typename take no sub-projection, so there
        // is nothing to bound.
        displayName();
        mcons();
        typename();
        return this;
    }

    /** 
     * displayName
     *
     * @return MonitorWarehouseResponseProjection current object to continue projection of the hierarchy
     */
    public MonitorWarehouseResponseProjection displayName() {
        return displayName(null);
    }

    /** 
     * displayName with alias
     *
     * @param alias alias for the result key
     *
     * @return MonitorWarehouseResponseProjection current object to continue projection of the hierarchy
     */
    public MonitorWarehouseResponseProjection displayName(String alias) {
        add$(new GraphQLResponseField("displayName").alias(alias));
        return this;
    }

    /** 
     * mcons
     *
     * @return MonitorWarehouseResponseProjection current object to continue projection of the hierarchy
     */
    public MonitorWarehouseResponseProjection mcons() {
        return mcons(null);
    }

    /** 
     * mcons with alias
     *
     * @param alias alias for the result key
     *
     * @return MonitorWarehouseResponseProjection current object to continue projection of the hierarchy
     */
    public MonitorWarehouseResponseProjection mcons(String alias) {
        add$(new GraphQLResponseField("mcons").alias(alias));
        return this;
    }

    /** 
     * __typename
     *
     * @return MonitorWarehouseResponseProjection current object to continue projection of the hierarchy
     */
    public MonitorWarehouseResponseProjection typename() {
        return typename(null);
    }

    /** 
     * __typename with alias
     *
     * @param alias alias for the result key
     *
     * @return MonitorWarehouseResponseProjection current object to continue projection of the hierarchy
     */
    public MonitorWarehouseResponseProjection typename(String alias) {
        // __typename is the GraphQL meta-field that returns the concrete object type name, so any
        // object type can select it.
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /** 
     * @return deep copy of the current MonitorWarehouseResponseProjection
     */
    @Override
    public MonitorWarehouseResponseProjection deepCopy$() {
        // Goes through the copy constructor, so the copy gets its own depth map.
        return new MonitorWarehouseResponseProjection(this);
    }
}
