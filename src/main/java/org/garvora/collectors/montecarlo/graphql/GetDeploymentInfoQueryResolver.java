/*
 * Declares one deprecated query that takes no arguments and returns deployment info.
 */
package org.garvora.collectors.montecarlo.graphql;

/**
 * getDeploymentInfo
 */
public interface GetDeploymentInfoQueryResolver {

    @Deprecated
    DeploymentInfo getDeploymentInfo() throws Exception;
}
