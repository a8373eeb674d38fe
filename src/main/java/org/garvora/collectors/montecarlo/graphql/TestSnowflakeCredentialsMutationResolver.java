/*
 * Contract for serving the testSnowflakeCredentials mutation. Account, user, warehouse, password,
 * private key and passphrase, OAuth settings and connection test options arrive as separate
 * arguments, none marked @NonNull. The method returns a TestSnowflakeCredentials result or throws.
 */
package org.garvora.collectors.montecarlo.graphql;

@SuppressWarnings("unused")
public interface TestSnowflakeCredentialsMutationResolver {
    TestSnowflakeCredentials testSnowflakeCredentials(String account,
                                                      ConnectionTestOptions connectionOptions,
                                                      OAuthConfiguration oauth,
                                                      String password,
                                                      String privateKey,
                                                      String privateKeyPassphrase,
                                                      String user,
                                                      String warehouse) throws Exception;
}
