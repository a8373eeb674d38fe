package org.garvora.airflow;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

/**
 * Identifies a task by the Airflow base URL, its DAG id and its task id.
 */
@Data @Builder
public class AirflowTaskIriParameters implements IriMintParameters {

    /**
     * Hashed in this order by AirflowTaskMint; the static TYPE_QUALIFIER is hashed too.
     */
    public static final List<String> PARAMETERS = List.of(
        "context",
        "subcontext",
        "TYPE_QUALIFIER",
        "baseUrl",
        "dagId",
        "taskId"
    );
    public static final String TYPE_QUALIFIER = "airflow-task";
    private String context;
    private String subcontext;
    private String baseUrl;
    private String dagId;
    private String taskId;
}
