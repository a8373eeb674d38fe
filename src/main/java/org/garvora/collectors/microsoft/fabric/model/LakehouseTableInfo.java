/*
 * Read-only contract for a table's name, type, storage location and data format.
 */
package org.garvora.collectors.microsoft.fabric.model;

public interface LakehouseTableInfo {
    String getName();

    String getTableType();

    String getStorageLocation();

    String getDataFormat();
}
