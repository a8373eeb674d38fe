/*
 * Builds one end of a table lineage row from a JDBC result set. The type column tells a table, a
 * metric view or a storage path apart, and the helpers test it and the catalog.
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
 * One end of a row of system.access.table_lineage: a table (or metric view) or a storage path.
 */
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
@SuperBuilder
@JsonIgnoreProperties(ignoreUnknown = true)
public class LineageTableInfo extends AbstractTableInfo {
  private String type;

  /**
   * The type check ignores case; a null type gives false. isMetricView works the same way.
   */
  public boolean isPath() {
    return "PATH".equalsIgnoreCase(type);
  }

  public boolean isMetricView() {
    return "METRIC_VIEW".equalsIgnoreCase(type);
  }

  /**
   * A null part shows up as "null" in the dotted name.
   */
  public String getQualifiedTableName() {
    return getCatalogName() + "." + getSchemaName() + "." + getName();
  }

  /**
   * False when the catalog name is null. A null argument also gives false, since
   * equalsIgnoreCase(null) is false.
   */
  public boolean belongsToCatalog(String catalog) {
    return getCatalogName() != null && getCatalogName().equalsIgnoreCase(catalog);
  }

  public static LineageTableInfo getSourceDetailsFromResultSet(ResultSet rs) throws SQLException {
    return fromResultSet(rs, "source_");
  }

  public static LineageTableInfo getTargetDetailsFromResultSet(ResultSet rs) throws SQLException {
    return fromResultSet(rs, "target_");
  }

  /**
   * Reads the columns named side plus table_catalog, table_schema, table_name and type, e.g.
   * "target_type".
   */
  private static LineageTableInfo fromResultSet(ResultSet rs, String side) throws SQLException {
    return LineageTableInfo.builder().catalogName(rs.getString(side + "table_catalog")).schemaName(rs.getString(side + "table_schema"))
        .name(rs.getString(side + "table_name")).type(rs.getString(side + "type")).build();
  }
}
