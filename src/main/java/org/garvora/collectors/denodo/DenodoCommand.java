package org.garvora.collectors.denodo;

import org.apache.jena.rdf.model.Model;
import org.garvora.collectors.jdbc.AbstractBasicJdbcCommand;

import picocli.CommandLine;

/**
 * Denodo has no schemas, so the command takes the basic JDBC options without the schema ones.
 */
@CommandLine.Command(name = "catalog-denodo", description = "Catalog a Denodo Virtual DataPort database.")
public class DenodoCommand extends AbstractBasicJdbcCommand<DenodoCollector> {

    @Override
    protected DenodoCollector makeCollectorWithConnectionFactory(Model model) {
        return new DenodoCollector(getConnectionFactory(), getMetrics(), model);
    }
}
