/*
 * Declares the resolver for getObjectPropertyNameValues, which takes search and exclude strings,
 * first and offset values, and source-type lists, and returns one PropertyNameValues.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

public interface GetObjectPropertyNameValuesQueryResolver {
    PropertyNameValues getObjectPropertyNameValues(
            String searchString,
            Integer first,
            Integer offset,
            String excludeString,
            List<String> searchSourceTypes,
            List<String> excludeSourceTypes) throws Exception;
}
