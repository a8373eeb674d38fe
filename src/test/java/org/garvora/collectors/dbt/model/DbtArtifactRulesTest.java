/*
 * Unit tests for reading the dbt artifacts with Jackson into DbtManifest, DbtRunResults and
 * DbtCatalog, and for choosing a profile and output from a profiles file through DbtProfile. The
 * checks cover how resource, metric, constraint and column types map to terms, and how run results
 * are matched to nodes. Problems raised while loading a profile are collected in a list, which
 * each test checks.
 */
package org.garvora.collectors.dbt.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.JDBCType;
import java.util.ArrayList;
import java.util.List;

import org.garvora.DbtKosTerms;
import org.garvora.KosTerms;
import org.garvora.collectors.dbt.LocalDbtCollectorConfig;
import org.garvora.events.LogbackEventReporter;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * How the dbt artifacts are read and how the profile output is chosen.
 */
class DbtArtifactRulesTest {

    private static final Path ARTIFACTS = Path.of("src/test/resources/dbt/artifacts");
    private static final ObjectMapper MAPPER = new ObjectMapper();
    /**
     * Each test gets a new instance, so this list starts empty for every test.
     */
    private final List<String> problems = new ArrayList<>();

    /**
     * Builds a config that carries only the profile file and an optional profile name. The problem
     * handler keeps the message and drops the exception. The tests show that null comes back
     * whenever no profile can be chosen.
     */
    private DbtProfile profile(File file, String name) {
        return DbtProfile.fromCollectorConfig(LocalDbtCollectorConfig.builder().profileFile(file).profile(name).build(),
                (message, e) -> problems.add(message), LogbackEventReporter.forSource(getClass()));
    }

    @Test
    void theProfileTargetChoosesTheDefaultOutputAndOtherTargetsAreByName() {
        DbtProfile profile = profile(ARTIFACTS.resolve("profiles.yml").toFile(), null);

        // With no name given, the file's only profile is used, and its target key names the
        // default output, dev.
        assertEquals("dev", profile.getTarget());
        assertEquals("127.0.0.1", profile.getTargetOutput().getValidatedHost(null));
        assertEquals("warehouse.example", profile.getOutput("prod").getValidatedHost(null));
        assertEquals(5433, profile.getOutput("prod").getResolvedPort(null));
        assertEquals(KosTerms.DB_TYPE_POSTGRESQL, profile.getTargetOutput().getDatabaseTypeResource(null), "dbt's postgres adapter");
        // An unknown output name gives null without adding a problem.
        assertNull(profile.getOutput("qa"));
        assertTrue(problems.isEmpty());
    }

    @Test
    void withSeveralProfilesOneMustBeNamed(@TempDir Path dir) throws Exception {
        Path file = dir.resolve("profiles.yml");
        // Appends a second profile, finance, so the file now holds two.
        Files.writeString(file, Files.readString(ARTIFACTS.resolve("profiles.yml"))
                + "finance:\n  target: dev\n  outputs:\n    dev:\n      type: postgres\n      host: finance.example\n");

        assertNull(profile(file.toFile(), null));
        assertEquals("finance.example", profile(file.toFile(), "finance").getTargetOutput().getValidatedHost(null));
        assertNull(profile(file.toFile(), "marketing"));
        assertNull(profile(dir.resolve("missing.yml").toFile(), "finance"));
        assertEquals(3, problems.size(), problems.toString());
    }

    @Test
    void manifestHoldsNodesSourcesMetricsAndSemanticModelsWithTheirTypes() throws Exception {
        DbtManifest manifest = MAPPER.readValue(ARTIFACTS.resolve("manifest.json").toFile(), DbtManifest.class);

        // The count of 11 covers nodes, sources, metrics and semantic models together.
        assertEquals(11, manifest.getAllObjects().size());
        assertEquals(KosTerms.DB_TYPE_POSTGRESQL, manifest.getMetadata().getAdapterTypeResource());
        ManifestNode customers = manifest.getAllObjects().get("model.jaffle.customers");
        assertEquals(DbtKosTerms.DbtModel, customers.getTypeResource());
        // The parent map lists the customers model's two staging parents in file order.
        assertEquals(List.of("model.jaffle.stg_customers", "model.jaffle.stg_orders"), List.of(manifest.getParentMap().get("model.jaffle.customers")));
        assertEquals(DbtKosTerms.DbtSemanticModel, manifest.getAllObjects().get("semantic_model.jaffle.customer_orders").getTypeResource());
        assertEquals(DbtKosTerms.DBT_METRIC_TYPE_SIMPLE, manifest.getAllObjects().get("metric.jaffle.total_orders").getMetricTypeResource());
        ColumnNode customerId = manifest.getAllObjects().get("model.jaffle.stg_customers").getColumns().get("customer_id");
        assertEquals(DbtKosTerms.MODEL_COLUMN_CONSTRAINT_TYPE_NOT_NULL, customerId.getConstraints().get(0).getTypeResource());

        // A resource type with no mapping, here macro, gives a null type.
        ManifestNode macro = new ManifestNode();
        macro.setResourceType("macro");
        assertNull(macro.getTypeResource(), "not cataloged");
    }

    @Test
    void runResultsAreMatchedByUniqueIdAndCarryTheirTimings() throws Exception {
        DbtRunResults results = MAPPER.readValue(ARTIFACTS.resolve("run_results.json").toFile(), DbtRunResults.class);
        ManifestNode test = new ManifestNode();
        // Results are matched on the unique id alone, so a node with only that field set is
        // enough.
        test.setUniqueId("test.jaffle.unique_stg_customers_customer_id.c7614daada");

        DbtRunResults.Result result = results.findResultForNode(test);
        assertEquals(1, result.getFailureCount());
        // The timing's start time is parsed into a date whose instant prints in UTC.
        assertEquals("2026-01-05T08:00:01.400Z", result.getTiming().get(0).getStarted_at().toInstant().toString());
        test.setUniqueId("test.jaffle.unknown");
        // An id with no entry in run_results gives null.
        assertNull(results.findResultForNode(test));
    }

    @Test
    void catalogColumnsMapToJdbcTypesAndViewsAreTold() throws Exception {
        DbtCatalog catalog = MAPPER.readValue(ARTIFACTS.resolve("catalog.json").toFile(), DbtCatalog.class);

        assertEquals(7, catalog.getAllObjects().size());
        assertTrue(catalog.getAllObjects().get("model.jaffle.stg_orders").getMetadata().isView());
        CatalogNode snapshot = catalog.getNodes().get("snapshot.jaffle.customers_snapshot");
        assertEquals(JDBCType.INTEGER, snapshot.getColumns().get("id").getJDBCType(null));
        assertEquals(JDBCType.VARCHAR, snapshot.getColumns().get("first_name").getJDBCType(null));
        assertEquals(JDBCType.TIMESTAMP_WITH_TIMEZONE, snapshot.getColumns().get("dbt_valid_from").getJDBCType(null));
        assertEquals(JDBCType.NUMERIC, catalog.getSources().get("source.jaffle.raw.orders").getColumns().get("amount").getJDBCType(null));
    }
}
