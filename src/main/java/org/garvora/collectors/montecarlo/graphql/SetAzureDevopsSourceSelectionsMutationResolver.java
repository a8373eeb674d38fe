/*
 * Declares the resolver for the setAzureDevopsSourceSelections mutation, taking a connection id
 * and a list of source selections.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

import lombok.NonNull;

public interface SetAzureDevopsSourceSelectionsMutationResolver {

    SetAzureDevopsSourceSelections setAzureDevopsSourceSelections(
            @NonNull String connectionId, 
            List<AzureDevopsSourceSelectionInput> azureDevopsSourceSelections) throws Exception;
}
