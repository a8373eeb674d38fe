package org.garvora.collectors.ssis.model.xml;

import java.util.Map;

import org.apache.jena.rdf.model.Resource;
import org.garvora.KosTerms;

/**
 * The SSIS data flow column types (the dataType attribute: wstr, i4, dbTimeStamp, ...) by the SQL
 * Server type name they map to, and that name's JDBC type.
 */
public final class ColumnDatatype {

    private static final Map<String, String> CANONICAL = Map.ofEntries(
            Map.entry("wstr", "nvarchar"), Map.entry("str", "varchar"), Map.entry("ntext", "ntext"), Map.entry("text", "text"),
            Map.entry("i1", "smallint"), Map.entry("i2", "smallint"), Map.entry("i4", "int"), Map.entry("i8", "bigint"),
            Map.entry("ui1", "tinyint"), Map.entry("ui2", "int"), Map.entry("ui4", "bigint"), Map.entry("ui8", "numeric"),
            Map.entry("r4", "real"), Map.entry("r8", "float"), Map.entry("numeric", "numeric"), Map.entry("decimal", "decimal"),
            Map.entry("cy", "money"), Map.entry("bool", "bit"), Map.entry("guid", "uniqueidentifier"),
            Map.entry("bytes", "varbinary"), Map.entry("image", "image"), Map.entry("date", "datetime"),
            Map.entry("dbDate", "date"), Map.entry("dbTime", "time"), Map.entry("dbTime2", "time"),
            Map.entry("dbTimeStamp", "datetime"), Map.entry("dbTimeStamp2", "datetime2"), Map.entry("dbTimeStampoffset", "datetimeoffset"));

    private static final Map<String, Resource> JDBC = Map.ofEntries(
            Map.entry("nvarchar", KosTerms.JDBC_TYPE_NVARCHAR), Map.entry("varchar", KosTerms.JDBC_TYPE_VARCHAR),
            Map.entry("ntext", KosTerms.JDBC_TYPE_LONGNVARCHAR), Map.entry("text", KosTerms.JDBC_TYPE_LONGVARCHAR),
            Map.entry("smallint", KosTerms.JDBC_TYPE_SMALLINT), Map.entry("int", KosTerms.JDBC_TYPE_INTEGER),
            Map.entry("bigint", KosTerms.JDBC_TYPE_BIGINT), Map.entry("tinyint", KosTerms.JDBC_TYPE_TINYINT),
            Map.entry("real", KosTerms.JDBC_TYPE_REAL), Map.entry("float", KosTerms.JDBC_TYPE_DOUBLE),
            Map.entry("numeric", KosTerms.JDBC_TYPE_NUMERIC), Map.entry("decimal", KosTerms.JDBC_TYPE_DECIMAL),
            Map.entry("money", KosTerms.JDBC_TYPE_DECIMAL), Map.entry("bit", KosTerms.JDBC_TYPE_BIT),
            Map.entry("uniqueidentifier", KosTerms.JDBC_TYPE_CHAR), Map.entry("varbinary", KosTerms.JDBC_TYPE_VARBINARY),
            Map.entry("image", KosTerms.JDBC_TYPE_LONGVARBINARY), Map.entry("datetime", KosTerms.JDBC_TYPE_TIMESTAMP),
            Map.entry("datetime2", KosTerms.JDBC_TYPE_TIMESTAMP), Map.entry("date", KosTerms.JDBC_TYPE_DATE),
            Map.entry("time", KosTerms.JDBC_TYPE_TIME), Map.entry("datetimeoffset", KosTerms.JDBC_TYPE_TIMESTAMP_WITH_TIMEZONE));

    private ColumnDatatype() {
    }

    /** The SQL Server type name for an SSIS column type; an unknown type is returned as it is, null stays null. */
    public static String getCanonicalDatatype(String ssisDatatype) {
        return ssisDatatype != null ? CANONICAL.getOrDefault(ssisDatatype, ssisDatatype) : null;
    }

    /** The JDBC type individual for a SQL Server type name, or null. */
    public static Resource getJdbcColumnTypeResource(String canonicalDatatype) {
        return canonicalDatatype != null ? JDBC.get(canonicalDatatype) : null;
    }
}
