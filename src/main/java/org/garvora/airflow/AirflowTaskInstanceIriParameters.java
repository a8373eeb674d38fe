package org.garvora.airflow;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

/**
 * Identifies a task instance by the Airflow base URL, its DAG id, task id and execution (or run-after) time.
 */
@Data @Builder
public class AirflowTaskInstanceIriParameters implements IriMintParameters {

    /**
     * Hashed in this order by AirflowTaskInstanceMint; the static TYPE_QUALIFIER is hashed too.
     */
    public static final List<String> PARAMETERS = List.of(
        "context",
        "subcontext",
        "TYPE_QUALIFIER",
        "baseUrl",
        "dagId",
        "taskId",
        "executionDateTime"
    );
    public static final String TYPE_QUALIFIER = "airflow-task-instance";
    private String context;
    private String subcontext;
    private String baseUrl;
    private String dagId;
    private String taskId;
    private String executionDateTime;
}
