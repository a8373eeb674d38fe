/*
 * Carries the values that identify a slide item, plus the ordered list of field names that
 * QlikSenseSlideItemMint reads by reflection to build the item's hash.
 */
package org.garvora.qliksense;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

@Data
@Builder
public class QlikSenseSlideItemIriParameters implements IriMintParameters {

    /**
     * The order fixes the hash input, and the TYPE_QUALIFIER entry resolves to the static constant
     * below.
     */
    public final static List<String> PARAMETERS = List.of("context", "subcontext", "TYPE_QUALIFIER", "tenantId", "appId", "slideId", "objectId");
    public final static String TYPE_QUALIFIER = "qliksenseSlideItem";
    private String context;
    private String subcontext;
    private String tenantId;
    private String appId;
    private String slideId;
    private String objectId;

}
