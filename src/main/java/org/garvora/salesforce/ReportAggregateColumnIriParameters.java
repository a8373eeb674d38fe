package org.garvora.salesforce;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

/**
 * Identifies a ReportAggregateColumn by the organization id and reportId, columnName.
 */
@Data @Builder
public class ReportAggregateColumnIriParameters implements IriMintParameters {

    /**
     * Hashed in this order by ReportAggregateColumnMint; the static TYPE_QUALIFIER is hashed too.
     */
    public static final List<String> PARAMETERS = List.of(
        "context",
        "subcontext",
        "TYPE_QUALIFIER",
        "organizationId",
        "reportId",
        "columnName"
    );
    public static final String TYPE_QUALIFIER = "salesforce-report-aggregate-column";
    private String context;
    private String subcontext;
    private String organizationId;
    private String reportId;
    private String columnName;
}
