/*
 * Empty interface joining the generator, TableauResource and Resource types.
 */
package org.garvora.tableau;

import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

public interface TableauTypedField extends KosStatefulResourceGenerator, TableauResource, Resource {
}
