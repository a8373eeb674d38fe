/*
 * Plain holder for one grant row, set by Jackson from JSON or by fromResultSet from a JDBC row.
 * All fields are strings kept as the source gives them, and DatabricksPrivilegeType later maps
 * privilegeType to a term.
 */
package org.garvora.collectors.databricks.model.governance;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.sql.ResultSet;
import java.sql.SQLException;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A grant read from information_schema.catalog_privileges, schema_privileges or table_privileges.
 */
@Data
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class PrivilegeInfo {
  private String grantee;
  private String grantor;
  @JsonProperty("privilege_type")
  private String privilegeType;
  @JsonProperty("inherited_from")
  private String inheritedFrom;
  @JsonProperty("table_schema")
  private String tableSchema;
  @JsonProperty("table_name")
  private String tableName;

  /**
   * The caller positions rs on a row first. All six labels must be present in the result set or
   * getString throws SQLException.
   */
  public static PrivilegeInfo fromResultSet(ResultSet rs) throws SQLException {
    PrivilegeInfo info = new PrivilegeInfo();
    info.setGrantee(rs.getString("grantee"));
    info.setGrantor(rs.getString("grantor"));
    info.setPrivilegeType(rs.getString("privilege_type"));
    info.setInheritedFrom(rs.getString("inherited_from"));
    info.setTableSchema(rs.getString("table_schema"));
    info.setTableName(rs.getString("table_name"));
    return info;
  }
}
