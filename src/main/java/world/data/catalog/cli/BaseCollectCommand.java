/*
 * Base for picocli collect commands. run validates and canonicalizes the options, builds a
 * collector through the subclass hook, runs it and, unless this is a dry run, post-processes the
 * resulting Jena model and writes it as pretty Turtle to the output directory. The option mixins
 * are fetched from the command spec in checkAndPopulateOptions, which must succeed before their
 * getters are used. A failed collector run is logged as a warning and its partial model is still
 * written, while failures in creation, post-processing or writing are logged as errors and produce
 * no output.
 */
package world.data.catalog.cli;

import com.google.common.annotations.VisibleForTesting;

import java.io.File;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;
import lombok.extern.slf4j.Slf4j;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.riot.RDFFormat;
import org.apache.jena.sparql.util.Context;
import org.garvora.KosCollectorConfig;
import org.garvora.KosCollectorsTerms;
import org.garvora.command.KosCollectorCommand;
import org.garvora.util.RdfUtil;

import picocli.CommandLine.Mixin;
import picocli.CommandLine.Model.CommandSpec;
import picocli.CommandLine.Spec;

import world.data.catalog.collector.CatalogCollector;
import world.data.catalog.collector.CatalogCollectorConfiguration;
import world.data.catalog.collector.CollectorException;
import world.data.catalog.collector.CollectorException.ExceptionCondition;
import world.data.catalog.collector.jdbc.JdbcCatalogCollector;
import world.data.catalog.collector.kos.DefaultLogMessageHandler;

@Slf4j
public abstract class BaseCollectCommand implements Runnable, KosCollectorCommand<KosCollectorConfig> {
  /**
   * Only this mixin is injected into a field here; the collect, API and site options are looked up
   * by class name in commandSpec.mixins() during validation.
   */
  @Mixin
  @Setter(AccessLevel.PROTECTED)
  private MintV1Mixin mintV1Opts;

  @Getter(AccessLevel.PROTECTED) @Setter(AccessLevel.PROTECTED)
  private CollectOptionsMixin collectOpts;

  @Getter(AccessLevel.PROTECTED) @Setter(AccessLevel.PROTECTED)
  private ApiOptionsMixin apiOpts;

  @Getter(AccessLevel.PROTECTED) @Setter(AccessLevel.PROTECTED)
  private SiteOptionsMixin siteOpts;

  /**
   * picocli injects the command model here, and checkAndPopulateOptions reads the registered
   * mixins from it.
   */
  @Spec
  private CommandSpec commandSpec;

  /**
   * Stays null until a non-dry run finishes, and then holds the post-processed model that was
   * written.
   */
  @Getter
  private Model catalogModel;

  @Override
  public void run() {
    // When validation fails, run returns without creating a collector or writing anything.
    if (validateOptions()) {
      // Canonicalization runs after validation and before the collector is created, so the
      // collector sees the canonical option values.
      canonicalizeOptions();
      try {
        CatalogCollector catalogCollector = createCatalogCollector();
        // This inner catch treats a run failure as a partial result, so control still reaches the
        // model retrieval and writing below.
        try {
          catalogCollector.run();
        } catch (CollectorException e) {
          //  partial results might be ok
          handleCollectorRunException(catalogCollector, e);
        }

        // A dry run skips both retrieving and writing the model, leaving catalogModel unset.
        if (!getCollectOpts().isDryRun()) {
          catalogModel = catalogCollector.getModel();

          //  Post-process the jena model (e.g. clean up)
          catalogModel = getCollectOpts().postProcess(catalogModel);

          String outputFileName = CollectorOptionUtil.getOutputFileName(getCollectorLabel(), getCollectOpts());
          writeCatalogToFile(catalogModel, outputFileName);
        }

      } catch (CollectorException e) {
        // Reached for failures in collector creation, post-processing or writing, none of which
        // are caught by the inner handler.
        handleCollectorException(e);
      } catch (Exception e) {
        // Any other exception is wrapped with condition UNSPECIFIED so that every error is
        // reported the same way.
        handleCollectorException(new CollectorException("A critical unexpected error occurred", e, ExceptionCondition.UNSPECIFIED));
      }
    }
  }

  /**
   * All three mixins must be present and of the expected types; otherwise none of them is assigned
   * and false is returned.
   */
  protected boolean checkAndPopulateOptions() {

    boolean valid = true;

    CommandSpec apiOptsSpec = commandSpec.mixins().get(ApiOptionsMixin.class.getName());
    CommandSpec siteOptsSpec = commandSpec.mixins().get(SiteOptionsMixin.class.getName());
    CommandSpec collectOptsSpec = commandSpec.mixins().get(CollectOptionsMixin.class.getName());

    if (apiOptsSpec == null || !(apiOptsSpec.userObject() instanceof ApiOptionsMixin) ||
        siteOptsSpec == null || !(siteOptsSpec.userObject() instanceof SiteOptionsMixin) ||
        collectOptsSpec == null || !(collectOptsSpec.userObject() instanceof CollectOptionsMixin)) {

      log.error("There was a problem retrieving the command line options. Contact Acme Data support for further assistance.");
      valid = false;
    } else {
      setApiOpts((ApiOptionsMixin) apiOptsSpec.userObject());
      setSiteOpts((SiteOptionsMixin) siteOptsSpec.userObject());
      setCollectOpts((CollectOptionsMixin) collectOptsSpec.userObject());
    }

    return valid;
  }

