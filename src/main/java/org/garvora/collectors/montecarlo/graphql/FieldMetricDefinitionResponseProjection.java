/*
 * Builds the selection set for a GraphQL query on a metric-definition object. Each selector method
 * creates one GraphQLResponseField, applies an optional alias, appends it through the inherited
 * add$ and returns this so that calls chain. all$ selects every field at once, including the
 * nested unit object through a MetricUnitResponseProjection. A per-instance depth counter bounds
 * how far that nesting goes. deepCopy$ yields a separate projection through the copy constructor.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FieldMetricDefinitionResponseProjection
    extends GraphQLResponseProjection {

  /**
   * Counts, per nested-field key, how many times all$ has expanded that field on this instance. It
   * is never reset, so the count grows with each all$ call. Any instance, including one made by a
   * copy constructor, starts with its own empty map because the field is initialized per instance.
   */
  private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

  public FieldMetricDefinitionResponseProjection() {
    super();
  }

  public FieldMetricDefinitionResponseProjection(
      FieldMetricDefinitionResponseProjection projection) {
    super(projection);
  }

  public FieldMetricDefinitionResponseProjection(
      List<FieldMetricDefinitionResponseProjection> projections) {
    super(projections);
  }

  /**
   * Selects everything with the default nesting budget of 3.
   */
  public FieldMetricDefinitionResponseProjection all$() {
    return all$(3);
  }

  public FieldMetricDefinitionResponseProjection all$(final int maxDepth) {
    // Fields are added in the order of these calls: the scalars, then unit between category and
    // isPercentage, and __typename last.
    name();
    displayName();
    description();
    category();
    // On the first call the count is 0, which is at most maxDepth, so it becomes 1 and unit gets a
    // budget of 3 - 1 = 2. Later all$ calls on the same instance raise the count and shrink the
    // budget to 1, then 0, then -1 for maxDepth 3. Once the count exceeds maxDepth, here on the
    // fifth call, unit is left out entirely.
    if (projectionDepthOnFields.getOrDefault("FieldMetricDefinitionResponseProjection.MetricUnitResponseProjection.unit", 0) <= maxDepth) {
      projectionDepthOnFields.put("FieldMetricDefinitionResponseProjection.MetricUnitResponseProjection.unit", projectionDepthOnFields.getOrDefault("FieldMetricDefinitionResponseProjection.MetricUnitResponseProjection.unit", 0) + 1);
      // The counter is read again after the increment, so the budget passed down is maxDepth minus
      // the updated count, not minus the old one.
      unit(new MetricUnitResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("FieldMetricDefinitionResponseProjection.MetricUnitResponseProjection.unit", 0)));
    }
    isPercentage();
    fieldTypes();
    deprecated();
    supportsManualThreshold();
    supportsAutoThreshold();
    supportsAutoHighThreshold();
    supportsAutoLowThreshold();
    isGrouped();
    isFieldLevel();
    typename();
    return this;
  }

  /**
   * Each no-argument selector delegates to its aliased overload with a null alias, so both forms
   * share the one place that creates and adds the field.
   */
  public FieldMetricDefinitionResponseProjection name() {
    return name(null);
  }

  /**
   * Creates the field under its schema name, applies the alias and appends it to the projection.
   * Returning this lets calls chain, e.g. new
   * FieldMetricDefinitionResponseProjection().name().category().
   */
  public FieldMetricDefinitionResponseProjection name(String alias) {
    GraphQLResponseField field = new GraphQLResponseField("name").alias(alias);
    add$(field);
    return this;
  }

  public FieldMetricDefinitionResponseProjection displayName() {
    return displayName(null);
  }

  public FieldMetricDefinitionResponseProjection displayName(String alias) {
    GraphQLResponseField field = new GraphQLResponseField("displayName").alias(alias);
    add$(field);
    return this;
  }

  public FieldMetricDefinitionResponseProjection description() {
    return description(null);
  }

  public FieldMetricDefinitionResponseProjection description(String alias) {
    GraphQLResponseField field = new GraphQLResponseField("description").alias(alias);
    add$(field);
    return this;
  }

  public FieldMetricDefinitionResponseProjection category() {
    return category(null);
  }

  public FieldMetricDefinitionResponseProjection category(String alias) {
    GraphQLResponseField field = new GraphQLResponseField("category").alias(alias);
    add$(field);
    return this;
  }

  /**
   * Unlike the scalar selectors, unit has no no-argument form: the caller must supply a
   * sub-projection that names which fields of the nested unit object to fetch.
   */
  public FieldMetricDefinitionResponseProjection unit(
      MetricUnitResponseProjection subProjection) {
    return unit(null, subProjection);
  }

  public FieldMetricDefinitionResponseProjection unit(String alias,
      MetricUnitResponseProjection subProjection) {
    // The sub-projection is attached to the field so that its selections are nested under unit.
    GraphQLResponseField field = new GraphQLResponseField("unit").alias(alias).projection(subProjection);
    add$(field);
    return this;
  }

  public FieldMetricDefinitionResponseProjection isPercentage() {
    return isPercentage(null);
  }

  public FieldMetricDefinitionResponseProjection isPercentage(String alias) {
    GraphQLResponseField field = new GraphQLResponseField("isPercentage").alias(alias);
    add$(field);
    return this;
  }

  public FieldMetricDefinitionResponseProjection fieldTypes() {
    return fieldTypes(null);
  }

  public FieldMetricDefinitionResponseProjection fieldTypes(String alias) {
    GraphQLResponseField field = new GraphQLResponseField("fieldTypes").alias(alias);
    add$(field);
    return this;
  }

  public FieldMetricDefinitionResponseProjection deprecated() {
    return deprecated(null);
  }

  public FieldMetricDefinitionResponseProjection deprecated(String alias) {
    GraphQLResponseField field = new GraphQLResponseField("deprecated").alias(alias);
    add$(field);
    return this;
  }

  public FieldMetricDefinitionResponseProjection supportsManualThreshold() {
    return supportsManualThreshold(null);
  }

  public FieldMetricDefinitionResponseProjection supportsManualThreshold(String alias) {
    GraphQLResponseField field = new GraphQLResponseField("supportsManualThreshold").alias(alias);
    add$(field);
    return this;
  }

  public FieldMetricDefinitionResponseProjection supportsAutoThreshold() {
    return supportsAutoThreshold(null);
  }

  public FieldMetricDefinitionResponseProjection supportsAutoThreshold(String alias) {
    GraphQLResponseField field = new GraphQLResponseField("supportsAutoThreshold").alias(alias);
    add$(field);
    return this;
  }

  public FieldMetricDefinitionResponseProjection supportsAutoHighThreshold() {
    return supportsAutoHighThreshold(null);
  }

  public FieldMetricDefinitionResponseProjection supportsAutoHighThreshold(String alias) {
    GraphQLResponseField field = new GraphQLResponseField("supportsAutoHighThreshold").alias(alias);
    add$(field);
    return this;
  }

  public FieldMetricDefinitionResponseProjection supportsAutoLowThreshold() {
    return supportsAutoLowThreshold(null);
  }

  public FieldMetricDefinitionResponseProjection supportsAutoLowThreshold(String alias) {
    GraphQLResponseField field = new GraphQLResponseField("supportsAutoLowThreshold").alias(alias);
    add$(field);
    return this;
  }

  public FieldMetricDefinitionResponseProjection isGrouped() {
    return isGrouped(null);
  }

  public FieldMetricDefinitionResponseProjection isGrouped(String alias) {
    GraphQLResponseField field = new GraphQLResponseField("isGrouped").alias(alias);
    add$(field);
    return this;
  }

  public FieldMetricDefinitionResponseProjection isFieldLevel() {
    return isFieldLevel(null);
  }

  public FieldMetricDefinitionResponseProjection isFieldLevel(String alias) {
    GraphQLResponseField field = new GraphQLResponseField("isFieldLevel").alias(alias);
    add$(field);
    return this;
  }

  /**
   * Selects the GraphQL __typename meta-field, which reports the concrete type name of the
   * returned object.
   */
  public FieldMetricDefinitionResponseProjection typename() {
    return typename(null);
  }

  public FieldMetricDefinitionResponseProjection typename(String alias) {
    GraphQLResponseField field = new GraphQLResponseField("__typename").alias(alias);
    add$(field);
    return this;
  }

  /**
   * Returns a new projection built with the copy constructor. The copy has a fresh depth counter,
   * so calling all$ on it expands unit again starting from a count of 0.
   */
  @Override
  public FieldMetricDefinitionResponseProjection deepCopy$() {
    return new FieldMetricDefinitionResponseProjection(this);
  }
}
