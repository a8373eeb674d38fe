/*
 * Holds the result of the updateAzureDevopsInstallation mutation: the installation object and an
 * oauthRedirectUrl string. An instance is filled in one of three ways: the no-argument constructor
 * and setters, the all-arguments constructor, or the nested Builder, whose build() passes its two
 * fields straight to that constructor. toString shows only the fields that are not null, each
 * rendered through GraphQLRequestSerializer.getEntry and wrapped in braces.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.StringJoiner;

/** 
 * Result of the updateAzureDevopsInstallation mutation.
 */
@SuppressWarnings("unused")
public class UpdateAzureDevopsInstallation implements Serializable {
    /**
     * Fixed version number for Serializable. If the fields change but this number does not,
     * previously serialized instances may fail to read back.
     */
    private static final long serialVersionUID = 1L;
    private AzureDevopsInstallation installation;
    private String oauthRedirectUrl;

    public UpdateAzureDevopsInstallation() {
        
    }

    public UpdateAzureDevopsInstallation(
            AzureDevopsInstallation installation,
            String oauthRedirectUrl) {
        this.installation = installation;
        this.oauthRedirectUrl = oauthRedirectUrl;
    }


    public AzureDevopsInstallation getInstallation() { return this.installation; }

    public void setInstallation(AzureDevopsInstallation installation) { this.installation = installation; }

    public String getOauthRedirectUrl() { return this.oauthRedirectUrl; }

    public void setOauthRedirectUrl(String oauthRedirectUrl) { this.oauthRedirectUrl = oauthRedirectUrl; }

    @Override
    public String toString() {
        // With this separator, prefix and suffix the output looks like "{ installation: ...,
        // oauthRedirectUrl: ... }", and it is just "{  }" when both fields are null.
        StringJoiner stringJoiner = new StringJoiner(", ", "{ ", " }");
        if (installation != null) stringJoiner.add("installation: " + GraphQLRequestSerializer.getEntry(installation));
        if (oauthRedirectUrl != null) stringJoiner.add("oauthRedirectUrl: " + GraphQLRequestSerializer.getEntry(oauthRedirectUrl));
        return stringJoiner.toString();
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * {@link UpdateAzureDevopsInstallation} builder static inner class.
     */
    public static class Builder {
        /**
         * These builder fields mirror the outer ones and stay null until their setters are called.
         */
        private AzureDevopsInstallation installation;
        private String oauthRedirectUrl;

        public Builder() {
        }

        /**
         * Builder method for installation parameter.
         * @param installation field's value
         * @return builder
         */
        public Builder setInstallation(AzureDevopsInstallation installation) {
            this.installation = installation;
            return this;
        }

        /**
         * Builder method for oauthRedirectUrl parameter.
         * @param oauthRedirectUrl field's value
         * @return builder
         */
        public Builder setOauthRedirectUrl(String oauthRedirectUrl) {
            this.oauthRedirectUrl = oauthRedirectUrl;
            return this;
        }

        /**
         * Builder method of the builder.
         * @return built class
         */
        public UpdateAzureDevopsInstallation build() {
            // Fields left unset stay null in the built object, because nothing checks them here.
            return new UpdateAzureDevopsInstallation(installation, oauthRedirectUrl);
        }
    }
}
