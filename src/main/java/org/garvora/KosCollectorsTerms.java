/*
 * Holds the RDF vocabulary of the collectors namespace as Jena resources and properties. Each is
 * created once, at class load, by appending a local name equal to the field's name to NS. The
 * classes and properties describe collectors, their commands and executions, configuration
 * options, emitted concepts and the messages and exceptions an execution reports. The uppercase
 * constants are individuals used as values. Two enums bind each message type and message level to
 * one of those individuals, expose a label through toString, and map labels back to constants
 * through lookup.
 */
package org.garvora;

import com.google.common.collect.ImmutableMap;

import java.util.EnumSet;
import java.util.Map;

import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.ResourceFactory;

/**
 * Vocabulary constants for the kos-collectors namespace: the collector, its executions, their
 * configuration and the messages they report.
 */
public class KosCollectorsTerms {

	/**
	 * Base IRI of every term in this class; changing it changes the IRI of each term in any output
	 * built from these constants.
	 */
	public static final String NS = "https://schema-host.example/schema/collectors/";

	/**
	 * Prefix-to-namespace pairs, with kos-collectors bound to NS. Guava's builder keeps insertion
	 * order, and build throws IllegalArgumentException if the same prefix is put twice.
	 */
	public static final Map<String, String> CANONICAL_NS_MAP = ImmutableMap.<String, String>builder()
	.put("kos-collectors", NS)
	.put("kos", "https://open-kos.org/schema/")
	.put("prov", "http://www.w3.org/ns/prov#")
	.build();

	/**
	 * ResourceFactory creates resources that belong to no model, so these static constants can be
	 * used with any Jena model and compared by IRI.
	 */
	public static final org.apache.jena.rdf.model.Resource Collector = ResourceFactory.createResource(NS + "Collector");
	public static final org.apache.jena.rdf.model.Resource CollectorCommand = ResourceFactory.createResource(NS + "CollectorCommand");
	public static final org.apache.jena.rdf.model.Resource CollectorExecution = ResourceFactory.createResource(NS + "CollectorExecution");
	public static final org.apache.jena.rdf.model.Resource CollectorExecutionMessage = ResourceFactory.createResource(NS + "CollectorExecutionMessage");
	public static final org.apache.jena.rdf.model.Resource CollectorExecutionProperty = ResourceFactory.createResource(NS + "CollectorExecutionProperty");
	public static final org.apache.jena.rdf.model.Resource CollectorException = ResourceFactory.createResource(NS + "CollectorException");
	public static final org.apache.jena.rdf.model.Resource CollectorEmittedConcept = ResourceFactory.createResource(NS + "CollectorEmittedConcept");
	public static final org.apache.jena.rdf.model.Resource CollectorConfigOption = ResourceFactory.createResource(NS + "CollectorConfigOption");
	public static final org.apache.jena.rdf.model.Resource CollectorConfigOptionGroup = ResourceFactory.createResource(NS + "CollectorConfigOptionGroup");
	public static final org.apache.jena.rdf.model.Resource CatalogCollectorConfiguration = ResourceFactory.createResource(NS + "CatalogCollectorConfiguration");
	public static final org.apache.jena.rdf.model.Resource ConfigurationProperty = ResourceFactory.createResource(NS + "ConfigurationProperty");
	public static final org.apache.jena.rdf.model.Resource KosSoftwareAgent = ResourceFactory.createResource(NS + "KosSoftwareAgent");
	/**
	 * Types of the message-type and message-level individuals below. The two enums republish them
	 * as TYPE_TERM.
	 */
	public static final org.apache.jena.rdf.model.Resource CollectorExecutionMessageType = ResourceFactory.createResource(NS + "CollectorExecutionMessageType");
	public static final org.apache.jena.rdf.model.Resource CollectorExecutionMessageLevel = ResourceFactory.createResource(NS + "CollectorExecutionMessageLevel");
	public static final org.apache.jena.rdf.model.Resource MaturityStatus = ResourceFactory.createResource(NS + "MaturityStatus");

