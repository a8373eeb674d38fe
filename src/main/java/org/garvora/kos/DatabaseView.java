/*
 * Marker type joining DatabaseTable, Table, TabularQueryResource, DataResource and Resource; adds
 * no members.
 */
package org.garvora.kos;

import org.garvora.generator.KosStatefulResourceGenerator;

public interface DatabaseView extends KosStatefulResourceGenerator, DatabaseTable, Table, TabularQueryResource, DataResource, Resource {
}
