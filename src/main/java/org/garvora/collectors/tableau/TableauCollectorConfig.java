/*
 * Holds the Tableau collector's settings and checks them. Each field is bound to an option IRI
 * through an annotation, and the builder fills in the listed defaults for any field it is not
 * given. checkOptions enforces the rules that link fields, such as the API URL shape, when a
 * username is needed and the JWT lifetime range. It throws on the first rule that fails.
 * getAuthType picks an authentication mode by testing each mode's required credentials in a fixed
 * order.
 */
package org.garvora.collectors.tableau;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.experimental.SuperBuilder;
import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.garvora.CollectorException;
import org.garvora.annotations.CollectorConfigurationOptionIri;
import org.garvora.annotations.ExcludedCollectorConfigurationProperty;
import org.garvora.collectors.ApiCollectorConfig;
import org.garvora.collectors.tableau.hostname_mapping.HostnameMappingValue;
import org.garvora.events.EventReporter;

@SuperBuilder(toBuilder = true)
@Data
@EqualsAndHashCode(callSuper = true)
@Slf4j
public class TableauCollectorConfig extends ApiCollectorConfig {
    /**
     * Shared prefix for every option IRI below, so changing it changes every IRI at once.
     */
    private static final String TABLEAU_COLLECTOR_OPTION_NS = "https://open-kos.org/schema/collectors/options/tableau/instances/";

    /**
     * Used as the builder default for graphqlQueryPageSize when that field is not set.
     */
    public static final int DEFAULT_GRAPHQL_QUERY_PAGE_SIZE = 34;

    /**
     * Each IRI constant is the namespace plus a fixed suffix, and is referenced by exactly one
     * field annotation below.
     */
    public static final String TABLEAU_COLLECTOR_API_BASE_URL_OPTION_IRI = TABLEAU_COLLECTOR_OPTION_NS + "ApiBaseUrlOption";
    public static final String TABLEAU_COLLECTOR_USERNAME_OPTION_IRI = TABLEAU_COLLECTOR_OPTION_NS + "UsernameOption";
    public static final String TABLEAU_COLLECTOR_PASSWORD_OPTION_IRI = TABLEAU_COLLECTOR_OPTION_NS + "PasswordOption";
    public static final String TABLEAU_COLLECTOR_PERSONAL_ACCESS_TOKEN_NAME_OPTION_IRI = TABLEAU_COLLECTOR_OPTION_NS + "PersonalAccessTokenNameOption";
    public static final String TABLEAU_COLLECTOR_PERSONAL_ACCESS_TOKEN_SECRET_OPTION_IRI = TABLEAU_COLLECTOR_OPTION_NS + "PersonalAccessTokenSecretOption";
    public static final String TABLEAU_COLLECTOR_PROJECT_OPTION_IRI = TABLEAU_COLLECTOR_OPTION_NS + "ProjectOption";
    public static final String TABLEAU_COLLECTOR_PROJECT_EXCLUDE_OPTION_IRI = TABLEAU_COLLECTOR_OPTION_NS + "ExcludeProjectOption";
    public static final String TABLEAU_COLLECTOR_SITE_OPTION_IRI = TABLEAU_COLLECTOR_OPTION_NS + "SiteOption";
    public static final String TABLEAU_COLLECTOR_SKIP_IMAGE_OPTION_IRI = TABLEAU_COLLECTOR_OPTION_NS + "SkipImageOption";
    public static final String TABLEAU_COLLECTOR_FILTER_DESCENDANT_PROJECTS_OPTION_IRI = TABLEAU_COLLECTOR_OPTION_NS + "FilterDescendantProjectsOption";
    public static final String TABLEAU_COLLECTOR_GRAPHQL_PAGE_SIZE_OPTION_IRI = TABLEAU_COLLECTOR_OPTION_NS + "GraphqlPageSizeOption";
    public static final String TABLEAU_COLLECTOR_EXCLUSION_OPTION_IRI = TABLEAU_COLLECTOR_OPTION_NS + "ExclusionOption";
    public static final String TABLEAU_COLLECTOR_CATALOG_PERSONAL_SPACE_WORKBOOK_OPTION_IRI = TABLEAU_COLLECTOR_OPTION_NS + "CatalogPersonalSpaceWorkbookOption";
    public static final String TABLEAU_COLLECTOR_CLIENT_ID_OPTION_IRI = TABLEAU_COLLECTOR_OPTION_NS + "ClientIdOption";
    public static final String TABLEAU_COLLECTOR_SECRET_ID_OPTION_IRI = TABLEAU_COLLECTOR_OPTION_NS + "SecretIdOption";
    public static final String TABLEAU_COLLECTOR_SECRET_VALUE_OPTION_IRI = TABLEAU_COLLECTOR_OPTION_NS + "SecretValueOption";
    public static final String TABLEAU_COLLECTOR_JWT_TOKEN_EXPIRATION_MINUTES_OPTION_IRI = TABLEAU_COLLECTOR_OPTION_NS + "JwtTokenExpirationMinutesOption";
    public static final String TABLEAU_COLLECTOR_CONVERT_DATABASE_IDENTIFIERS_OPTION_IRI = TABLEAU_COLLECTOR_OPTION_NS + "ConvertDatabaseIdentifiersOption";
    public static final String TABLEAU_COLLECTOR_EXCLUDE_UNPUBLISHED_VIEWS_OPTION_IRI = TABLEAU_COLLECTOR_OPTION_NS + "ExcludeUnpublishedViewsOption";
    public static final String TABLEAU_COLLECTOR_LOG_GRAPHQL_QUERIES_OPTION_IRI = TABLEAU_COLLECTOR_OPTION_NS + "LogGraphQLQueriesOption";
    public static final String TABLEAU_COLLECTOR_HOSTNAME_MAPPING_OPTION_IRI = TABLEAU_COLLECTOR_OPTION_NS + "HostnameMappingOption";
    public static final String TABLEAU_COLLECTOR_EXCLUDE_HIDDEN_FIELDS_OPTION_IRI = TABLEAU_COLLECTOR_OPTION_NS + "ExcludeHiddenFieldsOption";

