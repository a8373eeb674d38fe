/*
 * Stand-in for a MongoDB server: mongo-java-server (MongoDB wire protocol, in-memory backend) on
 * 127.0.0.1, filled from a JSON data file (MongoDB Extended JSON):
 *   {"<database>": {"<collection>": {"documents": [...],
 *                                    "indexes": [{"key": {...}, "name": "...", "unique": true}],
 *                                    "capped": {"size": <bytes>, "max": <documents>}},
 *                   "<view>": {"viewOn": "<collection>", "pipeline": [...]}}}
 * Run: java -cp <test classpath> stubs/mongodb/MongoStandIn.java <data.json> [port]
 */
package mongodb;

import com.mongodb.client.MongoClient;
import com.mongodb.client.MongoClients;
import com.mongodb.client.MongoDatabase;
import com.mongodb.client.model.IndexOptions;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

import io.netty.channel.Channel;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import de.bwaldvogel.mongo.bson.Document;

public class MongoStandIn {

    /**
     * Starts the server on the port (0 picks a free one), loads the data file and returns the
     * server; its address gives the port.
     */
    public static MongoServer start(Path dataFile, int port) throws IOException {
        MongoServer server = new MongoServer(new HelloBackend());
        server.bind("127.0.0.1", port);
        InetSocketAddress address = server.getLocalAddress();
        org.bson.Document data = org.bson.Document.parse(Files.readString(dataFile));
        try (MongoClient client = MongoClients.create("mongodb://127.0.0.1:" + address.getPort())) {
            data.forEach((dbName, collections) -> load(client.getDatabase(dbName), (org.bson.Document) collections));
        }
        return server;
    }

    private static void load(MongoDatabase database, org.bson.Document collections) {
        collections.forEach((name, value) -> {
            org.bson.Document spec = (org.bson.Document) value;
            if (spec.containsKey("viewOn")) {
                database.createView(name, spec.getString("viewOn"), spec.getList("pipeline", org.bson.Document.class, List.of()));
                return;
            }
            org.bson.Document capped = spec.get("capped", org.bson.Document.class);
            if (capped == null) {
                database.createCollection(name);
            } else {
                database.runCommand(new org.bson.Document("create", name).append("capped", true).append("size", capped.get("size"))
                        .append("max", capped.get("max")));
            }
            List<org.bson.Document> documents = spec.getList("documents", org.bson.Document.class, List.of());
            if (!documents.isEmpty()) {
                database.getCollection(name).insertMany(documents);
            }
            for (org.bson.Document index : spec.getList("indexes", org.bson.Document.class, List.of())) {
                database.getCollection(name).createIndex(index.get("key", org.bson.Document.class),
                        new IndexOptions().name(index.getString("name")).unique(index.getBoolean("unique", false)));
            }
        });
    }

    /**
     * The memory backend with small additions: the driver pinned to the Stable API greets
     * with "hello", which the backend knows under its older name "isMaster"; views, which it
     * stores as plain collections: they are listed with type "view", counted apart in dbStats, and
     * an aggregation on a view runs the view's pipeline on its source collection first; and capped
     * collections, which it cannot create: such a collection is created plain (its limits are not
     * enforced) and its collStats report capped, max and maxSize (divided by the scale asked) from
     * the create command, as the server does.
     */
    static class HelloBackend extends MemoryBackend {
        private final Map<String, Document> views = new ConcurrentHashMap<>();
        private final Map<String, Document> capped = new ConcurrentHashMap<>();

        @Override
        public Document handleCommand(Channel channel, String database, String command, Document query) {
            if ("hello".equalsIgnoreCase(command)) {
                Document reply = super.handleCommand(channel, database, "isMaster", query);
                reply.put("isWritablePrimary", true);
                return reply;
            }
            if ("create".equals(command) && query.containsKey("viewOn")) {
                views.put(database + "." + query.get("create"),
                        new Document("viewOn", query.get("viewOn")).append("pipeline", query.get("pipeline")));
            }
            if ("create".equals(command) && Boolean.TRUE.equals(query.get("capped"))) {
                capped.put(database + "." + query.get("create"), query);
                query = new Document(query);
                query.keySet().removeAll(List.of("capped", "size", "max"));
            }
            Document view = views.get(database + "." + query.get(command));
            if ("aggregate".equals(command) && view != null) {
                List<Object> pipeline = new ArrayList<>((List<?>) view.get("pipeline"));
                pipeline.addAll((List<?>) query.get("pipeline"));
                Document rewritten = new Document(query);
                rewritten.put("aggregate", view.get("viewOn"));
                rewritten.put("pipeline", pipeline);
                return super.handleCommand(channel, database, command, rewritten);
            }
            Document reply = super.handleCommand(channel, database, command, query);
            Document created = capped.get(database + "." + query.get(command));
            if ("collStats".equals(command) && created != null) {
                reply.put("capped", true);
                reply.put("max", created.get("max"));
                reply.put("maxSize", ((Number) created.get("size")).intValue() / ((Number) query.getOrDefault("scale", 1)).intValue());
            }
            if ("dbStats".equals(command)) {
                int viewCount = (int) views.keySet().stream().filter(name -> name.startsWith(database + ".")).count();
                reply.put("collections", ((Number) reply.get("collections")).intValue() - viewCount);
                reply.put("views", viewCount);
            }
            if ("listCollections".equals(command)) {
                for (Object entry : (List<?>) ((Document) reply.get("cursor")).get("firstBatch")) {
                    Document collection = (Document) entry;
                    Document listed = views.get(database + "." + collection.get("name"));
                    if (listed != null) {
                        collection.put("type", "view");
                        collection.put("options", listed);
                    }
                }
            }
            return reply;
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 27017;
        MongoServer server = start(Path.of(args[0]), port);
        System.out.println("MongoDB stand-in listening on " + server.getLocalAddress());
        Thread.currentThread().join();
    }
}
