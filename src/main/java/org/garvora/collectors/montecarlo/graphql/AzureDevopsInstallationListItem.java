package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.StringJoiner;

import lombok.NonNull;

/**
 * Summary form of an installation: the three identifying strings, without credentials.
 */
public class AzureDevopsInstallationListItem
    implements Serializable
{

    private static final long serialVersionUID = 1L;

    /**
     * The non-null marker is not enforced, because assignment goes through hand-written code. A
     * null is accepted and left out of toString.
     */
    @NonNull
    private String uuid;

    @NonNull
    private String organizationName;

    @NonNull
    private String installedBy;

    public AzureDevopsInstallationListItem() {
    }

    /**
     * The argument order is uuid, organizationName, installedBy. All three are Strings, so a swap
     * is not caught at compile time.
     */
    public AzureDevopsInstallationListItem(String uuid, String organizationName, String installedBy) {
        super();
        this.uuid = uuid;
        this.organizationName = organizationName;
        this.installedBy = installedBy;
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

    @Override
    public String toString() {
        // Null fields are left out, so an item with every field null prints as "{  }".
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
        return sj.toString();
    }

    /**
     * AzureDevopsInstallationListItem builder static inner class.
     */
    public static class Builder {

        private String uuid;
        private String organizationName;
        private String installedBy;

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
         * Returns a {@code AzureDevopsInstallationListItem} built from the parameters previously set.
         *
         * @return a {@code AzureDevopsInstallationListItem} built with parameters of this {@code AzureDevopsInstallationListItem.Builder}
         */
        public AzureDevopsInstallationListItem build() {
            // Fields never set on the Builder stay null. Repeated build() calls give separate
            // items with the same values.
            AzureDevopsInstallationListItem azureDevopsInstallationListItem = new AzureDevopsInstallationListItem();
            azureDevopsInstallationListItem.setUuid(uuid);
            azureDevopsInstallationListItem.setOrganizationName(organizationName);
            azureDevopsInstallationListItem.setInstalledBy(installedBy);
            return azureDevopsInstallationListItem;
        }
    }

    /**
     * Creates builder to build {@link AzureDevopsInstallationListItem}.
     * @return created builder
     */
    public static Builder builder(){
        return new Builder();
    }

}