    @Getter
    @CollectorConfigurationOptionIri(TABLEAU_COLLECTOR_API_BASE_URL_OPTION_IRI)
    private String apiBaseUrl;

    @Getter
    @CollectorConfigurationOptionIri(TABLEAU_COLLECTOR_USERNAME_OPTION_IRI)
    private String username;

    @Getter
    @ExcludedCollectorConfigurationProperty
    @CollectorConfigurationOptionIri(TABLEAU_COLLECTOR_PASSWORD_OPTION_IRI)
    private String password;

    @Getter
    @ExcludedCollectorConfigurationProperty
    @CollectorConfigurationOptionIri(TABLEAU_COLLECTOR_PERSONAL_ACCESS_TOKEN_NAME_OPTION_IRI)
    private String personalAccessTokenName;

    @Getter
    @ExcludedCollectorConfigurationProperty
    @CollectorConfigurationOptionIri(TABLEAU_COLLECTOR_PERSONAL_ACCESS_TOKEN_SECRET_OPTION_IRI)
    private String personalAccessTokenSecret;

    @Getter
    @Builder.Default
    @CollectorConfigurationOptionIri(TABLEAU_COLLECTOR_PROJECT_OPTION_IRI)
    private List<String> projectIdentifiers = Collections.emptyList();

    @Getter
    @Builder.Default
    @CollectorConfigurationOptionIri(TABLEAU_COLLECTOR_PROJECT_EXCLUDE_OPTION_IRI)
    private List<String> excludedProjectIdentifiers = Collections.emptyList();

    @Getter
    @CollectorConfigurationOptionIri(TABLEAU_COLLECTOR_SITE_OPTION_IRI)
    private String siteIdentifier;

    @Getter
    @Builder.Default
    @CollectorConfigurationOptionIri(TABLEAU_COLLECTOR_SKIP_IMAGE_OPTION_IRI)
    private boolean catalogImages = true;

