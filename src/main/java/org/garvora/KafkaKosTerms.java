/*
 * Declares the kos-kafka vocabulary as Jena class, property and consumer-group-state terms built
 * from NS, plus a prefix-to-namespace map, and a nested generator that coins IRIs and wraps them
 * in Kafka entity implementations. The factories choose the generator's target, a Jena Model or a
 * TripleSink. Brokers are coined from plain strings through the inherited coinIriFromHash. Every
 * other entity is coined by a caller-supplied mint given iriBase and a parameters object. Each
 * generate method then builds its Impl on the model if one is set, otherwise on the sink.
 */
package org.garvora;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.ResourceFactory;
import org.garvora.generator.KosOntologyGeneratorBase;
import org.garvora.kafka.Broker;
import org.garvora.kafka.BrokerImpl;
import org.garvora.kafka.Cluster;
import org.garvora.kafka.ClusterImpl;
import org.garvora.kafka.ClusterIriParameters;
import org.garvora.kafka.ClusterMint;
import org.garvora.kafka.Consumer;
import org.garvora.kafka.ConsumerGroup;
import org.garvora.kafka.ConsumerGroupImpl;
import org.garvora.kafka.ConsumerGroupIriParameters;
import org.garvora.kafka.ConsumerGroupMint;
import org.garvora.kafka.ConsumerImpl;
import org.garvora.kafka.ConsumerIriParameters;
import org.garvora.kafka.ConsumerMint;
import org.garvora.kafka.Partition;
import org.garvora.kafka.PartitionImpl;
import org.garvora.kafka.PartitionIriParameters;
import org.garvora.kafka.PartitionMint;
import org.garvora.kafka.Producer;
import org.garvora.kafka.ProducerImpl;
import org.garvora.kafka.ProducerIriParameters;
import org.garvora.kafka.ProducerMint;
import org.garvora.kafka.Topic;
import org.garvora.kafka.TopicImpl;
import org.garvora.kafka.TopicIriParameters;
import org.garvora.kafka.TopicMint;
import org.garvora.sink.TripleSink;

/**
 * Vocabulary terms for the kos-kafka namespace, the consumer group states, and a generator that
 * coins IRIs and wraps them in Kafka entity objects.
 */
public class KafkaKosTerms {

	/**
	 * Every term below is this string plus its field name, and the same value is registered under
	 * the kos-kafka prefix in the map that follows.
	 */
	public static final String NS = "https://open-kos.org/ext/kos-kafka/";

	/**
	 * Ten prefixes, in insertion order, which the Guava map keeps. A repeated key would make
	 * build() throw during class initialisation.
	 */
	public static final Map<String, String> CANONICAL_NS_MAP = ImmutableMap.<String, String>builder()
	.put("kos-codegen", "https://open-kos.org/codegen/")
	.put("owl", "http://www.w3.org/2002/07/owl#")
	.put("xsd", "http://www.w3.org/2001/XMLSchema#")
	.put("rdfs", "http://www.w3.org/2000/01/rdf-schema#")
	.put("kos-kafka", NS)
	.put("kos", "https://open-kos.org/schema/")
	.put("kos-object-schema", "https://open-kos.org/ext/kos-object-schema/")
	.put("rdf", "http://www.w3.org/1999/02/22-rdf-syntax-ns#")
	.put("xml", "http://www.w3.org/XML/1998/namespace")
	.put("prov", "http://www.w3.org/ns/prov#")
	.build();

	/**
	 * Thirteen class terms. Only Broker, Cluster, Topic, Partition, Producer, ConsumerGroup and
	 * Consumer have generate methods here; the list, entry and reference classes do not.
	 */
	public static final org.apache.jena.rdf.model.Resource Broker = ResourceFactory.createResource(NS + "Broker");
	public static final org.apache.jena.rdf.model.Resource Cluster = ResourceFactory.createResource(NS + "Cluster");
	public static final org.apache.jena.rdf.model.Resource Consumer = ResourceFactory.createResource(NS + "Consumer");
	public static final org.apache.jena.rdf.model.Resource ConsumerGroup = ResourceFactory.createResource(NS + "ConsumerGroup");
	public static final org.apache.jena.rdf.model.Resource KafkaResource = ResourceFactory.createResource(NS + "KafkaResource");
	public static final org.apache.jena.rdf.model.Resource Partition = ResourceFactory.createResource(NS + "Partition");
	public static final org.apache.jena.rdf.model.Resource Producer = ResourceFactory.createResource(NS + "Producer");
	public static final org.apache.jena.rdf.model.Resource ReplicaList = ResourceFactory.createResource(NS + "ReplicaList");
	public static final org.apache.jena.rdf.model.Resource ReplicaListEntry = ResourceFactory.createResource(NS + "ReplicaListEntry");
	public static final org.apache.jena.rdf.model.Resource SchemaList = ResourceFactory.createResource(NS + "SchemaList");
	public static final org.apache.jena.rdf.model.Resource SchemaListEntry = ResourceFactory.createResource(NS + "SchemaListEntry");
	public static final org.apache.jena.rdf.model.Resource SchemaRegistryReference = ResourceFactory.createResource(NS + "SchemaRegistryReference");
	public static final org.apache.jena.rdf.model.Resource Topic = ResourceFactory.createResource(NS + "Topic");

