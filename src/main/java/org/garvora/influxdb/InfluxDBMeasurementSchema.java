/*
 * Adds fluent setters for the hasMeasurementColumn link of a measurement schema. Each overload
 * hands its argument to setReference under that property and returns the schema so calls can
 * chain.
 */
package org.garvora.influxdb;

import java.util.function.Supplier;

import org.garvora.InfluxDbKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

public interface InfluxDBMeasurementSchema extends KosStatefulResourceGenerator,
    org.garvora.influxdb.InfluxDBResource, org.garvora.kos.Resource {

 default InfluxDBMeasurementSchema hasMeasurementColumn(
 	org.garvora.influxdb.InfluxDBMeasurementColumn reference) {
	return (InfluxDBMeasurementSchema)this.setReference(InfluxDbKosTerms.hasMeasurementColumn,
		reference);
}

 default InfluxDBMeasurementSchema hasMeasurementColumn(
 	org.apache.jena.rdf.model.Resource reference) {
	return (InfluxDBMeasurementSchema)this.setReference(InfluxDbKosTerms.hasMeasurementColumn,
		reference);
}

 default InfluxDBMeasurementSchema hasMeasurementColumn(String reference) {
	return (InfluxDBMeasurementSchema)this.setReference(InfluxDbKosTerms.hasMeasurementColumn,
		reference);
}

 /**
  * Adds one hasMeasurementColumn reference per element, in iteration order. An empty iterable adds
  * nothing, and a null one throws NullPointerException.
  */
 default InfluxDBMeasurementSchema hasMeasurementColumn(Iterable references) {
	references.forEach((ref) -> {
		this.setReference(InfluxDbKosTerms.hasMeasurementColumn, ref);
	});
	return this;
}

 /**
  * A NullPointerException from the supplier or from setReference is swallowed and the schema is
  * returned without a new reference. Other exceptions propagate.
  */
 default InfluxDBMeasurementSchema hasMeasurementColumn(Supplier supplier) {
	try {
		this.setReference(InfluxDbKosTerms.hasMeasurementColumn, supplier.get());
	} catch (NullPointerException e) {
	}

	return this;
}
}
