/*
 * Holds one column mask row, with the table coordinates inherited from AbstractAccessControlInfo.
 * It is built either by Jackson from JSON or by fromResultSet from a JDBC row.
 */
package org.garvora.collectors.databricks.model.governance;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.sql.ResultSet;
import java.sql.SQLException;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * callSuper puts the inherited table coordinates into equals and hashCode, so the same mask on two
 * tables stays distinct.
 */
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
@JsonIgnoreProperties(ignoreUnknown = true)
public class ColumnMaskInfo extends AbstractAccessControlInfo {
  @JsonProperty("column_name")
  private String columnName;
  @JsonProperty("mask_name")
  private String maskName;
  @JsonProperty("using_columns")
  private String usingColumns;

  /**
   * Reads the row the cursor is on, by column label. Every label must exist in the result set or
   * getString throws SQLException, and SQL NULL becomes null.
   */
  public static ColumnMaskInfo fromResultSet(ResultSet rs) throws SQLException {
    ColumnMaskInfo info = new ColumnMaskInfo();
    info.setTableCatalog(rs.getString("table_catalog"));
    info.setTableSchema(rs.getString("table_schema"));
    info.setTableName(rs.getString("table_name"));
    info.setColumnName(rs.getString("column_name"));
    info.setMaskName(rs.getString("mask_name"));
    info.setUsingColumns(rs.getString("using_columns"));
    return info;
  }
}
