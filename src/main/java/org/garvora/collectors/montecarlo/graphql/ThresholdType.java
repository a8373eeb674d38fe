/*
 * Threshold kinds used as GraphQL enum values. For all eight constants the stored schema name
 * equals the Java constant name, so toString returns the same text as name().
 */
package org.garvora.collectors.montecarlo.graphql;

public enum ThresholdType {
  FIELD_HEALTH("FIELD_HEALTH"),
  FRESHNESS("FRESHNESS"),
  UNCHANGED_SIZE("UNCHANGED_SIZE"),
  SIZE_DIFF("SIZE_DIFF"),
  VOLUME_CHANGE("VOLUME_CHANGE"),
  ROWS("ROWS"),
  CUSTOM("CUSTOM"),
  COMPARISON("COMPARISON");

  private final String graphqlName;

  ThresholdType(String graphqlName) {
    this.graphqlName = graphqlName;
  }

  @Override
  public String toString() {
    return this.graphqlName;
  }
}
