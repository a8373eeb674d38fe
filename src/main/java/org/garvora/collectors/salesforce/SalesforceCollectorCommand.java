/*
 * Exposes the collector as a picocli command: the org's host, the OAuth client and user
 * credentials, the object filter and depth, and the shared API options.
 */
package org.garvora.collectors.salesforce;

import java.util.ArrayList;
import java.util.List;

import lombok.NonNull;

import org.apache.jena.rdf.model.Model;
import org.garvora.collectors.ApiOptionsMixin;
import org.garvora.command.AbstractKosCollectorCommand;

import picocli.CommandLine;

/**
 * Binds the catalog-salesforce command; picocli fills the annotated fields, and getConfig copies
 * them into the config.
 */
@CommandLine.Command(name = SalesforceCollectorCommand.COMMAND_NAME, description = "Catalog a Salesforce organization.")
public class SalesforceCollectorCommand extends
    AbstractKosCollectorCommand<SalesforceCollectorConfig, SalesforceCollector> {

  public final static String COMMAND_NAME = "catalog-salesforce";

  @CommandLine.Option(names = "--salesforce-host", required = true, description = "Host of the Salesforce org, e.g. myorg.my.salesforce.com.")
  String salesforceHost;

  @CommandLine.Option(names = "--client-id", required = true, description = "Consumer key of the connected app.")
  String clientId;

  @CommandLine.Option(names = "--client-secret", required = true, description = "Consumer secret of the connected app.")
  String clientSecret;

  @CommandLine.Option(names = "--username", required = true, description = "Salesforce user to sign in as.")
  String username;

  @CommandLine.Option(names = "--password", required = true, description = "Password (with security token) of the user.")
  String password;

  /**
   * Because of split, one value can list several objects, so --object Account,Contact and two
   * separate --object flags give the same list. An empty list means the config harvests every
   * object.
   */
  @CommandLine.Option(names = "--object", split = ",", description = "Object to harvest (repeatable; default: all).")
  List<String> objects = new ArrayList<>();

  @CommandLine.Option(names = "--object-query-batch-size", defaultValue = "100", description = "Objects per field query (default: ${DEFAULT-VALUE}).")
  int objectQueryBatchSize;

  /**
   * Annotation values must be constants, so the default is the string form of Integer.MAX_VALUE.
   * Picocli parses it back to an int that sets no practical depth limit.
   */
  @CommandLine.Option(names = "--related-object-depth", defaultValue = "" + Integer.MAX_VALUE, description = "Levels of referenced objects to follow (default: no limit).")
  int relatedObjectDepth;

  /**
   * Contributes the shared retry and timeout options, which getConfig reads through the mixin's
   * getters.
   */
  @CommandLine.Mixin
  private ApiOptionsMixin apiOptionsMixin = new ApiOptionsMixin();

  /**
   * Each call builds a new collector over the given model; Lombok's NonNull makes a null model
   * throw NullPointerException.
   */
  @Override
  protected SalesforceCollector makeCollector(@NonNull Model model) {
    return new SalesforceCollector(model);
  }

  @Override
  public SalesforceCollectorConfig getConfig() {
    // Combines the base command's catalog, IRI and dry-run settings with this command's options
    // and the mixin's retry and timeout values. It reads the fields as they are when it is called,
    // so it must run after picocli has parsed the arguments.
    return SalesforceCollectorConfig.builder()
        .context(getContext())
        .catalogName(getCatalogName())
        .iriBase(getIriBase())
        .baseCommandName(this.getClass().getName())
        .collectorMetadata(getCollectorMetadata())
        .iriMintConfiguration(getIriMintConfiguration())
        .dryRun(isDryRun())
        .salesforceHost(salesforceHost)
        .clientId(clientId)
        .clientSecret(clientSecret)
        .username(username)
        .password(password)
        .objects(objects)
        .objectQueryBatchSize(objectQueryBatchSize)
        .relatedObjectDepth(relatedObjectDepth)
        .maxRetries(this.apiOptionsMixin.getMaxRetries())
        .retryDelay(this.apiOptionsMixin.getRetryDelay())
        .connectTimeoutMs(this.apiOptionsMixin.getConnectTimeoutMs())
        .readTimeoutMs(this.apiOptionsMixin.getReadTimeoutMs())
        .build();
  }

  @Override
  public String getCollectorLabel() {
    return "Salesforce";
  }
}
