/*
 * Holds the settings for an Alteryx API collector: client credentials, host, a job cap and a TLS
 * flag, each tied to an option IRI under one namespace. The builder fills the fields; Lombok gives
 * setters only to non-final fields, so maxJobs is the only one changeable after build. getForm
 * turns the credentials into a client-credentials token request form.
 */
package org.garvora.collectors.alteryx;

import jakarta.ws.rs.core.Form;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.SuperBuilder;

import org.garvora.annotations.CollectorConfigurationOptionIri;
import org.garvora.annotations.ExcludedCollectorConfigurationProperty;
import org.garvora.collectors.ApiCollectorConfig;

@SuperBuilder
@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = true)
public class AlteryxCollectorConfig extends ApiCollectorConfig {
  public static final int MAX_JOBS_DEFAULT = 10;

  /**
   * All five option IRIs below are this prefix plus a suffix, so changing it moves every option
   * IRI.
   */
  public static final String ALTERYX_COLLECTOR_OPTIONS_NS =
      "https://open-kos.org/schema/collectors/options/alteryx/instances/";
  public static final String ALTERYX_CLIENT_ID_OPTION_IRI = ALTERYX_COLLECTOR_OPTIONS_NS + "ClientIdOption";
  public static final String ALTERYX_CLIENT_SECRET_OPTION_IRI = ALTERYX_COLLECTOR_OPTIONS_NS + "ClientSecretOption";
  public static final String ALTERYX_HOST_OPTION_IRI = ALTERYX_COLLECTOR_OPTIONS_NS + "HostOption";
  public static final String ALTERYX_MAX_JOBS_OPTION_IRI = ALTERYX_COLLECTOR_OPTIONS_NS + "MaxJobsOption";
  public static final String ALTERYX_TLS_DISABLED_OPTION_IRI = ALTERYX_COLLECTOR_OPTIONS_NS + "TlsDisabledOption";

  @CollectorConfigurationOptionIri(ALTERYX_CLIENT_ID_OPTION_IRI)
  private final String clientId;

  @CollectorConfigurationOptionIri(ALTERYX_CLIENT_SECRET_OPTION_IRI)
  @ExcludedCollectorConfigurationProperty
  private final String clientSecret;

  @CollectorConfigurationOptionIri(ALTERYX_HOST_OPTION_IRI)
  private final String host;

  /**
   * Builder.Default keeps 10 when the builder never sets maxJobs; without it a built config would
   * get 0.
   */
  @CollectorConfigurationOptionIri(ALTERYX_MAX_JOBS_OPTION_IRI)
  @Builder.Default
  private int maxJobs = MAX_JOBS_DEFAULT;

  @CollectorConfigurationOptionIri(ALTERYX_TLS_DISABLED_OPTION_IRI)
  private final boolean tlsDisabled;

  /**
   * Form.param returns the same form, so the calls chain onto one new instance; grant_type is
   * always client_credentials.
   */
  public Form getForm() {
    final Form form = new Form();
    return form
        .param("client_id", getClientId())
        .param("client_secret", getClientSecret())
        .param("grant_type", "client_credentials");
  }
}
