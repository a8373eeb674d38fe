/*
 * Picocli mixin of two flags, read through Lombok getters: one requests the version 1 IRI form,
 * the other an added mapping from version 1 IRIs.
 */
package world.data.catalog.cli;

import lombok.Getter;

import picocli.CommandLine.Option;

/**
 * Options choosing how resource IRIs are minted.
 */
@Getter
public class MintV1Mixin {

  @Option(names = "--v1-uris", description = "Mint resource IRIs in the version 1 form.")
  boolean useV1uris;

  @Option(names = "--uri-mapping", description = "Also write a mapping from version 1 IRIs to the current ones.")
  boolean generateUriMapping;
}
