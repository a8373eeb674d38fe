/*
 * Declares the resolver contract for the migrateToTableMonitors query.
 */
package org.garvora.collectors.montecarlo.graphql;

public interface MigrateToTableMonitorsQueryResolver {

    ConversionResult migrateToTableMonitors(String loadPath, Boolean dryRun, Boolean coverage) throws Exception;
}
