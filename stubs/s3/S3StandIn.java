/*
 * Stand-in for Amazon S3: S3Mock (com.adobe.testing:s3mock, a real S3 REST server) on plain HTTP,
 * filled from a JSON data file:
 *   {"buckets": [{"name": "...", "region": "eu-west-1", "versioning": "Enabled" (optional),
 *                 "objects": [{"key": "a/b.csv", "content": "...", "metadata": {"k": "v"},
 *                              "grants": [{"id": "<canonical user id>", "permission": "READ"}]}]}]}
 * S3Mock answers GetBucketAcl with no ACL, so bucket ACLs stay empty; object ACLs hold the owner's
 * FULL_CONTROL plus the grants given here.
 * Run: java -cp target/test-classes:$(cat target/test-classpath.txt) s3.S3StandIn <data.json> [port]
 * then point the collector at it with -Daws.endpointUrl=http://127.0.0.1:<port> (an IP, not localhost).
 */
package s3;

import com.adobe.testing.s3mock.S3MockApplication;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.net.URI;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import software.amazon.awssdk.auth.credentials.AwsBasicCredentials;
import software.amazon.awssdk.auth.credentials.StaticCredentialsProvider;
import software.amazon.awssdk.core.sync.RequestBody;
import software.amazon.awssdk.regions.Region;
import software.amazon.awssdk.services.s3.S3Client;
import software.amazon.awssdk.services.s3.model.BucketVersioningStatus;
import software.amazon.awssdk.services.s3.model.Grant;
import software.amazon.awssdk.services.s3.model.Type;

public class S3StandIn {

    /**
     * Starts S3Mock with its HTTP connector on the port (0 picks a free one; getHttpPort() tells
     * which) and creates the buckets and objects of the data file.
     */
    public static S3MockApplication start(Path dataFile, int port) throws IOException {
        JsonNode data = new ObjectMapper().readTree(dataFile.toFile());
        S3MockApplication app = S3MockApplication.start(new HashMap<>(Map.of(
                S3MockApplication.PROP_HTTP_PORT, port,
                S3MockApplication.PROP_HTTPS_PORT, S3MockApplication.RANDOM_PORT,
                S3MockApplication.PROP_SILENT, true)));
        try (S3Client s3 = S3Client.builder()
                .endpointOverride(URI.create("http://127.0.0.1:" + app.getHttpPort()))
                .forcePathStyle(true)
                .region(Region.US_EAST_1)
                .credentialsProvider(StaticCredentialsProvider.create(AwsBasicCredentials.create("stand-in", "stand-in")))
                .build()) {
            for (JsonNode bucket : data.path("buckets")) {
                String name = bucket.path("name").asText();
                s3.createBucket(b -> b.bucket(name).createBucketConfiguration(c -> c.locationConstraint(bucket.path("region").asText())));
                if (bucket.has("versioning")) {
                    s3.putBucketVersioning(b -> b.bucket(name).versioningConfiguration(
                            v -> v.status(BucketVersioningStatus.fromValue(bucket.path("versioning").asText()))));
                }
                for (JsonNode object : bucket.path("objects")) {
                    Map<String, String> metadata = new HashMap<>();
                    object.path("metadata").fields().forEachRemaining(e -> metadata.put(e.getKey(), e.getValue().asText()));
                    s3.putObject(b -> b.bucket(name).key(object.path("key").asText()).metadata(metadata),
                            RequestBody.fromString(object.path("content").asText()));
                    if (object.has("grants")) {
                        String owner = s3.getObjectAcl(b -> b.bucket(name).key(object.path("key").asText())).owner().id();
                        List<Grant> grants = new ArrayList<>(List.of(grant(owner, "FULL_CONTROL")));
                        object.path("grants").forEach(g -> grants.add(grant(g.path("id").asText(), g.path("permission").asText())));
                        s3.putObjectAcl(b -> b.bucket(name).key(object.path("key").asText())
                                .accessControlPolicy(p -> p.owner(o -> o.id(owner)).grants(grants)));
                    }
                }
            }
        }
        return app;
    }

    private static Grant grant(String id, String permission) {
        return Grant.builder().grantee(g -> g.id(id).type(Type.CANONICAL_USER)).permission(permission).build();
    }

    public static void main(String[] args) throws IOException {
        S3MockApplication app = start(Path.of(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 9090);
        System.out.println("S3 stand-in on http://127.0.0.1:" + app.getHttpPort());
    }
}
