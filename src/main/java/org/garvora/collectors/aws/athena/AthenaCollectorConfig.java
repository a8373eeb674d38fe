/*
 * Holds the Athena settings built by the command. The @Default values apply only when the builder
 * leaves a field unset, and shouldHarvestDatabase hands filtering to the shared pattern test.
 */
package org.garvora.collectors.aws.athena;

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
 * Athena collector settings: the data catalog to read and the include/exclude lists of its
 * databases.
 */
@SuperBuilder(toBuilder = true)
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@Getter
@Setter
public class AthenaCollectorConfig extends AbstractAwsCollectorConfig {

    @Default
    private String athenaCatalogName = "AwsDataCatalog";

    @Default
    private List<String> includedDatabases = Collections.emptyList();

    @Default
    private List<String> excludedDatabases = Collections.emptyList();

    /**
     * Example: with includes ["sales.*"] and excludes ["sales_tmp"], "sales" is harvested,
     * "sales_tmp" is not, and "hr" is not.
     */
    public boolean shouldHarvestDatabase(String databaseName) {
        return isIncluded(databaseName, includedDatabases, excludedDatabases);
    }
}
