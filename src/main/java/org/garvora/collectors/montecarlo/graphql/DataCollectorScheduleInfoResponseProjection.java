/*
 * Builds the field selection for a schedule-info object in a GraphQL query. Each field method
 * appends one response field to the base projection through add$ and returns this, so calls chain,
 * for example new DataCollectorScheduleInfoResponseProjection().uuid().limits(). all$ selects the
 * six data fields and __typename in a fixed order, none with a sub-projection, and deepCopy$
 * yields a new instance built from the current one.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataCollectorScheduleInfoResponseProjection extends GraphQLResponseProjection {
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public DataCollectorScheduleInfoResponseProjection() {
    }

    /**
     * Hands an existing projection to the base class constructor; deepCopy$ relies on this to
     * start a new instance from this one.
     */
    public DataCollectorScheduleInfoResponseProjection(DataCollectorScheduleInfoResponseProjection projection) {
        super(projection);
    }

    /**
     * Passes several projections to the base class so one projection can be built from all of
     * them.
     */
    public DataCollectorScheduleInfoResponseProjection(List<DataCollectorScheduleInfoResponseProjection> projections) {
        super(projections);
    }

    /**
     * Uses a default depth of 3, the same default DataCollectorScheduleResponseProjection uses.
     */
    public DataCollectorScheduleInfoResponseProjection all$() {
        return all$(3);
    }

    /**
     * Selects every field of this type, from uuid through intervalInSeconds and then __typename,
     * each without an alias, and returns this so further calls can chain.
     */
    public DataCollectorScheduleInfoResponseProjection all$(int maxDepth) {
        uuid();
        resourceId();
        connectionId();
        internalJobType();
        limits();
        intervalInSeconds();
        typename();
        return this;
    }

    public DataCollectorScheduleInfoResponseProjection uuid() {
        return uuid(null);
    }

    /**
     * A null alias, as the no-argument form passes, requests the field under its own name; a
     * non-null alias renames it in the response, and the other alias overloads below work the same
     * way.
     */
    public DataCollectorScheduleInfoResponseProjection uuid(String alias) {
        add$(new GraphQLResponseField("uuid").alias(alias));
        return this;
    }

    public DataCollectorScheduleInfoResponseProjection resourceId() {
        return resourceId(null);
    }

    public DataCollectorScheduleInfoResponseProjection resourceId(String alias) {
        add$(new GraphQLResponseField("resourceId").alias(alias));
        return this;
    }

    public DataCollectorScheduleInfoResponseProjection connectionId() {
        return connectionId(null);
    }

    public DataCollectorScheduleInfoResponseProjection connectionId(String alias) {
        add$(new GraphQLResponseField("connectionId").alias(alias));
        return this;
    }

    public DataCollectorScheduleInfoResponseProjection internalJobType() {
        return internalJobType(null);
    }

    public DataCollectorScheduleInfoResponseProjection internalJobType(String alias) {
        add$(new GraphQLResponseField("internalJobType").alias(alias));
        return this;
    }

    public DataCollectorScheduleInfoResponseProjection limits() {
        return limits(null);
    }

    public DataCollectorScheduleInfoResponseProjection limits(String alias) {
        add$(new GraphQLResponseField("limits").alias(alias));
        return this;
    }

    public DataCollectorScheduleInfoResponseProjection intervalInSeconds() {
        return intervalInSeconds(null);
    }

    public DataCollectorScheduleInfoResponseProjection intervalInSeconds(String alias) {
        add$(new GraphQLResponseField("intervalInSeconds").alias(alias));
        return this;
    }

    public DataCollectorScheduleInfoResponseProjection typename() {
        return typename(null);
    }

    /**
     * Requests the GraphQL meta field __typename, which the server answers with the object's type
     * name.
     */
    public DataCollectorScheduleInfoResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public DataCollectorScheduleInfoResponseProjection deepCopy$() {
        return new DataCollectorScheduleInfoResponseProjection(this);
    }
}
