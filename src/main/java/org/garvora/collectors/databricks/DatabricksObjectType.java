package org.garvora.collectors.databricks;

import lombok.Getter;

/**
 * The kinds of Databricks objects minted by id; the name goes into the IRI ("databricks-" + name).
 */
@Getter
public enum DatabricksObjectType {
    CLUSTER("cluster"),
    EXTERNAL_LOCATION("external-location"),
    FOLDER("folder"),
    JOB("job"),
    JOB_RUN("job-run"),
    JOB_TASK("job-task"),
    METASTORE("metastore"),
    NOTEBOOK("notebook"),
    NOTEBOOK_RUN("notebook-run"),
    PIPELINE("pipeline"),
    SQL_QUERY("sql-query"),
    SQL_QUERY_RUN("sql-query-run"),
    STORAGE_CREDENTIAL("storage-credential"),
    VOLUME("volume"),
    WORKSPACE("workspace");

    private final String name;

    DatabricksObjectType(String name) {
        this.name = name;
    }
}
