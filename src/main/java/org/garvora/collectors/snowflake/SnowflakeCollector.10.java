package org.garvora.collectors.snowflake;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.ToString;
import lombok.Value;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.vocabulary.RDF;
import org.garvora.KosTerms;
import org.garvora.SnowflakeKosTerms;
import org.garvora.collectors.jdbc.AbstractJdbcCollector;
import org.garvora.collectors.jdbc.DatabaseAsset;
import org.garvora.mint.MintFactory;
import org.garvora.snowflake.SnowflakeFunction;
import org.garvora.snowflake.SnowflakeFunctionIriParameters;
import org.garvora.snowflake.SnowflakeFunctionMint;
import org.garvora.util.KosCollectorUtil;

public class SnowflakeCollector extends AbstractJdbcCollector<SnowflakeConfig> {
	
	/**
	 * Database IRIs already catalogued for built-in DMFs. The set is shared by every DMF of this
	 * collector and backed by a concurrent map.
	 */
	private final Set<String> harvestedDatabaseUris = ConcurrentHashMap.newKeySet();
	
	/**
	 * Remove first and last double quote if there are no quotes inside. Otherwise
	 * return the string unchanged.
	 *
	 * @param s The input string, wrapped in double quotes
	 * @return The input string without quotes around the edges, if there are no
	 *         individual quotes inside it.
	 */
	static String stripBoundaryQuotes(String s) {
		String r = s;
		if (s != null) {
			// The optional quotes and the quote-free body strip wrapping quotes only when no quote
			// sits inside. "\"NULL_COUNT\"" becomes NULL_COUNT, and a one-sided "\"ABC" becomes
			// ABC. "A\"B" and the empty string fail to match and come back unchanged.
			r = s.replaceAll("^\"?([^\"]+)\"?$", "$1");
		}
		return r;
	}
	
	private SnowflakeFunction generateSnowflakeFunction(SnowflakeKosTerms.StatefulGenerator snowflakeGenerator,
                                                DatabaseAsset databaseAsset, String schemaName, String functionName,
                                                MintFactory mintFactory) {
		SnowflakeFunctionIriParameters p = getSnowflakeFunctionIriParameters(databaseAsset, schemaName, functionName);
		// The cast expects the factory to hand back a SnowflakeFunctionMint for this parameter
		// class.
		SnowflakeFunctionMint m = (SnowflakeFunctionMint) mintFactory.getMintFor(SnowflakeFunctionIriParameters.class);
		return snowflakeGenerator.generateSnowflakeFunction(p, m);
	}
	
	private String getSnowflakeFunctionIri(SnowflakeKosTerms.StatefulGenerator snowflakeGenerator,
			DatabaseAsset databaseAsset, String schemaName, String functionName, MintFactory mintFactory) {
		// These are the same parameters and mint as generateSnowflakeFunction, so the coined IRI
		// matches the generated function's.
		SnowflakeFunctionIriParameters p = getSnowflakeFunctionIriParameters(databaseAsset, schemaName, functionName);
		SnowflakeFunctionMint m = (SnowflakeFunctionMint) mintFactory.getMintFor(SnowflakeFunctionIriParameters.class);
		return snowflakeGenerator.coinSnowflakeFunctionIri(p, m);
	}
	
	private SnowflakeFunctionIriParameters getSnowflakeFunctionIriParameters(DatabaseAsset databaseAsset,
			String schemaName, String functionName) {
		return SnowflakeFunctionIriParameters.builder().context(databaseAsset.getContext())
				.subcontext(databaseAsset.getSubContext()).databaseLocation(databaseAsset.getLocation())
				.databaseId(databaseAsset.getId()).schema(schemaName).specificName(functionName).build();
	}
	
	@Value
	@Builder
	private static class DMFReference {
		String tableName;
		String tableSchemaName;
		String tableCatalogName;
		String refArgumentsJson;
		String schedule;
	}
	
	@Getter
	@RequiredArgsConstructor
	@ToString
	private final class DMF {
		private final String catalogName;
		private final String schemaName;
		private final String functionName;
		private final String description;
		private Resource functionResource;
		
		/**
		 * Catalog DMF and dependent objects (Database, Schema, Function)
		 *
		 *
		 * @return true on success, false otherwise.
		 */
		public boolean catalog(SnowflakeConfig config, DatabaseAsset databaseAsset, Set<String> schemasToProcess,
                               MintFactory mintFactory) {
			KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());
			SnowflakeKosTerms.StatefulGenerator snowflakeGenerator = SnowflakeKosTerms.statefulGenerator(catalogModel,
                    config.getIriBase());
			
