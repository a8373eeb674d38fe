/*
 * Declares a handler for createOrUpdateUserSettingsBatch, whose single non-null list argument
 * carries the whole batch.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

import lombok.NonNull;

public interface CreateOrUpdateUserSettingsBatchMutationResolver {

    CreateOrUpdateUserSettingsBatch createOrUpdateUserSettingsBatch(
		@NonNull List<UserSettingInput> userSettings
	) throws Exception;
    
}
