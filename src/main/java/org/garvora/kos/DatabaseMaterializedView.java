/*
 * Adds no members; its contract is just the seven interfaces it extends, among them DatabaseView
 * and Table.
 */
package org.garvora.kos;

import org.garvora.generator.KosStatefulResourceGenerator;

public interface DatabaseMaterializedView
    extends
        KosStatefulResourceGenerator,
        DatabaseView,
        Table,
        DatabaseTable,
        DataResource,
        Resource,
        TabularQueryResource {

    
}
