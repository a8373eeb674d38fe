/*
 * Describes one table column as Unity Catalog returns it and turns its Databricks type name into a
 * JDBC type term. The name parts come from the parent class; position, type details, nullability
 * and comment are read here.
 */
package org.garvora.collectors.databricks.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.sql.JDBCType;
import java.util.Map;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import org.apache.jena.rdf.model.Resource;
import org.garvora.collectors.jdbc.AbstractJdbcCollector;

/**
 * A column of a Unity Catalog table (unity-catalog/tables).
 */
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
@JsonIgnoreProperties(ignoreUnknown = true)
public class CatalogColumnInfo extends AbstractColumnInfo {
  private int position;
  /**
   * Scale and precision are primitive ints, so an absent key leaves 0, the same as an explicit 0.
   */
  @JsonProperty("type_scale")
  private int typeScale;
  @JsonProperty("type_precision")
  private int typePrecision;
  @JsonProperty("type_name")
  private String typeName;
  @JsonProperty("type_json")
  private String typeJson;
  private boolean nullable;
  private String comment;

  /**
   * Keys are upper-case base type names, with aliases for one JDBC type (BYTE and TINYINT, LONG
   * and BIGINT). MAP shares STRUCT.
   */
  private static final Map<String, JDBCType> TYPES = Map.ofEntries(Map.entry("BOOLEAN", JDBCType.BOOLEAN),
      Map.entry("TINYINT", JDBCType.TINYINT), Map.entry("BYTE", JDBCType.TINYINT), Map.entry("SMALLINT", JDBCType.SMALLINT),
      Map.entry("SHORT", JDBCType.SMALLINT), Map.entry("INT", JDBCType.INTEGER), Map.entry("INTEGER", JDBCType.INTEGER),
      Map.entry("BIGINT", JDBCType.BIGINT), Map.entry("LONG", JDBCType.BIGINT), Map.entry("FLOAT", JDBCType.FLOAT),
      Map.entry("DOUBLE", JDBCType.DOUBLE), Map.entry("DECIMAL", JDBCType.DECIMAL), Map.entry("STRING", JDBCType.VARCHAR),
      Map.entry("VARCHAR", JDBCType.VARCHAR), Map.entry("CHAR", JDBCType.CHAR), Map.entry("BINARY", JDBCType.BINARY),
      Map.entry("DATE", JDBCType.DATE), Map.entry("TIMESTAMP", JDBCType.TIMESTAMP), Map.entry("TIMESTAMP_NTZ", JDBCType.TIMESTAMP),
      Map.entry("ARRAY", JDBCType.ARRAY), Map.entry("MAP", JDBCType.STRUCT), Map.entry("STRUCT", JDBCType.STRUCT));

  /** The JDBC type term of a Databricks type name such as "decimal(10,2)" or "array<string>"; OTHER when unknown. */
  public static Resource getColumnTypeResource(String typeName) {
    // Cuts from the first "(" or "<" and upper-cases, so "decimal(10,2)" gives "DECIMAL" and
    // "array<string>" gives "ARRAY". Null gives "".
    String base = typeName == null ? "" : typeName.replaceFirst("[(<].*", "").trim().toUpperCase();
    // A base missing from TYPES, such as "" from null or "INTERVAL", becomes OTHER before the
    // lookup in the collector's JDBC type map.
    return AbstractJdbcCollector.JDBC_TYPE_MAP.get(TYPES.getOrDefault(base, JDBCType.OTHER));
  }
}
