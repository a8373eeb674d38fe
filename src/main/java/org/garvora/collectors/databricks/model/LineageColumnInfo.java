/*
 * Builds one end of a column lineage row from a JDBC result set. The source and target factories
 * pass their prefix to a common reader.
 */
package org.garvora.collectors.databricks.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.sql.ResultSet;
import java.sql.SQLException;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.experimental.SuperBuilder;

/**
 * One end of a row of system.access.column_lineage.
 */
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
@SuperBuilder
@JsonIgnoreProperties(ignoreUnknown = true)
public class LineageColumnInfo extends AbstractColumnInfo {
  /**
   * String concatenation turns a null part into "null", e.g. "main.null.orders".
   */
  public String getQualifiedTableName() {
    return getCatalogName() + "." + getSchemaName() + "." + getTableName();
  }

  public static LineageColumnInfo getSourceDetailsFromResultSet(ResultSet rs) throws SQLException {
    return fromResultSet(rs, "source_");
  }

  public static LineageColumnInfo getTargetDetailsFromResultSet(ResultSet rs) throws SQLException {
    return fromResultSet(rs, "target_");
  }

  /**
   * With "source_" it reads source_table_catalog, source_table_schema, source_table_name and
   * source_column_name from the row the result set is on.
   */
  private static LineageColumnInfo fromResultSet(ResultSet rs, String side) throws SQLException {
    return LineageColumnInfo.builder().catalogName(rs.getString(side + "table_catalog")).schemaName(rs.getString(side + "table_schema"))
        .tableName(rs.getString(side + "table_name")).name(rs.getString(side + "column_name")).build();
  }
}
