/*
 * Declares the Jena terms of the kos-oracle namespace and a generator that turns mint-coined IRIs
 * into Oracle entity wrappers. Every term is NS followed by a local name. Each is created through
 * ResourceFactory, so the constants belong to no model and can be used with any. A generator comes
 * from statefulGenerator with a model and an IRI base, and both stay fixed for its lifetime. Each
 * generate method hands that base and the caller's parameters to the caller's mint, then pairs the
 * returned IRI with the model; packages can also get the bare IRI alone.
 */
package org.garvora;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Property;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.ResourceFactory;
import org.garvora.generator.KosOntologyGeneratorBase;
import org.garvora.oracle.OracleDatabaseFunction;
import org.garvora.oracle.OracleDatabaseFunctionImpl;
import org.garvora.oracle.OracleDatabaseFunctionIriParameters;
import org.garvora.oracle.OracleDatabaseFunctionMint;
import org.garvora.oracle.OracleDatabaseLink;
import org.garvora.oracle.OracleDatabaseLinkImpl;
import org.garvora.oracle.OracleDatabaseLinkIriParameters;
import org.garvora.oracle.OracleDatabaseLinkMint;
import org.garvora.oracle.OracleDatabaseRole;
import org.garvora.oracle.OracleDatabaseRoleImpl;
import org.garvora.oracle.OracleDatabaseRoleIriParameters;
import org.garvora.oracle.OracleDatabaseRoleMint;
import org.garvora.oracle.OracleDatabaseStoredProcedure;
import org.garvora.oracle.OracleDatabaseStoredProcedureImpl;
import org.garvora.oracle.OracleDatabaseStoredProcedureIriParameters;
import org.garvora.oracle.OracleDatabaseStoredProcedureMint;
import org.garvora.oracle.OraclePackage;
import org.garvora.oracle.OraclePackageImpl;
import org.garvora.oracle.OraclePackageIriParameters;
import org.garvora.oracle.OraclePackageMint;

/**
 * Vocabulary constants for the kos-oracle namespace, and a generator that coins IRIs and wraps
 * them in Oracle entity objects.
 */
public class OracleKosTerms {

	/**
	 * Local names are appended by plain concatenation with no separator, so NS has to keep its
	 * trailing slash; the OraclePackage class, for example, becomes NS followed by
	 * "OraclePackage".
	 */
	public static final String NS = "https://open-kos.org/ext/kos-oracle/";

	/**
	 * The kos-oracle entry reads NS itself, so the prefix table and the terms cannot point at
	 * different namespaces. Guava's builder keeps insertion order and throws at build time on a
	 * repeated key, which here would fail class initialization.
	 */
	public static final Map<String, String> CANONICAL_NS_MAP = ImmutableMap.<String, String>builder()
	.put("kos-codegen", "https://open-kos.org/codegen/")
	.put("owl", "http://www.w3.org/2002/07/owl#")
	.put("rdf", "http://www.w3.org/1999/02/22-rdf-syntax-ns#")
	.put("kos-oracle", NS)
	.put("xml", "http://www.w3.org/XML/1998/namespace")
	.put("xsd", "http://www.w3.org/2001/XMLSchema#")
	.put("rdfs", "http://www.w3.org/2000/01/rdf-schema#")
	.put("prov", "http://www.w3.org/ns/prov#")
	.put("kos", "https://open-kos.org/schema/")
	.build();

	/**
	 * Five of these nine classes have a generate method in StatefulGenerator;
	 * OracleDatabaseSchema, OracleDatabaseSynonym, OraclePackageBody and RoleAuthenticationType
	 * exist here only as terms.
	 */
	public static final Resource OracleDatabaseFunction = ResourceFactory.createResource(NS + "OracleDatabaseFunction");
	public static final Resource OracleDatabaseLink = ResourceFactory.createResource(NS + "OracleDatabaseLink");
	public static final Resource OracleDatabaseRole = ResourceFactory.createResource(NS + "OracleDatabaseRole");
	public static final Resource OracleDatabaseSchema = ResourceFactory.createResource(NS + "OracleDatabaseSchema");
	public static final Resource OracleDatabaseStoredProcedure = ResourceFactory.createResource(NS + "OracleDatabaseStoredProcedure");
	public static final Resource OracleDatabaseSynonym = ResourceFactory.createResource(NS + "OracleDatabaseSynonym");
	public static final Resource OraclePackage = ResourceFactory.createResource(NS + "OraclePackage");
	public static final Resource OraclePackageBody = ResourceFactory.createResource(NS + "OraclePackageBody");
	public static final Resource RoleAuthenticationType = ResourceFactory.createResource(NS + "RoleAuthenticationType");

