package org.garvora.influxdb;

/**
 * A label attached to InfluxDB resources.
 */
public interface InfluxDBLabel extends org.garvora.generator.KosStatefulResourceGenerator, org.garvora.influxdb.InfluxDBResource, org.garvora.kos.Resource {
}
