/*
 * Holds one namespace entry as a serializable value: its name, numeric id, select-all flag, nested
 * project list and a webhook error text. The values are filled through the setters, through the
 * all-arguments constructor, or through the nested Builder, whose build() passes every collected
 * value to that constructor. toString renders the fields as a brace-wrapped, comma-separated list
 * using the serializer's entry formatting, and it leaves out reference fields that are null.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

import lombok.NonNull;

public class GitlabNamespace implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * The annotation adds no check here, because the constructors and setters below are
     * hand-written and assign without testing. namespace can therefore be null, and toString then
     * leaves it out.
     */
    @NonNull
    private String namespace;
    private int namespaceId;
    private boolean selectAll;
    private List<GitlabProject> projects;
    private String webhookErr;

    public GitlabNamespace(){
    }

    public GitlabNamespace(String namespace, int namespaceId, boolean selectAll, List<GitlabProject> projects, String webhookErr){
        this.namespace = namespace;
        this.namespaceId = namespaceId;
        this.selectAll = selectAll;
        // The list reference is stored as passed, so later changes to the caller's list show
        // through this object.
        this.projects = projects;
        this.webhookErr = webhookErr;
    }

    public String getNamespace() {
        return namespace;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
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

    public List<GitlabProject> getProjects() {
        return projects;
    }

    public void setProjects(List<GitlabProject> projects) {
        this.projects = projects;
    }

    public String getWebhookErr() {
        return webhookErr;
    }

    public void setWebhookErr(String webhookErr) {
        this.webhookErr = webhookErr;
    }

    @Override
    public String toString() {
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        if (this.namespace != null) {
            joiner.add("namespace: " + GraphQLRequestSerializer.getEntry(this.namespace));
        }
        // The two primitive fields are always emitted. A freshly constructed instance therefore
        // renders as just namespaceId and selectAll between '{ ' and ' }'.
        joiner.add("namespaceId: " + GraphQLRequestSerializer.getEntry(this.namespaceId));
        joiner.add("selectAll: " + GraphQLRequestSerializer.getEntry(this.selectAll));
        if (this.projects != null) {
            joiner.add("projects: " + GraphQLRequestSerializer.getEntry(this.projects));
        }
        if (this.webhookErr != null) {
            joiner.add("webhookErr: " + GraphQLRequestSerializer.getEntry(this.webhookErr));
        }
        return joiner.toString();
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Unset builder fields keep the Java defaults (0, false, null). The builder can be reused, and
     * each build() creates a new instance from its current values.
     */
    public static class Builder {
        private String namespace;
        private int namespaceId;
        private boolean selectAll;
        private List<GitlabProject> projects;
        private String webhookErr;

        public Builder setNamespace(String namespace) {
            this.namespace = namespace;
            return this;
        }

        public Builder setNamespaceId(int namespaceId) {
            this.namespaceId = namespaceId;
            return this;
        }

        public Builder setSelectAll(boolean selectAll) {
            this.selectAll = selectAll;
            return this;
        }

        public Builder setProjects(List<GitlabProject> projects) {
            this.projects = projects;
            return this;
        }

        public Builder setWebhookErr(String webhookErr) {
            this.webhookErr = webhookErr;
            return this;
        }

        public GitlabNamespace build() {
            return new GitlabNamespace(namespace, namespaceId, selectAll, projects, webhookErr);
        }
    }
}
