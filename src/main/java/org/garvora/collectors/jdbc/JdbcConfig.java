package org.garvora.collectors.jdbc;

import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.SuperBuilder;

import org.garvora.BaseKosCollectorConfig;
import org.garvora.collectors.sdc.ClassificationAdapterConfiguration;

/**
 * Settings shared by the JDBC collectors: where the database is, how to sign in, which databases
 * and schemas to catalog and which optional harvests to run.
 */
@SuperBuilder(toBuilder = true)
@ToString(exclude = {"password", "classificationPassword", "classificationApiKey"})
@EqualsAndHashCode(callSuper = true)
@Getter
@Setter
public class JdbcConfig extends BaseKosCollectorConfig {

    private List<String> database;
    private String databaseId;
    private String environment;
    private List<String> schema;
    /** Regular expressions; a schema matching any of them is not catalogued. */
    private List<String> excludeSchema;
    /** Regular expressions; a database matching any of them is not catalogued. */
    private List<String> excludedDatabaseRegexes;
    private String host;
    private Integer port;
    private String user;
    private String password;
    private Map<String, String> jdbcProperties;
    private boolean catalogAllSchemas;
    private boolean includeInformationSchema;
    private boolean disableLineage;
    private boolean disableExtendedMetadata;
    private boolean enableColumnStatistics;
    private boolean sampleStringValues;
    @Builder.Default
    private int targetSampleSize = JdbcCommandOptionMixins.DEFAULT_TARGET_SAMPLE_SIZE;
    private boolean enableSampleData;
    private int sampleDataSize;
    @Builder.Default
    private int lineageSqlParsingTimeout = JdbcCommandOptionMixins.DEFAULT_LINEAGE_SQL_PARSING_TIMEOUT;
    private boolean excludeSystemFunctions;
    private String classificationBaseUrl;
    private int classificationSampleSize;
    private ClassificationAdapterConfiguration sensitiveDataClassificationConfiguration;
    private Map<String, String> linkedHostMapping;
    private String classificationApiKey;
    private String classificationUsername;
    private String classificationPassword;
    /** Selector of the classification service, such as "private-ai" or "servicenow-vault". */
    private String classificationProvider;

    /** The given adapter configuration, else one made of the classification settings. */
    public ClassificationAdapterConfiguration getSensitiveDataClassificationConfiguration() {
        return sensitiveDataClassificationConfiguration != null ? sensitiveDataClassificationConfiguration
                : ClassificationAdapterConfiguration.builder().provider(classificationProvider).baseUrl(classificationBaseUrl)
                        .apiKey(classificationApiKey).username(classificationUsername).password(classificationPassword).build();
    }

    public boolean shouldHarvestDatabase(String databaseName) {
        return !matchesAny(excludedDatabaseRegexes, databaseName);
    }

    public boolean shouldHarvestSchema(String schemaName) {
        return !matchesAny(excludeSchema, schemaName);
    }

    private static boolean matchesAny(List<String> regexes, String name) {
        return regexes != null && name != null && regexes.stream().anyMatch(r -> Pattern.matches(r, name));
    }
}