  private boolean validateOptions() {
    boolean valid = checkAndPopulateOptions();

    // One of the two is required because, when base is absent, the base URI is built from site and
    // agent.
    if (getSiteOpts().agent == null && getCollectOpts().getBase() == null) {
      log.error("You must either provide a --agent or --base value.");
      valid = false;
    } else if (mintV1Opts.useV1uris && mintV1Opts.generateUriMapping) {
      log.error("v1-uris and uri-mapping are mutually exclusive options");
      valid = false;
    } else if (!checkOptions()) {
      valid = false;
    }

    return valid;
  }

  @Override
  public String getCatalogName() {
    return getCollectOpts().catalogName;
  }

  /**
   * Default hint logged after every collector error; subclasses can override it to give advice for
   * specific exception conditions.
   */
  protected String getExceptionConditionErrorMessage(CollectorException e) {
    return "Contact Acme Data support for further assistance";
  }

  protected void handleCollectorRunException(CatalogCollector collector, CollectorException e) {
    String warningMessage = "An error was encountered during the collector run, the results are most likely incomplete.";

    KosCollectorsTerms.CollectorExecutionMessageTypeEnum messageType = KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other;
    // Only a JDBC collector failing with a missing database is reported as a configuration
    // problem; every other failure is typed as Other.
    if (collector instanceof JdbcCatalogCollector &&
        ExceptionCondition.JDBC_MISSING_DATABASE.equals(e.getExceptionCondition())) {
      messageType = KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Configuration;
    }
    DefaultLogMessageHandler logMessageHandler = collector.getLogMessageHandler();
    // With a handler, the handler builds the logged text; without one, the warning, the cause
    // message and the hint are logged as three separate lines.
    if (logMessageHandler != null) {
      log.warn(logMessageHandler.handleErrorMessage(messageType, warningMessage,
                                                    getExceptionConditionErrorMessage(e), e), e);
    } else {
      log.warn(warningMessage + " A detailed stack trace was written to the log file.");
      log.warn(e.getCause() != null ? (" [" + e.getCause().getMessage() + "]") : "", e);
      log.warn(getExceptionConditionErrorMessage(e));
    }
  }

  private void handleCollectorException(CollectorException e) {
    log.error("dwcc was unable to collect a catalog; a detailed stack trace was written to the log file");
    // A message "X" whose cause has message "Y" is logged as "X [Y]".
    String message = e.getMessage() + (e.getCause() != null ? (" [" + e.getCause().getMessage() + "]") : "");
    log.error(message, e);
    log.error(getExceptionConditionErrorMessage(e));
  }

  @VisibleForTesting
  protected void writeCatalogToFile(Model model, String outputFileName) {
    // The output file name is resolved against the configured output directory.
    final File file = new File(getCollectOpts().outputDir, outputFileName);

    log.info("Writing output file " + outputFileName + " to directory " + file.getAbsoluteFile().getParent() +
             ". Note if this is a docker command, the file will be located relative to the local directory which was " +
             "mounted to the the output directory.");

    RdfUtil.write(file, model.getGraph(), RDFFormat.TURTLE_PRETTY, new Context(), getBaseUri());
  }

  /**
   * An explicit base option takes precedence; otherwise the URI is derived from the site and agent
   * options.
   */
  protected String getBaseUri() {
    return getCollectOpts().base != null
           ? getCollectOpts().base.toString()
           : CatalogCollector.makeBaseUri(getSiteOpts().site, getSiteOpts().agent);
  }


  /**
   * Override in a derived collector command to check additional options.
   * <p>
   * Consider {@link picocli.CommandLine.ParameterException}.
   *
   * @return true if the options are valid, false if there are issues found
   */
  protected boolean checkOptions() {
    // Default accepts all options, so validation then depends only on the checks in
    // validateOptions.
    return true;
  }


  /**
   * Override in a derived collector command to perform further canonicalization of command line options.
   */
  protected void canonicalizeOptions() {
  }


  /**
   * Override to create the catalog collector for this command.
   *
   * @return the collector
   */
  protected abstract CatalogCollector createCatalogCollector();

  /**
   * @return the collector label, e.g. `redshift`, `sqlserver`
   */
  @Override
  public abstract String getCollectorLabel();

  /**
   * Creates a CatalogCollectorConfiguration from the command line options.
   *
   * @return a CatalogCollectorConfiguration
   */
  protected final CatalogCollectorConfiguration makeCatalogCollectorConfigurationFromOptions() {
    // The base URI is chosen by the same rule as getBaseUri, so the written file and the collector
    // configuration agree.
    return CatalogCollectorConfiguration.builder()
        .catalogName(
            getCollectOpts().getCatalogName())
        .useV1uris(
            mintV1Opts.isUseV1uris())
        .generateUriMapping(
            mintV1Opts.isGenerateUriMapping())
        .agent(
            getSiteOpts().getAgent())
        .baseUri(
            getCollectOpts().getBase() != null ? getCollectOpts().getBase().toString() : CatalogCollector
                .makeBaseUri(
                getSiteOpts().getSite(),
                getSiteOpts().getAgent()))
        .ddwApiToken(
            getApiOpts().getApiToken())
        .dryRun(
            getCollectOpts().isDryRun())
        .collectorMetadata(
            getCollectOpts().getCollectorMetadata())
        .build();
  }

  @Override
  public final KosCollectorConfig getConfig() {
    // Final and always null, so subclasses cannot return a configuration object here.
    return null;
  }


}
