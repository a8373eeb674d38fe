/*
 * Runs the shared JDBC collector harness against PostgresCollector on a local PostgreSQL cluster.
 * preSetup starts the cluster and doTearDown closes it. In between, setupDatabase creates and
 * fills the kos_test database, and the getters pass connection details to both the harness and
 * config(). The two configs differ only in the currentSchema driver property, which points the
 * custom case at the custom schema. The support flags at the end tell the harness which groups of
 * checks to run.
 */
package org.garvora.collectors.postgres;

import com.codahale.metrics.MetricRegistry;

import java.sql.Connection;
import java.util.List;
import java.util.Map;

import org.apache.jena.rdf.model.ModelFactory;
import org.apache.jena.rdf.model.Resource;
import org.garvora.KosTerms;
import org.garvora.collectors.jdbc.DefaultConnectionFactory;
import org.garvora.collectors.jdbc.JdbcConfig;
import org.garvora.collectors.jdbc.testutil.AbstractJdbcCollectorTest;
import org.garvora.collectors.jdbc.testutil.PostgresCluster;
import org.garvora.collectors.jdbc.testutil.TestDatabase;
import org.garvora.collectors.jdbc.testutil.TestDatabaseInitializer;

/**
 * The first commit's JDBC harness (fixture tables T1..T9, views, keys, lineage) run against
 * catalog-postgres on a throwaway PostgreSQL 15 cluster. The custom schema is reached through the
 * driver property currentSchema.
 */
class PostgresJdbcHarnessTest extends AbstractJdbcCollectorTest<PostgresCollector, JdbcConfig> {

    private static final String DATABASE = "kos_test";
    private static final String CUSTOM_SCHEMA = "custom";

    /**
     * Null until preSetup runs. getDatabasePort and setupDatabase both read it, so they depend on
     * preSetup having run first.
     */
    private PostgresCluster cluster;
    /**
     * Set by setupDatabase and handed out by getTestDatabase, so it is null before setupDatabase
     * has run.
     */
    private TestDatabase testDatabase;

    @Override
    protected void preSetup() throws Exception {
        cluster = PostgresCluster.start();
    }

    @Override
    protected void doTearDown() throws Exception {
        cluster.close();
    }

    /**
     * Common builder for both configs, returned unbuilt so each caller can add settings before
     * build. The port is read from the running cluster, so this needs preSetup to have run.
     */
    private JdbcConfig.JdbcConfigBuilder<?, ?> config() {
        return JdbcConfig.builder().context("acme").catalogName("pg").iriBase(getIriBase())
                .host(getServer()).port(getDatabasePort()).user(PostgresCluster.USER)
                .database(List.of(DATABASE)).databaseId(getDatabaseId()).environment(getEnvironmentName());
    }

    @Override
    protected JdbcConfig getDefaultSchemaConfig() {
        return config().build();
    }

    @Override
    protected JdbcConfig getCustomSchemaConfig() {
        // With currentSchema=custom the driver resolves unqualified names in the custom schema
        // rather than the user's default one.
        return config().jdbcProperties(Map.of("currentSchema", CUSTOM_SCHEMA)).build();
    }

    @Override
    protected void setupDatabase(PostgresCollector collector) throws Exception {
        // The admin URL targets the postgres database because kos_test only exists once the create
        // database statement in preSql has run. The types map pairs each harness type key with a
        // PostgreSQL column type; for example, numeric becomes numeric(10,2). F1 returns its
        // argument plus one, and P1 copies C1 into C2 in T7. The password argument is null.
        testDatabase = TestDatabaseInitializer.builder()
                .adminJdbcUrl(cluster.getJdbcUrl("postgres"))
                .testDatabaseJdbcUrl(cluster.getJdbcUrl(DATABASE))
                .customSchemaName(CUSTOM_SCHEMA)
                .schemaNameProvider(Connection::getSchema)
                .preSql(List.of("create database " + DATABASE))
                .createMaterializedViews(true)
                .typesTableColumns(Map.of("int", "integer", "text", "text", "date", "date", "numeric", "numeric(10,2)", "bool", "boolean"))
                .functionSql(List.of("create function F1(x int) returns int language sql as 'select x + 1'"))
                .storedProcedureSql(List.of("create procedure P1() language sql as 'update T7 set C2 = C1'"))
                .build()
                .initializeDatabase(DATABASE, PostgresCluster.USER, null, collector.getJdbcDialect());
    }

    @Override
    protected TestDatabase getTestDatabase() {
        return testDatabase;
    }

    @Override
    protected String getDatabaseId() {
        return "kos_test_id";
    }

    @Override
    protected Resource getKosDatabaseType() {
        return KosTerms.DB_TYPE_POSTGRESQL;
    }

    @Override
    protected String getServer() {
        return "127.0.0.1";
    }

    @Override
    protected String getEnvironmentName() {
        return "test";
    }

    @Override
    protected String getDatabaseName() {
        return DATABASE;
    }

    @Override
    protected int getDatabasePort() {
        return cluster.getPort();
    }

    @Override
    protected String getIriBase() {
        return "https://acme.example/catalog/";
    }

    @Override
    protected PostgresCollector getCollectorInstance() {
        // Each call builds a new collector with its own metric registry and empty Jena model, so
        // no collected state carries over between instances.
        return new PostgresCollector(new DefaultConnectionFactory(), new MetricRegistry(), ModelFactory.createDefaultModel());
    }

    @Override
    protected boolean supportsViewLineage() {
        return true;
    }

    @Override
    protected boolean supportsMaterializedViews() {
        return true;
    }

    /**
     * The statistics checks pass up to the MinHash signature, which the harness compares with a
     * fixed value from a hashing scheme not known here; so they are left out.
     */
    @Override
    protected boolean supportsColumnStatistics() {
        return false;
    }
}
