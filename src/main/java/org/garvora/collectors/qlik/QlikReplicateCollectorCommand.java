/*
 * Exposes the Qlik Replicate collector as a picocli command: the Enterprise Manager API base URL
 * and the account that signs in to it.
 */
package org.garvora.collectors.qlik;

import lombok.NonNull;

import org.apache.jena.rdf.model.Model;
import org.garvora.command.AbstractKosCollectorCommand;

import picocli.CommandLine;

/**
 * picocli registers the command under COMMAND_NAME; the description is shown in its help text.
 */
@CommandLine.Command(name = QlikReplicateCollectorCommand.COMMAND_NAME, description = "Catalog the Qlik Replicate servers, endpoints, tasks and table lineage known to a Qlik Enterprise Manager.")
public class QlikReplicateCollectorCommand extends AbstractKosCollectorCommand<QlikReplicateCollectorConfig, QlikReplicateCollector> {

    public final static String COMMAND_NAME = "catalog-qlik-replicate";

    /**
     * All three options are required, so picocli rejects a run that lacks any of them before a
     * config is built.
     */
    @CommandLine.Option(names = "--enterprise-manager-url", required = true, description = "Base URL of the Enterprise Manager REST API, e.g. https://host/attunityenterprisemanager/api/v1.")
    String enterpriseManagerUrl;

    @CommandLine.Option(names = "--username", required = true, description = "The Enterprise Manager user name (e.g. DOMAIN\\user).")
    String username;

    @CommandLine.Option(names = "--password", required = true, description = "The Enterprise Manager password.")
    String password;

    /**
     * The collector gets only the model here; its settings arrive separately through getConfig.
     */
    @Override
    protected QlikReplicateCollector makeCollector(@NonNull Model model) {
        return new QlikReplicateCollector(model);
    }

    /**
     * Combines the inherited base settings (context, catalog, IRI minting, metadata, dry run) with
     * this command's three options in one builder chain.
     */
    @Override
    public QlikReplicateCollectorConfig getConfig() {
        return QlikReplicateCollectorConfig.builder()
                .context(getContext())
                .catalogName(getCatalogName())
                .iriBase(getIriBase())
                .iriMintConfiguration(getIriMintConfiguration())
                .baseCommandName(COMMAND_NAME)
                .collectorMetadata(getCollectorMetadata())
                .dryRun(isDryRun())
                .enterpriseManagerUrl(enterpriseManagerUrl)
                .username(username)
                .password(password)
                .build();
    }

    /**
     * The label is a fixed string, separate from COMMAND_NAME.
     */
    @Override
    public String getCollectorLabel() {
        return "qlik-replicate";
    }
}
