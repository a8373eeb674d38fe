/*
 * Wraps a list of per-node-type lineage statistics, with accessors, a fluent builder and a
 * toString that skips the list when it is null.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

/**
 * LineageNodeTypeStats object type
 */
@SuppressWarnings("unused")
public class LineageNodeTypeStats implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<LineageNodeTypeStat> nodeTypeStats;

    public LineageNodeTypeStats() {
    }

    /**
     * Stores the caller's list reference without copying it, so later changes to that list show
     * through getNodeTypeStats.
     */
    public LineageNodeTypeStats(List<LineageNodeTypeStat> nodeTypeStats) {
        this.nodeTypeStats = nodeTypeStats;
    }

    public List<LineageNodeTypeStat> getNodeTypeStats() {
        return nodeTypeStats;
    }

    public void setNodeTypeStats(List<LineageNodeTypeStat> nodeTypeStats) {
        this.nodeTypeStats = nodeTypeStats;
    }

    @Override
    public String toString() {
        StringJoiner sb = new StringJoiner(", ", "{ ", " }");

        // A null list leaves the joiner empty, giving "{  }"; an empty list is not null, so it is
        // still rendered through getEntry.
        if (nodeTypeStats != null) {
            sb.add("nodeTypeStats: " + GraphQLRequestSerializer.getEntry(nodeTypeStats));
        }

        return sb.toString();

    }

    public static Builder builder() {
        return new LineageNodeTypeStats.Builder();
    }

    public static class Builder {

        private List<LineageNodeTypeStat> nodeTypeStats;

        public Builder setNodeTypeStats(List<LineageNodeTypeStat> nodeTypeStats) {
            this.nodeTypeStats = nodeTypeStats;
            return this;
        }

        /**
         * A builder with nothing set yields an instance whose list is null, the same as the
         * no-argument constructor.
         */
        public LineageNodeTypeStats build() {
            return new LineageNodeTypeStats(nodeTypeStats);
        }

    }

}
