/*
 * Harvests a Kafka cluster's metadata through the Kafka AdminClient into an RDF catalog model: the
 * cluster and its brokers, topics with their partitions and replicas, producers per partition,
 * consumer groups and their members, and optionally schemas from a Confluent schema registry.
 * collectDetail opens one AdminClient and runs the steps in a fixed order. The cluster comes first
 * because each topic is linked to its resource. Topics come next, and their name-keyed
 * descriptions drive the producer, consumer and schema steps. Each resource is built by a stateful
 * generator and a mint from the MintFactory, keyed on context, subcontext and Kafka IDs, then
 * added to the catalog and emitted. When the cluster reports the zero UUID for a topic, the topic
 * name replaces the topic ID wherever that ID feeds IRI parameters.
 */
package org.garvora.collectors.kafka;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.annotations.VisibleForTesting;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import lombok.NonNull;
import lombok.extern.slf4j.Slf4j;

import org.apache.jena.graph.Graph;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.ResourceFactory;
import org.apache.jena.vocabulary.RDF;
import org.apache.kafka.clients.admin.AdminClient;
import org.apache.kafka.clients.admin.ConsumerGroupDescription;
import org.apache.kafka.clients.admin.ConsumerGroupListing;
import org.apache.kafka.clients.admin.DescribeClusterResult;
import org.apache.kafka.clients.admin.DescribeProducersResult;
import org.apache.kafka.clients.admin.MemberAssignment;
import org.apache.kafka.clients.admin.MemberDescription;
import org.apache.kafka.clients.admin.TopicDescription;
import org.apache.kafka.clients.admin.TopicListing;
import org.apache.kafka.common.ConsumerGroupState;
import org.apache.kafka.common.Node;
import org.apache.kafka.common.TopicPartition;
import org.apache.kafka.common.Uuid;
import org.apache.kafka.common.errors.AuthenticationException;
import org.apache.kafka.common.errors.TopicAuthorizationException;
import org.garvora.AbstractBaseKosCollector;
import org.garvora.CollectorException;
import org.garvora.KafkaKosTerms;
import org.garvora.KosCollectorsTerms.CollectorExecutionMessageTypeEnum;
import org.garvora.KosTerms;
import org.garvora.ObjectSchemaKosTerms;
import org.garvora.collectors.AbstractApi;
import org.garvora.collectors.kafka.api.confluent_schemaregistry.ConfluentSchemaRegistryApi;
import org.garvora.collectors.kafka.api.confluent_schemaregistry.RegisteredSchema;
import org.garvora.dryrun.KosDryRunResult;
import org.garvora.events.EventReporter;
import org.garvora.events.LogbackEventReporter;
import org.garvora.kafka.Broker;
import org.garvora.kafka.Cluster;
import org.garvora.kafka.ClusterIriParameters;
import org.garvora.kafka.ClusterMint;
import org.garvora.kafka.ConsumerGroup;
import org.garvora.kafka.ConsumerGroupIriParameters;
import org.garvora.kafka.ConsumerGroupMint;
import org.garvora.kafka.ConsumerIriParameters;
import org.garvora.kafka.ConsumerMint;
import org.garvora.kafka.Partition;
import org.garvora.kafka.PartitionIriParameters;
import org.garvora.kafka.PartitionMint;
import org.garvora.kafka.Producer;
import org.garvora.kafka.ProducerIriParameters;
import org.garvora.kafka.ProducerMint;
import org.garvora.kafka.Topic;
import org.garvora.kafka.TopicIriParameters;
import org.garvora.kafka.TopicMint;
import org.garvora.mint.MintFactory;
import org.garvora.object_schema.ObjectSchema;
import org.garvora.object_schema.ObjectSchemaIriParameters;
import org.garvora.object_schema.ObjectSchemaMint;

/**
 * Collector for any config type extending AbstractKafkaCollectorConfig. Subclasses can override
 * enhanceClusterMetadata to add cluster triples and supply a cluster title.
 */
@Slf4j
public class ConfluentLocalCollector<T extends AbstractKafkaCollectorConfig> extends AbstractBaseKosCollector<T> {

    /**
     * Category and name values handed to the base class through getCollectorCategory and
     * getCollectorName.
     */
    static final String COLLECTOR_KAFKA_CATEGORY = "Kafka";
    static final String COLLECTOR_NAME = "Confluent Local";

    public ConfluentLocalCollector(@NonNull Model model) {
        super(model);
    }

    @Override
    protected void setNamespacePrefixes() {
        setNamespacePrefixes(KafkaKosTerms.CANONICAL_NS_MAP);
    }

    @Override
    protected Graph getCollectorOntologyIndividualsGraph() {
        return getCollectorOntologyIndividualsInFile("confluent-collector-ontology-individuals.ttl");
    }

    /**
     * Translates AdminClient consumer group states into catalog state resources for hasState.
     * Map.get returns null for any state that has no entry here.
     */
    private static final Map<ConsumerGroupState, Resource> CONSUMER_GROUP_STATE_RESOURCE_MAP = Map.of(
        ConsumerGroupState.STABLE, KafkaKosTerms.CONSUMER_GROUP_STATE_STABLE,
        ConsumerGroupState.DEAD, KafkaKosTerms.CONSUMER_GROUP_STATE_DEAD,
        ConsumerGroupState.EMPTY, KafkaKosTerms.CONSUMER_GROUP_STATE_EMPTY,
        ConsumerGroupState.COMPLETING_REBALANCE, KafkaKosTerms.CONSUMER_GROUP_STATE_COMPLETING_REBALANCE,
        ConsumerGroupState.PREPARING_REBALANCE, KafkaKosTerms.CONSUMER_GROUP_STATE_PREPARING_REBALANCE,
        ConsumerGroupState.UNKNOWN, KafkaKosTerms.CONSUMER_GROUP_STATE_UNKNOWN
    );

