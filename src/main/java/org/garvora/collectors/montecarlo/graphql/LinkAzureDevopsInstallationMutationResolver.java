package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

/**
 * Interface for class which serves linkAzureDevopsInstallation() method 
 */
@SuppressWarnings("unused")
public interface LinkAzureDevopsInstallationMutationResolver {

    /**
     * Method called to fetch data for linkAzureDevopsInstallation 
     * 
     * @param organization type: String required: true
     * @param project type: String required: true
     * @return fetched object of type: LinkAzureDevopsInstallation
     */
    LinkAzureDevopsInstallation linkAzureDevopsInstallation(@NonNull String organization, @NonNull String project) throws Exception;

}
