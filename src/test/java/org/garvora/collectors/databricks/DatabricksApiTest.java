/*
 * Checks DatabricksApi paging and failure handling against an HTTPS server built from JSON
 * generated at setup. startStandIn writes the data file and starts the server with a test
 * keystore. It then installs a client that trusts that keystore and builds one shared
 * configuration and one DatabricksApi for all tests; stopStandIn clears the client and stops the
 * server.
 */
package org.garvora.collectors.databricks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpsServer;

import java.nio.file.Path;
import java.util.stream.IntStream;

import org.garvora.collectors.api.testing.jaxrs.TestClientProvider;
import org.garvora.collectors.api.testing.jaxrs.TestHttps;
import org.garvora.collectors.databricks.api.DatabricksApi;
import org.garvora.collectors.databricks.model.CatalogTableInfo;
import org.garvora.collectors.databricks.model.job.Job;
import org.garvora.events.LogbackEventReporter;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import databricks.DatabricksStandIn;

/**
 * The paging rules of DatabricksApi against the stand-in, on a made-up workspace of 27 jobs, 5
 * queries and 5 tables: jobs by offset in pages of 25 while has_more, SQL queries by page number up
 * to count, Unity Catalog lists by page token; a failed look-up gives null.
 */
class DatabricksApiTest {

    private static HttpsServer server;
    private static DatabricksApi api;
    private static DatabricksConfiguration config;

    @BeforeAll
    static void startStandIn(@TempDir Path dir) throws Exception {
        ObjectMapper json = new ObjectMapper();
        ObjectNode data = json.createObjectNode().put("token", "t0k3n");
        // Job ids are the strings 1 to 27 in order, which is exactly the list the jobs test
        // expects back.
        IntStream.rangeClosed(1, 27).forEach(i -> data.withArray("jobs").addObject().put("job_id", String.valueOf(i))
                .putObject("settings").put("name", "job " + i));
        IntStream.rangeClosed(1, 5).forEach(i -> data.withArray("queries").addObject().put("id", "q" + i).put("name", "query " + i));
        ObjectNode schema = data.withArray("catalogs").addObject().put("name", "main").withArray("schemas").addObject().put("name", "sales");
        IntStream.rangeClosed(1, 5).forEach(i -> schema.withArray("tables").addObject().put("name", "t" + i).put("table_type", "MANAGED"));
        Path dataFile = dir.resolve("data.json");
        json.writeValue(dataFile.toFile(), data);
        Path keystore = TestHttps.keystore(dir, "databricks");
        server = new DatabricksStandIn(dataFile).startApi(0, keystore, TestHttps.PASSWORD);
        // TestClientProvider is static, so the trusting client must be in place before the first
        // call and is reset to null in stopStandIn.
        TestClientProvider.setClient(TestHttps.trustingClient(keystore));
        // Limits of 2 force several pages for five items; the five tables, for example, arrive as
        // 2, 2 and 1 through page tokens.
        config = DatabricksConfiguration.builder().host("localhost:" + server.getAddress().getPort()).token("t0k3n")
                .paginationLimit(2).queryPaginationLimit(2).build();
        api = new DatabricksApi(config, 1, 0, LogbackEventReporter.forSource(DatabricksApiTest.class));
    }

    @AfterAll
    static void stopStandIn() {
        TestClientProvider.setClient(null);
        server.stop(0);
    }

    @Test
    void jobsAreReadInPagesOf25WhileMoreRemain() {
        // 27 jobs need a second page holding jobs 26 and 27; the ids are compared in order, so a
        // lost or repeated page fails.
        assertEquals(IntStream.rangeClosed(1, 27).mapToObj(String::valueOf).toList(), api.getJobsList().stream().map(Job::getJobId).toList());
    }

    @Test
    void sqlQueriesAreReadPageByPageUpToTheCount() {
        assertEquals(5, api.getSqlQueries(config).size());
        assertEquals(5, api.getSqlQueries(config.toBuilder().queryPaginationLimit(0).build()).size(), "0 means pages of 1000");
    }

    @Test
    void unityCatalogListsFollowThePageToken() {
        // distinct() makes a page fetched twice through its token show up as a count below the
        // five returned rows.
        assertEquals(5, api.getTablesAndColumns(config, "main", "sales").stream().map(CatalogTableInfo::getName).distinct().count());
        assertEquals(5, api.getTablesAndColumns(config.toBuilder().paginationLimit(0).build(), "main", "sales").size());
    }

    @Test
    void failedLookUpsGiveNullOrFalse() {
        assertNull(api.getUnityCatalogTableInfo("main.sales.missing"));
        assertNull(api.getPipeline("missing"));
        assertFalse(api.isUnityCatalogEnabled("other"));
        // Uses a separate API built from a copy of the configuration with a bad token, so the
        // shared api and config keep the valid one.
        assertEquals(0, new DatabricksApi(config.toBuilder().token("wrong").build(), 1, 0,
                LogbackEventReporter.forSource(DatabricksApiTest.class)).getJobsList().size(), "401 gives no page");
    }
}
