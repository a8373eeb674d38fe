/*
 * Builds the selection set for the createOrUpdateUserSettingsBatch result, where each method adds
 * a field through add$ and returns this for chaining. userSettings nests a
 * UserSettingsResponseProjection, and all$ selects it plus __typename while a per-instance counter
 * bounds the nesting depth.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreateOrUpdateUserSettingsBatchResponseProjection extends GraphQLResponseProjection {

    /**
     * Counts entries into the userSettings branch of all$ on this instance, and starts empty in
     * every constructor, copies included.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public CreateOrUpdateUserSettingsBatchResponseProjection() {}
    
    public CreateOrUpdateUserSettingsBatchResponseProjection(CreateOrUpdateUserSettingsBatchResponseProjection projection) {
        super(projection);
    }

    public CreateOrUpdateUserSettingsBatchResponseProjection(List<CreateOrUpdateUserSettingsBatchResponseProjection> projections) {
        super(projections);
    }

	public CreateOrUpdateUserSettingsBatchResponseProjection all$() {
		// Uses a default depth of 3.
		return all$(3);
	}

	public CreateOrUpdateUserSettingsBatchResponseProjection all$(int maxDepth) {
		// With maxDepth 3, the first call moves the counter from 0 to 1 and passes depth 2 inward.
		// Once four calls have pushed the counter to 4, the branch is skipped.
		if(projectionDepthOnFields.getOrDefault("CreateOrUpdateUserSettingsBatchResponseProjection.UserSettingsResponseProjection.userSettings", 0) <= maxDepth) {
			projectionDepthOnFields.put("CreateOrUpdateUserSettingsBatchResponseProjection.UserSettingsResponseProjection.userSettings", projectionDepthOnFields.getOrDefault("CreateOrUpdateUserSettingsBatchResponseProjection.UserSettingsResponseProjection.userSettings", 0) + 1);
			userSettings(new UserSettingsResponseProjection().all$(maxDepth-projectionDepthOnFields.getOrDefault("CreateOrUpdateUserSettingsBatchResponseProjection.UserSettingsResponseProjection.userSettings", 0)));
		}
		// __typename is added even when the depth limit skips userSettings.
		typename();
		return this;
	}
    
    

    /**
      * User settings objects organized by `key`
      */
    public CreateOrUpdateUserSettingsBatchResponseProjection userSettings(UserSettingsResponseProjection subProjection) {
        return userSettings(null, subProjection);
    }

    /**
      * User settings objects organized by `key`
      */
    public CreateOrUpdateUserSettingsBatchResponseProjection userSettings(String alias, UserSettingsResponseProjection subProjection) {
        // A null alias keeps the field name, and the sub-projection's selections nest inside
        // userSettings.
        add$(new GraphQLResponseField("userSettings").alias(alias).projection(subProjection));
        return this;
    }

    public CreateOrUpdateUserSettingsBatchResponseProjection typename() {
        return typename(null);
    }
    
    public CreateOrUpdateUserSettingsBatchResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }


	@Override
	public CreateOrUpdateUserSettingsBatchResponseProjection deepCopy$() {
		// The copy starts with an empty depth counter.
		return new CreateOrUpdateUserSettingsBatchResponseProjection(this);
	}
}
