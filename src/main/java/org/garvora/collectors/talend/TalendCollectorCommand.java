/*
 * Exposes the Talend collector as a picocli command: the local workspace folder and the context
 * group used to resolve context variables.
 */
package org.garvora.collectors.talend;

import lombok.NonNull;

import org.apache.jena.rdf.model.Model;
import org.garvora.command.AbstractKosCollectorCommand;

import picocli.CommandLine;

/**
 * picocli registers the command under COMMAND_NAME, the same constant TalendCollectorProvider uses
 * in its KosCollectorName annotation.
 */
@CommandLine.Command(name = TalendCollectorCommand.COMMAND_NAME, description = "Catalog the jobs of a local Talend workspace and their lineage.")
public class TalendCollectorCommand extends AbstractKosCollectorCommand<TalendConfig, TalendCollector> {

    public final static String COMMAND_NAME = "catalog-talend";

    /**
     * Required, so picocli rejects a command line without it before any config is built.
     */
    @CommandLine.Option(names = "--workspace-location", required = true, description = "The Talend workspace folder holding the jobs' .properties and .item files.")
    String workspaceLocation;

    /**
     * Optional. When omitted it stays null and reaches TalendConfig as null.
     */
    @CommandLine.Option(names = "--context-group", description = "The context whose values resolve context variables (default: Default).")
    String contextGroup;

    /**
     * Each call builds a new collector over the given model.
     */
    @Override
    protected TalendCollector makeCollector(@NonNull Model model) {
        return new TalendCollector(model);
    }

    @Override
    public TalendConfig getConfig() {
        // Combines the shared options from the base command's getters with the two Talend options
        // into one config.
        return TalendConfig.builder()
                .context(getContext())
                .catalogName(getCatalogName())
                .iriBase(getIriBase())
                .iriMintConfiguration(getIriMintConfiguration())
                .baseCommandName(COMMAND_NAME)
                .collectorMetadata(getCollectorMetadata())
                .dryRun(isDryRun())
                .workspaceLocation(workspaceLocation)
                .contextGroup(contextGroup)
                .build();
    }

    @Override
    public String getCollectorLabel() {
        return "talend";
    }
}
