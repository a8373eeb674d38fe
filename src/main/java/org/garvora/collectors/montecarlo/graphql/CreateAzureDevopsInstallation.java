/*
 * Carries the result of creating an Azure DevOps installation: the installation object and an
 * OAuth redirect URL string. It can be filled with setters, the two-argument constructor, or the
 * nested Builder, whose build() passes installation first and then the URL. toString prints only
 * the non-null fields, each formatted by GraphQLRequestSerializer.getEntry.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;

@SuppressWarnings("unused")
public class CreateAzureDevopsInstallation implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * May be null; toString then leaves it out instead of printing "null".
     */
    private AzureDevopsInstallation installation;
    private String oauthRedirectUrl;

    @SuppressWarnings("unused")
    public CreateAzureDevopsInstallation() {
    }

    @SuppressWarnings("unused")
    public CreateAzureDevopsInstallation(AzureDevopsInstallation installation, String oauthRedirectUrl) {
        super();
        this.installation = installation;
        this.oauthRedirectUrl = oauthRedirectUrl;
    }

    public AzureDevopsInstallation getInstallation() {
        return installation;
    }

    public void setInstallation(AzureDevopsInstallation installation) {
        this.installation = installation;
    }

    public String getOauthRedirectUrl() {
        return oauthRedirectUrl;
    }

    public void setOauthRedirectUrl(String oauthRedirectUrl) {
        this.oauthRedirectUrl = oauthRedirectUrl;
    }

    @Override
    public String toString() {
        // With both fields null the joiner yields "{  }"; with only the URL set it yields "{
        // oauthRedirectUrl: ... }".
        java.util.StringJoiner joiner = new java.util.StringJoiner(", ", "{ ", " }");

        if (installation != null) {
            joiner.add("installation: " + GraphQLRequestSerializer.getEntry(installation));
        }

        if (oauthRedirectUrl != null) {
            joiner.add("oauthRedirectUrl: " + GraphQLRequestSerializer.getEntry(oauthRedirectUrl));
        }

        return joiner.toString();
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Keeps its own pair of fields until build(); unset ones reach the result as null.
     */
    public static class Builder {
        private AzureDevopsInstallation installation;
        private String oauthRedirectUrl;

        public Builder setInstallation(AzureDevopsInstallation installation) {
            this.installation = installation;
            return this;
        }

        public Builder setOauthRedirectUrl(String oauthRedirectUrl) {
            this.oauthRedirectUrl = oauthRedirectUrl;
            return this;
        }

        public CreateAzureDevopsInstallation build() {
            return new CreateAzureDevopsInstallation(installation, oauthRedirectUrl);
        }
    }
}
