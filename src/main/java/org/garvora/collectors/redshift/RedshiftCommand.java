/*
 * Declares the catalog-redshift command line subcommand, which builds a RedshiftCollector from the
 * inherited command's connection factory and metrics plus the given model.
 */
package org.garvora.collectors.redshift;

import org.apache.jena.rdf.model.Model;
import org.garvora.collectors.jdbc.AbstractSchemaAwareJdbcCommand;

import picocli.CommandLine;

@CommandLine.Command(name = "catalog-redshift", description = "Catalog a Redshift database.")
public class RedshiftCommand extends AbstractSchemaAwareJdbcCommand<RedshiftCollector> {
    @Override
    protected RedshiftCollector makeCollectorWithConnectionFactory(Model model) {
        return new RedshiftCollector(getConnectionFactory(), getMetrics(), model);
    }
}
