/*
 * Declares no members; it joins the generator, TabularQueryResource, DataResource and Resource.
 */
package org.garvora.kos;

import org.garvora.generator.KosStatefulResourceGenerator;

public interface DatabaseFunction extends KosStatefulResourceGenerator, TabularQueryResource, DataResource, Resource {
}
