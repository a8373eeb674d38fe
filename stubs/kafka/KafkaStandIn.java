/*
 * Stand-in for a Kafka cluster: a real Apache Kafka broker (kafka_2.13, KRaft mode, one node that
 * is both broker and controller) started in this JVM, with a SASL_PLAINTEXT listener using the
 * PLAIN mechanism on 127.0.0.1. It is filled from a JSON data file:
 *   {"clusterId": "<base64 uuid>", "users": {"<name>": "<password>", ...},
 *    "topics": [{"name": "...", "partitions": 3, "configs": {"retention.ms": "..."}, "messages": ["...", ...]}],
 *    "consumerGroups": [{"id": "...", "topics": ["..."], "live": true}]}
 * Messages are written (keyed by their text) by an idempotent producer (so the partitions hold producer state). Each
 * consumer group reads its topics and commits its offsets; a "live" group keeps one member polling
 * until the stand-in is closed. The stand-in signs in as the first user.
 * Run: java -cp <test classpath> kafka.KafkaStandIn <data.json> <port>
 */
package kafka;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicBoolean;

import kafka.server.KafkaConfig;
import kafka.server.KafkaRaftServer;

import org.apache.kafka.clients.admin.AdminClient;
import org.apache.kafka.clients.admin.NewTopic;
import org.apache.kafka.clients.consumer.ConsumerRecords;
import org.apache.kafka.clients.consumer.KafkaConsumer;
import org.apache.kafka.clients.producer.KafkaProducer;
import org.apache.kafka.clients.producer.ProducerRecord;
import org.apache.kafka.common.ConsumerGroupState;
import org.apache.kafka.common.serialization.StringDeserializer;
import org.apache.kafka.common.serialization.StringSerializer;
import org.apache.kafka.common.utils.Time;
import org.apache.kafka.metadata.storage.Formatter;
import org.apache.kafka.server.common.MetadataVersion;

/**
 * start() builds one JAAS entry in which the first user is the broker's own login and every user
 * becomes a user_ entry, formats the temporary log directory with the file's clusterId, starts the
 * KafkaRaftServer, and gives the same first-user SASL settings to the admin, producer and consumer
 * clients. load() then creates the topics, sends each message and waits for its acknowledgement,
 * and drains each group. The running flag and the members list tie load() to close(), which stops
 * the live members, waits up to five seconds for each, shuts the broker down and deletes the
 * directory.
 */
public class KafkaStandIn implements AutoCloseable {

    private final KafkaRaftServer server;
    private final Path dir;
    private final String bootstrap;
    private final Properties clientProperties = new Properties();
    private final AtomicBoolean running = new AtomicBoolean(true);
    private final List<Thread> members = new ArrayList<>();

    private KafkaStandIn(KafkaRaftServer server, Path dir, String bootstrap) {
        this.server = server;
        this.dir = dir;
        this.bootstrap = bootstrap;
    }

    /**
     * Starts the broker on the port (0 picks a free one), loads the data file and returns once the
     * live consumer groups are stable.
     */
    public static KafkaStandIn start(Path dataFile, int port) throws Exception {
        JsonNode data = new ObjectMapper().readTree(dataFile.toFile());
        Path dir = Files.createTempDirectory("kafka-standin");
        int brokerPort = port == 0 ? freePort() : port;
        int controllerPort = freePort();
        StringBuilder jaas = new StringBuilder("org.apache.kafka.common.security.plain.PlainLoginModule required");
        Map.Entry<String, JsonNode> admin = data.get("users").fields().next();
        jaas.append(" username=\"").append(admin.getKey()).append("\" password=\"").append(admin.getValue().asText()).append('"');
        data.get("users").fields().forEachRemaining(u -> jaas.append(" user_").append(u.getKey()).append("=\"").append(u.getValue().asText()).append('"'));
        jaas.append(';');

        Properties props = new Properties();
        props.put("process.roles", "broker,controller");
        props.put("node.id", "1");
        props.put("controller.quorum.voters", "1@127.0.0.1:" + controllerPort);
        props.put("listeners", "SASL_PLAINTEXT://127.0.0.1:" + brokerPort + ",CONTROLLER://127.0.0.1:" + controllerPort);
        props.put("advertised.listeners", "SASL_PLAINTEXT://127.0.0.1:" + brokerPort);
        props.put("listener.security.protocol.map", "SASL_PLAINTEXT:SASL_PLAINTEXT,CONTROLLER:PLAINTEXT");
        props.put("controller.listener.names", "CONTROLLER");
        props.put("inter.broker.listener.name", "SASL_PLAINTEXT");
        props.put("sasl.enabled.mechanisms", "PLAIN");
        props.put("sasl.mechanism.inter.broker.protocol", "PLAIN");
        props.put("listener.name.sasl_plaintext.plain.sasl.jaas.config", jaas.toString());
        props.put("log.dirs", dir.toString());
        props.put("offsets.topic.replication.factor", "1");
        props.put("offsets.topic.num.partitions", "1");
        props.put("transaction.state.log.replication.factor", "1");
        props.put("transaction.state.log.min.isr", "1");
        props.put("group.initial.rebalance.delay.ms", "0");
        KafkaConfig config = KafkaConfig.fromProps(props);

        new Formatter().setPrintStream(System.out)
                .setClusterId(data.get("clusterId").asText())
                .setNodeId(1)
                .setControllerListenerName("CONTROLLER")
                .setMetadataLogDirectory(dir.toString())
                .addDirectory(dir.toString())
                .setReleaseVersion(MetadataVersion.LATEST_PRODUCTION)
                .run();
        KafkaRaftServer server = new KafkaRaftServer(config, Time.SYSTEM);
        server.startup();

        KafkaStandIn standIn = new KafkaStandIn(server, dir, "127.0.0.1:" + brokerPort);
        standIn.clientProperties.put("bootstrap.servers", standIn.bootstrap);
        standIn.clientProperties.put("security.protocol", "SASL_PLAINTEXT");
        standIn.clientProperties.put("sasl.mechanism", "PLAIN");
        standIn.clientProperties.put("sasl.jaas.config", "org.apache.kafka.common.security.plain.PlainLoginModule required username=\""
                + admin.getKey() + "\" password=\"" + admin.getValue().asText() + "\";");
        standIn.load(data);
        return standIn;
    }