	/**
	 * Properties follow the same rule as the classes. For example, threw gets the IRI NS followed
	 * by "threw".
	 */
	public static final org.apache.jena.rdf.model.Property wasCatalogedBy = ResourceFactory.createProperty(NS + "wasCatalogedBy");
	public static final org.apache.jena.rdf.model.Property softwareVersion = ResourceFactory.createProperty(NS + "softwareVersion");
	public static final org.apache.jena.rdf.model.Property hasCollector = ResourceFactory.createProperty(NS + "hasCollector");
	public static final org.apache.jena.rdf.model.Property hasCollectorCommand = ResourceFactory.createProperty(NS + "hasCollectorCommand");
	public static final org.apache.jena.rdf.model.Property collectorCategory = ResourceFactory.createProperty(NS + "collectorCategory");
	public static final org.apache.jena.rdf.model.Property collectorDisplayName = ResourceFactory.createProperty(NS + "collectorDisplayName");
	public static final org.apache.jena.rdf.model.Property wasExecutionOf = ResourceFactory.createProperty(NS + "wasExecutionOf");
	public static final org.apache.jena.rdf.model.Property hasCollectorExecutionProperty = ResourceFactory.createProperty(NS + "hasCollectorExecutionProperty");
	public static final org.apache.jena.rdf.model.Property collectorExecutionPropertyName = ResourceFactory.createProperty(NS + "collectorExecutionPropertyName");
	public static final org.apache.jena.rdf.model.Property collectorExecutionPropertyValue = ResourceFactory.createProperty(NS + "collectorExecutionPropertyValue");
	public static final org.apache.jena.rdf.model.Property hasCatalogCollectorConfiguration = ResourceFactory.createProperty(NS + "hasCatalogCollectorConfiguration");
	public static final org.apache.jena.rdf.model.Property hasConfigurationProperty = ResourceFactory.createProperty(NS + "hasConfigurationProperty");
	public static final org.apache.jena.rdf.model.Property configurationPropertyName = ResourceFactory.createProperty(NS + "configurationPropertyName");
	public static final org.apache.jena.rdf.model.Property configurationPropertyValue = ResourceFactory.createProperty(NS + "configurationPropertyValue");
	public static final org.apache.jena.rdf.model.Property hasMaturityStatus = ResourceFactory.createProperty(NS + "hasMaturityStatus");
	public static final org.apache.jena.rdf.model.Property producedMessage = ResourceFactory.createProperty(NS + "producedMessage");
	public static final org.apache.jena.rdf.model.Property message = ResourceFactory.createProperty(NS + "message");
	public static final org.apache.jena.rdf.model.Property hasMessageType = ResourceFactory.createProperty(NS + "hasMessageType");
	public static final org.apache.jena.rdf.model.Property hasLevel = ResourceFactory.createProperty(NS + "hasLevel");
	public static final org.apache.jena.rdf.model.Property recommendedAction = ResourceFactory.createProperty(NS + "recommendedAction");
	public static final org.apache.jena.rdf.model.Property includesException = ResourceFactory.createProperty(NS + "includesException");
	public static final org.apache.jena.rdf.model.Property threw = ResourceFactory.createProperty(NS + "threw");
	public static final org.apache.jena.rdf.model.Property exceptionClassName = ResourceFactory.createProperty(NS + "exceptionClassName");
	public static final org.apache.jena.rdf.model.Property stackTrace = ResourceFactory.createProperty(NS + "stackTrace");
	public static final org.apache.jena.rdf.model.Property eventTimestamp = ResourceFactory.createProperty(NS + "eventTimestamp");
	public static final org.apache.jena.rdf.model.Property hasRangeClass = ResourceFactory.createProperty(NS + "hasRangeClass");
	public static final org.apache.jena.rdf.model.Property hasDomainClass = ResourceFactory.createProperty(NS + "hasDomainClass");
	public static final org.apache.jena.rdf.model.Property hasProperty = ResourceFactory.createProperty(NS + "hasProperty");
	public static final org.apache.jena.rdf.model.Property conceptDocumentation = ResourceFactory.createProperty(NS + "conceptDocumentation");

