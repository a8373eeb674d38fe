/*
 * A Lombok-built value object holding the context, subcontext and storageAccount inputs from which
 * AzureStorageAccountMint derives an IRI.
 */
package org.garvora.azure.adls;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

@Data
@Builder
public class AzureStorageAccountIriParameters implements IriMintParameters {

    /**
     * This order fixes the hash input order. The TYPE_QUALIFIER entry names the static constant,
     * so its value is hashed as well.
     */
    public static final List<String> PARAMETERS = List.of("context", "subcontext", "TYPE_QUALIFIER", "storageAccount");
    public static final String TYPE_QUALIFIER = "azureStorageAccount";

    private String context;
    private String subcontext;

    private String storageAccount;

}
