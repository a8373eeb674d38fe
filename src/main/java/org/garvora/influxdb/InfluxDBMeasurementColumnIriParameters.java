package org.garvora.influxdb;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

@Data
@Builder
public class InfluxDBMeasurementColumnIriParameters implements IriMintParameters {
	/**
	 * The measurement schema's parameters plus the column name, hashed in this order.
	 */
	public final static List<String> PARAMETERS = List.of(
	"TYPE_QUALIFIER","explicitBucket","measurementSchema","measurementColumn"	);

	public static final String TYPE_QUALIFIER = "measurementColumn";
	private String explicitBucket;
	private String measurementSchema;
	private String measurementColumn;
}
