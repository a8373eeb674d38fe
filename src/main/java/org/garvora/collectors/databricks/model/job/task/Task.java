/*
 * Jackson binding of one job task: its retry and timeout settings, dependencies, libraries, the
 * compute it names, and its *_task blocks. getTaskType derives the task kind from whichever block
 * is non-null. SqlTask derives the ontology property and the id of what it runs from its four
 * optional maps. Each hand-written getter carries @JsonIgnore, so Jackson does not treat it as a
 * JSON property.
 */
package org.garvora.collectors.databricks.model.job.task;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Map;

import lombok.Data;
import lombok.NoArgsConstructor;

import org.apache.jena.rdf.model.Property;
import org.garvora.DatabricksKosTerms;
import org.garvora.collectors.databricks.model.cluster.Cluster;
import org.garvora.collectors.databricks.model.job.EmailNotifications;

/**
 * A task of a job; its type follows from which *_task block it carries.
 */
@Data
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class Task {
    @JsonProperty("task_key")
    private String taskKey;
    private String description;
    /**
     * The primitive ints and the boolean read as 0 or false when absent, so a missing timeout and
     * a timeout of 0 look the same.
     */
    @JsonProperty("timeout_seconds")
    private int timeoutSeconds;
    @JsonProperty("min_retry_interval_millis")
    private int minRetryIntervalMillis;
    @JsonProperty("retry_on_timeout")
    private boolean retryOnTimeout;
    @JsonProperty("max_retries")
    private int maxRetries;
    @JsonProperty("depends_on")
    private List<Dependency> dependsOn;
    @JsonProperty("email_notifications")
    private EmailNotifications emailNotifications;
    /**
     * Each element is bound through TaskLibrary's any-setter, one key per library entry.
     */
    private List<TaskLibrary> libraries;
    /**
     * jobClusterKey, existingClusterId and newCluster are independent fields; nothing here checks
     * that only one of them is set.
     */
    @JsonProperty("job_cluster_key")
    private String jobClusterKey;
    @JsonProperty("existing_cluster_id")
    private String existingClusterId;
    @JsonProperty("new_cluster")
    private Cluster newCluster;
    @JsonProperty("notebook_task")
    private NotebookTask notebookTask;
    @JsonProperty("spark_jar_task")
    private SparkJarTask sparkJarTask;
    @JsonProperty("spark_python_task")
    private SparkPythonTask sparkPythonTask;
    @JsonProperty("spark_submit_task")
    private SparkSubmitTask sparkSubmitTask;
    @JsonProperty("pipeline_task")
    private PipelineTask pipelineTask;
    @JsonProperty("python_wheel_task")
    private PythonWheelTask pythonWheelTask;
    @JsonProperty("sql_task")
    private SqlTask sqlTask;
    @JsonProperty("dbt_task")
    private DbtTask dbtTask;

    /** Null for a task of another kind (condition, for-each, run-job...). */
    @JsonIgnore
    public TaskType getTaskType() {
        // The first non-null block in this fixed order wins. For example, a task carrying both
        // notebook_task and sql_task reports NOTEBOOK.
        return notebookTask != null ? TaskType.NOTEBOOK : sparkJarTask != null ? TaskType.SPARK_JAR
                : sparkPythonTask != null ? TaskType.PYTHON_SCRIPT : sparkSubmitTask != null ? TaskType.SPARK_SUBMIT
                : pipelineTask != null ? TaskType.PIPELINE : pythonWheelTask != null ? TaskType.PYTHON_WHEEL
                : sqlTask != null ? TaskType.SQL : dbtTask != null ? TaskType.DBT : null;
    }

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Dependency {
        @JsonProperty("task_key")
        private String taskKey;
    }

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class NotebookTask {
        @JsonProperty("notebook_path")
        private String notebookPath;
        private String source;
        @JsonProperty("base_parameters")
        private Map<String, String> baseParameters;
    }

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class SparkJarTask {
        @JsonProperty("main_class_name")
        private String mainClassName;
        private List<String> parameters;
    }

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class SparkPythonTask {
        @JsonProperty("python_file")
        private String pythonFile;
        private List<String> parameters;
    }

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class SparkSubmitTask {
        private List<String> parameters;
    }

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PipelineTask {
        @JsonProperty("pipeline_id")
        private String pipelineId;
        /**
         * fullRefresh reads false when absent.
         */
        @JsonProperty("full_refresh")
        private boolean fullRefresh;
    }

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PythonWheelTask {
        @JsonProperty("package_name")
        private String packageName;
        @JsonProperty("entry_point")
        private String entryPoint;
        private List<String> parameters;
        @JsonProperty("named_parameters")
        private Map<String, String> namedParameters;
    }

    /** Runs a saved query, an alert, a dashboard or a SQL file on a warehouse. */
    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class SqlTask {
        /**
         * Each map holds one block's keys with string values. getTaskProperty and getId check them
         * in the same order: query, alert, dashboard, then file.
         */
        private Map<String, String> query;
        private Map<String, String> alert;
        private Map<String, String> dashboard;
        private Map<String, String> file;
        @JsonProperty("warehouse_id")
        private String warehouseId;
        private Map<String, String> parameters;

        /** The property that records what the task runs: queryId, alertId, dashboardId or filePath. */
        @JsonIgnore
        public Property getTaskProperty() {
            // When query, alert and dashboard are all null this falls through to filePath, even if
            // file is null too; in that case getId returns null.
            return query != null ? DatabricksKosTerms.queryId : alert != null ? DatabricksKosTerms.alertId
                    : dashboard != null ? DatabricksKosTerms.dashboardId : DatabricksKosTerms.filePath;
        }

        /** The id (or path) of what the task runs. */
        @JsonIgnore
        public String getId() {
            // Reads one key of the first non-null map. For example, {"query": {"query_id": "q1"}}
            // yields q1, paired with queryId; a map lacking the key yields null.
            return query != null ? query.get("query_id") : alert != null ? alert.get("alert_id")
                    : dashboard != null ? dashboard.get("dashboard_id") : file != null ? file.get("path") : null;
        }
    }

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DbtTask {
        @JsonProperty("project_directory")
        private String projectDirectory;
        @JsonProperty("profiles_directory")
        private String profilesDirectory;
        @JsonProperty("warehouse_id")
        private String warehouseId;
        private String catalog;
        private String schema;
        /**
         * Null when absent; each element is one command string.
         */
        private List<String> commands;
    }
}
