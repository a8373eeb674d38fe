/*
 * Holds the Qlik Replicate collector settings: the Enterprise Manager API base URL and the account
 * that signs in to it. The password is kept out of the catalog.
 */
package org.garvora.collectors.qlik;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.SuperBuilder;

import org.garvora.BaseKosCollectorConfig;
import org.garvora.annotations.CollectorConfigurationOptionIri;
import org.garvora.annotations.ExcludedCollectorConfigurationProperty;

/**
 * SuperBuilder lets the command set base-class settings and this class's fields in one builder,
 * and toBuilder allows modified copies.
 */
@SuperBuilder(toBuilder = true)
@ToString
@EqualsAndHashCode(callSuper = true)
@Getter
@Setter
public class QlikReplicateCollectorConfig extends BaseKosCollectorConfig {

    public static final String QLIK_REPLICATE_COLLECTOR_OPTION_NS = "https://open-kos.org/schema/collectors/options/qlik-replicate/instances/";
    public static final String QLIK_REPLICATE_COLLECTOR_ENTERPRISE_MANAGER_URL_OPTION_IRI = QLIK_REPLICATE_COLLECTOR_OPTION_NS + "EnterpriseManagerUrlOption";
    public static final String QLIK_REPLICATE_COLLECTOR_USERNAME_OPTION_IRI = QLIK_REPLICATE_COLLECTOR_OPTION_NS + "UsernameOption";
    public static final String QLIK_REPLICATE_COLLECTOR_PASSWORD_OPTION_IRI = QLIK_REPLICATE_COLLECTOR_OPTION_NS + "PasswordOption";

    @CollectorConfigurationOptionIri(QLIK_REPLICATE_COLLECTOR_ENTERPRISE_MANAGER_URL_OPTION_IRI)
    private final String enterpriseManagerUrl;

    @CollectorConfigurationOptionIri(QLIK_REPLICATE_COLLECTOR_USERNAME_OPTION_IRI)
    private final String username;

    /**
     * The password carries the same kind of option IRI as the other fields; the exclusion
     * annotation is its only difference from username.
     */
    @ExcludedCollectorConfigurationProperty
    @CollectorConfigurationOptionIri(QLIK_REPLICATE_COLLECTOR_PASSWORD_OPTION_IRI)
    private final String password;
}
