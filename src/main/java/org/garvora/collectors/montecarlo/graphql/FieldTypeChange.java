/*
 * Holds one field's type change as a serializable value: the field name together with its new and
 * old type, all as strings. It can be filled through the all-arguments constructor, through
 * setters, or through the fluent Builder. toString renders it in a GraphQL-style form.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.StringJoiner;

import lombok.NonNull;

public class FieldTypeChange implements Serializable {

  /**
   * Fixed version id for Java serialization; changing it makes previously serialized instances
   * fail to deserialize.
   */
  private static final long serialVersionUID = 1L;

  @NonNull
  private String fieldName;

  @NonNull
  private String newFieldType;

  @NonNull
  private String oldFieldType;

  /**
   * Leaves all three fields null.
   */
  public FieldTypeChange() {
  }

  public FieldTypeChange(String fieldName, String newFieldType, String oldFieldType) {
    this.fieldName = fieldName;
    this.newFieldType = newFieldType;
    this.oldFieldType = oldFieldType;
  }

  public String getFieldName() {
    return fieldName;
  }

  public void setFieldName(String fieldName) {
    this.fieldName = fieldName;
  }

  public String getNewFieldType() {
    return newFieldType;
  }

  public void setNewFieldType(String newFieldType) {
    this.newFieldType = newFieldType;
  }

  public String getOldFieldType() {
    return oldFieldType;
  }

  public void setOldFieldType(String oldFieldType) {
    this.oldFieldType = oldFieldType;
  }

  @Override
  public String toString() {
    // Null fields are skipped, and each present value is formatted with
    // GraphQLRequestSerializer.getEntry. With only fieldName set the result is "{ fieldName:
    // <entry> }". With all three null it is "{  }" with two spaces, because StringJoiner then
    // emits only the prefix and suffix.
    StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
    if (this.fieldName != null) {
      joiner.add("fieldName: " + GraphQLRequestSerializer.getEntry(this.fieldName));
    }
    if (this.newFieldType != null) {
      joiner.add("newFieldType: " + GraphQLRequestSerializer.getEntry(this.newFieldType));
    }
    if (this.oldFieldType != null) {
      joiner.add("oldFieldType: " + GraphQLRequestSerializer.getEntry(this.oldFieldType));
    }
    return joiner.toString();
  }

  public static Builder builder() {
    return new Builder();
  }

  public static class Builder {

    private String fieldName;

    private String newFieldType;

    private String oldFieldType;

    public Builder setFieldName(String fieldName) {
      this.fieldName = fieldName;
      return this;
    }

    public Builder setNewFieldType(String newFieldType) {
      this.newFieldType = newFieldType;
      return this;
    }

    public Builder setOldFieldType(String oldFieldType) {
      this.oldFieldType = oldFieldType;
      return this;
    }

    /**
     * Fields never set on the builder are passed to the constructor as null.
     */
    public FieldTypeChange build() {
      return new FieldTypeChange(fieldName, newFieldType, oldFieldType);
    }
  }
}
