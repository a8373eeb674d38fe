/*
 * Holds MongoDB collector settings: the connection string, lists of database names or regular
 * expressions to include or exclude, and the analysis sample count. Each setting is tied to an
 * option IRI through an annotation. Instances come from the generated builder, where unset lists
 * default to empty and the sample count defaults to 1000. Three methods interpret the settings:
 * one clamps the sample count, one filters database names, and one turns the connection string
 * into driver client settings.
 */
package org.garvora.collectors.mongodb;

import com.google.common.annotations.VisibleForTesting;
import com.mongodb.ConnectionString;
import com.mongodb.MongoClientSettings;
import com.mongodb.ServerApi;
import com.mongodb.ServerApiVersion;

import java.util.Collections;
import java.util.List;

import lombok.Builder.Default;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.SuperBuilder;

import org.garvora.BaseKosCollectorConfig;
import org.garvora.annotations.CollectorConfigurationOptionIri;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuperBuilder(toBuilder = true)
@ToString
@EqualsAndHashCode(callSuper = true)
@Getter
@Setter
public class MongoDbCollectorConfig extends BaseKosCollectorConfig {

    private static final Logger log = LoggerFactory.getLogger(MongoDbCollectorConfig.class);

    public static final String MONGODB_COLLECTOR_INCLUDED_DATABASES_OPTION_IRI = "https://open-kos.org/schema/collectors/options/mongodb/instances/IncludedDatabasesOption";
    public static final String MONGODB_COLLECTOR_EXCLUDED_DATABASES_OPTION_IRI = "https://open-kos.org/schema/collectors/options/mongodb/instances/ExcludedDatabasesOption";
    public static final String MONGODB_COLLECTOR_CONNECTION_STRING_OPTION_IRI = "https://open-kos.org/schema/collectors/options/mongodb/instances/ConnectionStringOption";
    public static final String MONGODB_COLLECTOR_ANALYSIS_SAMPLES_COUNT_OPTION_IRI = "https://open-kos.org/schema/collectors/options/mongodb/instances/AnalysisSamplesCountOption";
    private static final int DEFAULT_ANALYSIS_SAMPLES_COUNT = 1000;
    /**
     * Returned in place of a negative count, meaning no sampling is done.
     */
    private static final int SKIP_ANALYSIS_SAMPLING = 0;

    @CollectorConfigurationOptionIri(MONGODB_COLLECTOR_CONNECTION_STRING_OPTION_IRI)
    private final String connectionString;

    /**
     * List of names of databases, or regular expressions, to include in the harvest
     */
    @CollectorConfigurationOptionIri(MONGODB_COLLECTOR_INCLUDED_DATABASES_OPTION_IRI)
    @Default
    private final List<String> includedDatabases = Collections.emptyList();

    /**
     * List of names of databases, or regular expressions, to exclude from the harvest
     */
    @CollectorConfigurationOptionIri(MONGODB_COLLECTOR_EXCLUDED_DATABASES_OPTION_IRI)
    @Default
    private final List<String> excludedDatabases = Collections.emptyList();

    /**
     * Number of samples used for analysis
     */
    @CollectorConfigurationOptionIri(MONGODB_COLLECTOR_ANALYSIS_SAMPLES_COUNT_OPTION_IRI)
    @Default
    private int analysisSamplesCount = DEFAULT_ANALYSIS_SAMPLES_COUNT;

    /**
     * Replaces the Lombok getter and leaves the field unchanged. For example, -5 logs a warning
     * and returns 0, while 0 or 250 is returned as is.
     */
    public int getAnalysisSamplesCount() {
        if (analysisSamplesCount < 0) {
            log.warn("Invalid analysis samples count: {}. Must be a non-negative integer. Skipping analysis sampling.", this.analysisSamplesCount);
            return SKIP_ANALYSIS_SAMPLING; // skip sampling if invalid
        }
        return analysisSamplesCount;
    }

    @VisibleForTesting
    boolean shouldHarvestDatabase(String databaseName) {
        // the exclude list only applies when no include list is given
        boolean exclude = this.getIncludedDatabases().isEmpty() &&
                this.getExcludedDatabases().stream()
                        .map(databaseName::matches)
                        .reduce(false, (prior, current) -> prior || current);

        // an empty include list includes everything; otherwise the database must match one of its entries
        boolean include = this.getIncludedDatabases().isEmpty() ||
                this.getIncludedDatabases().stream()
                        .map(databaseName::matches)
                        .reduce(false, (prior, current) -> prior || current);

        // String.matches must match the whole name, so sales.* matches sales_2 but sales does not.
        // With include empty and exclude [tmp.*], tmp1 gives exclude true and returns false. With
        // include [a.*] and exclude [ab], ab is harvested because the exclude list is ignored. An
        // invalid pattern throws PatternSyntaxException.
        return include && !exclude;
    }

    /**
     * Every client built from these settings uses the configured connection string and is pinned
     * to Stable API version V1.
     */
    protected MongoClientSettings getMongoDbClientSettings() {
        String connectionString = getConnectionString();
        // V1 makes the server apply that API version's behaviour to this client's commands.
        ServerApi serverApi = ServerApi.builder()
                .version(ServerApiVersion.V1)
                .build();
        return MongoClientSettings.builder()
                .applyConnectionString(new ConnectionString(connectionString))
                .serverApi(serverApi)
                .build();
    }
}
