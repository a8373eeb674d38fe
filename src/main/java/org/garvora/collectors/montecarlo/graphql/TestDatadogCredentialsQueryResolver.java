/*
 * Declares the handler for the testDatadogCredentials query; all three credential parameters are
 * marked non-null.
 */
package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

public interface TestDatadogCredentialsQueryResolver {
    public TestDatadogCredentialsOutput testDatadogCredentials(@NonNull String site, @NonNull String apiKey, @NonNull String applicationKey) throws Exception;
}
