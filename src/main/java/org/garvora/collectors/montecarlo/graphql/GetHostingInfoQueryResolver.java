package org.garvora.collectors.montecarlo.graphql;

/**
 * The configuration argument carries no non-null mark, so it may be null.
 */
public interface GetHostingInfoQueryResolver {

    /**
     * Get data regarding the Monte Carlo's hosted endpoints
     */
    HostingInformation getHostingInfo(AwsEnvConfiguration awsEnvConfiguration) throws Exception;

}
