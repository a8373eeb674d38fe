/*
 * Describes a replication task by merging the generator, task, connectable and resource types, and
 * adds one setter that passes a table prefix literal to setLiteral under
 * InformaticaCdiKosTerms.tablePrefix.
 */
package org.garvora.informatica.cdi;

import org.garvora.InformaticaCdiKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

public interface ReplicationTask extends KosStatefulResourceGenerator, Task, Connectable, Resource {

    // **********************************************************************************
    // * TablePrefix
    // **********************************************************************************

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#tablePrefix}
     *
     * @param literal First element of TablePrefix
     */
    default ReplicationTask tablePrefix(String literal) {
        // The cast back to ReplicationTask lets callers chain further ReplicationTask setters on
        // what setLiteral returns.
        return (ReplicationTask) setLiteral(InformaticaCdiKosTerms.tablePrefix, literal);
    }
}
