/*
 * Builds the GraphQL selection set for the table variant of a data-source input. Each field method
 * appends one entry via add$ and returns this, so calls chain. all$ selects type, connectionType,
 * schema, mcon, transforms and __typename, expanding schema and transforms into child projections
 * limited by a per-instance depth counter. The interface projection uses this class inside its
 * inline fragment for the table variant.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataSourceInputTableResponseProjection
    extends GraphQLResponseProjection
{
  /**
   * Keeps, for each nested field of this instance, how many times all$ has expanded it. The map is
   * fresh in every constructor, including the copy constructors.
   */
  private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

  public DataSourceInputTableResponseProjection()
  {
  }

  public DataSourceInputTableResponseProjection( DataSourceInputTableResponseProjection proj )
  {
    super(proj);
  }

  public DataSourceInputTableResponseProjection( List<DataSourceInputTableResponseProjection> proj )
  {
    super(proj);
  }

  /**
   * Defaults to depth 3, so both nested children are first built with depth 2.
   */
  public DataSourceInputTableResponseProjection all$()
  {
    return all$(3);
  }

  /**
   * A nested field is added only while its count is at most depth, and its child is built with
   * depth minus the count just raised. Traced from depth 1: the count goes 0 to 1, and schema and
   * transforms children get all$(0). Called again on the same instance with depth 1, the count 1
   * still passes, becomes 2, and the children get all$(-1).
   */
  public DataSourceInputTableResponseProjection all$( int depth )
  {
    type();
    connectionType();
    if ((projectionDepthOnFields.getOrDefault("DataSourceInputTableResponseProjection.DataSourceSchemaResponseProjection.schema", 0)) <= depth)
    {
      // Raising the count first is what makes the child's depth smaller than this level's, which
      // is how the nesting ends.
      projectionDepthOnFields.put("DataSourceInputTableResponseProjection.DataSourceSchemaResponseProjection.schema", (projectionDepthOnFields.getOrDefault("DataSourceInputTableResponseProjection.DataSourceSchemaResponseProjection.schema", 0)) + 1);
      schema(new DataSourceSchemaResponseProjection().all$(depth - (projectionDepthOnFields.getOrDefault("DataSourceInputTableResponseProjection.DataSourceSchemaResponseProjection.schema", 0))));
    }
    mcon();
    if ((projectionDepthOnFields.getOrDefault("DataSourceInputTableResponseProjection.TransformResponseProjection.transforms", 0)) <= depth)
    {
      projectionDepthOnFields.put("DataSourceInputTableResponseProjection.TransformResponseProjection.transforms", (projectionDepthOnFields.getOrDefault("DataSourceInputTableResponseProjection.TransformResponseProjection.transforms", 0)) + 1);
      transforms(new TransformResponseProjection().all$(depth - (projectionDepthOnFields.getOrDefault("DataSourceInputTableResponseProjection.TransformResponseProjection.transforms", 0))));
    }
    typename();
    return this;
  }

  public DataSourceInputTableResponseProjection type()
  {
    return type(null);
  }

  public DataSourceInputTableResponseProjection type( String alias )
  {
    GraphQLResponseField field = new GraphQLResponseField("type").alias(alias);
    add$(field);
    return this;
  }

  public DataSourceInputTableResponseProjection connectionType()
  {
    return connectionType(null);
  }

  public DataSourceInputTableResponseProjection connectionType( String alias )
  {
    GraphQLResponseField field = new GraphQLResponseField("connectionType").alias(alias);
    add$(field);
    return this;
  }

  public DataSourceInputTableResponseProjection schema( DataSourceSchemaResponseProjection subProjection )
  {
    return schema(null, subProjection);
  }

  public DataSourceInputTableResponseProjection schema( String alias, DataSourceSchemaResponseProjection subProjection )
  {
    GraphQLResponseField field = new GraphQLResponseField("schema").alias(alias).projection(subProjection);
    add$(field);
    return this;
  }

  public DataSourceInputTableResponseProjection mcon()
  {
    return mcon(null);
  }

  public DataSourceInputTableResponseProjection mcon( String alias )
  {
    // mcon is added without a sub-projection. It is the field that sets this variant apart from
    // the SQL one, which has sql at this position.
    GraphQLResponseField field = new GraphQLResponseField("mcon").alias(alias);
    add$(field);
    return this;
  }

  public DataSourceInputTableResponseProjection transforms( TransformResponseProjection subProjection )
  {
    return transforms(null, subProjection);
  }

  public DataSourceInputTableResponseProjection transforms( String alias, TransformResponseProjection subProjection )
  {
    // The transform sub-projection controls which fields of each list item are returned.
    GraphQLResponseField field = new GraphQLResponseField("transforms").alias(alias).projection(subProjection);
    add$(field);
    return this;
  }

  public DataSourceInputTableResponseProjection typename()
  {
    return typename(null);
  }

  public DataSourceInputTableResponseProjection typename( String alias )
  {
    GraphQLResponseField field = new GraphQLResponseField("__typename").alias(alias);
    add$(field);
    return this;
  }

  @Override
  public DataSourceInputTableResponseProjection deepCopy$()
  {
    // Returns a new instance built by the copy constructor, with its depth counters reset.
    return new DataSourceInputTableResponseProjection(this);
  }
}