    /**
     * Checks only that an admin client can connect and return a cluster id, and reports that id.
     * Nothing is written to the catalog and the method returns null. The catch wraps every
     * exception, including the CollectorException thrown for a null id, in a new
     * CollectorException.
     */
    @Override
    public KosDryRunResult dryRun(T config, MintFactory mintFactory) {
        EventReporter eventReporter = LogbackEventReporter.forSource(this.getClass());
        // Try-with-resources closes the admin client whether the check passes or fails.
        try(AdminClient adminClient = AdminClient.create(config.getKafkaAdminConfigProperties())) {
            DescribeClusterResult cluster = adminClient.describeCluster();
            // get() blocks until the broker answers; a failed request surfaces as
            // ExecutionException and lands in the catch below.
            String clusterId = cluster.clusterId().get();
            if (clusterId == null) {
                throw new CollectorException("Dry run failed, unable to obtain cluster id for current kafka cluster");
            }
            eventReporter.reportInfo("Dry run successful. Kafka cluster id: " + clusterId);
        } catch (Exception e) {
            throw new CollectorException("Dry run failed due to kafka admin client exception: ", e);
        }
        return null;
    }

    /**
     * Runs every harvest step on one admin client, which the try-with-resources closes at the end.
     * An ExecutionException whose cause is an AuthenticationException is reported as an error and
     * not rethrown, so the run ends without an exception. Any other ExecutionException becomes a
     * CollectorException. An interrupt is reported, and resources already added to the model stay
     * there.
     */
    @Override
    protected void collectDetail(T config, MintFactory mintFactory) {
        try(AdminClient adminClient = AdminClient.create(config.getKafkaAdminConfigProperties())) {

            // The cluster must come first: its resource is needed by collectTopics for the
            // hostsTopic links. The topic map it returns then limits what the later steps link to.
            Resource clusterResource = collectClusterAndBrokers(config, adminClient, mintFactory);
            Map<String, TopicDescription> topicDescriptions = collectTopics(config, adminClient, clusterResource, mintFactory);
            collectProducers(config, adminClient, topicDescriptions, mintFactory);
            collectConsumers(config, adminClient, topicDescriptions, mintFactory);
            // Schema registry harvesting is optional and runs only when a registry URL is
            // configured.
            if (config.getConfluentSchemaRegistryApiUrl() != null) {
                collectConfluentSchemaRegistry(config, topicDescriptions, mintFactory);
            }
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            if (cause instanceof AuthenticationException) {
                logKafkaApiError(CollectorExecutionMessageTypeEnum.Authentication, "Unable to authenticate to the Kafka admin API, no catalog will be collected", null, cause);
            } else {
                throw new CollectorException("Unable to harvest cluster information from Kafka", e);
            }
        } catch (InterruptedException e) {
            logKafkaApiError(CollectorExecutionMessageTypeEnum.Other, "Collector was interrupted while harvesting the catalog from kafka; resulting catalog may be incomplete", "See the log for more information.", e);
        }
    }

    @VisibleForTesting
    void logKafkaApiError(CollectorExecutionMessageTypeEnum messageType, String message, String recommendedAction, Throwable e) {
        getEventReporter().reportError(messageType, message, recommendedAction, e);
    }

    @VisibleForTesting
    void logKafkaApiWarning(CollectorExecutionMessageTypeEnum messageType, String message, Throwable e) {
        getEventReporter().reportWarning(messageType, message, null, e);
    }

