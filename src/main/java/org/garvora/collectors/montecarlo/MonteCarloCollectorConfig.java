/*
 * Holds the Monte Carlo collector settings: the GraphQL endpoint, the API key id and secret, the
 * page size, the domain names to catalog and the start of the incident window, besides the retry
 * and timeout settings of ApiCollectorConfig.
 */
package org.garvora.collectors.montecarlo;

import java.net.URI;
import java.time.ZonedDateTime;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.SuperBuilder;

import org.garvora.annotations.CollectorConfigurationOptionIri;
import org.garvora.annotations.ExcludedCollectorConfigurationProperty;
import org.garvora.collectors.ApiCollectorConfig;

@SuperBuilder(toBuilder = true)
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@Getter
@Setter
public class MonteCarloCollectorConfig extends ApiCollectorConfig {

    public static final String MONTECARLO_COLLECTOR_OPTIONS_NS = "https://open-kos.org/schema/collectors/options/montecarlo/instances/";

    @CollectorConfigurationOptionIri(MONTECARLO_COLLECTOR_OPTIONS_NS + "EndpointOption")
    private URI endpoint;

    @CollectorConfigurationOptionIri(MONTECARLO_COLLECTOR_OPTIONS_NS + "KeyIdOption")
    private String keyId;

    @ToString.Exclude
    @ExcludedCollectorConfigurationProperty
    @CollectorConfigurationOptionIri(MONTECARLO_COLLECTOR_OPTIONS_NS + "SecretOption")
    private String secret;

    @CollectorConfigurationOptionIri(MONTECARLO_COLLECTOR_OPTIONS_NS + "PageSizeOption")
    private Integer pageSize;

    /**
     * Names of the domains to catalog; empty or null catalogs everything the key can see.
     */
    @CollectorConfigurationOptionIri(MONTECARLO_COLLECTOR_OPTIONS_NS + "DomainsOption")
    private String[] domains;

    /**
     * Incidents from this time on are cataloged; null asks for all of them.
     */
    @CollectorConfigurationOptionIri(MONTECARLO_COLLECTOR_OPTIONS_NS + "IncidentsStartDateTimeOption")
    private ZonedDateTime incidentsStartDateTime;
}
