/*
 * Exposes the collector as a picocli command. The three required options supply the ThoughtSpot
 * credentials and host, and the mixin supplies retry and timeout settings. getConfig merges them
 * with the inherited catalog settings into one ThoughtspotCollectorConfig.
 */
package org.garvora.collectors.thoughtspot;

import lombok.NonNull;

import org.apache.jena.rdf.model.Model;
import org.garvora.collectors.ApiOptionsMixin;
import org.garvora.command.AbstractKosCollectorCommand;

import picocli.CommandLine;

@CommandLine.Command(name = ThoughtspotCollectorCommand.COMMAND_NAME, description = "Catalog a ThoughtSpot instance.")
public class ThoughtspotCollectorCommand extends
    AbstractKosCollectorCommand<ThoughtspotCollectorConfig, ThoughtspotCollector> {

  /**
   * Shared with ThoughtspotCollectorProvider, so the command and the provider register under the
   * same name.
   */
  public final static String COMMAND_NAME = "catalog-thoughtspot";

  @CommandLine.Option(names = "--password", required = true, description = "Specify the password for the ThoughtSpot account to collect.")
  String password;

  @CommandLine.Option(names = "--username", required = true, description = "Specify the username for the ThoughtSpot account to collect.")
  String username;

  @CommandLine.Option(names = "--hostname", required = true, description = "Specify the hostname for the ThoughtSpot account to collect.")
  String hostname;

  /**
   * Initialized here so that getConfig can always read its retry and timeout values.
   */
  @CommandLine.Mixin
  private ApiOptionsMixin apiOptionsMixin = new ApiOptionsMixin();

  @Override
  protected ThoughtspotCollector makeCollector(@NonNull Model model) {
    return new ThoughtspotCollector(model);
  }

  @Override
  public ThoughtspotCollectorConfig getConfig() {
    return ThoughtspotCollectorConfig.builder()
        .context(getContext())
        .catalogName(getCatalogName())
        .iriBase(getIriBase())
        .baseCommandName(this.getClass().getName())
        .collectorMetadata(getCollectorMetadata())
        .iriMintConfiguration(getIriMintConfiguration())
        .dryRun(isDryRun())
        .password(password)
        .username(username)
        .hostname(hostname)
        .maxRetries(this.apiOptionsMixin.getMaxRetries())
        .retryDelay(this.apiOptionsMixin.getRetryDelay())
        .connectTimeoutMs(this.apiOptionsMixin.getConnectTimeoutMs())
        .readTimeoutMs(this.apiOptionsMixin.getReadTimeoutMs())
        .build();
  }

  @Override
  public String getCollectorLabel() {
    return "Thoughtspot";
  }
}
