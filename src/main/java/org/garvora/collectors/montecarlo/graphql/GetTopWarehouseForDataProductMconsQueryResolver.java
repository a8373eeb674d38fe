/*
 * Declares the resolver that maps a required list of mcons to a single String result.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

import lombok.NonNull;

@SuppressWarnings({"unused", "RedundantSuppression"})
public interface GetTopWarehouseForDataProductMconsQueryResolver {
    String getTopWarehouseForDataProductMcons(@NonNull List<String> mcons) throws Exception;
}
