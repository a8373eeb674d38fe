package world.data.catalog.cli;

import java.net.URI;
import java.util.Map;

import lombok.Getter;

import org.apache.jena.rdf.model.Model;
import org.garvora.util.RdfUtil;

import picocli.CommandLine.Option;

/**
 * Options every collect command shares: the catalog, its base IRI, where it is written.
 */
@Getter
public class CollectOptionsMixin {

  @Option(names = {"-n", "--name"}, required = true, description = "The name of the catalog.")
  String catalogName;

  @Option(names = "--base", description = "The base IRI of the catalog (default: made from --site and --agent).")
  URI base;

  @Option(names = {"-o", "--output-dir"}, description = "The directory the catalog is written to (default: the current directory).")
  String outputDir;

  @Option(names = "--dry-run", description = "Run the collector, and write no catalog.")
  boolean dryRun;

  @Option(names = "--collector-metadata", description = "Key=value pairs recorded with the configuration.")
  Map<String, String> collectorMetadata;

  /**
   * Cleans the model up before it is written: drops the prefixes nothing in it uses.
   */
  public Model postProcess(Model model) {
    RdfUtil.removeUnusedNamespacePrefixes(model);
    return model;
  }
}
