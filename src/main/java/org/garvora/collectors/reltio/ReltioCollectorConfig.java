/*
 * Immutable settings object that ReltioCollectorCommand.getConfig fills through the superbuilder,
 * adding the Reltio options to the base collector settings; every field is final and exposed by a
 * Lombok getter.
 */
package org.garvora.collectors.reltio;

import java.io.File;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;
import lombok.experimental.SuperBuilder;

import org.garvora.BaseKosCollectorConfig;
import org.garvora.annotations.CollectorConfigurationOptionIri;
import org.garvora.annotations.ExcludedCollectorConfigurationProperty;

/**
 * Settings of the Reltio collector: the tenant API URL and its credentials (username and password
 * with the auth API token, or client id and secret), or else a local configuration file.
 */
@SuperBuilder
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Getter
public class ReltioCollectorConfig extends BaseKosCollectorConfig {

    /**
     * Prefix shared by every option IRI below; each field appends its own suffix, so the tenant
     * URL gets OPTION_IRI followed by TenantUrlOption.
     */
    private static final String OPTION_IRI = "https://open-kos.org/schema/collectors/options/reltio/instances/";

    @CollectorConfigurationOptionIri(OPTION_IRI + "TenantUrlOption")
    private final String reltioTenantUrl;

    /**
     * The auth API token, password and client secret carry the excluded-property marker; the
     * tenant URL, username, client id and file do not.
     */
    @ExcludedCollectorConfigurationProperty
    @CollectorConfigurationOptionIri(OPTION_IRI + "AuthApiTokenOption")
    private final String reltioAuthApiToken;

    @CollectorConfigurationOptionIri(OPTION_IRI + "ApiUsernameOption")
    private final String reltioApiUsername;

    @ExcludedCollectorConfigurationProperty
    @CollectorConfigurationOptionIri(OPTION_IRI + "ApiPasswordOption")
    private final String reltioApiPassword;

    @CollectorConfigurationOptionIri(OPTION_IRI + "ApiClientIdOption")
    private final String reltioApiClientId;

    @ExcludedCollectorConfigurationProperty
    @CollectorConfigurationOptionIri(OPTION_IRI + "ApiClientSecretOption")
    private final String reltioApiClientSecret;

    /**
     * Kept as a File, so the path is stored but not checked or opened here.
     */
    @CollectorConfigurationOptionIri(OPTION_IRI + "ConfigurationFileOption")
    private final File reltioConfigurationFile;
}
