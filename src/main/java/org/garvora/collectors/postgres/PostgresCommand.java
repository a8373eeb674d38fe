/*
 * Registers the picocli command catalog-postgres, with alias catalog-postgresql; inherited command
 * logic does the work, and this class only builds the PostgreSQL collector.
 */
package org.garvora.collectors.postgres;

import org.apache.jena.rdf.model.Model;
import org.garvora.collectors.jdbc.AbstractSchemaAwareJdbcCommand;

import picocli.CommandLine;

@CommandLine.Command(name = "catalog-postgres", description = "Catalog a PostgreSQL database.", aliases = "catalog-postgresql")
public class PostgresCommand extends AbstractSchemaAwareJdbcCommand<PostgresCollector> {

	@Override
	protected PostgresCollector makeCollectorWithConnectionFactory(Model model) {
		// Combines the inherited connection factory and metrics with the model passed in.
		return new PostgresCollector(getConnectionFactory(), getMetrics(), model);
	}

}
