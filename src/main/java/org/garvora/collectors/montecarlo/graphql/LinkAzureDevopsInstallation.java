/*
 * Carries the result of linking an Azure DevOps installation: a success flag and the linked
 * installation object. Values come in through the two-argument constructor, the setters or the
 * fluent builder, and toString joins whichever of the two fields are non-null.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.StringJoiner;

/**
 * LinkAzureDevopsInstallation object type
 */
@SuppressWarnings("unused")
public class LinkAzureDevopsInstallation implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Boxed Boolean, so success can be true, false or null; only null is dropped from toString,
     * while false is still rendered.
     */
    private Boolean success;
    private AzureDevopsInstallation installation;

    public LinkAzureDevopsInstallation() {
    }

    public LinkAzureDevopsInstallation(Boolean success, AzureDevopsInstallation installation) {
        this.success = success;
        this.installation = installation;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public AzureDevopsInstallation getInstallation() {
        return installation;
    }

    public void setInstallation(AzureDevopsInstallation installation) {
        this.installation = installation;
    }

    @Override
    public String toString() {
        StringJoiner sb = new StringJoiner(", ", "{ ", " }");

        // Fields are appended in declaration order, so with both set the output reads { success:
        // ..., installation: ... }, each value formatted by getEntry.
        if (success != null) {
            sb.add("success: " + GraphQLRequestSerializer.getEntry(success));
        }

        if (installation != null) {
            sb.add("installation: " + GraphQLRequestSerializer.getEntry(installation));
        }

        return sb.toString();

    }

    public static Builder builder() {
        return new LinkAzureDevopsInstallation.Builder();
    }

    public static class Builder {

        private Boolean success;
        private AzureDevopsInstallation installation;

        public Builder setSuccess(Boolean success) {
            this.success = success;
            return this;
        }

        public Builder setInstallation(AzureDevopsInstallation installation) {
            this.installation = installation;
            return this;
        }

        /**
         * Builder setters may be called in any order or skipped; skipped fields reach the
         * constructor as null.
         */
        public LinkAzureDevopsInstallation build() {
            return new LinkAzureDevopsInstallation(success, installation);
        }

    }

}
