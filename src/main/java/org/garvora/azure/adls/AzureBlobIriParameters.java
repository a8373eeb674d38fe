/*
 * Lombok-built holder of the values hashed into a blob IRI.
 */
package org.garvora.azure.adls;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

@Data
@Builder
public class AzureBlobIriParameters implements IriMintParameters {

    /**
     * TYPE_QUALIFIER is static but is still read by name, so its value is hashed between
     * subcontext and storageAccount.
     */
    public static final List<String> PARAMETERS = List.of("context", "subcontext", "TYPE_QUALIFIER", "storageAccount");
    public static final String TYPE_QUALIFIER = "azureBlob";

    private String context;
    private String subcontext;

    private String storageAccount;

}
