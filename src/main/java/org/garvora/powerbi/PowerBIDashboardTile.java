/*
 * Joins generator, embed URL, dashboard-tile and analytical-resource behaviour into one Power BI
 * tile type, adding no members.
 */
package org.garvora.powerbi;

import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.AnalyticalResource;
import org.garvora.kos.DashboardTile;
import org.garvora.kos.Resource;

public interface PowerBIDashboardTile extends KosStatefulResourceGenerator, PowerBIEmbeddableResource, DashboardTile, Resource, AnalyticalResource {

}
