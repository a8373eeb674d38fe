/*
 * Exposes the Tableau collector as a picocli command: one option per field of
 * TableauCollectorConfig, the retry options of ApiOptionsMixin and the hostname mapping file.
 */
package org.garvora.collectors.tableau;

import java.util.ArrayList;
import java.util.List;

import lombok.NonNull;

import org.apache.jena.rdf.model.Model;
import org.garvora.collectors.ApiOptionsMixin;
import org.garvora.collectors.tableau.hostname_mapping.HostnameMappingOptionMixin;
import org.garvora.command.AbstractKosCollectorCommand;

import picocli.CommandLine;

/**
 * picocli builds this command from the annotated fields and the two mixins. The provider registers
 * the collector under the same COMMAND_NAME, so changing the constant renames both at once.
 */
@CommandLine.Command(name = TableauCollectorCommand.COMMAND_NAME, description = "Catalog a Tableau Server or Tableau Cloud site.")
public class TableauCollectorCommand extends AbstractKosCollectorCommand<TableauCollectorConfig, TableauCollector> {

    /**
     * The command-line name; getCollectorLabel supplies the separate display label.
     */
    public static final String COMMAND_NAME = "catalog-tableau";

    /**
     * Required, so picocli reports an error while parsing when it is absent.
     */
    @CommandLine.Option(names = "--tableau-api-base-url", required = true,
            description = "The REST API base URL with its version, e.g. https://tableau.example.com/api/3.19/")
    String apiBaseUrl;

    /**
     * None of the credential options is required, and nothing in this class checks that a complete
     * set (password, access token or connected app) was given. Each unset one reaches the config
     * as null.
     */
    @CommandLine.Option(names = "--tableau-username", description = "User name (password or connected-app JWT sign-in).")
    String username;

    @CommandLine.Option(names = "--tableau-password", description = "Password of the user.")
    String password;

    @CommandLine.Option(names = "--tableau-pat-name", description = "Name of a personal access token.")
    String personalAccessTokenName;

    @CommandLine.Option(names = "--tableau-pat-secret", description = "Secret of the personal access token.")
    String personalAccessTokenSecret;

    @CommandLine.Option(names = "--tableau-client-id", description = "Client id of a connected app (JWT sign-in).")
    String clientId;

    @CommandLine.Option(names = "--tableau-secret-id", description = "Secret id of the connected app.")
    String secretId;

    @CommandLine.Option(names = "--tableau-secret-value", description = "Secret value of the connected app.")
    String secretValue;

    /**
     * Defaults to 5. The 1 to 60 range is only stated in the help text and is not enforced here.
     */
    @CommandLine.Option(names = "--tableau-jwt-token-expiration-minutes", defaultValue = "5",
            description = "Lifetime of the JWT in minutes (1 to 60).")
    int jwtTokenExpirationMinutes;

    /**
     * Stays null when omitted.
     */
    @CommandLine.Option(names = "--tableau-site", description = "The site (id, name or content URL); without it every site the user can reach.")
    String siteIdentifier;

    /**
     * Starts empty, so an absent option yields an empty list rather than null; each occurrence of
     * the option adds one entry.
     */
    @CommandLine.Option(names = "--tableau-project", description = "Project (id or name) to catalog, with its descendants; repeatable.")
    List<String> projectIdentifiers = new ArrayList<>();

    @CommandLine.Option(names = "--tableau-exclude-project", description = "Project (id or name) to leave out, with its descendants; repeatable.")
    List<String> excludedProjectIdentifiers = new ArrayList<>();

    @CommandLine.Option(names = "--tableau-filter-descendant-projects",
            description = "Keep only the descendants of a listed project that are listed themselves.")
    boolean filterDescendantProjects;

    /**
     * Passed to the config inverted, as catalogImages, so the default false means images are
     * fetched.
     */
    @CommandLine.Option(names = "--tableau-skip-images", description = "Do not fetch the preview images of views.")
    boolean skipImages;

    @CommandLine.Option(names = "--tableau-catalog-personal-space-workbooks",
            description = "Also catalog workbooks outside projects (personal space).")
    boolean catalogPersonalSpaceWorkbooks;

