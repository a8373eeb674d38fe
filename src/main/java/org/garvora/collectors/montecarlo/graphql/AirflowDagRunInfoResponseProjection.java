/*
 * Builds the selection set for one Airflow DAG run's info: run id, start and end dates, success
 * flag, duration, error, state and the __typename meta field. Each field method adds one response
 * field, optionally aliased, to the inherited collection and returns this for chaining. all$
 * selects them all in one call. None of the fields takes a child projection, so the selection
 * never nests.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Response projection for {@link AirflowDagRunInfo}
 */
@SuppressWarnings("unchecked")
public class AirflowDagRunInfoResponseProjection extends GraphQLResponseProjection {
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public AirflowDagRunInfoResponseProjection() {
    }

    /**
     * Delegates to the base class; this instance still gets its own depth counter map.
     */
    public AirflowDagRunInfoResponseProjection(AirflowDagRunInfoResponseProjection projection) {
        super(projection);
    }

    public AirflowDagRunInfoResponseProjection(List<AirflowDagRunInfoResponseProjection> projections) {
        super(projections);
    }

    /**
     * Default budget of 3, passed on to all$(int).
     */
    public AirflowDagRunInfoResponseProjection all$() {
        return all$(3);
    }

    /**
     * maxDepth does not change the result, because every field is added without a sub-projection.
     * Any value, negative included, selects the same eight fields.
     */
    public AirflowDagRunInfoResponseProjection all$(int maxDepth) {
        runId();
        startDate();
        endDate();
        success();
        duration();
        error();
        state();
        typename();
        return this;
    }

    public AirflowDagRunInfoResponseProjection runId() {
        // Each no-argument form delegates with a null alias to its alias overload.
        return runId(null);
    }

    public AirflowDagRunInfoResponseProjection runId(String alias) {
        // add$ records the field in the base class, and alias sets the response key the value will
        // appear under.
        add$(new GraphQLResponseField("runId").alias(alias));
        return this;
    }

    public AirflowDagRunInfoResponseProjection startDate() {
        return startDate(null);
    }

    public AirflowDagRunInfoResponseProjection startDate(String alias) {
        add$(new GraphQLResponseField("startDate").alias(alias));
        return this;
    }

    public AirflowDagRunInfoResponseProjection endDate() {
        return endDate(null);
    }

    public AirflowDagRunInfoResponseProjection endDate(String alias) {
        add$(new GraphQLResponseField("endDate").alias(alias));
        return this;
    }

    public AirflowDagRunInfoResponseProjection success() {
        return success(null);
    }

    public AirflowDagRunInfoResponseProjection success(String alias) {
        add$(new GraphQLResponseField("success").alias(alias));
        return this;
    }

    public AirflowDagRunInfoResponseProjection duration() {
        return duration(null);
    }

    public AirflowDagRunInfoResponseProjection duration(String alias) {
        add$(new GraphQLResponseField("duration").alias(alias));
        return this;
    }

    public AirflowDagRunInfoResponseProjection error() {
        return error(null);
    }

    public AirflowDagRunInfoResponseProjection error(String alias) {
        add$(new GraphQLResponseField("error").alias(alias));
        return this;
    }

    public AirflowDagRunInfoResponseProjection state() {
        return state(null);
    }

    public AirflowDagRunInfoResponseProjection state(String alias) {
        add$(new GraphQLResponseField("state").alias(alias));
        return this;
    }

    /**
     * typename - meta field that is used to distinguish between different types of nodes while traversing the graph in a single query
     */
    public AirflowDagRunInfoResponseProjection typename() {
        return typename(null);
    }

    /**
     * typename - meta field that is used to distinguish between different types of nodes while traversing the graph in a single query
     */
    public AirflowDagRunInfoResponseProjection typename(String alias) {
        // Selects the __typename meta field under the given alias.
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public AirflowDagRunInfoResponseProjection deepCopy$() {
        // Built through the copy constructor, so the copy starts with a fresh depth counter map.
        return new AirflowDagRunInfoResponseProjection(this);
    }
}
