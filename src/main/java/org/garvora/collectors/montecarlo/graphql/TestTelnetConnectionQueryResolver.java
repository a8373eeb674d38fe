/*
 * Contract for serving the testTelnetConnection query. Its parameters mirror
 * testTcpOpenConnection, and the boxed port, timeout and ssl may be null; it returns a
 * TestConnectionResponse.
 */
package org.garvora.collectors.montecarlo.graphql;

@SuppressWarnings("unused")
public interface TestTelnetConnectionQueryResolver {
    TestConnectionResponse testTelnetConnection(String host,
                                                Integer port,
                                                Integer timeout,
                                                String agentId,
                                                Boolean ssl,
                                                String name) throws Exception;
}
