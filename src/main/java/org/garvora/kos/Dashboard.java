/*
 * Declares no members; it joins the generator, AnalyticalResource and Resource.
 */
package org.garvora.kos;

import org.garvora.generator.KosStatefulResourceGenerator;

public interface Dashboard extends KosStatefulResourceGenerator, AnalyticalResource, Resource {
}
