/*
 * Lombok-built value holder whose fields feed the materialized-view IRI mint.
 */
package org.garvora.kos;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

@Data
@Builder
public class DatabaseMaterializedViewIriParameters implements IriMintParameters {
	
	public final static String TYPE_QUALIFIER = "tbl";
	
	/**
	 * The mint hashes fields in this order; the static TYPE_QUALIFIER is read as its constant, and
	 * databaseType is not listed, so it never affects the hash.
	 */
	public final static java.util.List<String> PARAMETERS = java.util.List.of(
			"TYPE_QUALIFIER",
			"context",
			"subcontext",
			"databaseLocation",
			"databaseId",
			"schema",
			"table");
	
	private String context;
	private String subcontext;
	private String databaseLocation;
	private String databaseId;
	private String schema;
	private String table;
	private org.apache.jena.rdf.model.Resource databaseType;

}
