/*
 * Serializable pair of node and edge strings, the same shape as the CSV variant but with no format
 * stated for its contents. Values arrive through setters, through the two-argument constructor, or
 * through Builder, and are stored exactly as given.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.StringJoiner;

/**
 * Basic nodes and edges as strings
 */
public class NodeEdgeStrings implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * String, containing data for nodes
     */
    private String nodesStr;
    /**
     * String, containing data for edges
     */
    private String edgesStr;

    public NodeEdgeStrings() {
    }

    /**
     * Either argument may be null; toString then leaves that entry out.
     */
    public NodeEdgeStrings(String nodesStr, String edgesStr) {
        this.nodesStr = nodesStr;
        this.edgesStr = edgesStr;
    }



    public String getNodesStr() {
        return nodesStr;
    }

    public void setNodesStr(String nodesStr) {
        this.nodesStr = nodesStr;
    }

    public String getEdgesStr() {
        return edgesStr;
    }

    public void setEdgesStr(String edgesStr) {
        this.edgesStr = edgesStr;
    }

    @Override
    public String toString() {
        // For nodesStr "a" and edgesStr null, the joiner gets one entry, so the output is "{
        // nodesStr: " followed by the getEntry form of "a" and then " }".
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        if (nodesStr != null) {
            joiner.add("nodesStr: " + GraphQLRequestSerializer.getEntry(nodesStr));
        }
        if (edgesStr != null) {
            joiner.add("edgesStr: " + GraphQLRequestSerializer.getEntry(edgesStr));
        }
        return joiner.toString();
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private String nodesStr;
        private String edgesStr;

        public Builder setNodesStr(String nodesStr) {
            this.nodesStr = nodesStr;
            return this;
        }

        public Builder setEdgesStr(String edgesStr) {
            this.edgesStr = edgesStr;
            return this;
        }

        /**
         * Each call builds a fresh object from the builder's current values.
         */
        public NodeEdgeStrings build() {
            return new NodeEdgeStrings(nodesStr, edgesStr);
        }
    }
}
