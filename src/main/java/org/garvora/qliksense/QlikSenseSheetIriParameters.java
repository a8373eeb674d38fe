/*
 * Holds the values that identify a sheet, and Lombok generates its accessors and builder;
 * QlikSenseSheetMint hashes these values in PARAMETERS order.
 */
package org.garvora.qliksense;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

@Data
@Builder
public class QlikSenseSheetIriParameters implements IriMintParameters {
    
    /**
     * Order matters, since values are joined in this order before hashing. TYPE_QUALIFIER names a
     * static field, so its constant enters every hash.
     */
    public final static List<String> PARAMETERS = List.of("context", "subcontext", "TYPE_QUALIFIER", 
        "tenantId", "appId", "objectId"
    );
    
    public final static String TYPE_QUALIFIER = "qliksenseSheet";
    
    private String context;
    private String subcontext;
    private String tenantId;
    private String appId;
    private String objectId;
     
}
