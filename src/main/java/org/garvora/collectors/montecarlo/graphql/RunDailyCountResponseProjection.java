/*
 * Builds the list of fields to request for a daily run count in a GraphQL response. Each selector
 * appends one field, optionally aliased, and returns this so calls can be chained. all$ selects
 * every field at once, and deepCopy$ yields a separate projection through the copy constructor.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RunDailyCountResponseProjection extends GraphQLResponseProjection {

  private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

  public RunDailyCountResponseProjection() {
    super();
  }

  public RunDailyCountResponseProjection(RunDailyCountResponseProjection previousProjection) {
    super(previousProjection);
  }

  public RunDailyCountResponseProjection(List<RunDailyCountResponseProjection> previousProjections) {
    super(previousProjections);
  }

  public RunDailyCountResponseProjection all$() {
    return all$(3);
  }

  /**
   * Adds day, runCount and __typename in that order, each without an alias.
   */
  public RunDailyCountResponseProjection all$(int depth) {
    day();
    runCount();
    typename();
    return this;
  }

  public RunDailyCountResponseProjection day() {
    return day(null);
  }

  /**
   * A null alias, as passed by day(), requests the field under its own name; a non-null alias
   * renames it in the response.
   */
  public RunDailyCountResponseProjection day(String alias) {
    add$(new GraphQLResponseField("day").alias(alias));
    return this;
  }

  public RunDailyCountResponseProjection runCount() {
    return runCount(null);
  }

  public RunDailyCountResponseProjection runCount(String alias) {
    add$(new GraphQLResponseField("runCount").alias(alias));
    return this;
  }

  public RunDailyCountResponseProjection typename() {
    return typename(null);
  }

  /**
   * __typename is the GraphQL meta-field that names the object's concrete type.
   */
  public RunDailyCountResponseProjection typename(String alias) {
    add$(new GraphQLResponseField("__typename").alias(alias));
    return this;
  }

  @Override
  public RunDailyCountResponseProjection deepCopy$() {
    return new RunDailyCountResponseProjection(this);
  }
}
