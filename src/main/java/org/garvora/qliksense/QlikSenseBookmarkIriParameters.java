/*
 * Holds a bookmark's identifying strings, which Lombok exposes through getters, setters and a
 * builder.
 */
package org.garvora.qliksense;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

@Builder
@Data
public class QlikSenseBookmarkIriParameters implements IriMintParameters {
    /**
     * TYPE_QUALIFIER comes third here, after context and subcontext, not first.
     */
    public static final List<String> PARAMETERS = List.of("context","subcontext","TYPE_QUALIFIER","tenantId","appId","objectId");
    public static final String TYPE_QUALIFIER = "qliksenseBookmark";

    private String context;
    private String subcontext;
    private String tenantId;
    private String appId;
    private String objectId;

}
