/*
 * Builds the GraphQL selection for a field-type-change object, with one method per field name.
 * Each method appends a GraphQLResponseField, aliased if an alias is given, through the inherited
 * add$ and returns this for chaining. all$ selects all three fields plus __typename. deepCopy$
 * returns a new projection via the copy constructor.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FieldTypeChangeResponseProjection
    extends GraphQLResponseProjection {

  private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

  public FieldTypeChangeResponseProjection() {
    super();
  }

  public FieldTypeChangeResponseProjection(FieldTypeChangeResponseProjection projection) {
    super(projection);
  }

  public FieldTypeChangeResponseProjection(
      List<FieldTypeChangeResponseProjection> projections) {
    super(projections);
  }

  /**
   * The default budget of 3 is passed on but has no effect here.
   */
  public FieldTypeChangeResponseProjection all$() {
    return all$(3);
  }

  /**
   * maxDepth is not read, since every selected field is a scalar and no sub-projection is
   * expanded. Fields are added in the order fieldName, newFieldType, oldFieldType, __typename.
   */
  public FieldTypeChangeResponseProjection all$(final int maxDepth) {
    fieldName();
    newFieldType();
    oldFieldType();
    typename();
    return this;
  }

  /**
   * The no-argument form passes a null alias to the overload below, which creates and adds the
   * field.
   */
  public FieldTypeChangeResponseProjection fieldName() {
    return fieldName(null);
  }

  public FieldTypeChangeResponseProjection fieldName(String alias) {
    GraphQLResponseField field = new GraphQLResponseField("fieldName").alias(alias);
    add$(field);
    return this;
  }

  public FieldTypeChangeResponseProjection newFieldType() {
    return newFieldType(null);
  }

  public FieldTypeChangeResponseProjection newFieldType(String alias) {
    GraphQLResponseField field = new GraphQLResponseField("newFieldType").alias(alias);
    add$(field);
    return this;
  }

  public FieldTypeChangeResponseProjection oldFieldType() {
    return oldFieldType(null);
  }

  public FieldTypeChangeResponseProjection oldFieldType(String alias) {
    GraphQLResponseField field = new GraphQLResponseField("oldFieldType").alias(alias);
    add$(field);
    return this;
  }

  public FieldTypeChangeResponseProjection typename() {
    return typename(null);
  }

  /**
   * Selects the GraphQL __typename meta-field under the chosen alias.
   */
  public FieldTypeChangeResponseProjection typename(String alias) {
    GraphQLResponseField field = new GraphQLResponseField("__typename").alias(alias);
    add$(field);
    return this;
  }

  /**
   * Copying goes through the copy constructor, which hands the source projection to the superclass
   * constructor.
   */
  @Override
  public FieldTypeChangeResponseProjection deepCopy$() {
    return new FieldTypeChangeResponseProjection(this);
  }
}
