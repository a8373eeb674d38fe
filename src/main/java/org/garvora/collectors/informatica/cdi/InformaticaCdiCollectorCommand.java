/*
 * Exposes the Informatica CDI collector as a picocli command: the sign-in URL and credentials, the
 * number of job runs to read, the task type filters and the switches for task details and lineage.
 */
package org.garvora.collectors.informatica.cdi;

import java.util.ArrayList;
import java.util.List;

import lombok.NonNull;

import org.apache.jena.rdf.model.Model;
import org.garvora.command.AbstractKosCollectorCommand;

import picocli.CommandLine;

/**
 * The command name comes from the constant, so picocli and the collector registration stay in
 * step.
 */
@CommandLine.Command(name = InformaticaCdiCollectorCommand.COMMAND_NAME, description = "Catalog an Informatica Cloud Data Integration organization.")
public class InformaticaCdiCollectorCommand extends AbstractKosCollectorCommand<InformaticaCdiCollectorConfig, InformaticaCdiCollector> {

    /**
     * One constant names the picocli command, the config's baseCommandName and the provider's
     * registration, so renaming it changes all three at once.
     */
    public final static String COMMAND_NAME = "catalog-informatica-cdi";

    @CommandLine.Option(names = "--url", required = true, description = "The sign-in URL of the Informatica Intelligent Cloud Services region, e.g. https://dm-us.informaticacloud.com.")
    String url;

    @CommandLine.Option(names = "--username", required = true, description = "The user name of the Informatica account to collect with.")
    String userName;

    /**
     * Passed to the config, which leaves it out of its toString output.
     */
    @CommandLine.Option(names = "--password", required = true, description = "The password of the Informatica account to collect with.")
    String password;

    /**
     * Picocli parses the default "100" into the int. The help names -1, but InformaticaApi.getJobs
     * applies no limit for any negative value. With 0 it still makes one request, with a row limit
     * of 0, and then stops.
     */
    @CommandLine.Option(names = "--max-jobs", defaultValue = "100", description = "The most job runs read from the activity log; 0 reads none, -1 all (default: ${DEFAULT-VALUE}).")
    int maxJobs;

    /**
     * Stays an empty list when the option is absent, and the config reads an empty list as every
     * type.
     */
    @CommandLine.Option(names = "--include-task-type", description = "A task type to catalog, such as MTT or DSS (repeatable); all types by default.")
    List<String> taskTypeIncludeFilter = new ArrayList<>();

    @CommandLine.Option(names = "--exclude-task-type", description = "A task type not to catalog (repeatable); wins over --include-task-type.")
    List<String> taskTypeExcludeFilter = new ArrayList<>();

    /**
     * Both switches default to false, so task details and lineage are read unless a flag is given.
     */
    @CommandLine.Option(names = "--disable-extended-metadata", description = "Do not read the details of the tasks (their mappings, connections and lineage).")
    boolean disableExtendedMetadataCollection;

    @CommandLine.Option(names = "--disable-lineage", description = "Do not build the lineage of the tasks to the tables they read and write.")
    boolean disableLineageCollection;

    /**
     * The collector gets only the target RDF model here; every option is gathered separately by
     * getConfig.
     */
    @Override
    protected InformaticaCdiCollector makeCollector(@NonNull Model model) {
        return new InformaticaCdiCollector(model);
    }

    @Override
    public InformaticaCdiCollectorConfig getConfig() {
        // Each call builds a fresh config from the base command settings (context, catalog name,
        // IRI settings, collector metadata, dry run) and every option of this command. The filter
        // lists are handed over as the same list objects, not copies.
        return InformaticaCdiCollectorConfig.builder()
                .context(getContext())
                .catalogName(getCatalogName())
                .iriBase(getIriBase())
                .iriMintConfiguration(getIriMintConfiguration())
                .baseCommandName(COMMAND_NAME)
                .collectorMetadata(getCollectorMetadata())
                .dryRun(isDryRun())
                .url(url)
                .userName(userName)
                .password(password)
                .maxJobs(maxJobs)
                .taskTypeIncludeFilter(taskTypeIncludeFilter)
                .taskTypeExcludeFilter(taskTypeExcludeFilter)
                .disableExtendedMetadataCollection(disableExtendedMetadataCollection)
                .disableLineageCollection(disableLineageCollection)
                .build();
    }

    /**
     * The short label, without the "catalog-" prefix that the command name carries.
     */
    @Override
    public String getCollectorLabel() {
        return "informatica-cdi";
    }
}
