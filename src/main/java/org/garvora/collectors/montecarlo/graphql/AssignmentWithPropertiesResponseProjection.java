/*
 * Selects the fields of an assignment-with-properties object in a GraphQL query, on top of the
 * codegen library's GraphQLResponseProjection. Each field method adds one GraphQLResponseField
 * through add$ and returns this for chaining, and the no-argument forms pass a null alias. all$
 * picks the six scalar fields plus __typename, and deepCopy$ goes through the copy constructor.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.List;

public class AssignmentWithPropertiesResponseProjection
    extends GraphQLResponseProjection
{

  private final java.util.Map<String, Integer> projectionDepthOnFields = new java.util.HashMap<>();

  public AssignmentWithPropertiesResponseProjection() {
  }

  public AssignmentWithPropertiesResponseProjection(AssignmentWithPropertiesResponseProjection projection) {
    super(projection);
  }

  public AssignmentWithPropertiesResponseProjection(List<AssignmentWithPropertiesResponseProjection> projections) {
    super(projections);
  }

  /**
   * Keeps the same default depth of 3 used by the asset-usage projection, though depth changes
   * nothing here.
   */
  public AssignmentWithPropertiesResponseProjection all$() {
    return all$(3);
  }

  /**
   * maxDepth has no effect here: every selected field is scalar, so no nested projection is built,
   * and each call passes the same seven fields to add$.
   */
  public AssignmentWithPropertiesResponseProjection all$(int maxDepth) {
    mcon();
    displayName();
    resourceType();
    resourceUuid();
    resourceName();
    objectType();
    typename();
    return this;
  }

  public AssignmentWithPropertiesResponseProjection mcon() {
    return mcon(null);
  }

  public AssignmentWithPropertiesResponseProjection mcon(String alias) {
    add$(new GraphQLResponseField("mcon").alias(alias));
    return this;
  }

  public AssignmentWithPropertiesResponseProjection displayName() {
    return displayName(null);
  }

  public AssignmentWithPropertiesResponseProjection displayName(String alias) {
    add$(new GraphQLResponseField("displayName").alias(alias));
    return this;
  }

  public AssignmentWithPropertiesResponseProjection resourceType() {
    return resourceType(null);
  }

  public AssignmentWithPropertiesResponseProjection resourceType(String alias) {
    add$(new GraphQLResponseField("resourceType").alias(alias));
    return this;
  }

  public AssignmentWithPropertiesResponseProjection resourceUuid() {
    return resourceUuid(null);
  }

  public AssignmentWithPropertiesResponseProjection resourceUuid(String alias) {
    add$(new GraphQLResponseField("resourceUuid").alias(alias));
    return this;
  }

  public AssignmentWithPropertiesResponseProjection resourceName() {
    return resourceName(null);
  }

  public AssignmentWithPropertiesResponseProjection resourceName(String alias) {
    add$(new GraphQLResponseField("resourceName").alias(alias));
    return this;
  }

  public AssignmentWithPropertiesResponseProjection objectType() {
    return objectType(null);
  }

  public AssignmentWithPropertiesResponseProjection objectType(String alias) {
    add$(new GraphQLResponseField("objectType").alias(alias));
    return this;
  }

  public AssignmentWithPropertiesResponseProjection typename() {
    return typename(null);
  }

  public AssignmentWithPropertiesResponseProjection typename(String alias) {
    // __typename asks the server for the concrete GraphQL type name of the returned object.
    add$(new GraphQLResponseField("__typename").alias(alias));
    return this;
  }

  @Override
  public AssignmentWithPropertiesResponseProjection deepCopy$() {
    return new AssignmentWithPropertiesResponseProjection(this);
  }
}
