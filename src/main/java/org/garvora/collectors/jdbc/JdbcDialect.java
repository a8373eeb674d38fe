/*
 * Dialects override these defaults piecemeal. Type classification comes from three abstract name
 * sets plus overridable boolean, date and timestamp sets. The is* predicates build on one another
 * and feed isComparable and getLiteralForValue. The remaining methods produce SQL fragments for
 * quoting, row limits and sampling.
 */
package org.garvora.collectors.jdbc;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.jena.rdf.model.Literal;
import org.apache.jena.rdf.model.ResourceFactory;

/**
 * The SQL a JDBC collector writes for statistics and samples, and how it classifies type names.
 * The defaults are ANSI SQL; type names are compared ignoring case, since drivers report them in
 * either case (PostgreSQL reports int4, text).
 */
public interface JdbcDialect {

    Set<String> getIntegralTypes();

    Set<String> getFractionalTypes();

    Set<String> getStringTypes();

    default Set<String> getBooleanTypes() {
        return Set.of("BOOLEAN", "BOOL", "BIT");
    }

    default Set<String> getDateTypes() {
        return Set.of("DATE");
    }

    default Set<String> getTimestampTypes() {
        return Set.of("TIMESTAMP", "TIMESTAMPTZ", "TIMESTAMP WITH TIME ZONE", "TIMESTAMP WITHOUT TIME ZONE", "DATETIME");
    }

    /**
     * A null type name never matches. Each set is scanned with equalsIgnoreCase, so "int4" matches
     * "INT4".
     */
    private static boolean contains(Set<String> types, String typeName) {
        return typeName != null && types.stream().anyMatch(t -> t.equalsIgnoreCase(typeName));
    }

    /**
     * The default ignores decimalDigits; the parameter lets an override take the scale into
     * account.
     */
    default boolean isIntegral(String typeName, int decimalDigits) {
        return contains(getIntegralTypes(), typeName);
    }

    default boolean isFractional(String typeName, int decimalDigits) {
        return contains(getFractionalTypes(), typeName);
    }

    /**
     * Delegates to isIntegral and isFractional, so overriding either one also changes isNumeric,
     * isComparable and getLiteralForValue.
     */
    default boolean isNumeric(String typeName, int decimalDigits) {
        return isIntegral(typeName, decimalDigits) || isFractional(typeName, decimalDigits);
    }

    default boolean isString(String typeName) {
        return contains(getStringTypes(), typeName);
    }

    default boolean isBoolean(String typeName) {
        return contains(getBooleanTypes(), typeName);
    }

    default boolean isTemporal(String typeName) {
        return contains(getDateTypes(), typeName) || contains(getTimestampTypes(), typeName);
    }

    /** Types whose values have an order, so MIN and MAX apply. */
    default boolean isComparable(String typeName, int decimalDigits) {
        // Boolean types are left out, so under these defaults they are not comparable.
        return isNumeric(typeName, decimalDigits) || isString(typeName) || isTemporal(typeName);
    }

    default boolean isCountDistinctSupported() {
        return true;
    }

    default boolean spacesInStringsSupported() {
        return true;
    }

    default String getBigIntTypeName() {
        return "BIGINT";
    }

    default String getDoublePrecisionTypeName() {
        return "DOUBLE PRECISION";
    }

    default String getStandardDeviationFunction() {
        return "STDDEV";
    }

    default String getStringLengthFn() {
        return "LENGTH";
    }

    default String quoteId(String identifier) {
        // Embedded quotes are doubled: a"b becomes "a""b".
        return "\"" + identifier.replace("\"", "\"\"") + "\"";
    }

    /** Quotes each part that is not null and joins them with dots. */
    default String quoteId(String... identifiers) {
        // quoteId(null, "public", "t") gives "public"."t", because null parts are dropped rather
        // than quoted.
        return Arrays.stream(identifiers).filter(Objects::nonNull).map(this::quoteId).collect(Collectors.joining("."));
    }

    default String createQualifiedTableName(String databaseName, String databaseSchema, String tableName) {
        // A null databaseName therefore yields a two-part name such as "s"."t".
        return quoteId(databaseName, databaseSchema, tableName);
    }

    default boolean isLimitSupported() {
        return true;
    }

    default String generateRowLimitClause(int targetSampleSize) {
        // For example, 100000 gives "LIMIT 100000".
        return "LIMIT " + targetSampleSize;
    }

    default boolean isSamplingSupported() {
        return true;
    }

    default boolean isTableSampleSupportedForViews() {
        return false;
    }

    default boolean shouldUseTableSample(int targetSampleSize, double samplePercent) {
        // A percentage of 100 or more means the whole table, so no sampling clause is needed.
        // targetSampleSize is unused here.
        return samplePercent < 100;
    }

    default String generateSamplingString(int targetSampleSize, double samplePercent) {
        // Java formats the double, so 12.5 gives "TABLESAMPLE SYSTEM (12.5)" and 10 gives
        // "(10.0)".
        return "TABLESAMPLE SYSTEM (" + samplePercent + ")";
    }

    default String generateSampleSubselect(String qualifiedTableName, int targetSampleSize) {
        // For example, "s"."t" with 10 gives SELECT * FROM "s"."t" LIMIT 10.
        return "SELECT * FROM " + qualifiedTableName + " " + generateRowLimitClause(targetSampleSize);
    }

    /**
     * The value of one result column as a literal: integral values as xsd:integer, other numbers
     * as xsd:decimal, everything else as a string. Null for SQL NULL.
     */
    default Literal getLiteralForValue(ResultSet rs, String typeName, int decimalDigits, int index) throws SQLException {
        Object value = rs.getObject(index);
        // SQL NULL is caught before type dispatch, so the parsers below never see null.
        if (value == null) {
            return null;
        }
        // Integral is checked before numeric because isNumeric also holds for integral types. The
        // value's string form must parse as a whole number, or BigInteger throws
        // NumberFormatException.
        if (isIntegral(typeName, decimalDigits)) {
            return ResourceFactory.createTypedLiteral(new java.math.BigInteger(value.toString()));
        }
        if (isNumeric(typeName, decimalDigits)) {
            return ResourceFactory.createTypedLiteral(new java.math.BigDecimal(value.toString()));
        }
        return ResourceFactory.createPlainLiteral(value.toString());
    }
}