    /**
     * Links registry subjects to the collected topics. Each topic name T is matched against
     * subjects T-key and T-value. For every matching subject, each registered version is
     * catalogued as an ObjectSchema and placed in an ordered schema list hung off the topic.
     * Registry subjects that name no collected topic are ignored, and so are topics removed by the
     * name filters.
     */
    private void collectConfluentSchemaRegistry(T config, Map<String, TopicDescription> topicDescriptions, MintFactory mintFactory) {

        // Username and password are optional: a missing one is reported and replaced by an empty string, which
        // works only if the schema registry requires no authentication.
        Consumer<String> messageWriter = (s) -> getEventReporter().reportInfo("No confluent schema registry " + s + " provided. Will attempt to harvest metadata from schema registry, " +
                "but this will fail if registry is configured to require authentication");
        String username = config.getConfluentSchemaRegistryUsername();
        String password = config.getConfluentSchemaRegistryPassword();
        if (username == null) {
            messageWriter.accept("username");
            username = "";
        }
        if (password == null){
            messageWriter.accept("password");
            password = "";
        }

        // The header is built even from empty strings, so requests always carry basic auth.
        String authHeader = AbstractApi.createBasicAuthHeader(username, password);

        ConfluentSchemaRegistryApi api = new ConfluentSchemaRegistryApi(config.getConfluentSchemaRegistryApiUrl(), config.getMaxRetries(), config.getRetryDelay(), config.getConnectTimeoutMs(), config.getReadTimeoutMs(), getEventReporter());
        // Runs the registry health check before any subject is requested.
        api.runHealthCheck(api.getApiHealthCheck(authHeader));
        List<String> subjects = api.getSubjects(authHeader);

        getEventReporter().reportInfo("Confluent schema registry at " + config.getConfluentSchemaRegistryApiUrl() + " has " + subjects.size() + " subjects");

        // Maps each subject name to its topic, e.g. topic orders gives orders-key → orders and
        // orders-value → orders. A -key name can never equal a -value name, so putAll below never
        // overwrites an entry. Topic names are unique keys, so toMap meets no duplicates.
        Map<String, String> subjectTopicMap = topicDescriptions.keySet().stream().collect(Collectors.toMap(topicName -> topicName + "-key", Function.identity()));
        subjectTopicMap.putAll(topicDescriptions.keySet().stream().collect(Collectors.toMap(topicName -> topicName + "-value", Function.identity())));

        Collection<String> topicSubjects = subjectTopicMap.keySet();

        // Both generators write into the same catalog model and use the configured IRI base.
        var kafkaGenerator = KafkaKosTerms.statefulGenerator(getCatalogModel(), config. getIriBase());
        var objectSchemaGenerator = ObjectSchemaKosTerms.statefulGenerator(getCatalogModel(), config. getIriBase());

       // contains works on the key set of subjectTopicMap, so only the -key and -value subjects of
       // collected topics pass.
       subjects.stream()
               .filter(topicSubjects::contains)
                .forEach(subject -> {

            int[] schemaVersions = api.getSubjectVersions(authHeader, subject);

            // A subject with no versions gets a warning below and no schema list.
            if (schemaVersions.length > 0) {
                getEventReporter().reportStatusUpdateInfo("Harvesting confluent schema registry schema for topic subject " + subject + " (" +  schemaVersions.length + " version(s))");

                // Cannot be null: every subject reaching here is a key of subjectTopicMap, whose
                // values are keys of topicDescriptions.
                TopicDescription topicDescription = topicDescriptions.get(subjectTopicMap.get(subject));
                String topicId = topicDescription.topicId().toString();
                // Same zero-UUID fallback as collectTopic, so the topic IRI parameters match those
                // used when the topic was harvested.
                if (isTopicZeroUuid(topicDescription)) {
                    topicId = topicDescription.name();
                }

                Topic topic = generateTopic(config, kafkaGenerator, topicId, mintFactory);

                // The schema list is a blank node typed SchemaList. Its entries follow, one per
                // version.
                Resource schemaListResource = getCatalogModel().createResource();
                getCatalogModel().add(schemaListResource, RDF.type, KafkaKosTerms.SchemaList);

                // Define the link between the topic and the schema list. It should be one of 'keysConstrainedBy'
                // or 'valuesConstrainedBy' depending on whether we're dealing with a key or value subject
                if (subject.endsWith("-key")) {
                    topic.keysConstrainedBy(schemaListResource);
                } else {
                    topic.valuesConstrainedBy(schemaListResource);
                }

                // Entry order follows the version array. For versions [1, 2, 5], the entries get
                // listIndex 0, 1 and 2, and only version 5 at index 2 gets isCurrentSchema true.
                for (int index = 0; index < schemaVersions.length; index++) {
                    int version = schemaVersions[index];

                    // Fetches each version's schema separately. catalogSchema also catalogs any
                    // schemas it references.
                    RegisteredSchema schema = api.getSchema(authHeader, subject, version);
                    ObjectSchema objectSchema = catalogSchema(config, api, authHeader,
                            objectSchemaGenerator, schema, mintFactory);

                    Resource schemaListEntryResource = getCatalogModel().createResource();
                    getCatalogModel().add(schemaListEntryResource, RDF.type, KafkaKosTerms.SchemaListEntry);

                    getCatalogModel().add(schemaListEntryResource, KosTerms.listIndex, ResourceFactory.createTypedLiteral(index));
                    getCatalogModel().add(schemaListEntryResource, KafkaKosTerms.schemaVersion, ResourceFactory.createTypedLiteral(version));
                    getCatalogModel().add(schemaListEntryResource, KafkaKosTerms.isCurrentSchema, ResourceFactory.createTypedLiteral(index == schemaVersions.length - 1));
                    getCatalogModel().add(schemaListResource, KafkaKosTerms.hasSchemaVersion, schemaListEntryResource);
                    getCatalogModel().add(schemaListEntryResource, KafkaKosTerms.hasMemberSchema, objectSchema.getWrappedResource());

                    // Emitted only after its list entry links it to the topic's schema list.
                    objectSchema.emit();
                }

                // The topic is emitted once, after all its schema entries are linked.
                topic.emit();

            } else {
                getEventReporter().reportWarning("Confluent schema registry has a subject " + subject +" but returned no schema versions for this topic");
            }

        });

    }

