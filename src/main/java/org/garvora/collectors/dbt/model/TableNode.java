package org.garvora.collectors.dbt.model;

/**
 * A database table or view named by a dbt artifact.
 */
public interface TableNode {
    String getDatabase();

    String getSchema();

    String getName();

    boolean isView();
}
