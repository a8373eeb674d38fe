/*
 * Builds a GraphQL selection set for the SQL data-source type, offering the same fields as the SQL
 * input-variant projection: type, connectionType, schema, sql, transforms and __typename. Each
 * field method adds one entry via add$ and returns this. all$ selects them all and expands schema
 * and transforms into child projections whose depth is reduced by a per-instance counter.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataSourceSqlResponseProjection
    extends GraphQLResponseProjection
{
  /**
   * Holds the per-field expansion counts for this instance only. Its keys carry this class's name,
   * and the map starts empty in every constructor.
   */
  private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

  public DataSourceSqlResponseProjection()
  {
  }

  public DataSourceSqlResponseProjection( DataSourceSqlResponseProjection proj )
  {
    super(proj);
  }

  public DataSourceSqlResponseProjection( List<DataSourceSqlResponseProjection> proj )
  {
    super(proj);
  }

  public DataSourceSqlResponseProjection all$()
  {
    return all$(3);
  }

  /**
   * Nested fields pass the gate while their count is at most depth. With the default of 3, schema
   * and transforms are each built once with depth 2. With a negative depth, such as -1, both are
   * skipped and only the four plain fields, __typename included, are selected.
   */
  public DataSourceSqlResponseProjection all$( int depth )
  {
    type();
    connectionType();
    if ((projectionDepthOnFields.getOrDefault("DataSourceSqlResponseProjection.DataSourceSchemaResponseProjection.schema", 0)) <= depth)
    {
      // The count is stored before the child is created so the following getOrDefault reads the
      // raised value, giving depth minus one on the first expansion.
      projectionDepthOnFields.put("DataSourceSqlResponseProjection.DataSourceSchemaResponseProjection.schema", (projectionDepthOnFields.getOrDefault("DataSourceSqlResponseProjection.DataSourceSchemaResponseProjection.schema", 0)) + 1);
      schema(new DataSourceSchemaResponseProjection().all$(depth - (projectionDepthOnFields.getOrDefault("DataSourceSqlResponseProjection.DataSourceSchemaResponseProjection.schema", 0))));
    }
    sql();
    if ((projectionDepthOnFields.getOrDefault("DataSourceSqlResponseProjection.TransformResponseProjection.transforms", 0)) <= depth)
    {
      projectionDepthOnFields.put("DataSourceSqlResponseProjection.TransformResponseProjection.transforms", (projectionDepthOnFields.getOrDefault("DataSourceSqlResponseProjection.TransformResponseProjection.transforms", 0)) + 1);
      transforms(new TransformResponseProjection().all$(depth - (projectionDepthOnFields.getOrDefault("DataSourceSqlResponseProjection.TransformResponseProjection.transforms", 0))));
    }
    typename();
    return this;
  }

  public DataSourceSqlResponseProjection type()
  {
    return type(null);
  }

  public DataSourceSqlResponseProjection type( String alias )
  {
    GraphQLResponseField field = new GraphQLResponseField("type").alias(alias);
    add$(field);
    return this;
  }

  public DataSourceSqlResponseProjection connectionType()
  {
    return connectionType(null);
  }

  public DataSourceSqlResponseProjection connectionType( String alias )
  {
    GraphQLResponseField field = new GraphQLResponseField("connectionType").alias(alias);
    add$(field);
    return this;
  }

  public DataSourceSqlResponseProjection schema( DataSourceSchemaResponseProjection subProjection )
  {
    return schema(null, subProjection);
  }

  public DataSourceSqlResponseProjection schema( String alias, DataSourceSchemaResponseProjection subProjection )
  {
    GraphQLResponseField field = new GraphQLResponseField("schema").alias(alias).projection(subProjection);
    add$(field);
    return this;
  }

  public DataSourceSqlResponseProjection sql()
  {
    return sql(null);
  }

  public DataSourceSqlResponseProjection sql( String alias )
  {
    // sql has no sub-projection and is selected by name alone.
    GraphQLResponseField field = new GraphQLResponseField("sql").alias(alias);
    add$(field);
    return this;
  }

  public DataSourceSqlResponseProjection transforms( TransformResponseProjection subProjection )
  {
    return transforms(null, subProjection);
  }

  public DataSourceSqlResponseProjection transforms( String alias, TransformResponseProjection subProjection )
  {
    // Each transform item is returned with the fields chosen in the given sub-projection.
    GraphQLResponseField field = new GraphQLResponseField("transforms").alias(alias).projection(subProjection);
    add$(field);
    return this;
  }

  public DataSourceSqlResponseProjection typename()
  {
    return typename(null);
  }

  public DataSourceSqlResponseProjection typename( String alias )
  {
    // Adds the GraphQL meta field that returns the object's concrete type name.
    GraphQLResponseField field = new GraphQLResponseField("__typename").alias(alias);
    add$(field);
    return this;
  }

  @Override
  public DataSourceSqlResponseProjection deepCopy$()
  {
    // Copies through the copy constructor, and the new instance starts with empty depth counters.
    return new DataSourceSqlResponseProjection(this);
  }
}
