package org.garvora.kos;

import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Tabular File
 * 
 * @displayname Tabular File
 */
public interface TabularFile extends
    KosStatefulResourceGenerator,
    File,
    org.garvora.kos.Table,
    TabularDataSource,
    org.garvora.kos.Resource,
    DataResource
{

}
