package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

/**
 * Wrapper for the list of installation summaries that are returned together.
 */
public class AzureDevopsInstallations
    implements Serializable
{

    private static final long serialVersionUID = 1L;

    /**
     * May be null as well as empty. The list is stored and returned as the same reference, never
     * copied.
     */
    private List<AzureDevopsInstallationListItem> installations;

    public AzureDevopsInstallations() {
    }

    public AzureDevopsInstallations(List<AzureDevopsInstallationListItem> installations) {
        super();
        this.installations = installations;
    }

    /**
     * Azure Devops installations.
     * @return installations
     */
    public List<AzureDevopsInstallationListItem> getInstallations() {
        return installations;
    }

    /**
     * Azure Devops installations.
     * @param installations installations
     */
    public void setInstallations(List<AzureDevopsInstallationListItem> installations) {
        this.installations = installations;
    }

    @Override
    public String toString() {
        StringJoiner sj = new StringJoiner(", ", "{ ", " }");
        // A null list is omitted, giving "{  }". An empty list is non-null, so it is still
        // printed.
        if(installations != null) {
            sj.add("installations: " + GraphQLRequestSerializer.getEntry(installations));
        }
        return sj.toString();
    }

    /**
     * AzureDevopsInstallations builder static inner class.
     */
    public static class Builder {

        private List<AzureDevopsInstallationListItem> installations;

        /**
         * Sets the {@code installations} and returns a reference to this Builder so that the methods can be chained together.
         *
         * @param installations the {@code installations} to set
         * @return a reference to this Builder
         */
        public Builder setInstallations(List<AzureDevopsInstallationListItem> installations) {
            // The Builder keeps the caller's list, so later changes to that list show up in every
            // object built from it.
            this.installations = installations;
            return this;
        }

        /**
         * Returns a {@code AzureDevopsInstallations} built from the parameters previously set.
         *
         * @return a {@code AzureDevopsInstallations} built with parameters of this {@code AzureDevopsInstallations.Builder}
         */
        public AzureDevopsInstallations build() {
            AzureDevopsInstallations azureDevopsInstallations = new AzureDevopsInstallations();
            azureDevopsInstallations.setInstallations(installations);
            return azureDevopsInstallations;
        }
    }

    /**
     * Creates builder to build {@link AzureDevopsInstallations}.
     * @return created builder
     */
    public static Builder builder(){
        return new Builder();
    }

}
