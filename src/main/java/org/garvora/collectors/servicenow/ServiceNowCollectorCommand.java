/*
 * Exposes the ServiceNow collector as a picocli command: the instance URL and the credentials are
 * required, the Table API page size and --skip-glide are optional. getConfig merges them with the
 * inherited catalog settings into one ServiceNowCollectorConfig.
 */
package org.garvora.collectors.servicenow;

import lombok.NonNull;

import org.apache.jena.rdf.model.Model;
import org.garvora.command.AbstractKosCollectorCommand;

import picocli.CommandLine;

@CommandLine.Command(name = ServiceNowCollectorCommand.COMMAND_NAME, description = "Catalog a ServiceNow instance (system dictionary, Data Fabric, data products, Platform Analytics).")
public class ServiceNowCollectorCommand extends AbstractKosCollectorCommand<ServiceNowCollectorConfig, ServiceNowCollector> {

    public final static String COMMAND_NAME = "catalog-servicenow";

    /**
     * picocli rejects a run that lacks this option, and the same holds for --username and
     * --password.
     */
    @CommandLine.Option(names = "--instance-url", required = true, description = "URL of the ServiceNow instance, e.g. https://example.service-now.com/.")
    String instanceUrl;

    @CommandLine.Option(names = "--username", required = true, description = "User name of the account that reads the Table API.")
    String username;

    @CommandLine.Option(names = "--password", required = true, description = "Password of that account.")
    String password;

    /**
     * Boxed, so an omitted option stays null and the config can use the API's default of 1000
     * instead of 0.
     */
    @CommandLine.Option(names = "--api-page-size", description = "Rows per Table API request (default: 1000).")
    Integer apiPageSize;

    /**
     * A flag with no value: present sets it to true, absent leaves it false.
     */
    @CommandLine.Option(names = "--skip-glide", description = "Leave out pure-Glide tables, fields and views; catalog Data Fabric tables, data interfaces and data products only.")
    boolean skipGlide;

    @Override
    protected ServiceNowCollector makeCollector(@NonNull Model model) {
        return new ServiceNowCollector(model);
    }

    /**
     * Builds a new config on each call. The settings inherited through
     * AbstractKosCollectorCommand's getters go in first, then the options parsed into this
     * command. The password passes through as given, and the config leaves it out of toString.
     */
    @Override
    public ServiceNowCollectorConfig getConfig() {
        return ServiceNowCollectorConfig.builder()
                .context(getContext())
                .catalogName(getCatalogName())
                .iriBase(getIriBase())
                .iriMintConfiguration(getIriMintConfiguration())
                .baseCommandName(COMMAND_NAME)
                .collectorMetadata(getCollectorMetadata())
                .dryRun(isDryRun())
                .instanceUrl(instanceUrl)
                .username(username)
                .password(password)
                .apiPageSize(apiPageSize)
                .skipGlide(skipGlide)
                .build();
    }

    /**
     * This label is not derived from COMMAND_NAME, so changing one leaves the other as it is.
     */
    @Override
    public String getCollectorLabel() {
        return "servicenow";
    }
}
