/*
 * Organization resource type that adds no setters beyond those inherited from InfluxDBResource.
 */
package org.garvora.influxdb;

import org.garvora.generator.KosStatefulResourceGenerator;

public interface InfluxDBOrganization extends KosStatefulResourceGenerator, org.garvora.influxdb.InfluxDBResource, org.garvora.kos.Resource {

}
