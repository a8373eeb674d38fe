package world.data.catalog.collector;

import org.apache.jena.rdf.model.Model;

import world.data.catalog.collector.kos.DefaultLogMessageHandler;

/**
 * A collector run by a collect command: it fills its model, which the command then writes.
 */
public interface CatalogCollector {

  void run() throws CollectorException;

  Model getModel();

  /**
   * @return the handler that composes the collector's log messages, or null
   */
  DefaultLogMessageHandler getLogMessageHandler();

  /**
   * The base IRI of a catalog of the agent on the site: {@code https://<site>/<agent>/catalog/}, or
   * {@code https://<agent>.example/catalog/} without a site.
   */
  static String makeBaseUri(String site, String agent) {
    return site != null ? "https://%s/%s/catalog/".formatted(site, agent) : "https://%s.example/catalog/".formatted(agent);
  }
}