	/**
	 * Property terms, created without a model; each IRI is NS plus the field name, e.g. NS
	 * followed by hasLeader.
	 */
	public static final org.apache.jena.rdf.model.Property assignedTo = ResourceFactory.createProperty(NS + "assignedTo");
	public static final org.apache.jena.rdf.model.Property brokerHost = ResourceFactory.createProperty(NS + "brokerHost");
	public static final org.apache.jena.rdf.model.Property brokerPort = ResourceFactory.createProperty(NS + "brokerPort");
	public static final org.apache.jena.rdf.model.Property brokerRack = ResourceFactory.createProperty(NS + "brokerRack");
	public static final org.apache.jena.rdf.model.Property clientHost = ResourceFactory.createProperty(NS + "clientHost");
	public static final org.apache.jena.rdf.model.Property clientId = ResourceFactory.createProperty(NS + "clientId");
	public static final org.apache.jena.rdf.model.Property containsReplica = ResourceFactory.createProperty(NS + "containsReplica");
	public static final org.apache.jena.rdf.model.Property groupInstanceId = ResourceFactory.createProperty(NS + "groupInstanceId");
	public static final org.apache.jena.rdf.model.Property hasAlternateTopicNameBasedResource = ResourceFactory.createProperty(NS + "hasAlternateTopicNameBasedResource");
	public static final org.apache.jena.rdf.model.Property hasCompatibilityMode = ResourceFactory.createProperty(NS + "hasCompatibilityMode");
	public static final org.apache.jena.rdf.model.Property hasCoordinator = ResourceFactory.createProperty(NS + "hasCoordinator");
	public static final org.apache.jena.rdf.model.Property hasLeader = ResourceFactory.createProperty(NS + "hasLeader");
	public static final org.apache.jena.rdf.model.Property hasMember = ResourceFactory.createProperty(NS + "hasMember");
	public static final org.apache.jena.rdf.model.Property hasMemberSchema = ResourceFactory.createProperty(NS + "hasMemberSchema");
	public static final org.apache.jena.rdf.model.Property hasNode = ResourceFactory.createProperty(NS + "hasNode");
	public static final org.apache.jena.rdf.model.Property hasReplicaListEntry = ResourceFactory.createProperty(NS + "hasReplicaListEntry");
	public static final org.apache.jena.rdf.model.Property hasReplicas = ResourceFactory.createProperty(NS + "hasReplicas");
	public static final org.apache.jena.rdf.model.Property hasSchemaVersion = ResourceFactory.createProperty(NS + "hasSchemaVersion");
	public static final org.apache.jena.rdf.model.Property hasState = ResourceFactory.createProperty(NS + "hasState");
	public static final org.apache.jena.rdf.model.Property hostsTopic = ResourceFactory.createProperty(NS + "hostsTopic");
	public static final org.apache.jena.rdf.model.Property isCurrentSchema = ResourceFactory.createProperty(NS + "isCurrentSchema");
	public static final org.apache.jena.rdf.model.Property isInternal = ResourceFactory.createProperty(NS + "isInternal");
	public static final org.apache.jena.rdf.model.Property isSimple = ResourceFactory.createProperty(NS + "isSimple");
	public static final org.apache.jena.rdf.model.Property keysConstrainedBy = ResourceFactory.createProperty(NS + "keysConstrainedBy");
	public static final org.apache.jena.rdf.model.Property partitionAssignor = ResourceFactory.createProperty(NS + "partitionAssignor");
	public static final org.apache.jena.rdf.model.Property referee = ResourceFactory.createProperty(NS + "referee");
	public static final org.apache.jena.rdf.model.Property refereeName = ResourceFactory.createProperty(NS + "refereeName");
	public static final org.apache.jena.rdf.model.Property refereeSubject = ResourceFactory.createProperty(NS + "refereeSubject");
	public static final org.apache.jena.rdf.model.Property refereeVersion = ResourceFactory.createProperty(NS + "refereeVersion");
	public static final org.apache.jena.rdf.model.Property referrer = ResourceFactory.createProperty(NS + "referrer");
	public static final org.apache.jena.rdf.model.Property schemaVersion = ResourceFactory.createProperty(NS + "schemaVersion");
	public static final org.apache.jena.rdf.model.Property segmentedInto = ResourceFactory.createProperty(NS + "segmentedInto");
	public static final org.apache.jena.rdf.model.Property sendsMessagesTo = ResourceFactory.createProperty(NS + "sendsMessagesTo");
	public static final org.apache.jena.rdf.model.Property subjectName = ResourceFactory.createProperty(NS + "subjectName");
	public static final org.apache.jena.rdf.model.Property valuesConstrainedBy = ResourceFactory.createProperty(NS + "valuesConstrainedBy");

