/*
 * Declares the Jena terms of the kos-qlik-replicate namespace, enums that tie string labels to its
 * individuals, and a generator for server, endpoint, task and task-execution wrappers. Each term
 * is NS plus a local name, built with ResourceFactory and so attached to no model. Each of the
 * three enums pairs a label with one individual constant and returns that constant from getTerm.
 * This gives callers a typed way to pick an endpoint role, platform or server type. The generator
 * comes from statefulGenerator and keeps one model and one IRI base. On every call it lets the
 * caller's mint coin the IRI, then wraps that IRI with the model.
 */
package org.garvora;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.ResourceFactory;
import org.garvora.generator.KosOntologyGeneratorBase;
import org.garvora.kos.QlikReplicateEndpoint;
import org.garvora.kos.QlikReplicateEndpointImpl;
import org.garvora.kos.QlikReplicateEndpointIriParameters;
import org.garvora.kos.QlikReplicateEndpointMint;
import org.garvora.kos.QlikReplicateServer;
import org.garvora.kos.QlikReplicateServerImpl;
import org.garvora.kos.QlikReplicateServerIriParameters;
import org.garvora.kos.QlikReplicateServerMint;
import org.garvora.kos.QlikReplicateTask;
import org.garvora.kos.QlikReplicateTaskExecution;
import org.garvora.kos.QlikReplicateTaskExecutionImpl;
import org.garvora.kos.QlikReplicateTaskExecutionIriParameters;
import org.garvora.kos.QlikReplicateTaskExecutionMint;
import org.garvora.kos.QlikReplicateTaskImpl;
import org.garvora.kos.QlikReplicateTaskIriParameters;
import org.garvora.kos.QlikReplicateTaskMint;

/**
 * Vocabulary constants for the kos-qlik-replicate namespace, the enums of endpoint roles,
 * platforms and server types, and a generator that coins IRIs and wraps them in Qlik Replicate
 * entity objects.
 */
public class QlikReplicateKosTerms {

	public static final String NS = "https://open-kos.org/ext/kos-qlik-replicate/";

	/**
	 * The kos-qlik-replicate entry repeats the namespace as a literal instead of reading NS, so
	 * editing only one of the two leaves the prefix map and the terms pointing at different
	 * namespaces.
	 */
	public static final Map<String, String> CANONICAL_NS_MAP = ImmutableMap.<String, String>builder()
	.put("rdf", "http://www.w3.org/1999/02/22-rdf-syntax-ns#")
	.put("kos-qlik-replicate", "https://open-kos.org/ext/kos-qlik-replicate/")
	.put("xsd", "http://www.w3.org/2001/XMLSchema#")
	.put("rdfs", "http://www.w3.org/2000/01/rdf-schema#")
	.put("prov", "http://www.w3.org/ns/prov#")
	.put("kos", "https://open-kos.org/schema/")
	.build();

	/**
	 * The last four classes are the only ones here with a generate method in StatefulGenerator.
	 */
	public static final org.apache.jena.rdf.model.Resource EndpointRole = ResourceFactory.createResource(NS + "EndpointRole");
	public static final org.apache.jena.rdf.model.Resource Platform = ResourceFactory.createResource(NS + "Platform");
	public static final org.apache.jena.rdf.model.Resource ServerType = ResourceFactory.createResource(NS + "ServerType");
	public static final org.apache.jena.rdf.model.Resource QlikReplicateEndpoint = ResourceFactory.createResource(NS + "QlikReplicateEndpoint");
	public static final org.apache.jena.rdf.model.Resource QlikReplicateServer = ResourceFactory.createResource(NS + "QlikReplicateServer");
	public static final org.apache.jena.rdf.model.Resource QlikReplicateTask = ResourceFactory.createResource(NS + "QlikReplicateTask");
	public static final org.apache.jena.rdf.model.Resource QlikReplicateTaskExecution = ResourceFactory.createResource(NS + "QlikReplicateTaskExecution");

