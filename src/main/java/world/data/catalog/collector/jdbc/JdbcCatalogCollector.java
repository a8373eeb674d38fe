package world.data.catalog.collector.jdbc;

import world.data.catalog.collector.CatalogCollector;

/**
 * A collector that reads a database over JDBC.
 */
public interface JdbcCatalogCollector extends CatalogCollector {
}
