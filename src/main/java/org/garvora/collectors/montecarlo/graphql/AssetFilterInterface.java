package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

/**
 * BaseClass for all generated asset filters.
 * 
 */
public interface AssetFilterInterface {
    /**
     * Implemented by every filter input here. These two getters are the fields all filters share.
     */
    @NonNull

    AssetFilterType getType();

    boolean getNegated();

}
