/*
 * Joins the stateful-generator and Resource types for a legacy Power BI table, adding no members.
 */
package org.garvora.powerbi;

import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

public interface PowerBILegacyTable extends KosStatefulResourceGenerator, Resource {
    
}
