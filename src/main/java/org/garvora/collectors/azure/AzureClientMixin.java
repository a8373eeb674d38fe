/*
 * A picocli mixin that adds the required --client-id and --client-secret options. Lombok getters
 * let Azure commands copy both values into their config.
 */
package org.garvora.collectors.azure;

import lombok.Getter;

import picocli.CommandLine;

/**
 * The service principal the Azure collectors sign in with.
 */
@Getter
public class AzureClientMixin {

    @CommandLine.Option(names = "--client-id", required = true, description = "Specify the client (application) ID of the Azure service principal.")
    private String clientId;

    /**
     * This option is required, so a service principal always gets a secret.
     */
    @CommandLine.Option(names = "--client-secret", required = true, description = "Specify the client secret of the Azure service principal.")
    private String clientSecret;
}
