package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

import lombok.NonNull;

/**
 * Java interface for a GraphQL query "getServicenowReferenceValues".
 */
@SuppressWarnings("WeakerAccess")
public interface GetServicenowReferenceValuesQueryResolver {

    /**
     * list of reference values from servicenow table
     *
     * @param integrationId integrationId
     * @param table         table
     * @param terms         terms
     * @param first         first
     */
    List<ServiceNowChoiceOutput> getServicenowReferenceValues(
            @NonNull String integrationId,
            @NonNull String table,
            String terms,
            Integer first
    ) throws Exception;

}
