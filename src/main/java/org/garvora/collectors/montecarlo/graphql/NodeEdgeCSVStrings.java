/*
 * Carries two strings, one with node data and one with edge data, as a serializable value object.
 * It is filled by setters, by the two-argument constructor, or by Builder. toString lists only the
 * strings that are non-null, each formatted through GraphQLRequestSerializer.getEntry.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.StringJoiner;

/**
 * Nodes and edges as strings in CSV format
 */
public class NodeEdgeCSVStrings implements Serializable {

    /**
     * Serial version kept fixed so that serialized instances remain readable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * String, containing CSV data for nodes
     */
    private String nodesStr;
    /**
     * String, containing CSV data for edges
     */
    private String edgesStr;

    public NodeEdgeCSVStrings() {
    }

    public NodeEdgeCSVStrings(String nodesStr, String edgesStr) {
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
        // With both strings null this prints "{  }"; with only edgesStr set it prints a single
        // edgesStr entry between the braces.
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

    /**
     * Holds pending values until build passes them to the two-argument constructor; any value
     * never set stays null.
     */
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

        public NodeEdgeCSVStrings build() {
            return new NodeEdgeCSVStrings(nodesStr, edgesStr);
        }
    }
}
