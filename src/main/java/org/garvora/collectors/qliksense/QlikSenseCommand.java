/*
 * Defines the catalog-qliksense subcommand. Picocli fills the annotated fields from the command
 * line, with the retry settings coming through the API options mixin. getConfig folds those fields
 * and the base command's values into one QlikSenseConfig, and makeCollector returns a collector
 * bound to the RDF model it is given.
 */
package org.garvora.collectors.qliksense;

import java.util.Collections;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.collectors.ApiOptionsMixin;
import org.garvora.command.AbstractKosCollectorCommand;

import picocli.CommandLine;

@CommandLine.Command(name = "catalog-qliksense",
        description = "Catalog Qlik Sense")
public class QlikSenseCommand extends AbstractKosCollectorCommand<QlikSenseConfig, QlikSenseCollector> {
    /**
     * Required, so picocli rejects the command before anything runs when the tenant id is missing;
     * QlikSenseApi later puts a tenant id into its host name.
     */
    @CommandLine.Option(names = "--qlik-tenantid", required = true, description = "Specify the Qlik tenant Id to connect to Qlik Sense.")
    private String tenantId;

    @CommandLine.Option(names = "--qlik-api-key", required = true, description = "Specify the api key with permissions to access Qlik Sense account.")
    private String apiKey;

    @CommandLine.Option(names = "--image-collection", description = "Specify whether to collect image for Qlik Sense apps. The default is false.")
    private boolean imageCollection = false;

    /**
     * The default empty list means every app is included. Each entry is a regular expression that
     * must match the entire name, so the entry Sales matches only an app named exactly Sales.
     */
    @CommandLine.Option(names = "--include-app", description = "Specify the app(s) to be collected, by name or a regular expression matching the whole name. Use the parameter multiple times for multiple apps.")
    private List<String> includedApps = Collections.emptyList();

    /**
     * Consulted only when the include list is empty, because shouldHarvestApp returns from the
     * include check first; passing both options therefore ignores every exclusion.
     */
    @CommandLine.Option(names = "--exclude-app", description = "Specify the app(s) not to be collected, by name or a regular expression matching the whole name. If both --include-app and --exclude-app are specified, --include-app takes precedence.")
    private List<String> excludedApps = Collections.emptyList();

    @CommandLine.Mixin
    private ApiOptionsMixin apiOptionsMixin = new ApiOptionsMixin();

    @Override
    protected QlikSenseCollector makeCollector(Model model) {
        return new QlikSenseCollector(model);
    }

    @Override
    public QlikSenseConfig getConfig() {
        // Only meaningful after picocli has parsed the arguments; before that, the tenant id and
        // key fields are still null.
        return QlikSenseConfig.builder()
                .context(getContext())
                .catalogName(getCatalogName())
                .iriBase(getIriBase())
                .baseCommandName(getClass().getName())
                .collectorMetadata(getCollectorMetadata())
                .iriMintConfiguration(getIriMintConfiguration())
                .tenantId(tenantId)
                .apiKey(apiKey)
                .dryRun(isDryRun())
                .imageCollection(imageCollection)
                .includedApps(includedApps)
                .excludedApps(excludedApps)
                .maxRetries(apiOptionsMixin.getMaxRetries())
                .retryDelay(apiOptionsMixin.getRetryDelay()).build();
    }

    @Override
    public String getCollectorLabel() {
        return "Qlik Sense";
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getApiKey() {
        return apiKey;
    }

    public boolean isImageCollection() {
        return imageCollection;
    }

    public ApiOptionsMixin getApiOptionsMixin() {
        return apiOptionsMixin;
    }
}
