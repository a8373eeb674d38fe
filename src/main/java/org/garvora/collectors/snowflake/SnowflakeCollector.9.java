package org.garvora.collectors.snowflake;

import com.google.common.annotations.VisibleForTesting;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Set;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;
import lombok.extern.slf4j.Slf4j;
import org.apache.jena.graph.Graph;
import org.apache.jena.rdf.model.Resource;
import org.garvora.SnowflakeKosTerms;
import org.garvora.collectors.jdbc.AbstractJdbcCollector;
import org.garvora.collectors.jdbc.JdbcDialect;
import org.garvora.collectors.jdbc.dryrun.KosJdbcDryRunResult;
import org.garvora.mint.MintFactory;

@Slf4j
public class SnowflakeCollector extends AbstractJdbcCollector<SnowflakeConfig> {

    /**
     * Offset-style pattern, so the zone must appear as a numeric offset such as "-0800"; it is
     * tried first for every value.
     */
    static final DateTimeFormatter SNOWFLAKE_TIMESTAMP_LTZ_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS Z");
    /**
     * Zone-name pattern such as "UTC", used only after the offset pattern fails.
     */
    static final DateTimeFormatter SNOWFLAKE_TIMESTAMP_NTZ_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS z");

    @Getter @EqualsAndHashCode @ToString
    @Builder
    @VisibleForTesting
    public static final class PolicyInfo {
        private final String policyId;
        private final String policyDatabase;
        private final String policySchema;
        private final String policyName;
        private final String policyOwner;
        private final String policySignature;
        private final String policyReturnType;
        private final String policyBody;
        private final String policyComment;
        private final ZonedDateTime policyCreatedTimestamp;
        private final String objectDatabase;
        private final String objectSchema;
        private final String objectName;
        private final String columnName;
        private final String domain;
        private final String policyKind;

        public static PolicyInfo fromResultSetRow(ResultSet rs) throws SQLException {
            // An unparseable or null timestamp leaves the created time null instead of failing the
            // row.
            var createdRaw = rs.getString("POLICY_CREATED_TIMESTAMP");
            var created = getZonedDateTime(createdRaw);

            return PolicyInfo.builder().policyId(rs.getString("POLICY_ID"))
                    .policyKind(rs.getString("POLICY_KIND"))
                    .policyDatabase(rs.getString("POLICY_DATABASE"))
                    .policySchema(rs.getString("POLICY_SCHEMA"))
                    .policyName(rs.getString("POLICY_NAME"))
                    .policyOwner(rs.getString("POLICY_OWNER"))
                    .policySignature(rs.getString("POLICY_SIGNATURE"))
                    .policyReturnType(rs.getString("POLICY_RETURN_TYPE"))
                    .policyBody(rs.getString("POLICY_BODY"))
                    .policyComment(stripBoundaryQuotes(rs.getString("POLICY_COMMENT")))
                    .objectDatabase(rs.getString("OBJECT_DATABASE"))
                    .objectSchema(rs.getString("OBJECT_SCHEMA"))
                    .objectName(rs.getString("OBJECT_NAME"))
                    .columnName(rs.getString("COLUMN_NAME"))
                    .domain(rs.getString("DOMAIN"))
                    .policyCreatedTimestamp(created).build();
        }

        /**
         * Matching is exact and case-sensitive; any other kind, including null, yields null, so
         * callers must handle a missing type.
         */
        public Resource getTypeResource() {
            Resource ret = null;
            if ("Masking".equals(policyKind)) {
                ret = SnowflakeKosTerms.SnowflakeMaskingPolicy;
            } else if ("RowAccess".equals(policyKind)) {
                ret = SnowflakeKosTerms.SnowflakeRowAccessPolicy;
            }
            return ret;
        }

