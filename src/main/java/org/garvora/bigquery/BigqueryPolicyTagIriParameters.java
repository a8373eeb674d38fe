/*
 * Lombok-built holder for the four strings that BigqueryPolicyTagMint hashes into a policy-tag
 * IRI.
 */
package org.garvora.bigquery;

import java.util.List;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.garvora.mint.IriMintParameters;

@Builder
@Getter
@Setter
@EqualsAndHashCode
@ToString
public class BigqueryPolicyTagIriParameters implements IriMintParameters {
	/**
	 * The list order sets the order of values in the hashed payload, and each entry must match a
	 * field name exactly because the mint reads fields by reflection.
	 */
	public static final List<String> PARAMETERS = List.of("projectName", "dbLocation", "taxonomyId", "policyTagId");
	public static final String TYPE_QUALIFIER = "bigqueryPolicyTag";

	private String projectName;
	private String dbLocation;
	private String taxonomyId;
	private String policyTagId;

}