			if (isBuiltIn()) {
				DatabaseAsset snowflakeDatabaseAsset = DatabaseAsset.builder().context(config.getContext())
						.subContext(config.getSubContext()).location(getDatabaseLocation(config)).id("SNOWFLAKE")
						.name("SNOWFLAKE").build();
				// catalog built in database only once
				Resource databaseResource = getCatalogModel().createResource(generator.coinDatabaseIri(
						snowflakeDatabaseAsset.getContext(),
						snowflakeDatabaseAsset.getSubContext(),
						databaseAsset.getLocation(),
						databaseAsset.getId()));
				String databaseResourceUri = databaseResource.getURI();
				// Built-in DMFs all live in the SNOWFLAKE database, so that database is catalogued
				// once per collector. Later DMFs only add their function under it.
				if (!harvestedDatabaseUris.contains(databaseResourceUri)) {
					catalogDatabase(config, snowflakeDatabaseAsset, generator, mintFactory);
					harvestedDatabaseUris.add(databaseResourceUri);
				}
				functionResource = catalogDMF(generator, snowflakeGenerator, snowflakeDatabaseAsset, mintFactory);
			} else {
				// A user-defined DMF is catalogued only when its catalog matches this database's
				// name and its schema is selected. Otherwise functionResource stays unset and
				// catalog returns false.
				if (databaseAsset.getName().equals(getCatalogName()) && schemasToProcess.contains(getSchemaName())) {
					functionResource = catalogDMF(generator, snowflakeGenerator, databaseAsset, mintFactory);
				}
			}
			return (functionResource != null);
		}
		
		private Resource catalogDMF(KosTerms.StatefulGenerator generator, SnowflakeKosTerms.StatefulGenerator snowflakeGenerator,
				DatabaseAsset databaseAsset, MintFactory mintFactory) {
			String schemaName = getSchemaName();
			String functionName = getFunctionName();
			Resource functionResource = generateSnowflakeFunction(snowflakeGenerator, databaseAsset, schemaName,
					functionName, mintFactory).getWrappedResource();
			Resource databaseResource = generator.generateDatabase(databaseAsset.getContext(),
                    databaseAsset.getSubContext(), databaseAsset.getLocation(), databaseAsset.getId())
					.getWrappedResource();
			Resource schemaResource = generator.generateDatabaseSchema(databaseAsset.getContext(),
					databaseAsset.getSubContext(), databaseAsset.getLocation(), databaseAsset.getId(), // Database ID
					schemaName).getWrappedResource();
			getCatalogModel().add(databaseResource, KosTerms.hasSchema, schemaResource);
			getCatalogModel().add(schemaResource, KosTerms.localId, schemaName);
			getCatalogModel().add(schemaResource, KosTerms.title, schemaName);
			getCatalogModel().add(schemaResource, KosTerms.hasFunction, functionResource);
			// The function becomes a data metric function and loses the generic function types, so
			// it carries the specific type only.
			getCatalogModel().add(functionResource, RDF.type, SnowflakeKosTerms.SnowflakeDataMetricFunction);
			getCatalogModel().remove(functionResource, RDF.type, SnowflakeKosTerms.SnowflakeFunction);
			getCatalogModel().remove(functionResource, RDF.type, KosTerms.DatabaseFunction);
			getCatalogModel().add(functionResource, KosTerms.localId, functionName);
			getCatalogModel().add(functionResource, KosTerms.title, functionName);
			// The description may be null.
			addNullableStringLiteralToModel(functionResource, KosTerms.description, getDescription());
			return functionResource;
		}
		
		// Fully Qualified Name of the call when using under your own account in
		// Snowflake
		public String getFQN() {
			// Only the function name is quoted, which keeps its case and special characters.
			return catalogName + "." + schemaName + ".\"" + functionName + "\""; // e.g. SNOWFLAKE.CORE."NULL_PERCENT"
		}
		
		@Override
		public int hashCode() {
			// Identity is catalog, schema and function name. Two DMFs with the same names collapse
			// to one entry in a set or map.
			return List.of(catalogName, schemaName, functionName).hashCode();
		}

		@Override
		public boolean equals(Object o) {
			// Equality goes through hashCode, so it rests on the same three names as hashCode and
			// ignores description and functionResource.
			return (o instanceof DMF) && (hashCode() == o.hashCode());
		}
		
		public boolean isBuiltIn() {
			return ("SNOWFLAKE".equals(catalogName) && "CORE".equals(schemaName));
		}
		
	}
	
	public static String getSnowflakeEncodedUrl(String url) {
		// Escape percent (%) characters before URL encoding.
		url = url.replaceAll("%", "%25");
		return KosCollectorUtil.getUrlEncodedString(url);
	}

	/**
	 * module-private class specifically for deserializing the REF_ARGUMENTS JSON
	 * string column
	 *
	 */
	@Data
	@JsonIgnoreProperties(ignoreUnknown = true)
	private static final class DMFRefArguments {
		private String domain;
		private String id;
		private String name;
	}

	@EqualsAndHashCode
	@AllArgsConstructor
	private static final class Procedure {
		private final String name;
		private final String argumentSignature;
		private final String dataType;
	}
	
}