    @Getter
    @Builder.Default
    @CollectorConfigurationOptionIri(TABLEAU_COLLECTOR_FILTER_DESCENDANT_PROJECTS_OPTION_IRI)
    private boolean filterDescendantProjects = false;

    /**
     * Defaults to DEFAULT_GRAPHQL_QUERY_PAGE_SIZE (34) unless the builder sets another value.
     */
    @Getter
    @Builder.Default
    @CollectorConfigurationOptionIri(TABLEAU_COLLECTOR_GRAPHQL_PAGE_SIZE_OPTION_IRI)
    private int graphqlQueryPageSize = DEFAULT_GRAPHQL_QUERY_PAGE_SIZE;

    /**
     * Lists the Exclusion kinds chosen in the configuration, and is empty by default.
     */
    @Getter
    @Builder.Default
    @CollectorConfigurationOptionIri(TABLEAU_COLLECTOR_EXCLUSION_OPTION_IRI)
    private List<Exclusion> exclusions = Collections.emptyList();

    @Getter
    @Builder.Default
    @CollectorConfigurationOptionIri(TABLEAU_COLLECTOR_CATALOG_PERSONAL_SPACE_WORKBOOK_OPTION_IRI)
    private boolean catalogPersonalSpaceWorkbooks = false;

    @Getter
    @ExcludedCollectorConfigurationProperty
    @CollectorConfigurationOptionIri(TABLEAU_COLLECTOR_CLIENT_ID_OPTION_IRI)
    private String clientId;

    @Getter
    @ExcludedCollectorConfigurationProperty
    @CollectorConfigurationOptionIri(TABLEAU_COLLECTOR_SECRET_ID_OPTION_IRI)
    private String secretId;

    @Getter
    @ExcludedCollectorConfigurationProperty
    @CollectorConfigurationOptionIri(TABLEAU_COLLECTOR_SECRET_VALUE_OPTION_IRI)
    private String secretValue;

    /**
     * Defaults to 5. checkOptions requires a value from 1 to 60 only when clientId is set.
     */
    @Getter
    @Builder.Default
    @CollectorConfigurationOptionIri(TABLEAU_COLLECTOR_JWT_TOKEN_EXPIRATION_MINUTES_OPTION_IRI)
    private int jwtTokenExpirationMinutes = 5;

    @Getter
    @Builder.Default
    @CollectorConfigurationOptionIri(TABLEAU_COLLECTOR_CONVERT_DATABASE_IDENTIFIERS_OPTION_IRI)
    private boolean convertDatabaseIdentifiers = false;

    @Getter
    @Builder.Default
    @CollectorConfigurationOptionIri(TABLEAU_COLLECTOR_EXCLUDE_UNPUBLISHED_VIEWS_OPTION_IRI)
    private boolean excludeUnpublishedViews = false;

    @Getter
    @Builder.Default
    @CollectorConfigurationOptionIri(TABLEAU_COLLECTOR_LOG_GRAPHQL_QUERIES_OPTION_IRI)
    private boolean logGraphqlQueries = false;

    @Getter
    @Builder.Default
    @CollectorConfigurationOptionIri(TABLEAU_COLLECTOR_HOSTNAME_MAPPING_OPTION_IRI)
    private List<HostnameMappingValue> hostnameMappings = new ArrayList<>();

    @Getter
    @Builder.Default
    @CollectorConfigurationOptionIri(TABLEAU_COLLECTOR_EXCLUDE_HIDDEN_FIELDS_OPTION_IRI)
    private boolean excludeHiddenFields = false;

