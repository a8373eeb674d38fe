/*
 * Declares nothing of its own beyond being a TableauResource and a Resource.
 */
package org.garvora.tableau;

import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

public interface TableauDashboard extends KosStatefulResourceGenerator, TableauResource, Resource {
}
