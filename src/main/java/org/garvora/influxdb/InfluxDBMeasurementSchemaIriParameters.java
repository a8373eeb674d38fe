/*
 * Holds the inputs hashed into a measurement-schema IRI; Lombok generates the accessors and a
 * builder.
 */
package org.garvora.influxdb;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

@Data
@Builder
public class InfluxDBMeasurementSchemaIriParameters implements IriMintParameters {
	/**
	 * The mint hashes the values in this order, so reordering the list changes every minted IRI.
	 */
	public final static List<String> PARAMETERS = List.of(
	"TYPE_QUALIFIER","explicitBucket","measurementSchema"	);
	
	public static final String TYPE_QUALIFIER = "measurementSchema";
	private String explicitBucket;
	private String measurementSchema;
}
