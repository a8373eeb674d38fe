package world.data.catalog.cli;

import lombok.Getter;

import picocli.CommandLine.Option;

/**
 * The token of the catalog platform's API.
 */
@Getter
public class ApiOptionsMixin {

  @Option(names = "--api-token", description = "The API token of the catalog platform.")
  String apiToken;
}
