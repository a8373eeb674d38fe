/*
 * Declares a handler that takes no arguments and returns the set of Azure DevOps installations.
 */
package org.garvora.collectors.montecarlo.graphql;

@SuppressWarnings("unused")
public interface GetAzureDevopsInstallationsQueryResolver {
    AzureDevopsInstallations getAzureDevopsInstallations() throws Exception;
}
