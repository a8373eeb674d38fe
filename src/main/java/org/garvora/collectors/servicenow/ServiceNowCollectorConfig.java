/*
 * Holds the ServiceNow collector settings: the instance URL and the account's credentials, the
 * page size of the Table API reads (null means the API's default of 1000), and whether pure-Glide
 * tables, fields and views are left out.
 */
package org.garvora.collectors.servicenow;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.SuperBuilder;

import org.garvora.BaseKosCollectorConfig;
import org.garvora.annotations.CollectorConfigurationOptionIri;
import org.garvora.annotations.ExcludedCollectorConfigurationProperty;

@SuperBuilder(toBuilder = true)
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@Getter
@Setter
public class ServiceNowCollectorConfig extends BaseKosCollectorConfig {

    public static final String SERVICENOW_COLLECTOR_OPTIONS_NS = "https://open-kos.org/schema/collectors/options/servicenow/instances/";

    @CollectorConfigurationOptionIri(SERVICENOW_COLLECTOR_OPTIONS_NS + "InstanceUrlOption")
    private String instanceUrl;

    @CollectorConfigurationOptionIri(SERVICENOW_COLLECTOR_OPTIONS_NS + "UsernameOption")
    private String username;

    @ToString.Exclude
    @ExcludedCollectorConfigurationProperty
    @CollectorConfigurationOptionIri(SERVICENOW_COLLECTOR_OPTIONS_NS + "PasswordOption")
    private String password;

    @CollectorConfigurationOptionIri(SERVICENOW_COLLECTOR_OPTIONS_NS + "ApiPageSizeOption")
    private Integer apiPageSize;

    @CollectorConfigurationOptionIri(SERVICENOW_COLLECTOR_OPTIONS_NS + "SkipGlideOption")
    private boolean skipGlide;
}