        public String getTypeDescriptor() {
            return policyKind;
        }
    }
    /**
     * Null input returns null. A value matching neither pattern also returns null and is logged
     * only at debug level, so a parse failure never throws.
     */
    private static ZonedDateTime getZonedDateTime(String dateTime) {
        ZonedDateTime zonedDateTime = null;
        try {
            zonedDateTime = dateTime == null ? null : ZonedDateTime.parse(dateTime, SNOWFLAKE_TIMESTAMP_LTZ_FORMATTER);
        } catch (DateTimeParseException dtpe) {
            log.debug("Date/time value {} could not be parsed with timestamp LTZ formatter. Error: {}. Trying timestamp NTZ formatter.", dateTime, dtpe.getMessage());
            // The value is non-null here, because a null input never reaches the first parse.
            try {
                zonedDateTime = ZonedDateTime.parse(dateTime, SNOWFLAKE_TIMESTAMP_NTZ_FORMATTER);
            } catch (DateTimeParseException dtpe2) {
                log.debug("Date/time value {} could not be parsed with timestamp NTZ formatter. {}", dateTime, dtpe2.getMessage());
            }
        }
        return zonedDateTime;
    }

    private boolean getYesNoBoolean(ResultSet rs, String columnName) throws SQLException {
        // Only the exact string "YES" counts as true; "yes", "NO", "Y" and null are all false.
        return "YES".equals(getMetadataResultSetString(rs, columnName));
    }

    @Override
    protected void setNamespacePrefixes() {
        setNamespacePrefixes(SnowflakeKosTerms.CANONICAL_NS_MAP);
    }

    @Override
    protected Graph getCollectorOntologyIndividualsGraph() {
        return getCollectorOntologyIndividualsInFile("snowflake-collector-ontology-individuals.ttl");
    }

    @Override
    public JdbcDialect getJdbcDialect() {
        return new JdbcDialect() {
            // Names are upper-cased before lookup, so "number" and "NUMBER" are treated the same.
            private final Set<String> numericTypeNames = Set.of("DECIMAL", "NUMERIC", "NUMBER");

            // A NUMBER/NUMERIC/DECIMAL column with scale 0, for example NUMBER(38,0), is integral.
            // Any other type name falls through to the default rule. typeName must not be null.
            @Override public boolean isIntegral(String typeName, int decimalDigits) {
                if (numericTypeNames.contains(typeName.toUpperCase()) && decimalDigits == 0) {
                    return true;
                }
                return JdbcDialect.super.isIntegral(typeName, decimalDigits);
            }

            @Override public boolean isFractional(String typeName, int decimalDigits) {
                // The same numeric names with a nonzero scale, for example NUMBER(10,2), are
                // fractional, so each such column is either integral or fractional.
                if (numericTypeNames.contains(typeName.toUpperCase()) && decimalDigits != 0) {
                    return true;
                }
                return JdbcDialect.super.isFractional(typeName, decimalDigits);
            }

            @Override
            public Set<String> getIntegralTypes() {
                return Set.of("SMALLINT", "INT", "INTEGER", "BIGINT");
            }

            @Override
            public Set<String> getFractionalTypes() {
                return Set.of("FLOAT", "FLOAT4", "FLOAT8", "DOUBLE", "DOUBLE_PRECISION", "REAL");
            }

            @Override
            public Set<String> getStringTypes() {
                return Set.of("CHAR", "CHARACTER", "VARCHAR", "STRING", "TEXT");
            }

            @Override
            public Set<String> getDateTypes() {
                return Set.of("DATE");
            }

            @Override
            public Set<String> getTimestampTypes() {
                // TIME is grouped with the timestamp types here.
                return Set.of("TIMESTAMP", "TIMESTAMP_LTZ", "TIMESTAMP_NTZ", "TIMESTAMP_TZ",
                        "TIMESTAMPTZ", "TIMESTAMPLTZ", "TIMESTAMPNTZ", "TIME");
            }

            @Override
            public Set<String> getBooleanTypes() {
                return Set.of("BOOLEAN");
            }

            @Override
            public String generateSamplingString(int targetSampleSize, double samplePercent) {
                return "TABLESAMPLE BERNOULLI(" + targetSampleSize + " ROWS) ";
            }
        };
    }

    @Override
    protected boolean isAuthenticationError(SQLException ex) {
        // 390100 is treated as a Snowflake-specific authentication failure code
        return super.isAuthenticationError(ex) || ex.getErrorCode() == 390100;
    }

    /** for unit tests only */
    @Override
    @VisibleForTesting
    public KosJdbcDryRunResult dryRun(SnowflakeConfig config, MintFactory mintFactory) {
        // This only widens access to the inherited dry run; behaviour is unchanged.
        return super.dryRun(config, mintFactory);
    }


}