	/**
	 * Individuals used as values: two maturity statuses, seven message types and three message
	 * levels. The message-type and message-level ones back the enum constants below, one
	 * individual per constant.
	 */
	public static final org.apache.jena.rdf.model.Resource MATURITY_STATUS_PREVIEW = ResourceFactory.createResource(NS + "MATURITY_STATUS_PREVIEW");
	public static final org.apache.jena.rdf.model.Resource MATURITY_STATUS_GENERALLY_AVAILABLE = ResourceFactory.createResource(NS + "MATURITY_STATUS_GENERALLY_AVAILABLE");
	public static final org.apache.jena.rdf.model.Resource MESSAGE_TYPE_AUTHENTICATION = ResourceFactory.createResource(NS + "MESSAGE_TYPE_AUTHENTICATION");
	public static final org.apache.jena.rdf.model.Resource MESSAGE_TYPE_CONFIGURATION = ResourceFactory.createResource(NS + "MESSAGE_TYPE_CONFIGURATION");
	public static final org.apache.jena.rdf.model.Resource MESSAGE_TYPE_CONNECTION = ResourceFactory.createResource(NS + "MESSAGE_TYPE_CONNECTION");
	public static final org.apache.jena.rdf.model.Resource MESSAGE_TYPE_LINEAGE = ResourceFactory.createResource(NS + "MESSAGE_TYPE_LINEAGE");
	public static final org.apache.jena.rdf.model.Resource MESSAGE_TYPE_OTHER = ResourceFactory.createResource(NS + "MESSAGE_TYPE_OTHER");
	public static final org.apache.jena.rdf.model.Resource MESSAGE_TYPE_PERMISSIONS = ResourceFactory.createResource(NS + "MESSAGE_TYPE_PERMISSIONS");
	public static final org.apache.jena.rdf.model.Resource MESSAGE_TYPE_STATUS_UPDATE = ResourceFactory.createResource(NS + "MESSAGE_TYPE_STATUS_UPDATE");
	public static final org.apache.jena.rdf.model.Resource MESSAGE_LEVEL_ERROR = ResourceFactory.createResource(NS + "MESSAGE_LEVEL_ERROR");
	public static final org.apache.jena.rdf.model.Resource MESSAGE_LEVEL_WARNING = ResourceFactory.createResource(NS + "MESSAGE_LEVEL_WARNING");
	public static final org.apache.jena.rdf.model.Resource MESSAGE_LEVEL_INFORMATION = ResourceFactory.createResource(NS + "MESSAGE_LEVEL_INFORMATION");

	/**
	 * Bridges Java code and RDF for message types. Each constant carries a label for text and the
	 * individual to write into a model.
	 */
	public enum CollectorExecutionMessageTypeEnum implements KosTermEnum {

		Authentication("Authentication", MESSAGE_TYPE_AUTHENTICATION),
		Configuration("Configuration", MESSAGE_TYPE_CONFIGURATION),
		Connection("Connection", MESSAGE_TYPE_CONNECTION),
		Lineage("Lineage", MESSAGE_TYPE_LINEAGE),
		Other("Other", MESSAGE_TYPE_OTHER),
		Permissions("Permissions", MESSAGE_TYPE_PERMISSIONS),
		/**
		 * Each label equals its constant's name. Status_Update keeps its underscore in the label,
		 * and KosCollectorLogMessageHandler replaces it with a space, producing "Category: Status
		 * Update; ...".
		 */
		Status_Update("Status_Update", MESSAGE_TYPE_STATUS_UPDATE);

		private final String label;
		private final Resource term;
		/**
		 * Class of all the individuals this enum points to; it is the same Resource object as
		 * CollectorExecutionMessageType.
		 */
		public static final Resource TYPE_TERM = CollectorExecutionMessageType;

		CollectorExecutionMessageTypeEnum(String label, Resource term) {
			this.label = label;
			this.term = term;
		}

		@Override
		public Resource getTerm() {
			return term;
		}

		/**
		 * Returns the label rather than name(). Since the two are equal, lookup(x.toString())
		 * gives back x for every constant.
		 */
		@Override
		public String toString() {
			return label;
		}

		/**
		 * Scans all constants and compares each label with String.valueOf(value), an exact and
		 * case-sensitive match. Unknown input yields null instead of an exception, and so does a
		 * null argument, because it becomes the string "null". For example, lookup("Lineage") is
		 * Lineage, lookup("lineage") is null, and lookup(Lineage) works because String.valueOf
		 * calls toString.
		 */
		public static CollectorExecutionMessageTypeEnum lookup(Object value) {
			return EnumSet.allOf(CollectorExecutionMessageTypeEnum.class).stream()
				.filter(v -> v.label.equals(String.valueOf(value)))
				.findFirst()
				.orElse(null);
		}
	}

	/**
	 * Same pattern as the message-type enum, for the three message levels.
	 */
	public enum CollectorExecutionMessageLevelEnum implements KosTermEnum {

		Error("Error", MESSAGE_LEVEL_ERROR),
		Warning("Warning", MESSAGE_LEVEL_WARNING),
		Information("Information", MESSAGE_LEVEL_INFORMATION);

		private final String label;
		private final Resource term;
		/**
		 * Class of all the level individuals; it is the same Resource object as
		 * CollectorExecutionMessageLevel.
		 */
		public static final Resource TYPE_TERM = CollectorExecutionMessageLevel;

		CollectorExecutionMessageLevelEnum(String label, Resource term) {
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

		/**
		 * Matching is exact. lookup("Warning") returns Warning, while lookup("WARNING") and
		 * lookup(null) return null.
		 */
		public static CollectorExecutionMessageLevelEnum lookup(Object value) {
			return EnumSet.allOf(CollectorExecutionMessageLevelEnum.class).stream()
				.filter(v -> v.label.equals(String.valueOf(value)))
				.findFirst()
				.orElse(null);
		}
	}
}
