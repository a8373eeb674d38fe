/*
 * Holds one row filter row with the inherited table coordinates, built by Jackson from JSON or by
 * fromResultSet from a JDBC row.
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
 * callSuper adds the inherited table catalog, schema and name to equals and hashCode.
 */
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
@JsonIgnoreProperties(ignoreUnknown = true)
public class RowFilterInfo extends AbstractAccessControlInfo {
  @JsonProperty("filter_name")
  private String filterName;
  @JsonProperty("target_columns")
  private String targetColumns;

  /**
   * Reads the current row by label; targetColumns stays the raw string and is not split into
   * column names.
   */
  public static RowFilterInfo fromResultSet(ResultSet rs) throws SQLException {
    RowFilterInfo info = new RowFilterInfo();
    info.setTableCatalog(rs.getString("table_catalog"));
    info.setTableSchema(rs.getString("table_schema"));
    info.setTableName(rs.getString("table_name"));
    info.setFilterName(rs.getString("filter_name"));
    info.setTargetColumns(rs.getString("target_columns"));
    return info;
  }
}
