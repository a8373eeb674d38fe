/*
 * Describes which fields to request from a pauseTableMonitor result: the nested tableMonitor
 * object and __typename. Field methods append a GraphQLResponseField through add$ and return this
 * for chaining. all$ selects both fields, building a TableMonitorResponseProjection for the nested
 * object with a depth budget lowered by the per-instance count in projectionDepthOnFields.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PauseTableMonitorResponseProjection extends GraphQLResponseProjection {

    /**
     * The key is a fixed string naming the tableMonitor field; the count grows by one on each all$
     * call on the same instance.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public PauseTableMonitorResponseProjection() {
    }

    public PauseTableMonitorResponseProjection(PauseTableMonitorResponseProjection projection) {
        super(projection);
    }

    public PauseTableMonitorResponseProjection(List<PauseTableMonitorResponseProjection> projections) {
        super(projections);
    }

    /**
     * Include all scalar fields and fields of embedded objects (if any) up to maxDepth
     *
     * @param maxDepth how deep in the graph to traverse when adding fields
     * @return this
     */
    public PauseTableMonitorResponseProjection all$(int maxDepth) {
        // Worked example: the first all$(3) sees 0 <= 3, records 1 and builds the child with
        // all$(2); a second all$(3) records 2 and passes 1. The test uses <=, so maxDepth 0 still
        // descends once and passes -1.
        if (projectionDepthOnFields.getOrDefault("PauseTableMonitorResponseProjection.TableMonitorResponseProjection.tableMonitor", 0) <= maxDepth) {
            projectionDepthOnFields.put("PauseTableMonitorResponseProjection.TableMonitorResponseProjection.tableMonitor", projectionDepthOnFields.getOrDefault("PauseTableMonitorResponseProjection.TableMonitorResponseProjection.tableMonitor", 0) + 1);
            tableMonitor(new TableMonitorResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("PauseTableMonitorResponseProjection.TableMonitorResponseProjection.tableMonitor", 0)));
        }
        typename();
        return this;
    }

    /**
     * Include all scalar fields and fields of embedded objects (if any) up to maxDepth (default = 3)
     *
     * @return this
     */
    public PauseTableMonitorResponseProjection all$() {
        // With the default of 3, a fresh instance builds its tableMonitor child with all$(2).
        return all$(3);
    }

    public PauseTableMonitorResponseProjection tableMonitor(TableMonitorResponseProjection subProjection) {
        return tableMonitor(null, subProjection);
    }

    public PauseTableMonitorResponseProjection tableMonitor(String alias, TableMonitorResponseProjection subProjection) {
        // The alias and sub-projection are attached to the same field, so one call selects
        // tableMonitor together with the fields nested under it.
        add$(new GraphQLResponseField("tableMonitor").alias(alias).projection(subProjection));
        return this;
    }

    public PauseTableMonitorResponseProjection typename() {
        return typename(null);
    }

    public PauseTableMonitorResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }


    @Override
    public PauseTableMonitorResponseProjection deepCopy$() {
        return new PauseTableMonitorResponseProjection(this);
    }
}
