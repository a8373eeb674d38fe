/*
 * Parametrized input with no declared fields, so it contributes no arguments to the selected
 * field.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;

public class UserCatalogObjectMetadataParametrizedInput implements GraphQLParametrizedInput {

    public UserCatalogObjectMetadataParametrizedInput() {
    }

    /**
     * A new empty instance is a full copy because there is no state.
     */
    @Override
    public UserCatalogObjectMetadataParametrizedInput deepCopy() {
        return new UserCatalogObjectMetadataParametrizedInput();
    }
}
