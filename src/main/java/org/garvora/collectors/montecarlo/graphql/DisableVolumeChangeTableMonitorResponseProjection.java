/*
 * Builds the selection set for a disableVolumeChangeTableMonitor response. Each selector appends a
 * single field to the inherited projection and returns this for chaining. all$ selects uuid plus
 * __typename, and deepCopy$ makes a new instance via the copy constructor.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DisableVolumeChangeTableMonitorResponseProjection extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public DisableVolumeChangeTableMonitorResponseProjection() {
        super();
    }

    /**
     * Copy constructor that deepCopy$ calls; copying is delegated to the superclass.
     */
    public DisableVolumeChangeTableMonitorResponseProjection(DisableVolumeChangeTableMonitorResponseProjection projection) {
        super(projection);
    }

    /**
     * Folds a list of projections of this type into one through the superclass constructor.
     */
    public DisableVolumeChangeTableMonitorResponseProjection(List<DisableVolumeChangeTableMonitorResponseProjection> projections) {
        super(projections);
    }

    /**
     * Forwards to the overload with a default depth of 3.
     */
    public DisableVolumeChangeTableMonitorResponseProjection all$() {
        return all$(3);
    }

    /**
     * Adds uuid then __typename unconditionally, so depth does not change the selection.
     */
    public DisableVolumeChangeTableMonitorResponseProjection all$(int depth) {
        uuid();
        typename();
        return this;
    }

    public DisableVolumeChangeTableMonitorResponseProjection uuid() {
        return uuid(null);
    }

    /**
     * A null alias leaves the key as "uuid". Alias "monitorId" would make the server return the
     * value under "monitorId".
     */
    public DisableVolumeChangeTableMonitorResponseProjection uuid(String alias) {
        add$(new GraphQLResponseField("uuid").alias(alias));
        return this;
    }

    public DisableVolumeChangeTableMonitorResponseProjection typename() {
        return typename(null);
    }

    /**
     * Selects the __typename meta-field, which names the concrete type of the returned object.
     */
    public DisableVolumeChangeTableMonitorResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public DisableVolumeChangeTableMonitorResponseProjection deepCopy$() {
        // Produces an independent projection through the copy constructor rather than returning
        // this.
        return new DisableVolumeChangeTableMonitorResponseProjection(this);
    }

}