	/**
	 * endpointRole, platform and serverType differ from the class names above only in the case of
	 * the first letter. IRIs are case-sensitive, so these are distinct terms and the Property and
	 * Resource constants must not be swapped.
	 */
	public static final org.apache.jena.rdf.model.Property endpointRole = ResourceFactory.createProperty(NS + "endpointRole");
	public static final org.apache.jena.rdf.model.Property hasSourceEndpoint = ResourceFactory.createProperty(NS + "hasSourceEndpoint");
	public static final org.apache.jena.rdf.model.Property hasTargetEndpoint = ResourceFactory.createProperty(NS + "hasTargetEndpoint");
	public static final org.apache.jena.rdf.model.Property platform = ResourceFactory.createProperty(NS + "platform");
	public static final org.apache.jena.rdf.model.Property runsOn = ResourceFactory.createProperty(NS + "runsOn");
	public static final org.apache.jena.rdf.model.Property serverType = ResourceFactory.createProperty(NS + "serverType");
	public static final org.apache.jena.rdf.model.Property assignedTag = ResourceFactory.createProperty(NS + "assignedTag");
	public static final org.apache.jena.rdf.model.Property endpointDescription = ResourceFactory.createProperty(NS + "endpointDescription");
	public static final org.apache.jena.rdf.model.Property endpointName = ResourceFactory.createProperty(NS + "endpointName");
	public static final org.apache.jena.rdf.model.Property endpointType = ResourceFactory.createProperty(NS + "endpointType");
	public static final org.apache.jena.rdf.model.Property isLicensed = ResourceFactory.createProperty(NS + "isLicensed");
	public static final org.apache.jena.rdf.model.Property lastConnection = ResourceFactory.createProperty(NS + "lastConnection");
	public static final org.apache.jena.rdf.model.Property port = ResourceFactory.createProperty(NS + "port");
	public static final org.apache.jena.rdf.model.Property replicateServerName = ResourceFactory.createProperty(NS + "replicateServerName");
	public static final org.apache.jena.rdf.model.Property serverMessage = ResourceFactory.createProperty(NS + "serverMessage");
	public static final org.apache.jena.rdf.model.Property serverName = ResourceFactory.createProperty(NS + "serverName");
	public static final org.apache.jena.rdf.model.Property serverState = ResourceFactory.createProperty(NS + "serverState");
	public static final org.apache.jena.rdf.model.Property sourceEndpointName = ResourceFactory.createProperty(NS + "sourceEndpointName");
	public static final org.apache.jena.rdf.model.Property stopReason = ResourceFactory.createProperty(NS + "stopReason");
	public static final org.apache.jena.rdf.model.Property targetEndpointName = ResourceFactory.createProperty(NS + "targetEndpointName");
	public static final org.apache.jena.rdf.model.Property taskMessage = ResourceFactory.createProperty(NS + "taskMessage");
	public static final org.apache.jena.rdf.model.Property taskName = ResourceFactory.createProperty(NS + "taskName");
	public static final org.apache.jena.rdf.model.Property taskState = ResourceFactory.createProperty(NS + "taskState");
	public static final org.apache.jena.rdf.model.Property taskUuid = ResourceFactory.createProperty(NS + "taskUuid");
	public static final org.apache.jena.rdf.model.Property version = ResourceFactory.createProperty(NS + "version");

	/**
	 * Each of these five individuals is held by exactly one enum constant below; a new individual
	 * added here is not reachable through an enum until a matching constant is added too.
	 */
	public static final org.apache.jena.rdf.model.Resource ENDPOINT_ROLE_SOURCE = ResourceFactory.createResource(NS + "ENDPOINT_ROLE_SOURCE");
	public static final org.apache.jena.rdf.model.Resource ENDPOINT_ROLE_TARGET = ResourceFactory.createResource(NS + "ENDPOINT_ROLE_TARGET");
	public static final org.apache.jena.rdf.model.Resource PLATFORM_LINUX = ResourceFactory.createResource(NS + "PLATFORM_LINUX");
	public static final org.apache.jena.rdf.model.Resource PLATFORM_WINDOWS = ResourceFactory.createResource(NS + "PLATFORM_WINDOWS");
	public static final org.apache.jena.rdf.model.Resource SERVER_TYPE_REPLICATE = ResourceFactory.createResource(NS + "SERVER_TYPE_REPLICATE");


