/*
 * Contract for serving the testServicenowCredentials query. instanceName is marked @NonNull. The
 * username, password, credentials union input and integration options carry no such mark. The
 * method returns a ServiceNowTestCredentialsOutput.
 */
package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

@SuppressWarnings("unused")
public interface TestServicenowCredentialsQueryResolver {
    ServiceNowTestCredentialsOutput testServicenowCredentials(@NonNull String instanceName,
                                                              String username,
                                                              String password,
                                                              ServiceNowCredentialsUnionInput credentials,
                                                              ServiceNowIntegrationOptionsInput options) throws Exception;
}
