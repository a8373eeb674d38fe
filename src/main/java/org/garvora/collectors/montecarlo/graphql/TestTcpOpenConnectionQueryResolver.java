/*
 * Contract for serving the testTcpOpenConnection query, which returns a TestConnectionResponse.
 * Port, timeout and the ssl flag use boxed types, so like host, agentId and name each may arrive
 * as null.
 */
package org.garvora.collectors.montecarlo.graphql;

@SuppressWarnings("unused")
public interface TestTcpOpenConnectionQueryResolver {
    TestConnectionResponse testTcpOpenConnection(String host,
                                                 Integer port,
                                                 Integer timeout,
                                                 String agentId,
                                                 Boolean ssl,
                                                 String name) throws Exception;
}
