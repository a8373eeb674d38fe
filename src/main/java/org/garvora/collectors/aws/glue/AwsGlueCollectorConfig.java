package org.garvora.collectors.aws.glue;

import java.util.Collections;
import java.util.List;

import lombok.Builder.Default;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.SuperBuilder;

import org.garvora.collectors.aws.AbstractAwsCollectorConfig;

/**
 * Glue collector settings: the regions to read (credentials and S3 use the first), the API page
 * size, the database and job name patterns, the include/exclude lists of databases and tables,
 * and what to leave out.
 */
@SuperBuilder(toBuilder = true)
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@Getter
@Setter
public class AwsGlueCollectorConfig extends AbstractAwsCollectorConfig {

    @Default
    private List<String> awsRegions = Collections.emptyList();

    @Default
    private Integer apiPageSize = 100;

    @Default
    private String databaseNameRegex = ".*";

    @Default
    private String jobNameRegex = ".*";

    @Default
    private List<String> includedDatabases = Collections.emptyList();

    @Default
    private List<String> excludedDatabases = Collections.emptyList();

    @Default
    private List<String> includedTables = Collections.emptyList();

    @Default
    private List<String> excludedTables = Collections.emptyList();

    private boolean noDatabasesFlag;

    private boolean noJobsFlag;

    private boolean disableLineageCollection;

    private boolean disableExtendedMetadataCollection;

    public boolean shouldHarvestDatabase(String databaseName) {
        return isIncluded(databaseName, includedDatabases, excludedDatabases);
    }

    public boolean shouldHarvestTable(String tableName) {
        return isIncluded(tableName, includedTables, excludedTables);
    }
}
