/*
 * Lists the eight task kinds that Task.getTaskType can return, each bound to its ontology term in
 * DatabricksKosTerms.
 */
package org.garvora.collectors.databricks.model.job.task;

import lombok.Getter;

import org.apache.jena.rdf.model.Resource;
import org.garvora.DatabricksKosTerms;

/**
 * The kinds of job task, by the *_task block a task carries.
 */
public enum TaskType {
    NOTEBOOK(DatabricksKosTerms.DATABRICKS_TASK_TYPE_NOTEBOOK),
    SPARK_JAR(DatabricksKosTerms.DATABRICKS_TASK_TYPE_SPARK_JAR),
    PYTHON_SCRIPT(DatabricksKosTerms.DATABRICKS_TASK_TYPE_PYTHON_SCRIPT),
    SPARK_SUBMIT(DatabricksKosTerms.DATABRICKS_TASK_TYPE_SPARK_SUBMIT),
    PIPELINE(DatabricksKosTerms.DATABRICKS_TASK_TYPE_PIPELINE),
    PYTHON_WHEEL(DatabricksKosTerms.DATABRICKS_TASK_TYPE_PYTHON_WHEEL),
    SQL(DatabricksKosTerms.DATABRICKS_TASK_TYPE_SQL),
    DBT(DatabricksKosTerms.DATABRICKS_TASK_TYPE_DBT);

    /**
     * Set once in the constructor and read through the Lombok-generated getTypeResource.
     */
    @Getter
    private final Resource typeResource;

    TaskType(Resource typeResource) {
        this.typeResource = typeResource;
    }
}