	/**
	 * Six consumer group state values as plain resources. The enum below has no constants, so
	 * these are the only state terms this class provides.
	 */
	public static final org.apache.jena.rdf.model.Resource CONSUMER_GROUP_STATE_STABLE = ResourceFactory.createResource(NS + "CONSUMER_GROUP_STATE_STABLE");
	public static final org.apache.jena.rdf.model.Resource CONSUMER_GROUP_STATE_DEAD = ResourceFactory.createResource(NS + "CONSUMER_GROUP_STATE_DEAD");
	public static final org.apache.jena.rdf.model.Resource CONSUMER_GROUP_STATE_EMPTY = ResourceFactory.createResource(NS + "CONSUMER_GROUP_STATE_EMPTY");
	public static final org.apache.jena.rdf.model.Resource CONSUMER_GROUP_STATE_COMPLETING_REBALANCE = ResourceFactory.createResource(NS + "CONSUMER_GROUP_STATE_COMPLETING_REBALANCE");
	public static final org.apache.jena.rdf.model.Resource CONSUMER_GROUP_STATE_PREPARING_REBALANCE = ResourceFactory.createResource(NS + "CONSUMER_GROUP_STATE_PREPARING_REBALANCE");
	public static final org.apache.jena.rdf.model.Resource CONSUMER_GROUP_STATE_UNKNOWN = ResourceFactory.createResource(NS + "CONSUMER_GROUP_STATE_UNKNOWN");

	/**
	 * Returns a new generator on each call that writes through the given model.
	 */
	public static StatefulGenerator statefulGenerator(Model model, String iriBase) {
		return new StatefulGenerator(model, iriBase);
	}

	/**
	 * Returns a generator whose model is null, so each generate call uses the sink-based
	 * constructor.
	 */
	public static StatefulGenerator statefulGenerator(TripleSink sink, String iriBase) {
		return new StatefulGenerator(sink, iriBase);
	}

	/**
	 * Consumer group states as enum constants; the collector uses the CONSUMER_GROUP_STATE_*
	 * resources instead, so it has no constants.
	 */
	public enum ConsumerGroupStateEnum implements KosTermEnum {
		/**
		 * The lone semicolon closes an empty constant list, so no instance exists on which getTerm
		 * could be called.
		 */
		;

		@Override
		public org.apache.jena.rdf.model.Resource getTerm() {
			return null;
		}
	}

	/**
	 * Schema compatibility modes of a schema list; no collector sets one yet, so it has no
	 * constants.
	 */
	public enum CompatibilityModeEnum implements KosTermEnum {
		/**
		 * Also empty: compatibility modes have no terms here, neither as enum constants nor as
		 * resources.
		 */
		;

		@Override
		public org.apache.jena.rdf.model.Resource getTerm() {
			// Returns null to satisfy KosTermEnum; any constant added later inherits this unless
			// it overrides getTerm.
			return null;
		}
	}

	/**
	 * Holds exactly one output target, a model or a sink; iriBase is passed to every coin method.
	 */
	public static class StatefulGenerator extends KosOntologyGeneratorBase {

		/**
		 * Set only when built from a model; the generate methods test it first.
		 */
		private final Model model;
		private final TripleSink sink;
		/**
		 * Passed unchanged to the broker hash and to every mint.
		 */
		private final String iriBase;

		/**
		 * Package-private, so instances outside the package come only from the statefulGenerator
		 * factories.
		 */
		StatefulGenerator(Model model, String iriBase) {
			this.model = model;
			this.sink = null;
			this.iriBase = iriBase;
		}

		/**
		 * Leaves model null, which routes every generate call to the sink.
		 */
		StatefulGenerator(TripleSink sink, String iriBase) {
			this.model = null;
			this.sink = sink;
			this.iriBase = iriBase;
		}

