/*
 * Declares no members; it joins the generator, Table, DataResource and Resource.
 */
package org.garvora.kos;

import org.garvora.generator.KosStatefulResourceGenerator;

public interface DatabaseTable extends KosStatefulResourceGenerator, Table, DataResource, Resource {
}