    /**
     * Catalogs one registered schema as an ObjectSchema whose IRI parameters use the registry's
     * numeric schema id. It then walks the schema's references, fetching and cataloguing each
     * referenced schema by recursion. Each reference becomes a SchemaRegistryReference blank node
     * recording referrer, referee, name, subject and version. The caller emits the returned
     * schema, and this method emits the referenced ones.
     */
    private ObjectSchema catalogSchema(T config, ConfluentSchemaRegistryApi api, String authHeader,
                                           ObjectSchemaKosTerms.StatefulGenerator objectSchemaGenerator,
                                           RegisteredSchema registeredSchema, MintFactory mintFactory) {

        getEventReporter().reportStatusUpdateInfo("Harvesting registered schema with subject " + registeredSchema.getSubject() + ", id " + registeredSchema.getId() + ", and version " + registeredSchema.getVersion());

        ObjectSchemaIriParameters objectSchemaIriParameters = ObjectSchemaIriParameters.builder()
                .context(config.getContext()).subcontext(config.getSubContext()).schemaId(String.valueOf(registeredSchema.getId())).build();

        ObjectSchemaMint objectSchemaMint = mintFactory.getMintFor(ObjectSchemaIriParameters.class);
        ObjectSchema objectSchema = objectSchemaGenerator.generateObjectSchema(objectSchemaIriParameters, objectSchemaMint);

        // Source text is pretty-printed when the schema is JSON; see formatRawSchema.
        objectSchema.hasObjectSchemaType(registeredSchema.getKosObjectSchemaTypeResource()).sourceText(formatRawSchema(registeredSchema));
        objectSchema.localId(String.valueOf(registeredSchema.getId())).title("Schema with registry identifier " + registeredSchema.getId());
        objectSchema.addToCatalog(getCatalogResource(), getCollectorResource());

        registeredSchema.getReferences().forEach(reference -> {

            // Each reference names a subject and version. Those are fetched as a full schema and
            // then go through the same cataloguing, including their own references.
            RegisteredSchema referencedSchema = api.getSchema(authHeader, reference.getSubject(), reference.getVersion());
            ObjectSchema referee = catalogSchema(config, api, authHeader, objectSchemaGenerator, referencedSchema, mintFactory);

            Resource referenceResource = getCatalogModel().createResource();
            getCatalogModel().add(referenceResource, RDF.type, KafkaKosTerms.SchemaRegistryReference);
            getCatalogModel().add(referenceResource, KafkaKosTerms.referrer, objectSchema.getWrappedResource());
            getCatalogModel().add(referenceResource, KafkaKosTerms.referee, referee.getWrappedResource());
            getCatalogModel().add(referenceResource, KafkaKosTerms.refereeName, reference.getName());
            getCatalogModel().add(referenceResource, KafkaKosTerms.refereeSubject, reference.getSubject());
            getCatalogModel().add(referenceResource, KafkaKosTerms.refereeVersion, ResourceFactory.createTypedLiteral(reference.getVersion()));

            // Referenced schemas are emitted here because the caller only emits the top-level
            // schema it gets back.
            referee.emit();

        });

        return objectSchema;
    }

    /**
     * Returns the raw schema unchanged unless the registry marks it as JSON. In that case Jackson
     * re-parses it and pretty-prints it, so {"type":"string"} becomes an indented multi-line
     * object. If parsing fails, the raw text is kept and the failure is reported as a status
     * update rather than an error.
     */
    private String formatRawSchema(RegisteredSchema registeredSchema) {
        String ret = registeredSchema.getRawSchema();
        if (registeredSchema.isRepresentedAsJson()) {
            try {
                ret = new ObjectMapper().readValue(ret, JsonNode.class).toPrettyString();
            } catch (JsonProcessingException e) {
                getEventReporter().reportStatusUpdateInfo("Schema with id " + registeredSchema.getId() + " is represented as JSON but cannot be parsed as JSON, so it will be retained in its raw form rather than pretty-printed");
            }
        }
        return ret;
    }

