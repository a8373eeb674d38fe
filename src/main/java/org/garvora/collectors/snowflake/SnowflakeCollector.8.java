package org.garvora.collectors.snowflake;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collections;
import java.util.Set;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;
import org.garvora.KosCollectorsTerms;
import org.garvora.collectors.jdbc.AbstractJdbcCollector;
import org.garvora.collectors.jdbc.DatabaseAsset;
import org.garvora.events.EventReporter;

public class SnowflakeCollector extends AbstractJdbcCollector<SnowflakeConfig> {

	private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper();

    /**
     * Holds all definitional attributes of a particular tag relative to it's object, needed to generate "tagged" relationships.
     */
    @Builder
    @EqualsAndHashCode
    @Getter
    @ToString
    private static final class TagInfo {
        private final String tagDatabase, tagSchema, tagName, tagComment,tagValue, tagId;
        private final String domain, objectDatabase, objectSchema, objectName;
        private final String columnName;
        /**
         * Without the default, a builder that never sets allowedValues would leave it null.
         */
        @Builder.Default
        private final Set<String> allowedValues = Collections.emptySet();

        public boolean isDatabaseTag() {
            // Exact, case-sensitive match; a null domain gives false.
            return "DATABASE".equals(domain);
        }

        public boolean isSchemaTag() {
            return "SCHEMA".equals(domain);
        }

        /**
         * Overrides the Lombok getter: for a SCHEMA-domain tag the tagged object is the schema
         * itself, so DOMAIN "SCHEMA" with OBJECT_NAME "SALES" gives "SALES".
         */
        public String getObjectSchema() {
            return isSchemaTag() ? objectName :objectSchema;
        }

        /**
         * Likewise, a DATABASE-domain tag names its database in OBJECT_NAME;
         * getObjectDatabaseAsset relies on this.
         */
        public String getObjectDatabase() {
            return isDatabaseTag() ? objectName : objectDatabase;
        }

        public DatabaseAsset getTagDatabaseAsset(String context, String databaseLocation) {
            return DatabaseAsset.builder().context(context).location(databaseLocation).name(getTagDatabase()).id(getTagDatabase()).build();
        }

        public DatabaseAsset getObjectDatabaseAsset(String context, String databaseLocation) {
            return DatabaseAsset.builder().context(context).location(databaseLocation).name(getObjectDatabase()).id(getObjectDatabase()).build();
        }

        /**
         * Creates a TagInfo object from the current row of a result set.
         * Allowed values that are not valid JSON are reported as a warning and left empty.
         * @throws SQLException
         */
        private static TagInfo fromResultSetRow(ResultSet tagResultSet, EventReporter eventReporter) throws SQLException {
            // Read before the allowed values so the warning can name the tag.
            String tagDatabase = tagResultSet.getString("TAG_DATABASE");
            String tagSchema = tagResultSet.getString("TAG_SCHEMA");
            String tagName = tagResultSet.getString("TAG_NAME");

            Set<String> allowedValueSet = Collections.emptySet();
            String avString = tagResultSet.getString("AV");
            if (avString != null) {
                try {
                    String[] allowedValues = OBJECT_MAPPER.readValue(avString, String[].class);
                    // An empty JSON array keeps the shared empty set, the same result as a null AV
                    // column.
                    if (allowedValues.length > 0) {
                        // Set.of yields an immutable set and requires the parsed values to be
                        // distinct and non-null.
                        allowedValueSet = Set.of(allowedValues);
                    }
                } catch (JsonProcessingException e) {
                    eventReporter.reportWarning(
                            KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                            "Invalid json from Snowflake for allowed values for tag "
                        + tagDatabase + "." + tagSchema + "." + tagName + ": " + avString);
                }
            }

            return TagInfo.builder()
                    .domain(tagResultSet.getString("DOMAIN"))
                    .objectDatabase(tagResultSet.getString("OBJECT_DATABASE"))
                    .objectSchema(tagResultSet.getString("OBJECT_SCHEMA"))
                    .objectName(tagResultSet.getString("OBJECT_NAME"))
                    .tagComment(stripBoundaryQuotes(tagResultSet.getString("TAG_COMMENT")))
                    .tagDatabase(tagDatabase).tagSchema(tagSchema).tagName(tagName)
                    .columnName(tagResultSet.getString("COLUMN_NAME"))
                    .tagValue(tagResultSet.getString("TAG_VALUE"))
                    .tagId(tagResultSet.getString("TAG_ID"))
                    .allowedValues(allowedValueSet)
                    .build();
        }
    }
}
