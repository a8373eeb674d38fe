/*
 * Holds the Sigma collector's settings as a builder-made value extending ApiCollectorConfig, with
 * each field tagged by an option IRI built from one shared Sigma namespace. The workbook and
 * workspace include and exclude lists start as empty mutable lists when the builder leaves them
 * unset. Only the HTTP header list can change after construction, and getApiHttpHeaderMap turns
 * its raw "name=value" strings into a map.
 */
package org.garvora.collectors.sigma;

import com.google.common.annotations.VisibleForTesting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.SuperBuilder;

import org.apache.commons.lang3.StringUtils;
import org.garvora.annotations.CollectorConfigurationOptionIri;
import org.garvora.annotations.ExcludedCollectorConfigurationProperty;
import org.garvora.collectors.ApiCollectorConfig;

/**
 * toBuilder allows a modified copy to be made from an existing instance, and equals and hashCode
 * also compare the fields of ApiCollectorConfig.
 */
@SuperBuilder(toBuilder = true)
@Getter
@ToString
@EqualsAndHashCode(callSuper = true)
public class SigmaConfiguration extends ApiCollectorConfig {

    /** Namespace for Sigma collector options. */
    public static final String SIGMA_COLLECTOR_OPTIONS_NS = "https://open-kos.org/schema/collectors/options/sigma/instances/";
    /** Sigma client id configuration option IRI */
    public static final String SIGMA_COLLECTOR_CLIENTID_OPTION_IRI
            = SIGMA_COLLECTOR_OPTIONS_NS + "SigmaClientIdOption";

    public static final String SIGMA_COLLECTOR_APITOKEN_OPTION_IRI =
            SIGMA_COLLECTOR_OPTIONS_NS + "SigmaApiTokenOption";

    public static final String SIGMA_COLLECTOR_INCLUDE_WORKBOOKS_OPTION_IRI =
            SIGMA_COLLECTOR_OPTIONS_NS + "SigmaIncludeWorkbooksOption";

    public static final String SIGMA_COLLECTOR_EXCLUDE_WORKBOOKS_OPTION_IRI =
            SIGMA_COLLECTOR_OPTIONS_NS + "SigmaExcludeWorkbooksOption";

    public static final String SIGMA_COLLECTOR_API_HOSTNAME_OPTION_IRI =
        SIGMA_COLLECTOR_OPTIONS_NS + "SigmaApiHostnameOption";

    public static final String SIGMA_COLLECTOR_CLOUD_PROVIDER_OPTION_IRI =
        SIGMA_COLLECTOR_OPTIONS_NS + "SigmaCloudProviderOption";


    public static final String SIGMA_COLLECTOR_DISABLE_LINEAGE_COLLECTION_OPTION_IRI =
        SIGMA_COLLECTOR_OPTIONS_NS + "DisableLineageCollectionOption";

    public static final String SIGMA_COLLECTOR_PAGINATION_OPTION_IRI =
        SIGMA_COLLECTOR_OPTIONS_NS + "PaginationLimitOption";

    public static final String SIGMA_COLLECTOR_INCLUDE_WORKSPACES_OPTION_IRI =
        SIGMA_COLLECTOR_OPTIONS_NS + "SigmaIncludeWorkspacesOption";

    public static final String SIGMA_COLLECTOR_EXCLUDE_WORKSPACES_OPTION_IRI =
        SIGMA_COLLECTOR_OPTIONS_NS + "SigmaExcludeWorkspacesOption";


    @CollectorConfigurationOptionIri(SIGMA_COLLECTOR_CLIENTID_OPTION_IRI)
    private final String clientId;

    /**
     * Among the fields here, only this one also carries ExcludedCollectorConfigurationProperty.
     */
    @CollectorConfigurationOptionIri(SIGMA_COLLECTOR_APITOKEN_OPTION_IRI)
    @ExcludedCollectorConfigurationProperty
    private final String apiToken;

    /**
     * Builder.Default keeps this initializer when the builder does not set the list; without it
     * the Lombok builder would leave the field null.
     */
    @Builder.Default
    @CollectorConfigurationOptionIri(SIGMA_COLLECTOR_INCLUDE_WORKBOOKS_OPTION_IRI)
    private final List<String> includeWorkbooks = new ArrayList<>();

    @Builder.Default
    @CollectorConfigurationOptionIri(SIGMA_COLLECTOR_EXCLUDE_WORKBOOKS_OPTION_IRI)
    private final List<String> excludeWorkbooks = new ArrayList<>();

    @CollectorConfigurationOptionIri(SIGMA_COLLECTOR_API_HOSTNAME_OPTION_IRI)
    private final String apiHostname;

    @CollectorConfigurationOptionIri(SIGMA_COLLECTOR_CLOUD_PROVIDER_OPTION_IRI)
    private final String cloudProvider;

    /**
     * Being a primitive boolean, an unset value is false.
     */
    @CollectorConfigurationOptionIri(SIGMA_COLLECTOR_DISABLE_LINEAGE_COLLECTION_OPTION_IRI)
    private final boolean disableLineage;

    /**
     * Being an Integer, an unset value is null rather than zero, so readers must handle null.
     */
    @CollectorConfigurationOptionIri(SIGMA_COLLECTOR_PAGINATION_OPTION_IRI)
    private final Integer paginationLimit;

    /**
     * This is the only non-final field and the only one with a setter, and its IRI comes from the
     * core options namespace, not the Sigma one.
     */
    @CollectorConfigurationOptionIri("https://open-kos.org/schema/collectors/options/core/instances/ApiHttpHeaderOption")
    @Setter
    private List<String> apiHttpHeaders;

    @Builder.Default
    @CollectorConfigurationOptionIri(SIGMA_COLLECTOR_INCLUDE_WORKSPACES_OPTION_IRI)
    private final List<String> includeWorkspaces = new ArrayList<>();

    @Builder.Default
    @CollectorConfigurationOptionIri(SIGMA_COLLECTOR_EXCLUDE_WORKSPACES_OPTION_IRI)
    private final List<String> excludeWorkspaces = new ArrayList<>();


    /** Parses "name=value" header entries, skipping malformed or empty ones. */
    @VisibleForTesting
    Map<String, String> getApiHttpHeaderMap() {
        // With no header list, the result is an empty immutable map rather than null.
        if (apiHttpHeaders == null) {
            return Collections.emptyMap();
        }
        // The split limit of 2 keeps later '=' signs in the value, so "X-Key=a=b" gives key
        // "X-Key" and value "a=b". Entries with no '=', such as "X-Key", and entries like "=v" or
        // "k=" are dropped. Two entries with the same name make Collectors.toMap throw
        // IllegalStateException.
        return apiHttpHeaders
                .stream()
                .filter(Objects::nonNull)
                .map(s -> s.split("=", 2))
                .filter(values -> values.length == 2)
                .filter(values -> !StringUtils.isEmpty(values[0]))
                .filter(values -> !StringUtils.isEmpty(values[1]))
                .collect(Collectors.toMap(kvp -> kvp[0], kvp -> kvp[1]));
    }

}
