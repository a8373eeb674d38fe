/*
 * Serializable value carrying a namespace id, a select-all flag and two lists of integer ids,
 * labelled projects and parents. Instances come from the setters, from the all-arguments
 * constructor, or from the nested Builder, whose build() passes its current values straight to
 * that constructor. toString produces a brace-wrapped, comma-separated rendering using the
 * serializer's entry formatting.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

public class GitlabNamespaceSelection implements Serializable {
    private static final long serialVersionUID = 1L;
    private int namespaceId;
    private boolean selectAll;
    private List<Integer> projects;
    private List<Integer> parents;

    public GitlabNamespaceSelection(){
    }

    public GitlabNamespaceSelection(int namespaceId, boolean selectAll, List<Integer> projects, List<Integer> parents){
        this.namespaceId = namespaceId;
        this.selectAll = selectAll;
        // Both lists are kept by reference as given. A null list is accepted and is simply omitted
        // from toString.
        this.projects = projects;
        this.parents = parents;
    }

    public int getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(int namespaceId) {
        this.namespaceId = namespaceId;
    }

    public boolean getSelectAll() {
        return selectAll;
    }

    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
    }

    public List<Integer> getProjects() {
        return projects;
    }

    public void setProjects(List<Integer> projects) {
        this.projects = projects;
    }

    public List<Integer> getParents() {
        return parents;
    }

    public void setParents(List<Integer> parents) {
        this.parents = parents;
    }

    @Override
    public String toString() {
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        // namespaceId and selectAll are primitives and are always printed. With both lists null,
        // the output has exactly these two entries between '{ ' and ' }'.
        joiner.add("namespaceId: " + GraphQLRequestSerializer.getEntry(this.namespaceId));
        joiner.add("selectAll: " + GraphQLRequestSerializer.getEntry(this.selectAll));
        if (this.projects != null) {
            joiner.add("projects: " + GraphQLRequestSerializer.getEntry(this.projects));
        }
        if (this.parents != null) {
            joiner.add("parents: " + GraphQLRequestSerializer.getEntry(this.parents));
        }
        return joiner.toString();
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Fields start at 0, false and null, and the setters return the builder for chaining. build()
     * can be called repeatedly; each call creates a separate instance that shares the builder's
     * list references.
     */
    public static class Builder {
        private int namespaceId;
        private boolean selectAll;
        private List<Integer> projects;
        private List<Integer> parents;

        public Builder setNamespaceId(int namespaceId) {
            this.namespaceId = namespaceId;
            return this;
        }

        public Builder setSelectAll(boolean selectAll) {
            this.selectAll = selectAll;
            return this;
        }

        public Builder setProjects(List<Integer> projects) {
            this.projects = projects;
            return this;
        }

        public Builder setParents(List<Integer> parents) {
            this.parents = parents;
            return this;
        }

        public GitlabNamespaceSelection build() {
            return new GitlabNamespaceSelection(namespaceId, selectAll, projects, parents);
        }
    }
}
