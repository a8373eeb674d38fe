/*
 * Holds the values that QlikSenseAppMint hashes into an IRI, with Lombok generating accessors,
 * equality, toString and a builder.
 */
package org.garvora.qliksense;

import java.util.List;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.garvora.mint.IriMintParameters;

@Getter
@Setter
@EqualsAndHashCode
@ToString
@Builder
public class QlikSenseAppIriParameters implements IriMintParameters {
	/**
	 * The mint reads fields in this order, and TYPE_QUALIFIER names the static constant, so its
	 * value enters every hash.
	 */
	public static final List<String> PARAMETERS = List.of(
	"context",
	"subcontext",
	"TYPE_QUALIFIER",
	"tenantId",
	"objectId"
	);
	public static final String TYPE_QUALIFIER = "qliksenseApp";
	private String context; 
	private String subcontext; 
	private String tenantId; 
	private String objectId; 
}
