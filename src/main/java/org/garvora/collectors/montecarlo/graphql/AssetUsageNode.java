/*
 * Holds one asset-usage record from a GraphQL response as a mutable, serializable bean. Every
 * field is a boxed or reference type, so null stands for a value the response did not carry.
 * Instances come from the no-argument constructor plus setters, from the all-fields constructor,
 * or from the nested Builder, whose build passes every staged field to that constructor
 * positionally. toString walks the fields in declaration order and renders only the non-null ones
 * as a GraphQL-style object literal through the codegen library's request serializer. No method
 * validates or copies its input, and lists are kept by reference.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

/**
 * Java serialization of an instance fails at runtime if the path or objectProperties list, or any
 * element in them, is not itself serializable.
 */
public class AssetUsageNode
    implements Serializable
{

  /**
   * Java checks this value when deserializing, so a stream written with a different field set is
   * still read as long as the value matches: fields missing from the stream stay null and extra
   * ones are ignored.
   */
  private static final long serialVersionUID = 1L;

  private String mconId;

  private String displayName;

  /**
   * Kept in the caller's order and by reference, so changes the caller makes to the list after
   * setting it show through getPath and toString.
   */
  private List<String> path;

  /**
   * The seven counters are boxed Integer so that null, meaning not returned, stays distinct from a
   * real count of 0. No check is made that they are non-negative or that any of them add up to
   * another.
   */
  private Integer schemaCountIsIngested;

  private Integer schemaCountIsNotIngested;

  private Integer tableCount;

  private Integer tableCountIsIngested;

  private Integer tableCountIsNotIngested;

  private Integer tableCountIsMonitored;

  private Integer tableCountIsNotMonitored;

  /**
   * Tri-state flags holding TRUE, FALSE or null; unboxing a null one into a boolean, for example
   * in an if condition, throws NullPointerException.
   */
  private Boolean isExcluded;

  private Boolean isMonitored;

  /**
   * Stored exactly as given, with no range or NaN check.
   */
  private Double importanceScore;

  /**
   * The four last-prefixed values are raw strings, kept as the response gives them with no date
   * parsing or format check, so ordering or comparing them as times needs parsing by the caller.
   */
  private String lastActivity;

  private String lastRead;

  private String lastWrite;

  private String lastVolumeChange;

  /**
   * Null when not returned; an empty list is kept as is and toString still prints it.
   */
  private List<PartialObjectProperty> objectProperties;

  private String tableType;

  /**
   * Leaves every field null, so toString on a fresh instance returns only the braces, "{  }", with
   * the two spaces from the joiner's prefix and suffix.
   */
  public AssetUsageNode() {
  }

  /**
   * Assigns each argument directly with no null check or copy. The seven Integer and seven String
   * parameters are interleaved, so a positional caller that swaps two same-typed arguments still
   * compiles and silently stores them in the wrong fields.
   */
  public AssetUsageNode(String mconId, String displayName, List<String> path, Integer schemaCountIsIngested, Integer schemaCountIsNotIngested, Integer tableCount, Integer tableCountIsIngested, Integer tableCountIsNotIngested, Integer tableCountIsMonitored, Integer tableCountIsNotMonitored, Boolean isExcluded, Boolean isMonitored, Double importanceScore, String lastActivity, String lastRead, String lastWrite, String lastVolumeChange, List<PartialObjectProperty> objectProperties, String tableType) {
    this.mconId = mconId;
    this.displayName = displayName;
    this.path = path;
    this.schemaCountIsIngested = schemaCountIsIngested;
    this.schemaCountIsNotIngested = schemaCountIsNotIngested;
    this.tableCount = tableCount;
    this.tableCountIsIngested = tableCountIsIngested;
    this.tableCountIsNotIngested = tableCountIsNotIngested;
    this.tableCountIsMonitored = tableCountIsMonitored;
    this.tableCountIsNotMonitored = tableCountIsNotMonitored;
    this.isExcluded = isExcluded;
    this.isMonitored = isMonitored;
    this.importanceScore = importanceScore;
    this.lastActivity = lastActivity;
    this.lastRead = lastRead;
    this.lastWrite = lastWrite;
    this.lastVolumeChange = lastVolumeChange;
    this.objectProperties = objectProperties;
    this.tableType = tableType;
  }

  public String getMconId() {
    return mconId;
  }

  public void setMconId(String mconId) {
    this.mconId = mconId;
  }

  public String getDisplayName() {
    return displayName;
  }

  public void setDisplayName(String displayName) {
    this.displayName = displayName;
  }

  /**
   * Returns the stored list itself, not a copy, so edits made through the returned list change
   * this node.
   */
  public List<String> getPath() {
    return path;
  }

  public void setPath(List<String> path) {
    this.path = path;
  }

  public Integer getSchemaCountIsIngested() {
    return schemaCountIsIngested;
  }

  public void setSchemaCountIsIngested(Integer schemaCountIsIngested) {
    this.schemaCountIsIngested = schemaCountIsIngested;
  }

  public Integer getSchemaCountIsNotIngested() {
    return schemaCountIsNotIngested;
  }

  public void setSchemaCountIsNotIngested(Integer schemaCountIsNotIngested) {
    this.schemaCountIsNotIngested = schemaCountIsNotIngested;
  }

  public Integer getTableCount() {
    return tableCount;
  }

  public void setTableCount(Integer tableCount) {
    this.tableCount = tableCount;
  }

  public Integer getTableCountIsIngested() {
    return tableCountIsIngested;
  }

  public void setTableCountIsIngested(Integer tableCountIsIngested) {
    this.tableCountIsIngested = tableCountIsIngested;
  }

  public Integer getTableCountIsNotIngested() {
    return tableCountIsNotIngested;
  }

  public void setTableCountIsNotIngested(Integer tableCountIsNotIngested) {
    this.tableCountIsNotIngested = tableCountIsNotIngested;
  }

  public Integer getTableCountIsMonitored() {
    return tableCountIsMonitored;
  }

  public void setTableCountIsMonitored(Integer tableCountIsMonitored) {
    this.tableCountIsMonitored = tableCountIsMonitored;
  }

  public Integer getTableCountIsNotMonitored() {
    return tableCountIsNotMonitored;
  }

  public void setTableCountIsNotMonitored(Integer tableCountIsNotMonitored) {
    this.tableCountIsNotMonitored = tableCountIsNotMonitored;
  }

  /**
   * Returns the boxed flag, which may be null, so comparing with Boolean.TRUE avoids the unboxing
   * NullPointerException.
   */
  public Boolean getIsExcluded() {
    return isExcluded;
  }

  public void setIsExcluded(Boolean isExcluded) {
    this.isExcluded = isExcluded;
  }

  public Boolean getIsMonitored() {
    return isMonitored;
  }

  public void setIsMonitored(Boolean isMonitored) {
    this.isMonitored = isMonitored;
  }

  public Double getImportanceScore() {
    return importanceScore;
  }

  public void setImportanceScore(Double importanceScore) {
    this.importanceScore = importanceScore;
  }

  public String getLastActivity() {
    return lastActivity;
  }

  public void setLastActivity(String lastActivity) {
    this.lastActivity = lastActivity;
  }

  public String getLastRead() {
    return lastRead;
  }

  public void setLastRead(String lastRead) {
    this.lastRead = lastRead;
  }

  public String getLastWrite() {
    return lastWrite;
  }

  public void setLastWrite(String lastWrite) {
    this.lastWrite = lastWrite;
  }

  public String getLastVolumeChange() {
    return lastVolumeChange;
  }

  public void setLastVolumeChange(String lastVolumeChange) {
    this.lastVolumeChange = lastVolumeChange;
  }

  /**
   * Returns the same list reference that was set, or null.
   */
  public List<PartialObjectProperty> getObjectProperties() {
    return objectProperties;
  }

  public void setObjectProperties(List<PartialObjectProperty> objectProperties) {
    this.objectProperties = objectProperties;
  }

  public String getTableType() {
    return tableType;
  }

  public void setTableType(String tableType) {
    this.tableType = tableType;
  }

  /**
   * Renders the non-null fields in declaration order, each as its name, a colon and
   * GraphQLRequestSerializer.getEntry of its value. Unset fields are left out rather than printed
   * as null.
   */
  @Override
  public java.lang.String toString() {
    // With only mconId and tableCount set, the result has the shape "{ mconId: E1, tableCount: E2
    // }", where E1 and E2 are what getEntry returns for those values. With nothing set it is "{
    // }".
    StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
    // Removing a null check would make that field appear even when unset, with whatever getEntry
    // yields for null.
    if (mconId != null) {
      joiner.add("mconId: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(mconId));
    }
    if (displayName != null) {
      joiner.add("displayName: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(displayName));
    }
    if (path != null) {
      joiner.add("path: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(path));
    }
    if (schemaCountIsIngested != null) {
      joiner.add("schemaCountIsIngested: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(schemaCountIsIngested));
    }
    if (schemaCountIsNotIngested != null) {
      joiner.add("schemaCountIsNotIngested: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(schemaCountIsNotIngested));
    }
    if (tableCount != null) {
      joiner.add("tableCount: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(tableCount));
    }
    if (tableCountIsIngested != null) {
      joiner.add("tableCountIsIngested: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(tableCountIsIngested));
    }
    if (tableCountIsNotIngested != null) {
      joiner.add("tableCountIsNotIngested: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(tableCountIsNotIngested));
    }
    if (tableCountIsMonitored != null) {
      joiner.add("tableCountIsMonitored: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(tableCountIsMonitored));
    }
    if (tableCountIsNotMonitored != null) {
      joiner.add("tableCountIsNotMonitored: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(tableCountIsNotMonitored));
    }
    if (isExcluded != null) {
      joiner.add("isExcluded: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(isExcluded));
    }
    if (isMonitored != null) {
      joiner.add("isMonitored: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(isMonitored));
    }
    if (importanceScore != null) {
      joiner.add("importanceScore: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(importanceScore));
    }
    if (lastActivity != null) {
      joiner.add("lastActivity: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(lastActivity));
    }
    if (lastRead != null) {
      joiner.add("lastRead: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(lastRead));
    }
    if (lastWrite != null) {
      joiner.add("lastWrite: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(lastWrite));
    }
    if (lastVolumeChange != null) {
      joiner.add("lastVolumeChange: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(lastVolumeChange));
    }
    // The whole list goes to getEntry, so how each element is printed depends on that serializer
    // and on PartialObjectProperty.
    if (objectProperties != null) {
      joiner.add("objectProperties: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(objectProperties));
    }
    if (tableType != null) {
      joiner.add("tableType: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(tableType));
    }
    return joiner.toString();
  }

  /**
   * Each call returns a new Builder with every field null, so no staged values are shared between
   * builders.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mirrors the node's fields; each setter overwrites the staged value and returns this so calls
   * chain, and unset fields reach build as null. A Builder can be reused: each build makes a new
   * node from the current staged values, and every node built from it shares any list set on it.
   */
  public static class Builder {

    private String mconId;

    private String displayName;

    private List<String> path;

    private Integer schemaCountIsIngested;

    private Integer schemaCountIsNotIngested;

    private Integer tableCount;

    private Integer tableCountIsIngested;

    private Integer tableCountIsNotIngested;

    private Integer tableCountIsMonitored;

    private Integer tableCountIsNotMonitored;

    private Boolean isExcluded;

    private Boolean isMonitored;

    private Double importanceScore;

    private String lastActivity;

    private String lastRead;

    private String lastWrite;

    private String lastVolumeChange;

    private List<PartialObjectProperty> objectProperties;

    private String tableType;

    public Builder setMconId(String mconId) {
      this.mconId = mconId;
      return this;
    }

    public Builder setDisplayName(String displayName) {
      this.displayName = displayName;
      return this;
    }

    public Builder setPath(List<String> path) {
      this.path = path;
      return this;
    }

    public Builder setSchemaCountIsIngested(Integer schemaCountIsIngested) {
      this.schemaCountIsIngested = schemaCountIsIngested;
      return this;
    }

    public Builder setSchemaCountIsNotIngested(Integer schemaCountIsNotIngested) {
      this.schemaCountIsNotIngested = schemaCountIsNotIngested;
      return this;
    }

    public Builder setTableCount(Integer tableCount) {
      this.tableCount = tableCount;
      return this;
    }

    public Builder setTableCountIsIngested(Integer tableCountIsIngested) {
      this.tableCountIsIngested = tableCountIsIngested;
      return this;
    }

    public Builder setTableCountIsNotIngested(Integer tableCountIsNotIngested) {
      this.tableCountIsNotIngested = tableCountIsNotIngested;
      return this;
    }

    public Builder setTableCountIsMonitored(Integer tableCountIsMonitored) {
      this.tableCountIsMonitored = tableCountIsMonitored;
      return this;
    }

    public Builder setTableCountIsNotMonitored(Integer tableCountIsNotMonitored) {
      this.tableCountIsNotMonitored = tableCountIsNotMonitored;
      return this;
    }

    public Builder setIsExcluded(Boolean isExcluded) {
      this.isExcluded = isExcluded;
      return this;
    }

    public Builder setIsMonitored(Boolean isMonitored) {
      this.isMonitored = isMonitored;
      return this;
    }

    public Builder setImportanceScore(Double importanceScore) {
      this.importanceScore = importanceScore;
      return this;
    }

    public Builder setLastActivity(String lastActivity) {
      this.lastActivity = lastActivity;
      return this;
    }

    public Builder setLastRead(String lastRead) {
      this.lastRead = lastRead;
      return this;
    }

    public Builder setLastWrite(String lastWrite) {
      this.lastWrite = lastWrite;
      return this;
    }

    public Builder setLastVolumeChange(String lastVolumeChange) {
      this.lastVolumeChange = lastVolumeChange;
      return this;
    }

    /**
     * Stages the list by reference, so the built node receives this same list instance.
     */
    public Builder setObjectProperties(List<PartialObjectProperty> objectProperties) {
      this.objectProperties = objectProperties;
      return this;
    }

    public Builder setTableType(String tableType) {
      this.tableType = tableType;
      return this;
    }

    /**
     * Passes the staged fields positionally to the all-fields constructor, so this argument order
     * must match that constructor's parameter order exactly.
     */
    public AssetUsageNode build() {
      return new AssetUsageNode(mconId,displayName,path,schemaCountIsIngested,schemaCountIsNotIngested,tableCount,tableCountIsIngested,tableCountIsNotIngested,tableCountIsMonitored,tableCountIsNotMonitored,isExcluded,isMonitored,importanceScore,lastActivity,lastRead,lastWrite,lastVolumeChange,objectProperties,tableType);
    }
  }
}
