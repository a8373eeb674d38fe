/*
 * Declares the resolver for getTransformFunctions, which takes no arguments and returns a
 * TransformFunction list.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

@SuppressWarnings({"unused", "RedundantSuppression"})
public interface GetTransformFunctionsQueryResolver {
    List<TransformFunction> getTransformFunctions() throws Exception;
}
