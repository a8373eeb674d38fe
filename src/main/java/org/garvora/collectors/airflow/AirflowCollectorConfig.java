/*
 * Holds the Airflow collector settings: the Airflow web server's base URL and the account's
 * credentials, besides the retry and timeout settings of ApiCollectorConfig.
 */
package org.garvora.collectors.airflow;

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
public class AirflowCollectorConfig extends ApiCollectorConfig {

    public static final String AIRFLOW_COLLECTOR_OPTIONS_NS = "https://open-kos.org/schema/collectors/options/airflow/instances/";

    /**
     * Also part of every IRI the collector coins.
     */
    @CollectorConfigurationOptionIri(AIRFLOW_COLLECTOR_OPTIONS_NS + "BaseUrlOption")
    private String baseUrl;

    @CollectorConfigurationOptionIri(AIRFLOW_COLLECTOR_OPTIONS_NS + "UserNameOption")
    private String userName;

    @ToString.Exclude
    @ExcludedCollectorConfigurationProperty
    @CollectorConfigurationOptionIri(AIRFLOW_COLLECTOR_OPTIONS_NS + "PasswordOption")
    private String password;
}
