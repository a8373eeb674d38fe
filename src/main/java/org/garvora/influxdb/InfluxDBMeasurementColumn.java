package org.garvora.influxdb;

/**
 * A column (tag or field) of an InfluxDB measurement schema.
 */
public interface InfluxDBMeasurementColumn extends org.garvora.generator.KosStatefulResourceGenerator, org.garvora.influxdb.InfluxDBResource, org.garvora.kos.Resource {
}
