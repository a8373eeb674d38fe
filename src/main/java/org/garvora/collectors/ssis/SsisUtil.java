package org.garvora.collectors.ssis;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.dataformat.xml.XmlMapper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.garvora.events.EventReporter;

/**
 * Helpers for SSIS package XML and for the refIds of data flow elements, which have the form
 * "Package\Data Flow Task\Component.Outputs[Output Name].Columns[Column Name]".
 */
public final class SsisUtil {

    private static final XmlMapper XML_MAPPER = (XmlMapper) new XmlMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    private static final Pattern COLUMN_REF = Pattern.compile("^(.+\\.(?:Inputs|Outputs)\\[[^\\]]*\\])\\.(?:Columns|ExternalColumns)\\[([^\\]]*)\\]$");
    private static final Pattern COMPONENT_REF = Pattern.compile("^(.+?)\\.(?:Inputs|Outputs)\\[.*$");
    private static final Pattern PROCEDURE_CALL = Pattern.compile(
            "\\bEXEC(?:UTE)?\\s+(?:@\\w+\\s*=\\s*)?(?:([\\[\\]\\w]+)\\.)?(?:([\\[\\]\\w]*)\\.)?([\\[\\]\\w]+)", Pattern.CASE_INSENSITIVE);

    private SsisUtil() {
    }

    /** Reads .dtsx or .conmgr XML (a leading byte order mark is skipped) into the given type. */
    public static <T> T parseXmlData(String xml, Class<T> type) throws IOException {
        if (xml == null) {
            throw new IOException("No XML data");
        }
        return XML_MAPPER.readValue(xml.startsWith("\uFEFF") ? xml.substring(1) : xml, type);
    }

    /** The integer value of the text, or null when it is not one. */
    public static Integer safeParseInt(String value) {
        try {
            return Integer.valueOf(value.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return null;
        }
    }

    /** The input or output part of a column refId ("C.Outputs[O]" of "C.Outputs[O].Columns[x]"), or null. */
    public static String getDataflowRefId(String columnRefId) {
        Matcher matcher = columnRefId != null ? COLUMN_REF.matcher(columnRefId) : null;
        return matcher != null && matcher.matches() ? matcher.group(1) : null;
    }

    /** The column name of a column refId ("x" of "C.Outputs[O].Columns[x]"), or null. */
    public static String getColumnName(String columnRefId) {
        Matcher matcher = columnRefId != null ? COLUMN_REF.matcher(columnRefId) : null;
        return matcher != null && matcher.matches() ? matcher.group(2) : null;
    }

    /** The column refId moved under another input or output; a refId of another form is returned as it is. */
    public static String updateColumnRef(String columnRefId, String dataflowRefId) {
        String columnName = getColumnName(columnRefId);
        return columnName != null ? dataflowRefId + ".Columns[" + columnName + "]" : columnRefId;
    }

    /** Group 1 of the pattern matched against the whole refId, or null. */
    public static String getComponentRefId(String refId, String regex) {
        Matcher matcher = refId != null ? Pattern.compile(regex).matcher(refId) : null;
        return matcher != null && matcher.matches() ? matcher.group(1) : null;
    }

    /** The component part of an input or output refId ("C" of "C.Inputs[I]"); other forms are reported and give null. */
    public static String getComponentRefId(String refId, EventReporter eventReporter) {
        Matcher matcher = refId != null ? COMPONENT_REF.matcher(refId) : null;
        if (matcher != null && matcher.matches()) {
            return matcher.group(1);
        }
        eventReporter.reportWarning("Not a data flow input or output: " + refId);
        return null;
    }

    /**
     * The parts of a table name such as "[Sales].[dbo].[orders]", "dbo.orders" or "orders", under the
     * keys "database", "schema" and "table"; only the parts present are set.
     */
    public static Map<String, String> getDatabaseObjects(String tableName) {
        Map<String, String> objects = new HashMap<>();
        if (tableName == null || tableName.isBlank()) {
            return objects;
        }
        String[] parts = tableName.trim().split("\\.");
        String[] keys = {"database", "schema", "table"};
        for (int i = 0; i < parts.length && i < 3; i++) {
            objects.put(keys[3 - Math.min(parts.length, 3) + i], unquote(parts[parts.length - Math.min(parts.length, 3) + i]));
        }
        return objects;
    }

    /**
     * The procedure an "EXEC [database.][schema.]procedure ..." statement runs, under the keys
     * "database", "schema" and "procedureName"; empty when the statement runs none.
     */
    public static Map<String, String> extractStoredProcedureDetails(String sqlStatement) {
        Map<String, String> details = new HashMap<>();
        Matcher matcher = sqlStatement != null ? PROCEDURE_CALL.matcher(sqlStatement) : null;
        if (matcher == null || !matcher.find()) {
            return details;
        }
        String first = matcher.group(1);
        String second = matcher.group(2);
        if (first != null && second != null) {
            details.put("database", unquote(first));
            if (!second.isEmpty()) {
                details.put("schema", unquote(second));
            }
        } else if (first != null) {
            details.put("schema", unquote(first));
        }
        details.put("procedureName", unquote(matcher.group(3)));
        return details;
    }

    private static String unquote(String name) {
        String trimmed = name.trim();
        return trimmed.startsWith("[") && trimmed.endsWith("]") || trimmed.startsWith("\"") && trimmed.endsWith("\"")
                ? trimmed.substring(1, trimmed.length() - 1) : trimmed;
    }
}
