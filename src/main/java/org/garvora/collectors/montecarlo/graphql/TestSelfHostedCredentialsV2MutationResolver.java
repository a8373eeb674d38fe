/*
 * Contract for serving the testSelfHostedCredentialsV2 mutation. It takes connection details, test
 * options and a validation name, and returns the credentials result. Only connectionDetails and
 * validationName carry Lombok's @NonNull mark.
 */
package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

@SuppressWarnings("unused")
public interface TestSelfHostedCredentialsV2MutationResolver {
    TestSelfHostedCredentialsV2 testSelfHostedCredentialsV2(@NonNull SelfHostedCredentialsConnectionDetails connectionDetails,
                                                            ConnectionTestOptions connectionOptions,
                                                            @NonNull String validationName) throws Exception;
}
