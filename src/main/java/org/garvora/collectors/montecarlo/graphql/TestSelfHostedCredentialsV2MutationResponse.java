/*
 * Reads the reply to the testSelfHostedCredentialsV2 mutation by looking up the GraphQLResult data
 * map under the operation name. It yields null when no data arrived.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

@SuppressWarnings("unused")
public class TestSelfHostedCredentialsV2MutationResponse extends GraphQLResult<Map<String, TestSelfHostedCredentialsV2>> {

    private static final String OPERATION_NAME = "testSelfHostedCredentialsV2";

    /**
     * The lookup uses the fixed name. A GraphQL response keys each field by its alias, so for a
     * request sent with another alias this accessor returns null.
     */
    public TestSelfHostedCredentialsV2 testSelfHostedCredentialsV2() {
        Map<String, TestSelfHostedCredentialsV2> data = getData();
        return data != null ? data.get(OPERATION_NAME) : null;
    }

}