    /**
     * Validates rules in a fixed order and throws CollectorException at the first one that fails.
     * eventReporter must be non-null, because once all checks pass, one of the two info calls
     * always runs.
     */
    protected void checkOptions(EventReporter eventReporter) {
        if (getApiBaseUrl() != null && !getApiBaseUrl().matches("https?://[a-zA-Z0-9.-]+(:\\d{1,5})?/api/3\\.\\d{1,3}/?")) {
            throw new CollectorException("--tableau-api-base-url must be a valid http or https url that includes an api path prefix of the form '/api/{version-number}', like https://tableau-server.com/api/3.10/");
        }

        // Requires a username whenever a password or clientId is present. For example, a password
        // with a null username throws, while a config with none of the three (PAT only) passes.
        // This tests for null, not blank, so a blank username passes here but is later rejected by
        // getAuthType.
        if (!(getUsername() != null || (getPassword() == null && getClientId() == null))) {
            throw new CollectorException("--tableau-username is required for username/password and JWT authentication");
        }

        // The bounds are inclusive, so 1 and 60 pass while 0 or 61 throw. The check applies only
        // once clientId is non-null.
        if (getClientId() != null && !(getJwtTokenExpirationMinutes() > 0 && getJwtTokenExpirationMinutes() <= 60)) {
            throw new CollectorException("--tableau-jwt-token-expiration-minutes must be between 1 and 60 minutes");
        }

        // Only reports the chosen identifier handling and never fails.
        if (isConvertDatabaseIdentifiers()) {
            eventReporter.reportInfo("The option --tableau-convert-database-identifiers is enabled; case conversion will be applied for databases with case-sensitive identifiers.");
        } else {
            eventReporter.reportInfo("The --tableau-convert-database-identifiers option is disabled; identifiers returned by the Tableau API will be used as-is.");
        }
    }

    /**
     * The stream order sets precedence. If username/password and both PAT values are all set,
     * USERNAME_PASSWORD wins and PAT is never tested. UNKNOWN is returned only when no listed mode
     * has all its values non-blank.
     */
    public AuthType getAuthType() {
        return Stream.of(AuthType.USERNAME_PASSWORD, AuthType.PAT, AuthType.JWT)
                .filter(type -> type.isValid(this))
                .findFirst()
                .orElse(AuthType.UNKNOWN);
    }

    /**
     * Each constant's name string is spelled the same as the constant, and getName() returns it.
     */
    public enum Exclusion {
        View("View"),
        Dashboard("Dashboard"),
        Database("Database"),
        PublishedDataSource("PublishedDataSource"),
        EmbeddedDataSource("EmbeddedDataSource"),
        CalculatedField("CalculatedField"),
        ColumnField("ColumnField"),
        BinField("BinField"),
        GroupField("GroupField"),
        CombinedField("CombinedField"),
        DatasourceField("DatasourceField"),
        CustomSQLTable("CustomSQLTable"),
        Metric("Metric");

        @Getter
        private final String name;

        Exclusion(String name) {
            this.name = name;
        }
    }

    /**
     * Each constant supplies its own isValid. StringUtils.isNotBlank treats null, empty and
     * whitespace-only values as missing.
     */
    public enum AuthType {
        USERNAME_PASSWORD {
            @Override
            boolean isValid(TableauCollectorConfig config) {
                return StringUtils.isNotBlank(config.getUsername()) &&
                        StringUtils.isNotBlank(config.getPassword());
            }
        },
        /**
         * Needs both the token name and the token secret. Either one alone does not qualify.
         */
        PAT {
            @Override
            boolean isValid(TableauCollectorConfig config) {
                return StringUtils.isNotBlank(config.getPersonalAccessTokenName()) &&
                        StringUtils.isNotBlank(config.getPersonalAccessTokenSecret());
            }
        },
        JWT {
            @Override
            boolean isValid(TableauCollectorConfig config) {
                // JWT also needs the username. Since USERNAME_PASSWORD is tested first, a config
                // with username, password and all client credentials resolves to
                // USERNAME_PASSWORD.
                return StringUtils.isNotBlank(config.getClientId()) &&
                        StringUtils.isNotBlank(config.getSecretId()) &&
                        StringUtils.isNotBlank(config.getSecretValue()) &&
                        StringUtils.isNotBlank(config.getUsername());
            }
        },
        UNKNOWN {
            @Override
            boolean isValid(TableauCollectorConfig config) {
                // Always false, so the filter in getAuthType can never select it. It is reached
                // only through the orElse fallback.
                return false;
            }
        };

        /**
         * Package-private, so only code in this package can ask a mode whether a config satisfies
         * it.
         */
        abstract boolean isValid(TableauCollectorConfig config);
    }
}