    public String getBootstrap() {
        return bootstrap;
    }

    private void load(JsonNode data) throws Exception {
        try (AdminClient admin = AdminClient.create(clientProperties)) {
            List<NewTopic> topics = new ArrayList<>();
            for (JsonNode topic : data.get("topics")) {
                Map<String, String> configs = new ObjectMapper().convertValue(topic.path("configs"), Map.class);
                topics.add(new NewTopic(topic.get("name").asText(), topic.path("partitions").asInt(1), (short) 1)
                        .configs(configs == null ? Map.of() : configs));
            }
            admin.createTopics(topics).all().get();

            Properties producerProperties = withClient("producer");
            producerProperties.put("enable.idempotence", "true");
            producerProperties.put("key.serializer", StringSerializer.class.getName());
            producerProperties.put("value.serializer", StringSerializer.class.getName());
            try (KafkaProducer<String, String> producer = new KafkaProducer<>(producerProperties)) {
                for (JsonNode topic : data.get("topics")) {
                    for (JsonNode message : topic.path("messages")) {
                        producer.send(new ProducerRecord<>(topic.get("name").asText(), message.asText(), message.asText())).get();
                    }
                }
            }

            for (JsonNode group : data.path("consumerGroups")) {
                String groupId = group.get("id").asText();
                List<String> groupTopics = new ObjectMapper().convertValue(group.get("topics"), List.class);
                KafkaConsumer<String, String> consumer = new KafkaConsumer<>(consumerProperties(groupId));
                consumer.subscribe(groupTopics);
                // read everything there is and commit the offsets
                long until = System.currentTimeMillis() + 3000;
                while (System.currentTimeMillis() < until) {
                    ConsumerRecords<String, String> records = consumer.poll(Duration.ofMillis(200));
                    if (!consumer.assignment().isEmpty() && records.isEmpty()) {
                        break;
                    }
                }
                consumer.commitSync();
                if (group.path("live").asBoolean()) {
                    Thread member = new Thread(() -> {
                        while (running.get()) {
                            consumer.poll(Duration.ofMillis(100));
                        }
                        consumer.close();
                    }, "kafka-standin-" + groupId);
                    member.setDaemon(true);
                    member.start();
                    members.add(member);
                    while (admin.describeConsumerGroups(List.of(groupId)).all().get().get(groupId).state() != ConsumerGroupState.STABLE) {
                        Thread.sleep(100);
                    }
                } else {
                    consumer.close();
                }
            }
        }
    }

    private Properties withClient(String clientId) {
        Properties properties = new Properties();
        properties.putAll(clientProperties);
        properties.put("client.id", clientId);
        return properties;
    }

    private Properties consumerProperties(String groupId) {
        Properties properties = withClient(groupId + "-member");
        properties.put("group.id", groupId);
        properties.put("auto.offset.reset", "earliest");
        properties.put("enable.auto.commit", "false");
        properties.put("key.deserializer", StringDeserializer.class.getName());
        properties.put("value.deserializer", StringDeserializer.class.getName());
        return properties;
    }

    private static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    @Override
    public void close() throws Exception {
        running.set(false);
        for (Thread member : members) {
            member.join(5000);
        }
        server.shutdown();
        server.awaitShutdown();
        try (var files = Files.walk(dir)) {
            files.sorted(java.util.Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        }
    }

    public static void main(String[] args) throws Exception {
        KafkaStandIn standIn = start(Path.of(args[0]), Integer.parseInt(args[1]));
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            try {
                standIn.close();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }));
        System.out.println("Kafka stand-in listening on " + standIn.getBootstrap() + " (SASL_PLAINTEXT, PLAIN)");
        Thread.currentThread().join();
    }
}
