package world.data.catalog.cli;

import lombok.Getter;

import picocli.CommandLine.Option;

/**
 * The site and the agent (organization) a catalog belongs to; without --base they make its base IRI.
 */
@Getter
public class SiteOptionsMixin {

  @Option(names = "--site", description = "The site the catalog is published on.")
  String site;

  @Option(names = "--agent", description = "The agent (organization) the catalog belongs to.")
  String agent;
}
