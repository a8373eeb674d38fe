/*
 * Selects which fields of the run-monitors payload a GraphQL request asks for. Selectors append
 * fields, each optionally aliased, and return this for chaining. all$ picks the success flag and
 * __typename, and deepCopy$ copies the current selection into a new projection.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * RunMonitors Payload
 */
public class RunMonitorsResponseProjection extends GraphQLResponseProjection {

  private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

  public RunMonitorsResponseProjection() {
    super();
  }

  public RunMonitorsResponseProjection(RunMonitorsResponseProjection previousProjection) {
    super(previousProjection);
  }

  public RunMonitorsResponseProjection(List<RunMonitorsResponseProjection> previousProjections) {
    super(previousProjections);
  }

  public RunMonitorsResponseProjection all$() {
    return all$(3);
  }

  /**
   * Requests success and then __typename, both unaliased.
   */
  public RunMonitorsResponseProjection all$(int depth) {
    success();
    typename();
    return this;
  }

  public RunMonitorsResponseProjection success() {
    return success(null);
  }

  /**
   * Passing null, as success() does, keeps the field's own name in the response; any other value
   * becomes the response key.
   */
  public RunMonitorsResponseProjection success(String alias) {
    add$(new GraphQLResponseField("success").alias(alias));
    return this;
  }

  public RunMonitorsResponseProjection typename() {
    return typename(null);
  }

  public RunMonitorsResponseProjection typename(String alias) {
    add$(new GraphQLResponseField("__typename").alias(alias));
    return this;
  }

  @Override
  public RunMonitorsResponseProjection deepCopy$() {
    return new RunMonitorsResponseProjection(this);
  }
}
