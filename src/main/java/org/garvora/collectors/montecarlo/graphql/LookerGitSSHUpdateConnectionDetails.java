/*
 * Holds the two values of a Looker Git-over-SSH connection update as a serializable GraphQL input
 * object. It can be filled through the constructor, the setters or the nested builder, and
 * toString renders it as a GraphQL input literal.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.StringJoiner;

public class LookerGitSSHUpdateConnectionDetails implements Serializable {

    private static final long serialVersionUID = 1L;

    private String sshKey;
    private String repoUrl;

    public LookerGitSSHUpdateConnectionDetails() {
    }

    public LookerGitSSHUpdateConnectionDetails(String sshKey, String repoUrl) {
        this.sshKey = sshKey;
        this.repoUrl = repoUrl;
    }

    public String getSshKey() {
        return sshKey;
    }

    public void setSshKey(String sshKey) {
        this.sshKey = sshKey;
    }

    public String getRepoUrl() {
        return repoUrl;
    }

    public void setRepoUrl(String repoUrl) {
        this.repoUrl = repoUrl;
    }

    @Override
    public String toString() {
        // Null fields are skipped. With both unset, the result is only the prefix and suffix, "{
        // }". With only repoUrl set, it holds a single repoUrl entry whose value is formatted by
        // the library's getEntry.
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        if (this.sshKey != null) {
            joiner.add("sshKey: " + GraphQLRequestSerializer.getEntry(this.sshKey));
        }
        if (this.repoUrl != null) {
            joiner.add("repoUrl: " + GraphQLRequestSerializer.getEntry(this.repoUrl));
        }

        return joiner.toString();
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The builder's fields start as null. Any field not set is passed to the constructor as null
     * and then left out by toString.
     */
    public static class Builder {
        private String sshKey;
        private String repoUrl;

        public Builder setSshKey(String sshKey) {
            this.sshKey = sshKey;
            return this;
        }

        public Builder setRepoUrl(String repoUrl) {
            this.repoUrl = repoUrl;
            return this;
        }

        public LookerGitSSHUpdateConnectionDetails build() {
            return new LookerGitSSHUpdateConnectionDetails(sshKey, repoUrl);
        }

    }
}
