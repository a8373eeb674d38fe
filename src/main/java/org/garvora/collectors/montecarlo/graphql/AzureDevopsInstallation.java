package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.StringJoiner;

import lombok.NonNull;

/**
 * Full installation record: three identifying strings plus optional basic auth and OAuth
 * credential objects.
 */
public class AzureDevopsInstallation
    implements Serializable
{

    private static final long serialVersionUID = 1L;

    /**
     * The Lombok marker produces no check in these hand-written setters or in the constructor. A
     * null is stored, and toString simply leaves it out.
     */
    @NonNull
    private String uuid;

    @NonNull
    private String organizationName;

    @NonNull
    private String installedBy;

    /**
     * Not marked non-null. Nothing in this class requires either credential to be present, or
     * prevents both from being set.
     */
    private org.garvora.collectors.montecarlo.graphql.AzureDevopsBasicAuthCredentials basicAuthCredentials;

    private org.garvora.collectors.montecarlo.graphql.AzureDevopsOauthCredentials oauthCredentials;

    public AzureDevopsInstallation() {
    }

    /**
     * Five positional arguments, and the first three are all Strings. Swapping uuid,
     * organizationName and installedBy compiles without complaint.
     */
    public AzureDevopsInstallation(String uuid, String organizationName, String installedBy, org.garvora.collectors.montecarlo.graphql.AzureDevopsBasicAuthCredentials basicAuthCredentials, org.garvora.collectors.montecarlo.graphql.AzureDevopsOauthCredentials oauthCredentials) {
        super();
        this.uuid = uuid;
        this.organizationName = organizationName;
        this.installedBy = installedBy;
        this.basicAuthCredentials = basicAuthCredentials;
        this.oauthCredentials = oauthCredentials;
    }

    /**
     * Azure Devops installation UUID
     * @return uuid
     */
    public String getUuid() {
        return uuid;
    }

    /**
     * Azure Devops installation UUID
     * @param uuid uuid
     */
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Azure Devops organization name
     * @return organizationName
     */
    public String getOrganizationName() {
        return organizationName;
    }

    /**
     * Azure Devops organization name
     * @param organizationName organizationName
     */
    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public String getInstalledBy() {
        return installedBy;
    }

    public void setInstalledBy(String installedBy) {
        this.installedBy = installedBy;
    }

    /**
     * Azure Devops basic auth credentials
     * @return basicAuthCredentials
     */
    public org.garvora.collectors.montecarlo.graphql.AzureDevopsBasicAuthCredentials getBasicAuthCredentials() {
        // Returns the stored reference, not a copy.
        return basicAuthCredentials;
    }

    /**
     * Azure Devops basic auth credentials
     * @param basicAuthCredentials basicAuthCredentials
     */
    public void setBasicAuthCredentials(org.garvora.collectors.montecarlo.graphql.AzureDevopsBasicAuthCredentials basicAuthCredentials) {
        this.basicAuthCredentials = basicAuthCredentials;
    }

    /**
     * Azure Devops OAuth credentials
     * @return oauthCredentials
     */
    public org.garvora.collectors.montecarlo.graphql.AzureDevopsOauthCredentials getOauthCredentials() {
        return oauthCredentials;
    }

    /**
     * Azure Devops OAuth credentials
     * @param oauthCredentials oauthCredentials
     */
    public void setOauthCredentials(org.garvora.collectors.montecarlo.graphql.AzureDevopsOauthCredentials oauthCredentials) {
        this.oauthCredentials = oauthCredentials;
    }

    @Override
    public String toString() {
        // Uses the same input-object format as the other models. Nested credentials also go
        // through getEntry, and null fields are left out. With nothing set, the result is "{  }".
        StringJoiner sj = new StringJoiner(", ", "{ ", " }");
        if(uuid != null) {
            sj.add("uuid: " + GraphQLRequestSerializer.getEntry(uuid));
        }
        if(organizationName != null) {
            sj.add("organizationName: " + GraphQLRequestSerializer.getEntry(organizationName));
        }
        if(installedBy != null) {
            sj.add("installedBy: " + GraphQLRequestSerializer.getEntry(installedBy));
        }
        if(basicAuthCredentials != null) {
            sj.add("basicAuthCredentials: " + GraphQLRequestSerializer.getEntry(basicAuthCredentials));
        }
        if(oauthCredentials != null) {
            sj.add("oauthCredentials: " + GraphQLRequestSerializer.getEntry(oauthCredentials));
        }
        return sj.toString();
    }

    /**
     * AzureDevopsInstallation builder static inner class.
     */
    public static class Builder {

        private String uuid;
        private String organizationName;
        private String installedBy;
        /**
         * The Builder holds references, not copies, so every build() shares the same credential
         * objects.
         */
        private org.garvora.collectors.montecarlo.graphql.AzureDevopsBasicAuthCredentials basicAuthCredentials;
        private org.garvora.collectors.montecarlo.graphql.AzureDevopsOauthCredentials oauthCredentials;

        /**
         * Sets the {@code uuid} and returns a reference to this Builder so that the methods can be chained together.
         *
         * @param uuid the {@code uuid} to set
         * @return a reference to this Builder
         */
        public Builder setUuid(String uuid) {
            this.uuid = uuid;
            return this;
        }

        /**
         * Sets the {@code organizationName} and returns a reference to this Builder so that the methods can be chained together.
         *
         * @param organizationName the {@code organizationName} to set
         * @return a reference to this Builder
         */
        public Builder setOrganizationName(String organizationName) {
            this.organizationName = organizationName;
            return this;
        }

        /**
         * Sets the {@code installedBy} and returns a reference to this Builder so that the methods can be chained together.
         *
         * @param installedBy the {@code installedBy} to set
         * @return a reference to this Builder
         */
        public Builder setInstalledBy(String installedBy) {
            this.installedBy = installedBy;
            return this;
        }

        /**
         * Sets the {@code basicAuthCredentials} and returns a reference to this Builder so that the methods can be chained together.
         *
         * @param basicAuthCredentials the {@code basicAuthCredentials} to set
         * @return a reference to this Builder
         */
        public Builder setBasicAuthCredentials(org.garvora.collectors.montecarlo.graphql.AzureDevopsBasicAuthCredentials basicAuthCredentials) {
            this.basicAuthCredentials = basicAuthCredentials;
            return this;
        }

        /**
         * Sets the {@code oauthCredentials} and returns a reference to this Builder so that the methods can be chained together.
         *
         * @param oauthCredentials the {@code oauthCredentials} to set
         * @return a reference to this Builder
         */
        public Builder setOauthCredentials(org.garvora.collectors.montecarlo.graphql.AzureDevopsOauthCredentials oauthCredentials) {
            this.oauthCredentials = oauthCredentials;
            return this;
        }

        /**
         * Returns a {@code AzureDevopsInstallation} built from the parameters previously set.
         *
         * @return a {@code AzureDevopsInstallation} built with parameters of this {@code AzureDevopsInstallation.Builder}
         */
        public AzureDevopsInstallation build() {
            // Only setters run after the no-arg constructor, so builder fields that were never set
            // stay null on the result.
            AzureDevopsInstallation azureDevopsInstallation = new AzureDevopsInstallation();
            azureDevopsInstallation.setUuid(uuid);
            azureDevopsInstallation.setOrganizationName(organizationName);
            azureDevopsInstallation.setInstalledBy(installedBy);
            azureDevopsInstallation.setBasicAuthCredentials(basicAuthCredentials);
            azureDevopsInstallation.setOauthCredentials(oauthCredentials);
            return azureDevopsInstallation;
        }
    }

    /**
     * Creates builder to build {@link AzureDevopsInstallation}.
     * @return created builder
     */
    public static Builder builder(){
        return new Builder();
    }

}
