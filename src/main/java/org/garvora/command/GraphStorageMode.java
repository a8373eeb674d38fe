package org.garvora.command;

/**
 * Where a collector keeps the catalog graph while it works: in memory, or in a temporary TDB2
 * store on disk for catalogs larger than the heap.
 */
public enum GraphStorageMode {
    MEMORY,
    DISK
}
