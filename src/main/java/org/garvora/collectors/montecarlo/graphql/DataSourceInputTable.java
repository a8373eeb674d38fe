/*
 * Holds the table variant of a data-source input as a mutable, serializable value implementing
 * DataSourceInputInterface. Values arrive through the all-arguments constructor, the setters or
 * the nested Builder. toString writes them out as a GraphQL input-object literal for the request
 * body.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

import lombok.NonNull;

public class DataSourceInputTable implements Serializable, DataSourceInputInterface
{
  /**
   * A fixed serialVersionUID lets Java serialization read older serialized forms as long as the
   * fields stay compatible.
   */
  private static final long serialVersionUID = 1L;

  @NonNull
  private DataSourceType type;
  private String connectionType;
  private DataSourceSchema schema;
  @NonNull
  private String mcon;
  /**
   * Holds the list reference it was given. The constructor, the setter and the builder all store
   * it without copying, so later changes to the caller's list show up here.
   */
  private List<Transform> transforms;

  public DataSourceInputTable()
  {
  }

  /**
   * Builder.build uses this constructor, and every argument is stored exactly as passed.
   */
  public DataSourceInputTable( DataSourceType type,
                               String connectionType,
                               DataSourceSchema schema,
                               String mcon,
                               List<Transform> transforms )
  {
    this.type = type;
    this.connectionType = connectionType;
    this.schema = schema;
    this.mcon = mcon;
    this.transforms = transforms;
  }

  @Override
  public DataSourceType getType()
  {
    return type;
  }

  public void setType( DataSourceType type )
  {
    this.type = type;
  }

  @Override
  public String getConnectionType()
  {
    return connectionType;
  }

  public void setConnectionType( String connectionType )
  {
    this.connectionType = connectionType;
  }

  @Override
  public DataSourceSchema getSchema()
  {
    return schema;
  }

  public void setSchema( DataSourceSchema schema )
  {
    this.schema = schema;
  }

  public String getMcon()
  {
    return mcon;
  }

  public void setMcon( String mcon )
  {
    this.mcon = mcon;
  }

  public List<Transform> getTransforms()
  {
    return transforms;
  }

  public void setTransforms( List<Transform> transforms )
  {
    this.transforms = transforms;
  }

  @Override
  public String toString()
  {
    // Null fields are left out instead of being written as null, so an object with nothing set
    // prints as "{  }", only the prefix and suffix. With just mcon set, the result holds a single
    // mcon entry, whose value is formatted by GraphQLRequestSerializer.getEntry.
    StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
    if (this.type != null)
    {
      joiner.add("type: " + GraphQLRequestSerializer.getEntry(this.type));
    }
    if (this.connectionType != null)
    {
      joiner.add("connectionType: " + GraphQLRequestSerializer.getEntry(this.connectionType));
    }
    if (this.schema != null)
    {
      joiner.add("schema: " + GraphQLRequestSerializer.getEntry(this.schema));
    }
    if (this.mcon != null)
    {
      joiner.add("mcon: " + GraphQLRequestSerializer.getEntry(this.mcon));
    }
    if (this.transforms != null)
    {
      joiner.add("transforms: " + GraphQLRequestSerializer.getEntry(this.transforms));
    }
    return joiner.toString();
  }

  public static Builder builder()
  {
    return new Builder();
  }

  /**
   * Collects values through chainable setters. Each build call creates a new object from the
   * builder's current values, so repeated builds share the same transforms list and schema
   * reference.
   */
  public static class Builder
  {
    private DataSourceType type;
    private String connectionType;
    private DataSourceSchema schema;
    private String mcon;
    private List<Transform> transforms;

    public Builder setType( DataSourceType type )
    {
      this.type = type;
      return this;
    }

    public Builder setConnectionType( String connectionType )
    {
      this.connectionType = connectionType;
      return this;
    }

    public Builder setSchema( DataSourceSchema schema )
    {
      this.schema = schema;
      return this;
    }

    public Builder setMcon( String mcon )
    {
      this.mcon = mcon;
      return this;
    }

    public Builder setTransforms( List<Transform> transforms )
    {
      this.transforms = transforms;
      return this;
    }

    public DataSourceInputTable build()
    {
      return new DataSourceInputTable(type, connectionType, schema, mcon, transforms);
    }
  }
}
