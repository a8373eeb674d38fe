/*
 * Holds the ThoughtSpot collector settings: the instance's host name and the account's credentials,
 * besides the retry and timeout settings of ApiCollectorConfig.
 */
package org.garvora.collectors.thoughtspot;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.SuperBuilder;

import org.garvora.annotations.CollectorConfigurationOptionIri;
import org.garvora.annotations.ExcludedCollectorConfigurationProperty;
import org.garvora.collectors.ApiCollectorConfig;

/**
 * The SuperBuilder with toBuilder lets a modified copy be built, including ApiCollectorConfig's
 * fields. equals, hashCode and toString also cover the superclass fields.
 */
@SuperBuilder(toBuilder = true)
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@Getter
@Setter
public class ThoughtspotCollectorConfig extends ApiCollectorConfig {

    /**
     * Each option's IRI is this namespace followed by a local name such as HostnameOption.
     */
    public static final String THOUGHTSPOT_COLLECTOR_OPTIONS_NS = "https://open-kos.org/schema/collectors/options/thoughtspot/instances/";

    /**
     * The instance's host name.
     */
    @CollectorConfigurationOptionIri(THOUGHTSPOT_COLLECTOR_OPTIONS_NS + "HostnameOption")
    private String hostname;

    @CollectorConfigurationOptionIri(THOUGHTSPOT_COLLECTOR_OPTIONS_NS + "UsernameOption")
    private String username;

    /**
     * Left out of the Lombok toString so logged configs don't show it. It is also marked with
     * ExcludedCollectorConfigurationProperty.
     */
    @ToString.Exclude
    @ExcludedCollectorConfigurationProperty
    @CollectorConfigurationOptionIri(THOUGHTSPOT_COLLECTOR_OPTIONS_NS + "PasswordOption")
    private String password;
}
