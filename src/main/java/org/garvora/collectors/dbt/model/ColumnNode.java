/*
 * Jackson-bound column shared by catalog.json and manifest.json, so each file fills only its own
 * fields and leaves the rest null or empty. getJDBCType maps the type text to a JDBCType, and
 * Constraint maps its type string to a vocabulary term.
 */
package org.garvora.collectors.dbt.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.sql.JDBCType;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import lombok.Data;

import org.apache.jena.rdf.model.Resource;
import org.garvora.DbtKosTerms.DbtModelColumnConstraintTypeEnum;
import org.garvora.events.EventReporter;

/**
 * A column of a catalog.json node (name, type, index) or of a manifest.json node (name, description).
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class ColumnNode {
    private String name;
    private String type;
    private Integer index;
    private String comment;
    private String description;
    private Map<String, String> meta = new LinkedHashMap<>();
    private List<Constraint> constraints = new ArrayList<>();

    /**
     * The JDBC type for the database type name, ignoring any length or precision; OTHER when unknown.
     */
    public JDBCType getJDBCType(EventReporter eventReporter) {
        // Cuts from the first parenthesis, trims and upper-cases, so "numeric(10, 2)" becomes
        // NUMERIC; a null type becomes the empty string, which matches no case and no JDBCType
        // constant, so it ends as OTHER.
        String typeName = type == null ? "" : type.replaceAll("\\(.*", "").trim().toUpperCase(Locale.ROOT);
        switch (typeName) {
            case "TEXT", "CHARACTER VARYING", "STRING": return JDBCType.VARCHAR;
            case "CHARACTER": return JDBCType.CHAR;
            case "INT", "INT4": return JDBCType.INTEGER;
            case "INT8": return JDBCType.BIGINT;
            case "NUMBER": return JDBCType.NUMERIC;
            case "BOOL": return JDBCType.BOOLEAN;
            case "DOUBLE PRECISION", "FLOAT8": return JDBCType.DOUBLE;
            case "TIMESTAMP WITHOUT TIME ZONE": return JDBCType.TIMESTAMP;
            case "TIMESTAMP WITH TIME ZONE": return JDBCType.TIMESTAMP_WITH_TIMEZONE;
            default:
                // Names not listed above fall through to the JDBCType constant of the same name,
                // such as DATE or VARCHAR.
                try {
                    return JDBCType.valueOf(typeName);
                } catch (IllegalArgumentException e) {
                    eventReporter.reportInfo("Unknown column type " + type + " is cataloged as OTHER");
                    return JDBCType.OTHER;
                }
        }
    }

    /**
     * A constraint of a manifest column: type (not_null, unique, primary_key, ...), name and expression.
     */
    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Constraint {
        private String type;
        private String name;
        private String expression;

        public Resource getTypeResource() {
            // Appends _constraint_type before the lookup, so "not_null" is looked up as
            // not_null_constraint_type; a null type or a lookup returning null gives null.
            DbtModelColumnConstraintTypeEnum value = type == null ? null : DbtModelColumnConstraintTypeEnum.lookup(type + "_constraint_type");
            return value == null ? null : value.getTerm();
        }
    }
}