	/**
	 * None of these properties carries a domain or range in this class, so nothing here checks
	 * which subjects or objects they are used with.
	 */
	public static final Property connectionString = ResourceFactory.createProperty(NS + "connectionString");
	public static final Property containsFunction = ResourceFactory.createProperty(NS + "containsFunction");
	public static final Property containsStoredProcedure = ResourceFactory.createProperty(NS + "containsStoredProcedure");
	public static final Property hasAuthenticationType = ResourceFactory.createProperty(NS + "hasAuthenticationType");
	public static final Property hasDatabaseRole = ResourceFactory.createProperty(NS + "hasDatabaseRole");
	public static final Property hasPackage = ResourceFactory.createProperty(NS + "hasPackage");
	public static final Property isCommonRole = ResourceFactory.createProperty(NS + "isCommonRole");
	public static final Property isImplementedBy = ResourceFactory.createProperty(NS + "isImplementedBy");
	public static final Property isImplicit = ResourceFactory.createProperty(NS + "isImplicit");
	public static final Property isInherited = ResourceFactory.createProperty(NS + "isInherited");
	public static final Property isOracleMaintained = ResourceFactory.createProperty(NS + "isOracleMaintained");
	public static final Property linksToSchema = ResourceFactory.createProperty(NS + "linksToSchema");
	public static final Property packageBodyDefinition = ResourceFactory.createProperty(NS + "packageBodyDefinition");
	public static final Property packageSpecification = ResourceFactory.createProperty(NS + "packageSpecification");
	public static final Property roleExternalName = ResourceFactory.createProperty(NS + "roleExternalName");

	/**
	 * These are plain constants sharing the ROLE_AUTHENTICATION_TYPE_ prefix; this class offers no
	 * enum or lookup that maps a string onto them.
	 */
	public static final Resource ROLE_AUTHENTICATION_TYPE_APPLICATION = ResourceFactory.createResource(NS + "ROLE_AUTHENTICATION_TYPE_APPLICATION");
	public static final Resource ROLE_AUTHENTICATION_TYPE_EXTERNAL = ResourceFactory.createResource(NS + "ROLE_AUTHENTICATION_TYPE_EXTERNAL");
	public static final Resource ROLE_AUTHENTICATION_TYPE_GLOBAL = ResourceFactory.createResource(NS + "ROLE_AUTHENTICATION_TYPE_GLOBAL");
	public static final Resource ROLE_AUTHENTICATION_TYPE_NONE = ResourceFactory.createResource(NS + "ROLE_AUTHENTICATION_TYPE_NONE");
	public static final Resource ROLE_AUTHENTICATION_TYPE_PASSWORD = ResourceFactory.createResource(NS + "ROLE_AUTHENTICATION_TYPE_PASSWORD");

	/**
	 * Generator whose wrappers are built on the given Jena model.
	 */
	public static StatefulGenerator statefulGenerator(Model model, String iriBase) {
		// The generator's constructor is package-private, so outside org.garvora this is the only
		// way to obtain one; neither argument is checked here.
		return new StatefulGenerator(model, iriBase);
	}

	/**
	 * The mint alone decides the IRI layout; only iriBase comes from this generator. Each
	 * generate call coins the IRI again and builds a new wrapper.
	 */
	public static class StatefulGenerator extends KosOntologyGeneratorBase {

		/**
		 * Passed to every wrapper this generator builds, so they all refer to the same Model
		 * instance.
		 */
		private final Model model;
		/**
		 * Fixed at construction; coining under a different base needs a second generator.
		 */
		private final String iriBase;

		StatefulGenerator(Model model, String iriBase) {
			this.model = model;
			this.iriBase = iriBase;
		}

		/**
		 * The mint runs before the wrapper constructor, so if coinIri throws, no wrapper is
		 * created; the link, role and stored procedure methods below keep the same order.
		 */
		public OracleDatabaseFunction generateOracleDatabaseFunction(OracleDatabaseFunctionIriParameters parameters, OracleDatabaseFunctionMint mint) {
			return new OracleDatabaseFunctionImpl(model, mint.coinIri(iriBase, parameters));
		}

		public OracleDatabaseLink generateOracleDatabaseLink(OracleDatabaseLinkIriParameters parameters, OracleDatabaseLinkMint mint) {
			return new OracleDatabaseLinkImpl(model, mint.coinIri(iriBase, parameters));
		}

		public OracleDatabaseRole generateOracleDatabaseRole(OracleDatabaseRoleIriParameters parameters, OracleDatabaseRoleMint mint) {
			return new OracleDatabaseRoleImpl(model, mint.coinIri(iriBase, parameters));
		}

		public OracleDatabaseStoredProcedure generateOracleDatabaseStoredProcedure(OracleDatabaseStoredProcedureIriParameters parameters, OracleDatabaseStoredProcedureMint mint) {
			return new OracleDatabaseStoredProcedureImpl(model, mint.coinIri(iriBase, parameters));
		}

		/**
		 * Returns the coined IRI without wrapping it, so a caller can refer to a package without
		 * creating its wrapper object.
		 */
		public String coinOraclePackageIri(OraclePackageIriParameters parameters, OraclePackageMint mint) {
			return mint.coinIri(iriBase, parameters);
		}

		public OraclePackage generateOraclePackage(OraclePackageIriParameters parameters, OraclePackageMint mint) {
			// Goes through coinOraclePackageIri rather than calling the mint directly, so the
			// wrapper and the bare IRI come from one code path for a given mint and parameters.
			return new OraclePackageImpl(model, coinOraclePackageIri(parameters, mint));
		}
	}
}
