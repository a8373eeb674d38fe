/*
 * Builds the selection for a GraphQL union of job types by adding one inline fragment per member
 * type, each carrying its own nested projection. A query can then read fields whichever job type
 * the server returns. all$ expands all four fragments with a reduced depth, then adds __typename
 * so the caller can tell which member came back. The per-instance map projectionDepthOnFields
 * counts fragment expansions and is the only state beyond the inherited field list.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ETLJobUnionTypeResponseProjection extends GraphQLResponseProjection {
    /**
     * One counter per fragment, keyed by owner, child projection and fragment name. It starts
     * empty in every new or copied instance.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public ETLJobUnionTypeResponseProjection() {
    }

    public ETLJobUnionTypeResponseProjection(ETLJobUnionTypeResponseProjection projection) {
        super(projection);
    }

    public ETLJobUnionTypeResponseProjection(List<ETLJobUnionTypeResponseProjection> projections) {
        super(projections);
    }

    /**
     * Default depth 3, so on a fresh instance each fragment's projection is built with all$(2).
     */
    public ETLJobUnionTypeResponseProjection all$() {
        return all$(3);
    }

    /**
     * A union has no fields of its own here, so all$ adds only fragments and __typename. Each
     * guard compares the stored count with maxDepth, bumps it, and passes maxDepth minus the new
     * count. For example, with maxDepth 0 on a fresh instance, 0 <= 0 holds, the count becomes 1,
     * and every child gets all$(-1).
     */
    public ETLJobUnionTypeResponseProjection all$(int maxDepth) {
        if (projectionDepthOnFields.getOrDefault("ETLJobUnionTypeResponseProjection.AdfJobResponseProjection.onAdfJob", 0) <= maxDepth) {
            projectionDepthOnFields.put("ETLJobUnionTypeResponseProjection.AdfJobResponseProjection.onAdfJob", projectionDepthOnFields.getOrDefault("ETLJobUnionTypeResponseProjection.AdfJobResponseProjection.onAdfJob", 0) + 1);
            onAdfJob(new AdfJobResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("ETLJobUnionTypeResponseProjection.AdfJobResponseProjection.onAdfJob", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("ETLJobUnionTypeResponseProjection.DatabricksJobResponseProjection.onDatabricksJob", 0) <= maxDepth) {
            projectionDepthOnFields.put("ETLJobUnionTypeResponseProjection.DatabricksJobResponseProjection.onDatabricksJob", projectionDepthOnFields.getOrDefault("ETLJobUnionTypeResponseProjection.DatabricksJobResponseProjection.onDatabricksJob", 0) + 1);
            onDatabricksJob(new DatabricksJobResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("ETLJobUnionTypeResponseProjection.DatabricksJobResponseProjection.onDatabricksJob", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("ETLJobUnionTypeResponseProjection.DbtJobResponseProjection.onDbtJob", 0) <= maxDepth) {
            projectionDepthOnFields.put("ETLJobUnionTypeResponseProjection.DbtJobResponseProjection.onDbtJob", projectionDepthOnFields.getOrDefault("ETLJobUnionTypeResponseProjection.DbtJobResponseProjection.onDbtJob", 0) + 1);
            onDbtJob(new DbtJobResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("ETLJobUnionTypeResponseProjection.DbtJobResponseProjection.onDbtJob", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("ETLJobUnionTypeResponseProjection.AirflowDagResponseProjection.onAirflowDag", 0) <= maxDepth) {
            projectionDepthOnFields.put("ETLJobUnionTypeResponseProjection.AirflowDagResponseProjection.onAirflowDag", projectionDepthOnFields.getOrDefault("ETLJobUnionTypeResponseProjection.AirflowDagResponseProjection.onAirflowDag", 0) + 1);
            onAirflowDag(new AirflowDagResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("ETLJobUnionTypeResponseProjection.AirflowDagResponseProjection.onAirflowDag", 0)));
        }
        typename();
        return this;
    }

    public ETLJobUnionTypeResponseProjection onAdfJob(AdfJobResponseProjection subProjection) {
        return onAdfJob(null, subProjection);
    }

    public ETLJobUnionTypeResponseProjection onAdfJob(String alias, AdfJobResponseProjection subProjection) {
        // The name uses GraphQL inline-fragment syntax, so the sub-projection's fields are
        // selected only when the result is an AdfJob. The alias and sub-projection attach to it as
        // to any other field.
        add$(new GraphQLResponseField("...on AdfJob").alias(alias).projection(subProjection));
        return this;
    }

    public ETLJobUnionTypeResponseProjection onDatabricksJob(DatabricksJobResponseProjection subProjection) {
        return onDatabricksJob(null, subProjection);
    }

    public ETLJobUnionTypeResponseProjection onDatabricksJob(String alias, DatabricksJobResponseProjection subProjection) {
        add$(new GraphQLResponseField("...on DatabricksJob").alias(alias).projection(subProjection));
        return this;
    }

    public ETLJobUnionTypeResponseProjection onDbtJob(DbtJobResponseProjection subProjection) {
        return onDbtJob(null, subProjection);
    }

    public ETLJobUnionTypeResponseProjection onDbtJob(String alias, DbtJobResponseProjection subProjection) {
        add$(new GraphQLResponseField("...on DbtJob").alias(alias).projection(subProjection));
        return this;
    }

    public ETLJobUnionTypeResponseProjection onAirflowDag(AirflowDagResponseProjection subProjection) {
        return onAirflowDag(null, subProjection);
    }

    public ETLJobUnionTypeResponseProjection onAirflowDag(String alias, AirflowDagResponseProjection subProjection) {
        add$(new GraphQLResponseField("...on AirflowDag").alias(alias).projection(subProjection));
        return this;
    }

    public ETLJobUnionTypeResponseProjection typename() {
        return typename(null);
    }

    public ETLJobUnionTypeResponseProjection typename(String alias) {
        // On a union, __typename is the one field that can be selected outside a fragment, and it
        // identifies which of the four types was returned.
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public ETLJobUnionTypeResponseProjection deepCopy$() {
        // Goes through the copy constructor, so the fragment depth counts reset to zero.
        return new ETLJobUnionTypeResponseProjection(this);
    }
}
