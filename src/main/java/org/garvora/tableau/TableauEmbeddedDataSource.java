/*
 * A TableauResource subtype with no members of its own, also extending the generator and Resource.
 */
package org.garvora.tableau;

import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

public interface TableauEmbeddedDataSource extends KosStatefulResourceGenerator, TableauResource, Resource {
}
