package org.garvora.airflow;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

/**
 * Identifies an asset by the Airflow base URL and its numeric id.
 */
@Data @Builder
public class AirflowAssetIriParameters implements IriMintParameters {

    /**
     * Hashed in this order by AirflowAssetMint; the static TYPE_QUALIFIER is hashed too.
     */
    public static final List<String> PARAMETERS = List.of(
        "context",
        "subcontext",
        "TYPE_QUALIFIER",
        "baseUrl",
        "setId"
    );
    public static final String TYPE_QUALIFIER = "airflow-asset";
    private String context;
    private String subcontext;
    private String baseUrl;
    private String setId;
}
