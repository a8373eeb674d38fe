package org.garvora.collectors.azure;

import lombok.Getter;

import picocli.CommandLine;

/**
 * The Azure (Entra ID) tenant the service principal belongs to.
 */
@Getter
public class AzureTenantIdMixin {

    @CommandLine.Option(names = "--tenant-id", required = true, description = "Specify the Azure tenant (directory) ID.")
    private String tenantId;
}
