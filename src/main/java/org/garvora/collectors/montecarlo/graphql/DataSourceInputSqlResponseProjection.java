/*
 * Builds the GraphQL selection set for the SQL variant of a data-source input. Each method appends
 * one field to the inherited projection via add$ and returns this for chaining. all$ selects type,
 * connectionType, schema, sql, transforms and __typename in that order. It builds child
 * projections for schema and transforms from a depth budget tracked in a per-instance counter map.
 * The interface projection uses this class inside its inline fragment for the SQL variant.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataSourceInputSqlResponseProjection
    extends GraphQLResponseProjection
{
  /**
   * Stores the expansion count for each nested field on this instance. It starts empty in every
   * constructor, so it is not carried into copies.
   */
  private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

  public DataSourceInputSqlResponseProjection()
  {
  }

  public DataSourceInputSqlResponseProjection( DataSourceInputSqlResponseProjection proj )
  {
    super(proj);
  }

  public DataSourceInputSqlResponseProjection( List<DataSourceInputSqlResponseProjection> proj )
  {
    super(proj);
  }

  public DataSourceInputSqlResponseProjection all$()
  {
    return all$(3);
  }

  /**
   * Each nested field is expanded while its count is at most depth, and the child receives depth
   * minus the new count. From the default of 3, transforms gets
   * TransformResponseProjection.all$(2). At depth -1 both nested fields are skipped, and only
   * type, connectionType, sql and __typename are added.
   */
  public DataSourceInputSqlResponseProjection all$( int depth )
  {
    type();
    connectionType();
    if ((projectionDepthOnFields.getOrDefault("DataSourceInputSqlResponseProjection.DataSourceSchemaResponseProjection.schema", 0)) <= depth)
    {
      // The counter has to rise before the child call, because the same map entry is read again to
      // compute the child's depth.
      projectionDepthOnFields.put("DataSourceInputSqlResponseProjection.DataSourceSchemaResponseProjection.schema", (projectionDepthOnFields.getOrDefault("DataSourceInputSqlResponseProjection.DataSourceSchemaResponseProjection.schema", 0)) + 1);
      schema(new DataSourceSchemaResponseProjection().all$(depth - (projectionDepthOnFields.getOrDefault("DataSourceInputSqlResponseProjection.DataSourceSchemaResponseProjection.schema", 0))));
    }
    sql();
    if ((projectionDepthOnFields.getOrDefault("DataSourceInputSqlResponseProjection.TransformResponseProjection.transforms", 0)) <= depth)
    {
      projectionDepthOnFields.put("DataSourceInputSqlResponseProjection.TransformResponseProjection.transforms", (projectionDepthOnFields.getOrDefault("DataSourceInputSqlResponseProjection.TransformResponseProjection.transforms", 0)) + 1);
      transforms(new TransformResponseProjection().all$(depth - (projectionDepthOnFields.getOrDefault("DataSourceInputSqlResponseProjection.TransformResponseProjection.transforms", 0))));
    }
    typename();
    return this;
  }

  public DataSourceInputSqlResponseProjection type()
  {
    return type(null);
  }

  public DataSourceInputSqlResponseProjection type( String alias )
  {
    GraphQLResponseField field = new GraphQLResponseField("type").alias(alias);
    add$(field);
    return this;
  }

  public DataSourceInputSqlResponseProjection connectionType()
  {
    return connectionType(null);
  }

  public DataSourceInputSqlResponseProjection connectionType( String alias )
  {
    GraphQLResponseField field = new GraphQLResponseField("connectionType").alias(alias);
    add$(field);
    return this;
  }

  public DataSourceInputSqlResponseProjection schema( DataSourceSchemaResponseProjection subProjection )
  {
    return schema(null, subProjection);
  }

  public DataSourceInputSqlResponseProjection schema( String alias, DataSourceSchemaResponseProjection subProjection )
  {
    GraphQLResponseField field = new GraphQLResponseField("schema").alias(alias).projection(subProjection);
    add$(field);
    return this;
  }

  public DataSourceInputSqlResponseProjection sql()
  {
    return sql(null);
  }

  public DataSourceInputSqlResponseProjection sql( String alias )
  {
    // sql is added without a sub-projection, like type and connectionType.
    GraphQLResponseField field = new GraphQLResponseField("sql").alias(alias);
    add$(field);
    return this;
  }

  public DataSourceInputSqlResponseProjection transforms( TransformResponseProjection subProjection )
  {
    return transforms(null, subProjection);
  }

  public DataSourceInputSqlResponseProjection transforms( String alias, TransformResponseProjection subProjection )
  {
    // The sub-projection passed here decides which fields of each transform are requested.
    GraphQLResponseField field = new GraphQLResponseField("transforms").alias(alias).projection(subProjection);
    add$(field);
    return this;
  }

  public DataSourceInputSqlResponseProjection typename()
  {
    return typename(null);
  }

  public DataSourceInputSqlResponseProjection typename( String alias )
  {
    GraphQLResponseField field = new GraphQLResponseField("__typename").alias(alias);
    add$(field);
    return this;
  }

  @Override
  public DataSourceInputSqlResponseProjection deepCopy$()
  {
    // Copies via the copy constructor, so the new instance's depth counters are empty even if this
    // one's all$ has already run.
    return new DataSourceInputSqlResponseProjection(this);
  }
}