	/**
	 * Generator whose wrappers are built on the given Jena model.
	 */
	public static StatefulGenerator statefulGenerator(Model model, String iriBase) {
		// The StatefulGenerator constructor is package-private, so outside org.garvora this method
		// is the only way to obtain one.
		return new StatefulGenerator(model, iriBase);
	}


	public enum EndpointRoleEnum implements KosTermEnum {

		/**
		 * The label equals the constant's own name, so toString and name() print the same text,
		 * for example endpoint_role_source; getTerm on this constant yields ENDPOINT_ROLE_SOURCE.
		 */
		endpoint_role_source("endpoint_role_source", ENDPOINT_ROLE_SOURCE),
		endpoint_role_target("endpoint_role_target", ENDPOINT_ROLE_TARGET);

		private final String label;
		private final Resource term;

		/**
		 * Reading the outer constants initializes QlikReplicateKosTerms first if it has not run
		 * yet. Its static initializers never touch these enums, so term always receives an already
		 * built resource, never null.
		 */
		private EndpointRoleEnum(String label, Resource term) {
			this.label = label;
			this.term = term;
		}

		@Override
		public Resource getTerm() {
			return term;
		}

		@Override
		public String toString() {
			return label;
		}
	}

	public enum PlatformEnum implements KosTermEnum {

		/**
		 * Same pattern as EndpointRoleEnum: platform_linux resolves to PLATFORM_LINUX and prints
		 * as platform_linux.
		 */
		platform_linux("platform_linux", PLATFORM_LINUX),
		platform_windows("platform_windows", PLATFORM_WINDOWS);

		private final String label;
		private final Resource term;

		private PlatformEnum(String label, Resource term) {
			this.label = label;
			this.term = term;
		}

		@Override
		public Resource getTerm() {
			return term;
		}

		@Override
		public String toString() {
			return label;
		}
	}

	public enum ServerTypeEnum implements KosTermEnum {

		/**
		 * A single constant, so values() has length one and server_type_replicate is the only
		 * server type a caller can pass.
		 */
		server_type_replicate("server_type_replicate", SERVER_TYPE_REPLICATE);

		private final String label;
		private final Resource term;

		private ServerTypeEnum(String label, Resource term) {
			this.label = label;
			this.term = term;
		}

		@Override
		public Resource getTerm() {
			return term;
		}

		@Override
		public String toString() {
			return label;
		}
	}


	/**
	 * Holds one model and one IRI base from construction on. Every generate method asks the
	 * caller's mint for an IRI under that base and wraps it with the model, building a new wrapper
	 * object on each call.
	 */
	public static class StatefulGenerator extends KosOntologyGeneratorBase {

		/**
		 * Given to every wrapper built here, so all of them share this one Model instance.
		 */
		private final Model model;
		private final String iriBase;

		/**
		 * Package-private; callers obtain instances through statefulGenerator.
		 */
		StatefulGenerator(Model model, String iriBase) {
			this.model = model;
			this.iriBase = iriBase;
		}

		/**
		 * coinIri runs before the wrapper is constructed, so a mint that throws leaves nothing
		 * created; the endpoint, task and execution methods below follow the same order.
		 */
		public QlikReplicateServer generateQlikReplicateServer(QlikReplicateServerIriParameters parameters, QlikReplicateServerMint mint) {
			return new QlikReplicateServerImpl(model, mint.coinIri(iriBase, parameters));
		}

		public QlikReplicateEndpoint generateQlikReplicateEndpoint(QlikReplicateEndpointIriParameters parameters, QlikReplicateEndpointMint mint) {
			return new QlikReplicateEndpointImpl(model, mint.coinIri(iriBase, parameters));
		}

		public QlikReplicateTask generateQlikReplicateTask(QlikReplicateTaskIriParameters parameters, QlikReplicateTaskMint mint) {
			return new QlikReplicateTaskImpl(model, mint.coinIri(iriBase, parameters));
		}

		public QlikReplicateTaskExecution generateQlikReplicateTaskExecution(QlikReplicateTaskExecutionIriParameters parameters, QlikReplicateTaskExecutionMint mint) {
			return new QlikReplicateTaskExecutionImpl(model, mint.coinIri(iriBase, parameters));
		}
	}
}
