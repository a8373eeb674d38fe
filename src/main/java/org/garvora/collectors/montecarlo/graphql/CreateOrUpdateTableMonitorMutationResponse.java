/*
 * Typed result of the createOrUpdateTableMonitor mutation, with data mapped from operation name to
 * result object.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

import lombok.val;

public class CreateOrUpdateTableMonitorMutationResponse extends GraphQLResult<Map<String, CreateOrUpdateTableMonitor>> {

	private static final String OPERATION_NAME = "createOrUpdateTableMonitor";

    public CreateOrUpdateTableMonitor createOrUpdateTableMonitor() {
		val data = this.getData();
        // Returns null when no data came back. Under GraphQL rules an aliased request is keyed by
        // its alias, so the lookup here misses it.
        return data != null ? data.get(OPERATION_NAME) : null;
    }

}
