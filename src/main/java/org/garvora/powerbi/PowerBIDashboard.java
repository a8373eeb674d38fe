/*
 * Joins generator, embed URL, dashboard and analytical-resource behaviour into one Power BI
 * dashboard type, adding no members.
 */
package org.garvora.powerbi;

import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.AnalyticalResource;
import org.garvora.kos.Dashboard;
import org.garvora.kos.Resource;

public interface PowerBIDashboard extends KosStatefulResourceGenerator, PowerBIEmbeddableResource, Dashboard, Resource, AnalyticalResource {

}
