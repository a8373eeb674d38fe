package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

/**
 * Deprecated; the single parameters argument is marked non-null.
 */
public interface GetFieldQueryQueryResolver {

    /**
     * Retrieve a custom query for a field
     */
    @Deprecated
    FieldQuery getFieldQuery(@NonNull FieldQueryParametersInput parameters) throws Exception;

}
