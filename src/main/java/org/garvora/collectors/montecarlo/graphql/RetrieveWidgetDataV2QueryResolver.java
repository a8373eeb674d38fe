/*
 * Declares the retrieveWidgetDataV2 query: a non-null request in, a DataResponseTypeV2 out.
 */
package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

public interface RetrieveWidgetDataV2QueryResolver {

    DataResponseTypeV2 retrieveWidgetDataV2(@NonNull RetrieveWidgetDataRequestInput request) throws Exception;

}
