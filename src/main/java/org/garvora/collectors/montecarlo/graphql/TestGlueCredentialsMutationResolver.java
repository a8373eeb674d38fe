/*
 * Declares the handler for the testGlueCredentials mutation, taking the request's five arguments;
 * none are marked non-null.
 */
package org.garvora.collectors.montecarlo.graphql;

public interface TestGlueCredentialsMutationResolver {
    public TestGlueCredentials testGlueCredentials(java.lang.String assumableRole, java.lang.String awsRegion, ConnectionTestOptions connectionOptions, java.lang.String externalId, SslInputOptions sslOptions) throws Exception;
}
