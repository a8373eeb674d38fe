/*
 * Typed result of the createOrUpdateUserSettingsBatch mutation. The accessor looks up the
 * operation name in the data map and returns null when the response carried no data.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

import lombok.val;

public class CreateOrUpdateUserSettingsBatchMutationResponse extends GraphQLResult<Map<String, CreateOrUpdateUserSettingsBatch>> {

	private static final String OPERATION_NAME = "createOrUpdateUserSettingsBatch";

    public CreateOrUpdateUserSettingsBatch createOrUpdateUserSettingsBatch() {
		val data = this.getData();
        return data != null ? data.get(OPERATION_NAME) : null;
    }

}
