/*
 * Builds the GraphQL selection set for a field whose type is the data-source input interface. Each
 * chainable method appends one field to the inherited projection through add$ and returns the same
 * instance, so a caller can string calls together before handing the projection to a request. all$
 * selects every field at once. It descends into schema and into the two inline fragments for the
 * SQL and table variants, and adds __typename so a response can be matched to the variant that
 * came back. Apart from what the base class holds, the only state is a map of per-instance depth
 * counters.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataSourceInputInterfaceResponseProjection
    extends GraphQLResponseProjection
{
  /**
   * Counts how many times all$ on this instance has expanded each nested field. The count both
   * gates the expansion against the requested depth and is subtracted from that depth when the
   * child projection is built. Every constructor starts with an empty map, so a copy made through
   * the copy constructor or deepCopy$ counts from zero again.
   */
  private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

  public DataSourceInputInterfaceResponseProjection()
  {
  }

  public DataSourceInputInterfaceResponseProjection( DataSourceInputInterfaceResponseProjection proj )
  {
    super(proj);
  }

  public DataSourceInputInterfaceResponseProjection( List<DataSourceInputInterfaceResponseProjection> proj )
  {
    super(proj);
  }

  /**
   * With the default of 3, the schema child and each fragment child are built with all$(2),
   * because the counter is raised to 1 before the subtraction.
   */
  public DataSourceInputInterfaceResponseProjection all$()
  {
    return all$(3);
  }

  /**
   * Adds the plain fields first, then each nested field whose counter is still at most depth, then
   * __typename. Traced: at depth 0 the check passes (0 <= 0), the counter goes to 1 and the child
   * gets all$(-1). At depth -1 the check 0 <= -1 fails, so only type, connectionType and
   * __typename are added. A second all$(3) on the same instance sees a count of 1, raises it to 2
   * and passes depth 1 to the new children.
   */
  public DataSourceInputInterfaceResponseProjection all$( int depth )
  {
    type();
    connectionType();
    if ((projectionDepthOnFields.getOrDefault("DataSourceInputInterfaceResponseProjection.DataSourceSchemaResponseProjection.schema", 0)) <= depth)
    {
      // The increment must come before the child is built, because the child's depth is computed
      // from the updated count read back from the map, never from depth alone.
      projectionDepthOnFields.put("DataSourceInputInterfaceResponseProjection.DataSourceSchemaResponseProjection.schema", (projectionDepthOnFields.getOrDefault("DataSourceInputInterfaceResponseProjection.DataSourceSchemaResponseProjection.schema", 0)) + 1);
      schema(new DataSourceSchemaResponseProjection().all$(depth - (projectionDepthOnFields.getOrDefault("DataSourceInputInterfaceResponseProjection.DataSourceSchemaResponseProjection.schema", 0))));
    }
    // The SQL fragment's child is an instance of the SQL input projection, which keeps its own
    // counters starting at zero, so the depth handed down here is what limits how far it nests.
    if ((projectionDepthOnFields.getOrDefault("DataSourceInputInterfaceResponseProjection.DataSourceInputSqlResponseProjection.onDataSourceInputSql", 0)) <= depth)
    {
      projectionDepthOnFields.put("DataSourceInputInterfaceResponseProjection.DataSourceInputSqlResponseProjection.onDataSourceInputSql", (projectionDepthOnFields.getOrDefault("DataSourceInputInterfaceResponseProjection.DataSourceInputSqlResponseProjection.onDataSourceInputSql", 0)) + 1);
      onDataSourceInputSql(new DataSourceInputSqlResponseProjection().all$(depth - (projectionDepthOnFields.getOrDefault("DataSourceInputInterfaceResponseProjection.DataSourceInputSqlResponseProjection.onDataSourceInputSql", 0))));
    }
    if ((projectionDepthOnFields.getOrDefault("DataSourceInputInterfaceResponseProjection.DataSourceInputTableResponseProjection.onDataSourceInputTable", 0)) <= depth)
    {
      projectionDepthOnFields.put("DataSourceInputInterfaceResponseProjection.DataSourceInputTableResponseProjection.onDataSourceInputTable", (projectionDepthOnFields.getOrDefault("DataSourceInputInterfaceResponseProjection.DataSourceInputTableResponseProjection.onDataSourceInputTable", 0)) + 1);
      onDataSourceInputTable(new DataSourceInputTableResponseProjection().all$(depth - (projectionDepthOnFields.getOrDefault("DataSourceInputInterfaceResponseProjection.DataSourceInputTableResponseProjection.onDataSourceInputTable", 0))));
    }
    typename();
    return this;
  }

  public DataSourceInputInterfaceResponseProjection type()
  {
    return type(null);
  }

  /**
   * Both overloads of each plain field share this body, and the no-argument form supplies a null
   * alias. The string passed in is the field name written into the query.
   */
  public DataSourceInputInterfaceResponseProjection type( String alias )
  {
    GraphQLResponseField field = new GraphQLResponseField("type").alias(alias);
    add$(field);
    return this;
  }

  public DataSourceInputInterfaceResponseProjection connectionType()
  {
    return connectionType(null);
  }

  public DataSourceInputInterfaceResponseProjection connectionType( String alias )
  {
    GraphQLResponseField field = new GraphQLResponseField("connectionType").alias(alias);
    add$(field);
    return this;
  }

  public DataSourceInputInterfaceResponseProjection schema( DataSourceSchemaResponseProjection subProjection )
  {
    return schema(null, subProjection);
  }

  public DataSourceInputInterfaceResponseProjection schema( String alias,
                                                            DataSourceSchemaResponseProjection subProjection )
  {
    GraphQLResponseField field = new GraphQLResponseField("schema").alias(alias).projection(subProjection);
    add$(field);
    return this;
  }

  public DataSourceInputInterfaceResponseProjection onDataSourceInputSql( DataSourceInputSqlResponseProjection subProjection )
  {
    return onDataSourceInputSql(null, subProjection);
  }

  public DataSourceInputInterfaceResponseProjection onDataSourceInputSql( String alias,
                                                                          DataSourceInputSqlResponseProjection subProjection )
  {
    // The name uses GraphQL inline-fragment syntax, so the sub-projection's fields are returned
    // only when the object at this position is a DataSourceInputSql.
    GraphQLResponseField field = new GraphQLResponseField("...on DataSourceInputSql").alias(alias).projection(subProjection);
    add$(field);
    return this;
  }

  public DataSourceInputInterfaceResponseProjection onDataSourceInputTable( DataSourceInputTableResponseProjection subProjection )
  {
    return onDataSourceInputTable(null, subProjection);
  }

  public DataSourceInputInterfaceResponseProjection onDataSourceInputTable( String alias,
                                                                            DataSourceInputTableResponseProjection subProjection )
  {
    GraphQLResponseField field = new GraphQLResponseField("...on DataSourceInputTable").alias(alias).projection(subProjection);
    add$(field);
    return this;
  }

  public DataSourceInputInterfaceResponseProjection typename()
  {
    return typename(null);
  }

  public DataSourceInputInterfaceResponseProjection typename( String alias )
  {
    // __typename is the GraphQL meta field that names the concrete type of the returned object,
    // which lets a response to this interface field be told apart as the SQL or the table variant.
    GraphQLResponseField field = new GraphQLResponseField("__typename").alias(alias);
    add$(field);
    return this;
  }

  @Override
  public DataSourceInputInterfaceResponseProjection deepCopy$()
  {
    // Goes through the copy constructor, which hands the source to the base class and leaves this
    // instance's depth counters empty.
    return new DataSourceInputInterfaceResponseProjection(this);
  }
}
