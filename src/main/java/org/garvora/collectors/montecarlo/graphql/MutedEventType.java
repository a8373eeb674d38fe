/*
 * Lists event types for GraphQL use. Each constant stores a GraphQL name, at present equal to the
 * constant's own name, and toString returns that stored name.
 */
package org.garvora.collectors.montecarlo.graphql;

public enum MutedEventType
{
  CUSTOM_RULE_ANOM("CUSTOM_RULE_ANOM"),
  DELETE_TABLE("DELETE_TABLE"),
  DIST_ANOM("DIST_ANOM"),
  FRESH_ANOM("FRESH_ANOM"),
  JSON_SCHEMA_CHANGE("JSON_SCHEMA_CHANGE"),
  METRIC_ANOM("METRIC_ANOM"),
  QUERY_RUNTIME_ANOM("QUERY_RUNTIME_ANOM"),
  SCHEMA_CHANGE("SCHEMA_CHANGE"),
  SIZE_ANOM("SIZE_ANOM"),
  SIZE_DIFF("SIZE_DIFF"),
  UNCHANGED_SIZE_ANOM("UNCHANGED_SIZE_ANOM"),
  VALIDATION_ANOM("VALIDATION_ANOM");

  private final String graphqlName;

  private MutedEventType(String graphqlName)
  {
    this.graphqlName = graphqlName;
  }

  /**
   * Returns graphqlName rather than name(), so renaming a constant doesn't change the text it
   * produces unless its argument changes too.
   */
  @Override
  public String toString()
  {
    return this.graphqlName;
  }
}
