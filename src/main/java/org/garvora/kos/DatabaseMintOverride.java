/*
 * Database mint that rewrites the location and database id through configurable lookup maps before
 * handing off to the standard hashing.
 */
package org.garvora.kos;

import java.util.HashMap;
import java.util.Map;

import lombok.Data;

@Data
public class DatabaseMintOverride extends DatabaseMint {
	private Map<String, String> hostnameNormalization = new HashMap<>();
	private Map<String, String> databaseIdNormalization = new HashMap<>();
	
	/**
	 * The caller's parameters object is modified in place, so it keeps the normalized values after
	 * the call.
	 */
	@Override
	public String coinIri(String iriBase, DatabaseIriParameters parameters) {
		parameters.setDatabaseLocation(
				IriNormalizationUtil.normalizeHostname(
						parameters.getDatabaseLocation(),
						hostnameNormalization));
		
		parameters.setDatabaseId(
				IriNormalizationUtil.normalize(parameters.getDatabaseId(), databaseIdNormalization));
		
		return super.coinIri(iriBase, parameters);
	}
	
	
}