		/**
		 * Brokers are keyed by host and port, hashed after the kind string.
		 */
		public String coinBrokerIri(String context, String subContext, String host, String port) {
			// Passes every argument on, including context and subContext, so they form part of
			// what the IRI is coined from alongside host and port. The kind string appears both as
			// the qualifier and among the hashed values.
			return coinIriFromHash(iriBase, "kafka-broker", context, subContext, "kafka-broker", host, port);
		}

		/**
		 * Brokers are the one Kafka entity built without a mint or parameters object. Port is a
		 * String, so a broker on port 9092 is given as "9092".
		 */
		public Broker generateBroker(String context, String subContext, String host, String port) {
			return model != null
				? new BrokerImpl(model, coinBrokerIri(context, subContext, host, port))
				: new BrokerImpl(sink, coinBrokerIri(context, subContext, host, port));
		}

		/**
		 * The cluster mint alone shapes the IRI from iriBase and the parameters.
		 */
		public String coinClusterIri(ClusterIriParameters parameters, ClusterMint mint) {
			return mint.coinIri(iriBase, parameters);
		}

		/**
		 * Coins once in whichever branch runs, then wraps the IRI on the model or the sink.
		 */
		public Cluster generateCluster(ClusterIriParameters parameters, ClusterMint mint) {
			return model != null
				? new ClusterImpl(model, coinClusterIri(parameters, mint))
				: new ClusterImpl(sink, coinClusterIri(parameters, mint));
		}

		/**
		 * Topic IRIs come from the supplied mint; the generator adds only iriBase.
		 */
		public String coinTopicIri(TopicIriParameters parameters, TopicMint mint) {
			return mint.coinIri(iriBase, parameters);
		}

		/**
		 * Returns a topic wrapper on the generator's single target.
		 */
		public Topic generateTopic(TopicIriParameters parameters, TopicMint mint) {
			return model != null
				? new TopicImpl(model, coinTopicIri(parameters, mint))
				: new TopicImpl(sink, coinTopicIri(parameters, mint));
		}

		/**
		 * Partitions have their own parameter and mint types, separate from topics.
		 */
		public String coinPartitionIri(PartitionIriParameters parameters, PartitionMint mint) {
			return mint.coinIri(iriBase, parameters);
		}

		/**
		 * Same model-then-sink choice as every other generate method.
		 */
		public Partition generatePartition(PartitionIriParameters parameters, PartitionMint mint) {
			return model != null
				? new PartitionImpl(model, coinPartitionIri(parameters, mint))
				: new PartitionImpl(sink, coinPartitionIri(parameters, mint));
		}

		/**
		 * Producer IRIs are whatever the mint returns for iriBase and these parameters.
		 */
		public String coinProducerIri(ProducerIriParameters parameters, ProducerMint mint) {
			return mint.coinIri(iriBase, parameters);
		}

		/**
		 * Builds the producer Impl for the coined IRI on the chosen target.
		 */
		public Producer generateProducer(ProducerIriParameters parameters, ProducerMint mint) {
			return model != null
				? new ProducerImpl(model, coinProducerIri(parameters, mint))
				: new ProducerImpl(sink, coinProducerIri(parameters, mint));
		}

		/**
		 * Consumer groups are minted separately from their consumers.
		 */
		public String coinConsumerGroupIri(ConsumerGroupIriParameters parameters, ConsumerGroupMint mint) {
			return mint.coinIri(iriBase, parameters);
		}

		/**
		 * Wraps the minted group IRI; the state terms above are not applied here.
		 */
		public ConsumerGroup generateConsumerGroup(ConsumerGroupIriParameters parameters, ConsumerGroupMint mint) {
			return model != null
				? new ConsumerGroupImpl(model, coinConsumerGroupIri(parameters, mint))
				: new ConsumerGroupImpl(sink, coinConsumerGroupIri(parameters, mint));
		}

		/**
		 * Consumer IRIs come from their own mint and parameter types.
		 */
		public String coinConsumerIri(ConsumerIriParameters parameters, ConsumerMint mint) {
			return mint.coinIri(iriBase, parameters);
		}

		/**
		 * Last generate method. Like the others, it only constructs the Impl and adds no
		 * statements of its own.
		 */
		public Consumer generateConsumer(ConsumerIriParameters parameters, ConsumerMint mint) {
			return model != null
				? new ConsumerImpl(model, coinConsumerIri(parameters, mint))
				: new ConsumerImpl(sink, coinConsumerIri(parameters, mint));
		}
	}
}