    /**
     * Harvests every consumer group on the cluster and each member's partition assignments. Group
     * and consumer IRI parameters include the cluster id, fetched again here. A member's assigned
     * partitions are linked only for topics present in topicDescriptions. Assignments on other
     * topics, such as filtered-out ones, are only logged at debug level.
     */
    private void collectConsumers(T config, AdminClient adminClient, Map<String, TopicDescription> topicDescriptions, MintFactory mintFactory) throws ExecutionException, InterruptedException {

        DescribeClusterResult cluster = adminClient.describeCluster();
        String clusterId = cluster.clusterId().get();

        KafkaKosTerms.StatefulGenerator generator = KafkaKosTerms.statefulGenerator(getCatalogModel(),
                config.getIriBase());

        // Lists all group ids, then describes them in one batched call.
        List<String> consumerGroups = adminClient.listConsumerGroups().all().get().stream().map(ConsumerGroupListing::groupId).toList();

        // key: consumer group name
        Map<String, ConsumerGroupDescription> consumerGroupDescriptionMap = adminClient.describeConsumerGroups(consumerGroups).all().get();

        consumerGroupDescriptionMap.forEach((groupId,consumerGroupDescription) -> {

            getEventReporter().reportStatusUpdateInfo("Harvesting consumer group: " + groupId);

            ConsumerGroupIriParameters consumerGroupIriParameters = ConsumerGroupIriParameters.builder()
                    .context(config.getContext())
                    .subcontext(config.getSubContext())
                    .clusterId(clusterId)
                    .consumerGroupId(groupId).build();

            ConsumerGroupMint consumerGroupMint = mintFactory.getMintFor(ConsumerGroupIriParameters.class);
            ConsumerGroup consumerGroupResource = generator.generateConsumerGroup(consumerGroupIriParameters, consumerGroupMint);
            // The state resource comes from the constant map; an unmapped state passes null to
            // hasState.
            consumerGroupResource.isSimple(consumerGroupDescription.isSimpleConsumerGroup())
                    .hasState(CONSUMER_GROUP_STATE_RESOURCE_MAP.get(consumerGroupDescription.state()))
                    .partitionAssignor(consumerGroupDescription.partitionAssignor());

            consumerGroupResource.localId(groupId).title(groupId);

            if (consumerGroupDescription.coordinator() != null) {
                // The coordinator is linked through the same host-and-port broker generator used
                // for brokers and partition leaders.
                consumerGroupResource = consumerGroupResource.hasCoordinator(getBrokerGeneratorFor(config, consumerGroupDescription.coordinator()));
            }

            consumerGroupResource.addToCatalog(getCatalogResource(), getCollectorResource());

            for(MemberDescription member: consumerGroupDescription.members()) {

                getEventReporter().reportStatusUpdateInfo("Harvesting consumer: " + member.consumerId());

                // Consumer IRI parameters use the cluster id and the member's consumer id, not the
                // group id.
                ConsumerIriParameters consumerIriParameters = ConsumerIriParameters.builder()
                        .context(config.getContext())
                        .subcontext(config.getSubContext())
                        .clusterId(clusterId)
                        .memberId(member.consumerId())
                        .build();

                ConsumerMint consumerMint = mintFactory.getMintFor(ConsumerIriParameters.class);
                org.garvora.kafka.Consumer consumerResource = generator.generateConsumer(consumerIriParameters, consumerMint);

                consumerResource.clientId(member.clientId()).clientHost(member.host()).localId(member.consumerId()).title(member.consumerId());

                // groupInstanceId is an Optional and is set on the consumer only when present.
                if (member.groupInstanceId().isPresent()) {
                    consumerResource = consumerResource.groupInstanceId(member.groupInstanceId().get());
                }

                MemberAssignment memberAssignment = member.assignment();

                for (TopicPartition topicPartition : memberAssignment.topicPartitions()) {
                    TopicDescription topicDescription = topicDescriptions.get(topicPartition.topic());
                    if (topicDescription != null) {
                        // Same zero-UUID fallback as collectTopic, so the assigned partition
                        // resolves to the parameters used when the partition was first harvested.
                        String topicId = topicDescription.topicId().toString();
                        if (isTopicZeroUuid(topicDescription)) {
                            topicId = topicDescription.name();
                        }
                        // The partition is regenerated from the same parameters rather than looked
                        // up, then linked and emitted again.
                        Partition partition = generatePartition(config, generator, topicId, String.valueOf(topicPartition.partition()), mintFactory);
                        consumerResource.assignedTo(partition);
                        partition.emit();
                    } else {
                        // A member can be assigned partitions of topics that were filtered out or
                        // not described; those assignments are skipped.
                        log.debug("Topic Partition %s of topic %s has no Topic Description; cannot link consumer assignment to partition".formatted(topicPartition.partition(), topicPartition.topic()));
                    }
                }

                consumerResource.addToCatalog(getCatalogResource(), getCollectorResource());
                // The consumer is linked to its group before being emitted. The group itself is
                // emitted only after all its members.
                consumerGroupResource.hasMember(consumerResource);

                consumerResource.emit();

            }

            consumerGroupResource.emit();

        });

    }


    /**
     * Skipped entirely for Confluent Cloud configs. Otherwise it asks for producer state on every
     * partition of every collected topic in one describeProducers call. Each active producer
     * becomes a Producer resource keyed by topic, partition and producer id, and it sends messages
     * to that partition's resource. An ExecutionException is reported here and not rethrown, so
     * consumer and schema harvesting still run. InterruptedException still propagates.
     */
    private void collectProducers(T config, AdminClient adminClient, Map<String, TopicDescription> topicDescriptions, MintFactory mintFactory) throws InterruptedException {

        if (!config.isConfluentCloudConfig()) {

            KafkaKosTerms.StatefulGenerator generator = KafkaKosTerms.statefulGenerator(getCatalogModel(),
                    config.getIriBase());

            List<TopicPartition> topicPartitionList = new ArrayList<>();

            // Expands each topic into one TopicPartition per partition, e.g. orders with
            // partitions 0 and 1 gives (orders, 0) and (orders, 1).
            topicDescriptions.forEach((key, value) -> {
                value.partitions().forEach(tpi -> topicPartitionList.add(new TopicPartition(key, tpi.partition())));
            });

            try {
                Map<TopicPartition, DescribeProducersResult.PartitionProducerState> topicPartitionProducerStateMap = adminClient.
                        describeProducers(topicPartitionList).all().get();

                topicPartitionProducerStateMap.forEach((topicPartition, producerState) -> {

                    // The result map covers the partitions requested, all built from
                    // topicDescriptions, so this lookup finds each topic.
                    TopicDescription topicDescription = topicDescriptions.get(topicPartition.topic());
                    String topicId = topicDescription.topicId().toString();
                    if (isTopicZeroUuid(topicDescription)) {
                        topicId = topicDescription.name();
                    }

                    // Effectively-final copy so the inner lambda can capture the possibly
                    // reassigned topic id.
                    String finalTopicId = topicId;
                    // One partition resource is built per partition and shared by all of that
                    // partition's producers. It is emitted after they are linked.
                    Partition partitionGenerator = generatePartition(config, generator,
                            finalTopicId, String.valueOf(topicPartition.partition()), mintFactory);

                    producerState.activeProducers().forEach(ps -> {

                        long producerId = ps.producerId();

                        getEventReporter().reportStatusUpdateInfo("Harvesting relationship between topic " + topicPartition.topic() + " partition " + topicPartition.partition() + " and producer " + producerId);

                        // Producer parameters include topic and partition, so one producer id
                        // writing to two partitions yields two producer resources.
                        Producer producerGenerator = generateProducer(config, generator, finalTopicId, String.valueOf(topicPartition.partition()),
                                String.valueOf(producerId), mintFactory);
                        producerGenerator.sendsMessagesTo(partitionGenerator).localId(String.valueOf(producerId));
                        // With real topic IDs, the producer also gets an alternate resource from
                        // an IRI coined with the topic name in the topic-id slot.
                        if (!isTopicZeroUuid(topicDescription)) {
                            producerGenerator.hasAlternateTopicNameBasedResource(getCatalogModel().createResource(
                                    getProducerIri(config, generator, topicDescription.name(),
                                            String.valueOf(topicPartition.partition()), String.valueOf(producerId), mintFactory)));
                        }
                        producerGenerator.
                                addToCatalog(getCatalogResource(), getCollectorResource()).
                                emit();

                    });

                    partitionGenerator.emit();

                });

            } catch (ExecutionException e) {
                Throwable cause = e.getCause();
                if (cause instanceof TopicAuthorizationException tae) {
                    // An authorization failure on some topics becomes a warning naming the
                    // configured user and the rejected topics. Any other cause is reported as an
                    // error.
                    logKafkaApiWarning(CollectorExecutionMessageTypeEnum.Authentication, "User " + config.getClusterUsername() + " is not authorized to harvest producer information for topic(s) " + tae.unauthorizedTopics(), cause);
                } else {
                    logKafkaApiError(CollectorExecutionMessageTypeEnum.Other, "Kafka API error encountered harvesting producer information", "See the log for more information.", cause);
                }
            }

        } else {
            getEventReporter().reportInfo("Collector is running against Confluent Cloud kafka, which does not support harvesting of producer information.");
        }

    }

