/*
 * Holds one Unity Catalog table as Jackson reads it: audit fields, type, properties, view text,
 * columns and primary and foreign key constraints. Foreign keys name their parent table as one
 * dotted string, which getParentDetails splits into catalog, schema and table.
 */
package org.garvora.collectors.databricks.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * A Unity Catalog table (unity-catalog/tables) with its columns and constraints.
 */
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
@JsonIgnoreProperties(ignoreUnknown = true)
public class CatalogTableInfo extends AbstractTableInfo {
  @JsonProperty("full_name")
  private String fullName;
  private String owner;
  /**
   * Primitive longs, so a missing timestamp reads as 0.
   */
  @JsonProperty("created_at")
  private long createdAt;
  @JsonProperty("updated_at")
  private long updatedAt;
  @JsonProperty("created_by")
  private String createdBy;
  @JsonProperty("updated_by")
  private String updatedBy;
  /**
   * Kept as the raw string the API sends; nothing here maps it to a term.
   */
  @JsonProperty("table_type")
  private String tableTypeRaw;
  @JsonProperty("browse_only")
  private boolean browseOnly;
  private Map<String,String> properties;
  @JsonProperty("view_definition")
  private String viewDefinition;
  private String comment;
  /**
   * An absent key keeps this empty list. The same holds for tableConstraints.
   */
  private List<CatalogColumnInfo> columns = new ArrayList<>();
  @JsonProperty("table_constraints")
  private List<TableConstraint> tableConstraints = new ArrayList<>();

  /** The parts of a foreign key's parent table name "catalog.schema.table". */
  public enum ParentType {
    /**
     * Ordinals 0, 1 and 2 index the split parts, so this order must stay catalog, schema, table.
     */
    PARENT_CATALOG, PARENT_SCHEMA, PARENT_TABLE
  }

  @Data
  @NoArgsConstructor
  @JsonIgnoreProperties(ignoreUnknown = true)
  public static class TableConstraint {
    @JsonProperty("primary_key_constraint")
    private KeyConstraint primaryKeyConstraint;
    @JsonProperty("foreign_key_constraint")
    private KeyConstraint foreignKeyConstraint;
  }

  @Data
  @NoArgsConstructor
  @JsonIgnoreProperties(ignoreUnknown = true)
  public static class KeyConstraint {
    private String name;
    @JsonProperty("child_columns")
    private List<String> childColumns = new ArrayList<>();
    @JsonProperty("parent_table")
    private String parentTable;
    @JsonProperty("parent_columns")
    private List<String> parentColumns = new ArrayList<>();

    /** The catalog, schema or table part of parentTable; null when it has fewer parts. */
    public String getParentDetails(ParentType part) {
      // Splits on every dot, so a quoted name holding a dot adds parts and shifts the ones after
      // it.
      String[] parts = parentTable == null ? new String[0] : parentTable.split("\\.");
      // "main.sales.orders" with PARENT_SCHEMA (ordinal 1) gives "sales". "orders" alone gives
      // null for PARENT_SCHEMA.
      return parts.length > part.ordinal() ? parts[part.ordinal()] : null;
    }
  }
}
