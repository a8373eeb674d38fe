package org.garvora.microsoft.fabric;

import java.util.List;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.garvora.mint.IriMintParameters;

@Builder
@Getter
@Setter
@EqualsAndHashCode
@ToString
public class JobRunIriParameters implements IriMintParameters {

    public static final List<String> PARAMETERS = List.of(
            "context",
            "subcontext",
            "TYPE_QUALIFIER",
            "account",
            "jobRunId"
    );

    public static final String TYPE_QUALIFIER = "jobRun";

    private String context;
    private String subcontext;
    private String account;
    private String jobRunId;
    private String tenantId;
    private String objectId;
    private String id;
}