    /**
     * True when the cluster reported the all-zero UUID for the topic instead of a real topic ID.
     * Every caller then uses the topic name as the ID.
     */
    private static boolean isTopicZeroUuid(TopicDescription topicDescription) {
        return Uuid.ZERO_UUID.equals(topicDescription.topicId());
    }

    /**
     * Lists all topics, keeps those passing the configured name filters, describes the survivors
     * in one call and catalogs each one. It returns the descriptions keyed by topic name, and that
     * map is the only topic set the producer, consumer and schema steps use.
     */
    private Map<String, TopicDescription> collectTopics(T config, AdminClient adminClient, Resource clusterResource, MintFactory mintFactory) throws ExecutionException, InterruptedException {

        KafkaKosTerms.StatefulGenerator generator = KafkaKosTerms.statefulGenerator(getCatalogModel(),
                config.getIriBase());

        Map<String, TopicListing> topicListings = adminClient.listTopics().namesToListings().get();

        // Filter the topic listings according to the include/exclude patterns in the config
        topicListings = topicListings.entrySet().stream()
                .filter(e -> {
                    boolean ret = true;
                    String name = e.getKey();
                    if (config.getTopicNameIncludeFilter() != null) {
                        ret = Pattern.compile(config.getTopicNameIncludeFilter()).matcher(name).matches();
                        if (ret) {
                            getEventReporter().reportInfo("Including topic " + name + " due to name match of regular expression: " + config.getTopicNameIncludeFilter());
                        }
                    }
                    if (config.getTopicNameExcludeFilter() != null) {
                        ret = ret && !Pattern.compile(config.getTopicNameExcludeFilter()).matcher(name).matches();
                        if (!ret) {
                            getEventReporter().reportInfo("Excluding topic " + name + " due to name match of regular expression: " + config.getTopicNameExcludeFilter());
                        }
                    }
                    return ret;
                })
                .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));

        // allTopicNames keys the descriptions by topic name, which later steps use for lookups.
        Map<String, TopicDescription> topicDescriptions  = adminClient.describeTopics(topicListings.keySet()).allTopicNames().get();

        topicDescriptions.forEach((topicName, topicDescription) -> collectTopic(config, generator, topicDescription, clusterResource, mintFactory));

        return topicDescriptions;

    }

    /**
     * Catalogs one topic and its partitions. The topic ID is the Kafka UUID or, for a zero UUID,
     * the topic name. The topic is linked to the cluster by hostsTopic. With a real UUID, the
     * topic and each partition also get an alternate resource coined from the topic name. Each
     * partition records its leader broker and an ordered replica list, and the topic is segmented
     * into it.
     */
    private void collectTopic(T config, KafkaKosTerms.StatefulGenerator generator, TopicDescription topicDescription, Resource clusterResource, MintFactory mintFactory) {

        String topicId =  topicDescription.topicId().toString();
        String topicName = topicDescription.name();

        // A zero UUID means the cluster assigns no topic IDs, so the name becomes the ID, and no
        // alternate name-based resource is added since it would coincide.
        if (isTopicZeroUuid(topicDescription)) {
            getEventReporter().reportWarning("This kafka cluster is not assigning unique topic IDs; this generally occurs in kafka clusters running kafka " +
                    "versions prior to 2.8.0 (see KIP-516). Collector will use the topic name as the unique identifier of the topic.");
            topicId = topicName;
        } else {
            getEventReporter().reportStatusUpdateInfo("Harvesting kafka topic with id " + topicId + " (" + topicName + ")");
        }

        // The topic resource is built from the chosen ID, so every other step must derive the same
        // ID to reach it.
        Topic topicResource = generateTopic(config, generator, topicId, mintFactory).isInternal(topicDescription.isInternal());
        topicResource.localId(topicId).title(topicName);
        topicResource.addToCatalog(getCatalogResource(), getCollectorResource());

        getCatalogModel().add(clusterResource, KafkaKosTerms.hostsTopic, topicResource.getWrappedResource());
        if (!isTopicZeroUuid(topicDescription)) {
            topicResource.hasAlternateTopicNameBasedResource(catalogModel.createResource(getTopicIri(config, generator, topicName, mintFactory)));
        }

        getCatalogModel().add(clusterResource, KafkaKosTerms.hostsTopic, topicResource.getWrappedResource());

        getEventReporter().reportInfo("Topic " + topicId + " has " + topicDescription.partitions().size() + " partitions");

        String finalTopicId = topicId;
        topicDescription.partitions().forEach(topicPartitionInfo -> {

            int partitionNumber = topicPartitionInfo.partition();
            Node leaderBroker = topicPartitionInfo.leader();

            getEventReporter().reportStatusUpdateInfo("Harvesting partition " + partitionNumber + " (" + leaderBroker.host() + ":" + leaderBroker.port() + ")");

            // The leader broker is resolved by host and port through getBrokerGeneratorFor.
            Broker brokerResource = getBrokerGeneratorFor(config, leaderBroker);

            Partition partitionResource = generatePartition(config, generator, finalTopicId, String.valueOf(partitionNumber), mintFactory);
            partitionResource.hasLeader(brokerResource).localId(String.valueOf(partitionNumber));
            partitionResource.addToCatalog(getCatalogResource(), getCollectorResource());
            if (!isTopicZeroUuid(topicDescription)) {
                partitionResource.hasAlternateTopicNameBasedResource(catalogModel.createResource(getPartitionIri(config, generator, topicName, String.valueOf(partitionNumber), mintFactory)));
            }

            // Replicas are kept in Kafka's order as blank-node entries. Replicas [b1, b2, b3] give
            // entries with listIndex 0, 1 and 2.
            Resource replicaList = getCatalogModel().createResource();
            partitionResource.hasReplicas(replicaList);
            int index = 0;
            for (Node replicaBroker : topicPartitionInfo.replicas()) {
                Broker replicaBrokerGenerator = getBrokerGeneratorFor(config, replicaBroker);
                Resource replicaResource = replicaBrokerGenerator.getWrappedResource();
                Resource listEntryResource = getCatalogModel().createResource();
                getCatalogModel().add(replicaList, KafkaKosTerms.hasReplicaListEntry, listEntryResource);
                getCatalogModel().add(listEntryResource, KafkaKosTerms.containsReplica, replicaResource);
                getCatalogModel().add(listEntryResource, KosTerms.listIndex, ResourceFactory.createTypedLiteral(index++));
            }

            // The partition is linked to its topic before being emitted. The topic is emitted
            // after all partitions.
            topicResource.segmentedInto(partitionResource);

            partitionResource.emit();

        });

        topicResource.emit();

    }

    /**
     * Builds a broker resource from context, subcontext, host and port, with a fresh stateful
     * generator on each call. Leaders, replicas and coordinators therefore use the same four
     * values as the brokers harvested in collectClusterAndBrokers; the broker id plays no part.
     */
    private Broker getBrokerGeneratorFor(T config, Node broker) {
        return KafkaKosTerms.statefulGenerator(getCatalogModel(), config.getIriBase()).generateBroker(config.getContext(),
                config.getSubContext(), broker.host(), String.valueOf(broker.port()));
    }

    /**
     * Creates the cluster resource from the cluster id and titles it. Every node from
     * describeCluster becomes a broker with rack, host and port, linked to the cluster by hasNode
     * and emitted. The cluster is emitted after its brokers, and its wrapped resource is returned
     * for the topic links.
     */
    private Resource collectClusterAndBrokers(T config, AdminClient adminClient, MintFactory mintFactory) throws InterruptedException, ExecutionException {

        KafkaKosTerms.StatefulGenerator generator = KafkaKosTerms.statefulGenerator(getCatalogModel(),
                config.getIriBase());

        DescribeClusterResult cluster = adminClient.describeCluster();

        String clusterId = cluster.clusterId().get();

        getEventReporter().reportStatusUpdateInfo("Harvesting kafka cluster with id: " + clusterId);

        Cluster clusterResource = generateCluster(config, generator, clusterId, mintFactory);

        clusterResource.localId(clusterId);

        String clusterName = enhanceClusterMetadata(config, clusterId, clusterResource.getWrappedResource(), mintFactory);
        // When enhanceClusterMetadata returns null, as the default does, the title falls back to
        // the cluster id.
        clusterResource.title(clusterName == null ? clusterId : clusterName);

        cluster.nodes().get().forEach( node -> {

            String brokerId = node.idString();

            getEventReporter().reportStatusUpdateInfo("Harvesting kafka broker with id " + brokerId + " (" + node.host() + ":" + node.port() + ")");

            // A rack is set only when the node has one, with double quotes removed, so a rack
            // value "r1" becomes r1.
            Broker brokerResource = getBrokerGeneratorFor(config, node).
                    brokerRack(node.hasRack() ? stripQuotes(node.rack()) : null).
                    brokerHost(node.host()).
                    brokerPort(node.port());
            brokerResource.localId(brokerId).title(brokerId);
            clusterResource.hasNode(brokerResource);

            brokerResource.addToCatalog(getCatalogResource(), getCollectorResource()).
                    emit();

        });

        clusterResource.
                addToCatalog(getCatalogResource(), getCollectorResource()).
                emit();

        return clusterResource.getWrappedResource();
    }

    /**
     * Null passes through. Every double-quote character is removed, not only leading and trailing
     * ones.
     */
    private static String stripQuotes(String s) {
        return s == null? s : s.replaceAll("\"", "");
    }

    /**
     * Hook called while the cluster is harvested. An override can add triples to clusterResource
     * and return a display name; null keeps the cluster id as the title.
     */
    protected String enhanceClusterMetadata(T config, String clusterId, Resource clusterResource, MintFactory mintFactory) {
        // default implementation does nothing
        // subclasses should override to harvest more cluster metadata
        return null;
    }

    /**
     * Cluster IRI parameters are context, subcontext and cluster id, minted by the cluster mint
     * from the factory.
     */
    private Cluster generateCluster(T config, KafkaKosTerms.StatefulGenerator generator, String clusterId, MintFactory mintFactory) {
        ClusterIriParameters clusterIriParameters = ClusterIriParameters.builder().context(config.getContext())
                .subcontext(config.getSubContext())
                .clusterId(clusterId).build();

        ClusterMint clusterMint = mintFactory.getMintFor(ClusterIriParameters.class);

        return generator.generateCluster(clusterIriParameters, clusterMint);

    }

    /**
     * Producer resources and coined producer IRIs share one parameter builder. getProducerIri is
     * called with the topic name in the topic-id slot for alternate resources.
     */
    private Producer generateProducer(T config, KafkaKosTerms.StatefulGenerator generator, String topicId, String partitionNumber, String producerId, MintFactory mintFactory) {
        ProducerIriParameters producerIriParameters = getProducerIriParameters(config, topicId, partitionNumber, producerId);
        ProducerMint producerMint = mintFactory.getMintFor(ProducerIriParameters.class);
        return generator.generateProducer(producerIriParameters, producerMint);
    }
    private String getProducerIri(T config, KafkaKosTerms.StatefulGenerator generator, String topicId, String partitionNumber, String producerId, MintFactory mintFactory) {
        ProducerIriParameters producerIriParameters = getProducerIriParameters(config, topicId, partitionNumber, producerId);
        ProducerMint producerMint = mintFactory.getMintFor(ProducerIriParameters.class);
        return generator.coinProducerIri(producerIriParameters, producerMint);
    }

    /**
     * Parameters are context, subcontext, topic id, partition number and producer id, all as
     * strings.
     */
    private ProducerIriParameters getProducerIriParameters(T config, String topicId, String partitionNumber, String producerId) {
        return ProducerIriParameters.builder().context(config.getContext())
                .subcontext(config.getSubContext())
                .topicId(topicId)
                .partitionId(partitionNumber)
                .producerId(producerId)
                .build();
    }
    /**
     * Like the producer pair: generateTopic and getTopicIri share parameters. getTopicIri gets the
     * topic name to coin the alternate name-based IRI.
     */
    private Topic generateTopic(T config, KafkaKosTerms.StatefulGenerator generator, String topicId, MintFactory mintFactory) {
        TopicIriParameters topicIriParameters = getTopicIriParameters(config, topicId);
        TopicMint topicMint = mintFactory.getMintFor(TopicIriParameters.class);
        return generator.generateTopic(topicIriParameters, topicMint);
    }

    private String getTopicIri(T config, KafkaKosTerms.StatefulGenerator generator, String topicId, MintFactory mintFactory) {
        TopicIriParameters topicIriParameters = getTopicIriParameters(config, topicId);
        TopicMint topicMint = mintFactory.getMintFor(TopicIriParameters.class);
        return generator.coinTopicIri(topicIriParameters, topicMint);
    }

    /**
     * Topic IRI parameters are only context, subcontext and the topic ID or, for zero-UUID topics,
     * the name.
     */
    private TopicIriParameters getTopicIriParameters(T config, String topicId) {
        return TopicIriParameters.builder().context(config.getContext())
                .subcontext(config.getSubContext())
                .topicId(topicId)
                .build();
    }

    /**
     * Partition resources and the name-based alternate partition IRIs share this parameter path,
     * differing only in the topic value passed.
     */
    private Partition generatePartition(T config, KafkaKosTerms.StatefulGenerator generator, String topicId, String partitionNumber, MintFactory mintFactory) {
        PartitionIriParameters partitionIriParameters = getPartitionIriParameters(config, topicId, partitionNumber);
        PartitionMint partitionMint = mintFactory.getMintFor(PartitionIriParameters.class);
        return generator.generatePartition(partitionIriParameters, partitionMint);
    }

    private String getPartitionIri(T config, KafkaKosTerms.StatefulGenerator generator, String topicId, String partitionNumber, MintFactory mintFactory) {
        PartitionIriParameters partitionIriParameters = getPartitionIriParameters(config, topicId, partitionNumber);
        PartitionMint partitionMint = mintFactory.getMintFor(PartitionIriParameters.class);
        return generator.coinPartitionIri(partitionIriParameters, partitionMint);
    }

    /**
     * Partition parameters combine the topic ID with the partition number as a string, e.g. topic
     * id X and partition 3 give topicId X, partitionId 3.
     */
    private PartitionIriParameters getPartitionIriParameters(T config, String topicId, String partitionNumber) {
        return PartitionIriParameters.builder().context(config.getContext())
                .subcontext(config.getSubContext())
                .topicId(topicId)
                .partitionId(partitionNumber)
                .build();
    }

    /**
     * Returns the Kafka category constant.
     */
    @Override
    protected String getCollectorCategory() {
        return COLLECTOR_KAFKA_CATEGORY;
    }

    /**
     * Returns the Confluent Local collector name constant.
     */
    @Override
    protected String getCollectorName() {
        return COLLECTOR_NAME;
    }

}
