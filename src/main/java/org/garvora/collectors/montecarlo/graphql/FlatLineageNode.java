/*
 * A serializable value object holding one lineage node: its mcon, display name, resolved flag and
 * importance score. It can be filled through the no-arg constructor plus setters, the
 * four-argument constructor, or the nested Builder. toString renders only the non-null fields in a
 * brace-wrapped, comma-separated form, formatting each value through
 * GraphQLRequestSerializer.getEntry.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.StringJoiner;

import javax.validation.constraints.NotNull;

public class FlatLineageNode implements Serializable {

    private static final long serialVersionUID = 1L;
    @NotNull
    private String mcon;
    private String displayName;
    /**
     * Boxed Boolean and Double let an absent value stay null instead of defaulting to false or 0,
     * so toString can leave it out.
     */
    private Boolean resolved;
    private Double importanceScore;

    public FlatLineageNode() {
    }

    public FlatLineageNode(String mcon, String displayName, Boolean resolved,
                           Double importanceScore) {
        this.mcon = mcon;
        this.displayName = displayName;
        this.resolved = resolved;
        this.importanceScore = importanceScore;
    }

    public String getMcon() {
        return mcon;
    }

    public void setMcon(String mcon) {
        this.mcon = mcon;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public Boolean getResolved() {
        return resolved;
    }

    public void setResolved(Boolean resolved) {
        this.resolved = resolved;
    }

    public Double getImportanceScore() {
        return importanceScore;
    }

    public void setImportanceScore(Double importanceScore) {
        this.importanceScore = importanceScore;
    }

    @Override
    public String toString() {
        // With only mcon and resolved set, the result is "{ mcon: …, resolved: … }"; with every
        // field null, StringJoiner returns just its prefix and suffix, "{  }".
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        if (mcon != null) {
            joiner.add("mcon: " + GraphQLRequestSerializer.getEntry(mcon));
        }
        if (displayName != null) {
            joiner.add("displayName: " + GraphQLRequestSerializer.getEntry(displayName));
        }
        if (resolved != null) {
            joiner.add("resolved: " + GraphQLRequestSerializer.getEntry(resolved));
        }
        if (importanceScore != null) {
            joiner.add("importanceScore: " + GraphQLRequestSerializer.getEntry(importanceScore));
        }
        return joiner.toString();
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Keeps its own copy of each field, so setters on the builder never touch nodes it has already
     * built.
     */
    public static class Builder {

        private String mcon;
        private String displayName;
        private Boolean resolved;
        private Double importanceScore;

        public Builder setMcon(String mcon) {
            this.mcon = mcon;
            return this;
        }

        public Builder setDisplayName(String displayName) {
            this.displayName = displayName;
            return this;
        }

        public Builder setResolved(Boolean resolved) {
            this.resolved = resolved;
            return this;
        }

        public Builder setImportanceScore(Double importanceScore) {
            this.importanceScore = importanceScore;
            return this;
        }

        /**
         * Each call makes a new node from the current builder state, so one builder can produce
         * several nodes.
         */
        public FlatLineageNode build() {
            return new FlatLineageNode(mcon, displayName, resolved, importanceScore);
        }
    }
}