    /**
     * picocli converts each value to an Exclusion constant and rejects values that match none.
     * ${COMPLETION-CANDIDATES} lists the constants in the help.
     */
    @CommandLine.Option(names = "--tableau-exclude", description = "Kind of object to leave out; repeatable. One of: ${COMPLETION-CANDIDATES}.")
    List<TableauCollectorConfig.Exclusion> exclusions = new ArrayList<>();

    /**
     * An annotation default must be a constant String, hence the empty-string concatenation.
     * picocli parses it back to an int: for example, a constant of 100 becomes "100" and then 100.
     */
    @CommandLine.Option(names = "--tableau-graphql-page-size", defaultValue = "" + TableauCollectorConfig.DEFAULT_GRAPHQL_QUERY_PAGE_SIZE,
            description = "Nodes per Metadata API (GraphQL) page.")
    int graphqlQueryPageSize;

    @CommandLine.Option(names = "--tableau-convert-database-identifiers",
            description = "Convert database identifiers to the case the database uses (e.g. upper case for Snowflake).")
    boolean convertDatabaseIdentifiers;

    @CommandLine.Option(names = "--tableau-exclude-unpublished-views", description = "Leave out sheets and dashboards that are not published.")
    boolean excludeUnpublishedViews;

    @CommandLine.Option(names = "--tableau-exclude-hidden-fields", description = "Leave out hidden fields.")
    boolean excludeHiddenFields;

    @CommandLine.Option(names = "--tableau-log-graphql-queries", description = "Log each GraphQL query at debug level.")
    boolean logGraphqlQueries;

    /**
     * Supplies the retry and timeout options read at the end of getConfig.
     */
    @CommandLine.Mixin
    private ApiOptionsMixin apiOptionsMixin = new ApiOptionsMixin();

    /**
     * Supplies the hostname mapping file option; its parsed mapping goes into the config as
     * hostnameMappings.
     */
    @CommandLine.Mixin
    private HostnameMappingOptionMixin hostnameMappingOptionMixin = new HostnameMappingOptionMixin();

    @Override
    protected TableauCollector makeCollector(@NonNull Model model) {
        return new TableauCollector(model);
    }

    /**
     * Combines the shared settings of the base command (context, catalog name, IRI settings,
     * metadata, dry run) with every option and mixin value. It reads the fields as they are at
     * call time, so it reflects the command line only once picocli has populated them.
     */
    @Override
    public TableauCollectorConfig getConfig() {
        return TableauCollectorConfig.builder()
                .context(getContext())
                .catalogName(getCatalogName())
                .iriBase(getIriBase())
                .iriMintConfiguration(getIriMintConfiguration())
                .baseCommandName(this.getClass().getName())
                .collectorMetadata(getCollectorMetadata())
                .dryRun(isDryRun())
                .apiBaseUrl(apiBaseUrl)
                .username(username)
                .password(password)
                .personalAccessTokenName(personalAccessTokenName)
                .personalAccessTokenSecret(personalAccessTokenSecret)
                .clientId(clientId)
                .secretId(secretId)
                .secretValue(secretValue)
                .jwtTokenExpirationMinutes(jwtTokenExpirationMinutes)
                .siteIdentifier(siteIdentifier)
                .projectIdentifiers(projectIdentifiers)
                .excludedProjectIdentifiers(excludedProjectIdentifiers)
                .filterDescendantProjects(filterDescendantProjects)
                .catalogImages(!skipImages)
                .catalogPersonalSpaceWorkbooks(catalogPersonalSpaceWorkbooks)
                .exclusions(exclusions)
                .graphqlQueryPageSize(graphqlQueryPageSize)
                .convertDatabaseIdentifiers(convertDatabaseIdentifiers)
                .excludeUnpublishedViews(excludeUnpublishedViews)
                .excludeHiddenFields(excludeHiddenFields)
                .logGraphqlQueries(logGraphqlQueries)
                .hostnameMappings(hostnameMappingOptionMixin.getHostnameMapping())
                .maxRetries(apiOptionsMixin.getMaxRetries())
                .retryDelay(apiOptionsMixin.getRetryDelay())
                .connectTimeoutMs(apiOptionsMixin.getConnectTimeoutMs())
                .readTimeoutMs(apiOptionsMixin.getReadTimeoutMs())
                .build();
    }

    /**
     * Fixed display label, separate from COMMAND_NAME.
     */
    @Override
    public String getCollectorLabel() {
        return "Tableau";
    }
}
