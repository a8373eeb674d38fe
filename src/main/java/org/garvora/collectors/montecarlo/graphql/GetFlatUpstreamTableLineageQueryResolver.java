/*
 * Declares the resolver for the upstream table lineage query, taking a required mcon and nullable
 * Integer first and offset arguments, and returning a FlatUpstreamTableLineage.
 */
package org.garvora.collectors.montecarlo.graphql;

import javax.validation.constraints.NotNull;

public interface GetFlatUpstreamTableLineageQueryResolver {

    /**
     * type: FlatUpstreamTableLineage
     */
    FlatUpstreamTableLineage getFlatUpstreamTableLineage(@NotNull String mcon, Integer first, Integer offset) throws Exception;
}
