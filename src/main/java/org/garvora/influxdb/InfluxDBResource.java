/*
 * Common fluent setters shared by the InfluxDB resource types for the hasLabel and inOrganization
 * links. Each setter hands its argument to setReference with its property and returns this
 * resource for chaining. Each property has overloads for a typed target, a Jena Resource, a
 * String, an Iterable and a Supplier.
 */
package org.garvora.influxdb;

import java.util.function.Supplier;

import org.garvora.InfluxDbKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

public interface InfluxDBResource extends KosStatefulResourceGenerator, org.garvora.kos.Resource {

 default InfluxDBResource hasLabel(org.garvora.influxdb.InfluxDBLabel reference) {
	// The cast narrows setReference's result to InfluxDBResource, so chained calls keep access to
	// these setters.
	return (InfluxDBResource)this.setReference(InfluxDbKosTerms.hasLabel, reference);
}

 default InfluxDBResource hasLabel(org.apache.jena.rdf.model.Resource reference) {
	return (InfluxDBResource)this.setReference(InfluxDbKosTerms.hasLabel, reference);
}

 default InfluxDBResource hasLabel(String reference) {
	return (InfluxDBResource)this.setReference(InfluxDbKosTerms.hasLabel, reference);
}

 /**
  * Each element is passed with static type Object, so the setReference overload resolved for
  * Object is used whatever the element's runtime type.
  */
 default InfluxDBResource hasLabel(Iterable references) {
	references.forEach((ref) -> {
		this.setReference(InfluxDbKosTerms.hasLabel, ref);
	});
	return this;
}

 default InfluxDBResource hasLabel(Supplier supplier) {
	try {
		this.setReference(InfluxDbKosTerms.hasLabel, supplier.get());
	} catch (NullPointerException e) {
	}

	return this;
}

 default InfluxDBResource inOrganization(
 	org.garvora.influxdb.InfluxDBOrganization reference) {
	return (InfluxDBResource)this.setReference(InfluxDbKosTerms.inOrganization, reference);
}

 default InfluxDBResource inOrganization(org.apache.jena.rdf.model.Resource reference) {
	return (InfluxDBResource)this.setReference(InfluxDbKosTerms.inOrganization, reference);
}

 default InfluxDBResource inOrganization(String reference) {
	return (InfluxDBResource)this.setReference(InfluxDbKosTerms.inOrganization, reference);
}

 default InfluxDBResource inOrganization(Iterable references) {
	references.forEach((ref) -> {
		this.setReference(InfluxDbKosTerms.inOrganization, ref);
	});
	return this;
}

 /**
  * supplier.get() runs before setReference. A NullPointerException from either, including one from
  * a null supplier, is swallowed and no reference is added.
  */
 default InfluxDBResource inOrganization(Supplier supplier) {
	try {
		this.setReference(InfluxDbKosTerms.inOrganization, supplier.get());
	} catch (NullPointerException e) {
	}

	return this;
}
}
