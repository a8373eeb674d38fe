package org.garvora.mongodb;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

/**
 * IRI parameters for a MongoDB database
 *
 */
@Data
@Builder
public class MongodbDatabaseIriParameters implements IriMintParameters {
	/**
	 * This order is the order in which values enter the IRI hash. Each name must match a declared
	 * field. "TYPE_QUALIFIER" is read from the static constant, so it always contributes
	 * "mongodb-database".
	 */
	public static final List<String> PARAMETERS = List.of(
	"context",
	"subcontext",
	"TYPE_QUALIFIER",
	"clusterName",
	"databaseName"
);
				
/**
 * Also serves as the IRI prefix fallback in MongodbDatabaseMint.
 */
public static final String TYPE_QUALIFIER = "mongodb-database";

			/** Global context */
			private String context;

		/** Subcontext within the global context */
			private String subcontext;

		/** A MongoDB cluster */
			private String clusterName;

		/** A database within the cluster */
			private String databaseName;

	
	
}
