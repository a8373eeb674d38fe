/*
 * Shared JUnit 5 base test for JDBC metadata collectors. Subclasses supply a test database, the
 * connection configs and capability flags, and the inherited tests check the RDF catalog the
 * collector builds. A single per-class setup creates the collector, lets the subclass populate the
 * database, and verifies that the expected views and tables exist. It then collects the default
 * schema and, when a custom-schema config is given, collects that schema with a fresh collector.
 * The tests read only the stored graphs and models, pull sub-models through SPARQL CONSTRUCT
 * helpers, and convert table and column names with the collector's identifier converters before
 * looking them up.
 */
package org.garvora.collectors.jdbc.testutil;

import java.math.BigDecimal;
import java.sql.JDBCType;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.jena.graph.Graph;
import org.apache.jena.graph.Node;
import org.apache.jena.graph.Triple;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.vocabulary.RDF;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;
import org.garvora.KosTerms;
import org.garvora.collectors.jdbc.AbstractJdbcCollector;
import org.garvora.collectors.jdbc.JdbcCollectorContext;
import org.garvora.collectors.jdbc.JdbcConfig;
import org.garvora.collectors.jdbc.JdbcDialect;
import org.garvora.collectors.jdbc.LiteralIdentifierConverter;
import org.garvora.testutil.AbstractCollectorTest;
import org.garvora.util.RdfUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@TestInstance( TestInstance.Lifecycle.PER_CLASS )
public abstract class AbstractJdbcCollectorTest<T extends AbstractJdbcCollector<S>, S extends JdbcConfig>
        extends AbstractCollectorTest {
    /**
     * Used only to note that a subclass skips the view lineage checks.
     */
    private static final Logger log = LoggerFactory.getLogger( AbstractJdbcCollectorTest.class );

    /**
     * Model from collecting with getDefaultSchemaConfig(); the SPARQL helpers and most assertions
     * run against it or its graph.
     */
    protected Model defaultSchemaModel;
    /**
     * Filled only when getCustomSchemaConfig() returns non-null; it stays null otherwise.
     */
    protected Model customSchemaModel;

    /**
     * Graph view of defaultSchemaModel, kept as a field because nearly every assertion takes a
     * Graph.
     */
    protected Graph defaultSchemaCatalogGraph;
    /**
     * Null unless a custom-schema config exists; the schema and table tests use that null to skip
     * their custom-schema checks.
     */
    private Graph customSchemaCatalogGraph;

    /**
     * Converts table and view names to the form the database stores them in. It is taken from the
     * collector's context in setup, so it is null before setup runs.
     */
    private LiteralIdentifierConverter literalIdentifierConverter;
    /**
     * Separate converter for column names, so a database can treat column identifiers differently
     * from table identifiers.
     */
    private LiteralIdentifierConverter columnLiteralIdentifierConverter;

    /**
     * Dialect of the collector. It decides which statistics are expected and how many tables the
     * setup check requires.
     */
    private JdbcDialect jdbcDialect;

    /**
     * Holds the default-schema collector after setup, or the custom-schema one if a custom config
     * was collected.
     */
    private T collector;

    /**
     * Config for the main collection run; the URL helpers below also build their JDBC URLs from
     * it.
     */
    protected abstract S getDefaultSchemaConfig();

    /**
     * Returning null skips the second collection run and every custom-schema assertion.
     */
    protected abstract S getCustomSchemaConfig();

    /**
     * Called after the dialect and converters are set, and before the database contents are
     * checked, so it can use convertLiteralIdentifier.
     */
    protected abstract void setupDatabase( T collector ) throws Exception;

    /**
     * Describes the expected contents: schema names, table and view names, key maps and example
     * column types. It is queried again in many tests rather than cached.
     */
    protected abstract TestDatabase getTestDatabase();

    /**
     * Expected kos:localId literal of the single kos:Database node.
     */
    protected abstract String getDatabaseId();

    protected abstract Resource getKosDatabaseType();

    protected abstract String getServer();

    protected abstract String getEnvironmentName();

    protected abstract String getDatabaseName();

    /**
     * Compared as an int literal against kos:databasePort on the connection-info node.
     */
    protected abstract int getDatabasePort();

    /**
     * Declared for subclasses; none of the tests here read it.
     */
    protected abstract String getIriBase();

    /**
     * Final so subclasses hook cleanup through doTearDown instead of replacing the JUnit lifecycle
     * method.
     */
    @AfterAll
    public final void tearDown() throws Exception {
        doTearDown();
    }

    @BeforeAll
    public final void setup() throws Exception {
        // Subclass hook that runs before the first collector exists, for example to start the
        // database.
        preSetup();
        collector = getCollectorInstance();
        // The dialect and both converters must be set before setupDatabase and
        // assertCorrectTestDatabaseSetup, because both paths call convertLiteralIdentifier or
        // jdbcDialect.
        this.jdbcDialect = collector.getJdbcDialect();
        // Both converters come from the context keyed by the collector's database type, so the
        // tests apply the same name rules as that database type's context.
        this.literalIdentifierConverter = JdbcCollectorContext.Factory.INSTANCE.getContextFor( collector.getDatabaseType() ).getLiteralIdentifierConverter();
        this.columnLiteralIdentifierConverter =
                JdbcCollectorContext.Factory.INSTANCE.getContextFor( collector.getDatabaseType() ).getColumnLiteralIdentifierConverter();
        setupDatabase( collector );
        // Fails setup, and with it every test in the class, if the populated database lacks the
        // expected views or tables or has the wrong counts.
        assertCorrectTestDatabaseSetup(isCaseSensitiveIdentifiers());
        collector.collect( getDefaultSchemaConfig() );
        // The catalog model is read right after collect; later tests only read these fields and
        // never collect again.
        defaultSchemaModel = collector.getCatalogModel();
        defaultSchemaCatalogGraph = defaultSchemaModel.getGraph();

        final S customSchemaConfig = getCustomSchemaConfig();
        if ( customSchemaConfig != null ) {
            // A new collector instance collects the custom schema. From here on the collector
            // field, and getCollector(), refer to this second instance.
            collector = getCollectorInstance();
            collector.collect( customSchemaConfig );
            customSchemaModel = collector.getCatalogModel();
            customSchemaCatalogGraph = customSchemaModel.getGraph();
        }
        // Runs after both collections, so subclasses can inspect the finished models here.
        postSetup();
        if ( dumpModelAfterSetup() ) {
            // Only the default-schema graph is printed, and only when the dumpModelAfterSetup hook
            // returns true.
            RdfUtil.write( System.out, defaultSchemaModel.getGraph() );
        }
    }

    protected abstract T getCollectorInstance();


    @Test
    public final void testDatabaseStatements() {
        // Takes the subject of the one kos:Database triple; the later checks hang off this node.
        final Node databaseSubjectNode = assertSingleNodeInGraph( defaultSchemaCatalogGraph, Node.ANY, RDF.type.asNode(),
                KosTerms.Database.asNode() ).getSubject();

        assertCatalogRecord(defaultSchemaCatalogGraph, databaseSubjectNode);

        assertSingleNodeInGraph( defaultSchemaCatalogGraph, databaseSubjectNode, KosTerms.localId.asNode(), getDatabaseId() );
        assertSingleNodeInGraph( defaultSchemaCatalogGraph, databaseSubjectNode, KosTerms.hasDatabaseType.asNode(), getKosDatabaseType()
                .asNode() );
        // The connection info is a separate node reached through kos:hasDatabaseConnectionInfo;
        // its object is the subject of the next five checks.
        final Node databaseConnectionObjectNode = assertSingleNodeInGraph( defaultSchemaCatalogGraph, databaseSubjectNode,
                KosTerms.hasDatabaseConnectionInfo.asNode(), Node.ANY ).getObject();
        assertSingleNodeInGraph( defaultSchemaCatalogGraph, databaseConnectionObjectNode, RDF.type.asNode(),
                KosTerms.DatabaseConnectionInfo.asNode() );
        assertSingleNodeInGraph( defaultSchemaCatalogGraph, databaseConnectionObjectNode, KosTerms.databaseEnvironment.asNode(), getEnvironmentName() );
        assertSingleNodeInGraph( defaultSchemaCatalogGraph, databaseConnectionObjectNode, KosTerms.databaseName.asNode(), getDatabaseName() );
        assertSingleNodeInGraph( defaultSchemaCatalogGraph, databaseConnectionObjectNode, KosTerms.databaseServer.asNode(), getServer() );
        assertSingleNodeInGraph( defaultSchemaCatalogGraph, databaseConnectionObjectNode, KosTerms.databasePort.asNode(), getDatabasePort() );

        if ( supportsDatabaseComments() ) {
            // The expected text must match the comment that setupDatabase puts on the database.
            assertSingleNodeInGraph( defaultSchemaCatalogGraph, databaseSubjectNode, KosTerms.description.asNode(), "This is default database" );
        }
    }

    @Test
    public final void testSchemaStatements() {
        // A null default schema name means the database has no schemas, and the else branch then
        // requires that no kos:DatabaseSchema node exists.
        String defaultSchemaName = getTestDatabase().getDefaultSchemaName();

        if ( defaultSchemaName != null ) {
            Node databaseSchemaSubjectNode = assertSingleNodeInGraph( defaultSchemaCatalogGraph, Node.ANY, RDF.type.asNode(),
                    KosTerms.DatabaseSchema.asNode() ).getSubject();
            assertSingleNodeInGraph( defaultSchemaCatalogGraph, databaseSchemaSubjectNode, KosTerms.localId.asNode(), defaultSchemaName );
            // Walks back from the schema to its owning database through kos:hasSchema and checks
            // that the owner is typed kos:Database.
            Node databaseSubjectNode = assertSingleNodeInGraph( defaultSchemaCatalogGraph, Node.ANY, KosTerms.hasSchema.asNode(), databaseSchemaSubjectNode )
                    .getSubject();
            assertSingleNodeInGraph( defaultSchemaCatalogGraph, databaseSubjectNode, RDF.type.asNode(), KosTerms.Database.asNode() );
            if ( supportsSchemaComments() ) {
                assertSingleNodeInGraph( defaultSchemaCatalogGraph, databaseSchemaSubjectNode, KosTerms.description.asNode(), "This is default schema" );
            }
            if ( customSchemaCatalogGraph != null ) {
                // The custom graph must also hold exactly one schema node, whose localId is the
                // custom schema name.
                databaseSchemaSubjectNode = assertSingleNodeInGraph( customSchemaCatalogGraph, Node.ANY, RDF.type.asNode(),
                        KosTerms.DatabaseSchema.asNode() ).getSubject();
                assertSingleNodeInGraph( customSchemaCatalogGraph, databaseSchemaSubjectNode, KosTerms.localId.asNode(), getTestDatabase().getCustomSchemaName() );
            }
        } else {
            // Expects findSingleTripleInGraph to yield null, meaning no schema triple exists in
            // the graph.
            Assertions
                    .assertNull( findSingleTripleInGraph( defaultSchemaCatalogGraph, Node.ANY, RDF.type.asNode(), KosTerms.DatabaseSchema.asNode() ) );
        }
    }

    @Test
    public final void testTableStatements() {
        // Overridable count, by default the test database's table count; the graph must hold
        // exactly that many kos:DatabaseTable nodes.
        int tableCount = retrieveTablesCount();

        List<Triple> results =
                defaultSchemaCatalogGraph.find( Node.ANY, RDF.type.asNode(), KosTerms.DatabaseTable.asNode() )
                        .toList();
        Assertions.assertEquals( tableCount, results.size() );

        // Collects the localIds so that duplicates show up as a set smaller than tableCount.
        Set<String> tableNameSet = new HashSet<>();
        String defaultSchemaT1uri = null;
        Node t1SubjectNode = null;

        final Node databaseSubjectNode = assertSingleNodeInGraph( defaultSchemaCatalogGraph, Node.ANY, RDF.type.asNode(),
                KosTerms.Database.asNode() ).getSubject();

        // Without schema support, tables are linked straight from the database node instead of a
        // schema node, so the schema node is left null.
        final Node databaseSchemaSubjectNode = supportsDatabaseSchemas() ?
                assertSingleNodeInGraph( defaultSchemaCatalogGraph, Node.ANY, RDF.type.asNode(), KosTerms.DatabaseSchema.asNode() ).getSubject() :
                null;

        for ( final Triple t : results ) {
            Node tableSubjectNode = t.getSubject();
            assertCatalogRecord(defaultSchemaCatalogGraph, tableSubjectNode);
            Node tableNameNode = assertSingleNodeInGraph( defaultSchemaCatalogGraph, tableSubjectNode, KosTerms.localId
                    .asNode(), Node.ANY ).getObject();
            // The localId literal's value is read as a string; it is in the database's stored
            // case.
            String tableName = tableNameNode.getLiteralValue().toString();
            tableNameSet.add( tableName );
            // The cross-schema table name is converted before a case-insensitive compare, so the
            // match works whatever case the database stores it in.
            if ( tableName.equalsIgnoreCase( convertLiteralIdentifier( getTestDatabase().getCrossSchemaSharedTableName() )) ) {
                defaultSchemaT1uri = tableSubjectNode.getURI();
                t1SubjectNode = tableSubjectNode;
            }

            // Each table must be linked exactly once from its parent, the schema when schemas are
            // supported and the database otherwise.
            if( supportsDatabaseSchemas() ) {
                assertSingleNodeInGraph( defaultSchemaCatalogGraph, databaseSchemaSubjectNode, KosTerms.hasTable.asNode(), tableSubjectNode );
            } else {
                assertSingleNodeInGraph( defaultSchemaCatalogGraph, databaseSubjectNode, KosTerms.hasTable.asNode(), tableSubjectNode );
            }
        }
        // Fails if no table in the default schema carried the cross-schema shared name.
        Assertions.assertNotNull( t1SubjectNode );
        // Equal sizes mean no two table nodes share a localId, since the set would otherwise be
        // smaller than the triple count.
        Assertions.assertEquals( tableCount, tableNameSet.size() );
        for ( String s : tableNameSet ) {
            s = s.toUpperCase(); //names may be lowercase, case is ignored here
            // The valid-name regex from the test database is applied to the upper-cased name, so
            // it only has to describe upper case.
            Assertions.assertTrue( s.matches( getTestDatabase().getValidTableNameRegex() ) );
        }

        if ( customSchemaCatalogGraph != null ) {
            // The custom schema is expected to hold exactly one table, the one whose name it
            // shares with the default schema.
            Node tableSubjectNode =
                    assertSingleNodeInGraph( customSchemaCatalogGraph, Node.ANY, RDF.type.asNode(), KosTerms.DatabaseTable.asNode() ).getSubject();
            Node tableNameNode =
                    assertSingleNodeInGraph( customSchemaCatalogGraph, tableSubjectNode, KosTerms.localId.asNode(), Node.ANY )
                            .getObject();
            String tableName = tableNameNode.getLiteralValue().toString();
            Assertions.assertTrue(
                    tableName.equalsIgnoreCase(convertLiteralIdentifier( getTestDatabase().getCrossSchemaSharedTableName() )) );
            // The same table name in two schemas must give two distinct IRIs; equal URIs would
            // mean the schema is not part of the table's identity.
            Assertions.assertNotEquals( defaultSchemaT1uri, tableSubjectNode.getURI() );
        }

        if ( supportsTableComments() ) {
            // Reuses the T1 node found in the loop; the comment text must match what setupDatabase
            // puts on that table.
            assertSingleNodeInGraph( defaultSchemaCatalogGraph, t1SubjectNode, KosTerms.description.asNode(), "This is table T1" );
        }
    }

    @Test
    public final void testViewStatements() {
        if ( supportsViewComments() ) {
            // queryForTable returns a sub-model for view V; its first rdf:type triple gives the
            // view node. orElseThrow throws NoSuchElementException if the view is absent.
            Node viewNode = queryForTable( "V", KosTerms.DatabaseView )
                    .getGraph()
                    .find( Node.ANY, RDF.type.asNode(), Node.ANY )
                    .toList()
                    .stream()
                    .findFirst()
                    .orElseThrow()
                    .getSubject();
            assertSingleNodeInGraph( defaultSchemaCatalogGraph, viewNode, KosTerms.description.asNode(), "This is view V" );
        }
    }

    /**
     * Not final, unlike most tests, so a subclass may replace the materialized view checks.
     */
    @Test
    public void testMaterializedViewsStatements() {
        if ( supportsMaterializedViews() ) {
            Triple matView = queryForTable( "VMAT", KosTerms.DatabaseMaterializedView )
                    .getGraph()
                    .find( Node.ANY, RDF.type.asNode(), Node.ANY )
                    .toList()
                    .stream()
                    .findFirst()
                    .orElseThrow();
            // Only the presence of a definition SQL literal is checked, not its text.
            assertSingleNodeInGraph( defaultSchemaCatalogGraph, matView.getSubject(), KosTerms.definitionSql.asNode(), Node.ANY );
            // Lineage check: the materialized view's COMMON_COLUMN must select data from T1's
            // COMMON_COLUMN.
            Node viewColumn = queryForColumn( "VMAT", "COMMON_COLUMN" )
                    .getGraph()
                    .find( Node.ANY, RDF.type.asNode(), Node.ANY )
                    .toList()
                    .stream()
                    .findFirst()
                    .orElseThrow()
                    .getSubject();
            Node tableColumn = queryForColumn( "T1", "COMMON_COLUMN" )
                    .getGraph()
                    .find( Node.ANY, RDF.type.asNode(), Node.ANY )
                    .toList()
                    .stream()
                    .findFirst()
                    .orElseThrow()
                    .getSubject();
            assertSingleNodeInGraph( defaultSchemaCatalogGraph, viewColumn, KosTerms.selectsDataFrom.asNode(), tableColumn );
            if ( supportsViewComments() ) {
                assertSingleNodeInGraph( defaultSchemaCatalogGraph, matView.getSubject(), KosTerms.description.asNode(),
                        "This is materialized view" );
            }
        }
    }

    @Test
    public final void testColumnStatements() {
        // Sub-model holding every column of the types table together with all of that column's own
        // triples.
        Model typesTableColumnsModel = queryForTypesTable( getTestDatabase().getTypesTableName() );
        List< Triple > columnTriples = typesTableColumnsModel.getGraph().find( Node.ANY, RDF.type.asNode(), KosTerms.DatabaseColumn.asNode() ).toList();
        Map<String, JDBCType> exampleColumnMap = getTestDatabase().getExampleColumnMap();
        // The types table must have exactly as many columns as the example map has entries.
        Assertions.assertEquals( exampleColumnMap.size(), columnTriples.size() );

        for ( String columnName : exampleColumnMap.keySet() ) {
            // The map key is used as the localId unconverted, so the example map must already
            // carry names in the database's stored case.
            Triple columnNameTriple =
                    assertSingleNodeInGraph( typesTableColumnsModel.getGraph(), Node.ANY, KosTerms.localId.asNode(), columnName );
            Node columnSubject = columnNameTriple.getSubject();
            JDBCType type = exampleColumnMap.get( columnName );
            // Subclass hook that maps a declared JDBC type to the one the driver reports; by
            // default the type is returned unchanged.
            type = getEquivalentType( type );
            // A type missing from JDBC_TYPE_MAP gives null here, and the next line then fails with
            // a NullPointerException at asNode.
            Resource typeResource = AbstractJdbcCollector.JDBC_TYPE_MAP.get( type );
            assertSingleNodeInGraph( typesTableColumnsModel.getGraph(), columnSubject, KosTerms.hasJdbcType.asNode(), typeResource.asNode() );
        }

        // Sub-model with T1's common column and all of that column's triples, so Node.ANY subjects
        // below can only match this column.
        Model t1CommonColumnModel = queryForT1CommonColumn( getTestDatabase().getCommonColumnName() );
        if ( supportsDefaultColumnValue() ) {
            // The default value 42 passes through getFormattedDefaultValue, so a subclass can
            // expect a quoted or typed form; by default the literal is "42".
            assertSingleNodeInGraph( t1CommonColumnModel.getGraph(), Node.ANY, KosTerms.columnDefaultValue.asNode(),
                    getFormattedDefaultValue( 42 ) );
        }
        // The common column must be recorded as nullable with the literal true.
        assertSingleNodeInGraph( t1CommonColumnModel.getGraph(), Node.ANY, KosTerms.columnIsNullable.asNode(), true );

        if ( supportsColumnComments() ) {
            assertSingleNodeInGraph( t1CommonColumnModel.getGraph(), Node.ANY, KosTerms.description.asNode(), "This is the common column" );
        }
    }

    @Test
    public final void testColumnStatisticStatements() {
        if ( supportsColumnStatistics() ) {
            Model typesTableColumnsModel = queryForTypesTable( getTestDatabase().getTypesTableName() );
            List< Triple > columnTriples = typesTableColumnsModel.getGraph().find( Node.ANY, RDF.type.asNode(), KosTerms.DatabaseColumn.asNode() ).toList();
            Map<String, JDBCType> exampleColumnMap = getTestDatabase().getExampleColumnMap();
            Assertions.assertEquals( exampleColumnMap.size(), columnTriples.size() );

            // Inside the enclosing branch this condition is always false, so the return is never
            // taken.
            if ( !supportsColumnStatistics() ) {
                return;
            }

            // The expected figures describe three distinct values 2, 4 and 6, each once: min 2,
            // max 6 and average (2+4+6)/3 = 4.0. The exact, sample and estimated counts are all 3.
            Model columnModel = queryForColumn( "T1", "COMMON_COLUMN" );
            // Cardinality statistics are asserted only when the dialect reports COUNT DISTINCT
            // support; the other statistics are checked regardless.
            if ( jdbcDialect.isCountDistinctSupported() ) {
                assertSingleNodeInGraph( columnModel.getGraph(), Node.ANY, KosTerms.columnCardinality.asNode(), 3 );
                assertSingleNodeInGraph( columnModel.getGraph(), Node.ANY, KosTerms.sampleCardinality.asNode(), 3 );
                assertSingleNodeInGraph( columnModel.getGraph(), Node.ANY, KosTerms.estimatedColumnCardinality.asNode(), 3 );
            }
            assertSingleNodeInGraph( columnModel.getGraph(), Node.ANY, KosTerms.columnNonnullValueCount.asNode(), 3 );
            assertSingleNodeInGraph( columnModel.getGraph(), Node.ANY, KosTerms.sampleNonnullValueCount.asNode(), 3 );
            assertSingleNodeInGraph( columnModel.getGraph(), Node.ANY, KosTerms.estimatedColumnNonnullValueCount.asNode(), 3 );
            assertSingleNodeInGraph( columnModel.getGraph(), Node.ANY, KosTerms.columnMaximumIntegerValue.asNode(), 6 );
            assertSingleNodeInGraph( columnModel.getGraph(), Node.ANY, KosTerms.columnMinimumIntegerValue.asNode(), 2 );
            assertSingleNodeInGraph( columnModel.getGraph(), Node.ANY, KosTerms.columnAverageValue.asNode(), 4.0 );
            assertSingleNodeInGraph( columnModel.getGraph(), Node.ANY, KosTerms.columnSampleIntegerValue.asNode(), 2 );
            assertSingleNodeInGraph( columnModel.getGraph(), Node.ANY, KosTerms.columnSampleIntegerValue.asNode(), 4 );
            assertSingleNodeInGraph( columnModel.getGraph(), Node.ANY, KosTerms.columnSampleIntegerValue.asNode(), 6 );
            // The tally JSON lists each value with its count, in ascending value order for this
            // data.
            assertSingleNodeInGraph( columnModel.getGraph(), Node.ANY, KosTerms.columnSerializedTally.asNode(),
                    "[{\"value\":2,\"count\":1},{\"value\":4,\"count\":1},{\"value\":6,\"count\":1}]" );
            // The minhash signature is compared as an exact serialized string, so any change in
            // how signatures are computed or serialized breaks this assertion.
            assertSingleNodeInGraph( columnModel.getGraph(), Node.ANY, KosTerms.columnSerializedMinhashSignature.asNode(),
                    "[-6455431348362373713,-1180325951714956271,-7472959407796243023,-7408715088908276721,-4554482583561542357,-5960450477834292808,7768059825082201416,-5231950474148758388,-3146460578604683408,-9091242622743453407,-8737363040694364803,-7473154678704892938,1418720295927363269,-3467938502152131904,204458952200855197,993413634785835283,-6204029557488731700,5851724409992131646,-1368442284762122929,-9171564500481018681,-4379807684994406176,-5012454281150330537,-7786957193742665546,-9083301446264829613,-7281449283097078122,-7744349886738677087,-6455640673159747560,-6049103397123142786,-8347625446302596756,-3819532847053298031,-4576789017186025389,-3049863882900153422,-1570435454517568913,-5739074993611028185,-7522457683228961764,-4389146449269533889,-6763285708998876242,-5412682960553613918,-7961692351246483431,-5901762761653107932,-2613407867389628692,-8502983471833729241,-2715992252247083044,-7156486711703574622,-3943031690654592771,-5562311225800389024,-2855337831069624777,-8755864166401658232,-2599493361153659603,-6101846081913426087]"
            );

            // The VWC view column is expected to carry the same statistics as T1's column,
            // including an identical minhash string.
            columnModel = queryForColumn( "VWC", "COMMON_COLUMN" );
            if ( jdbcDialect.isCountDistinctSupported() ) {
                assertSingleNodeInGraph( columnModel.getGraph(), Node.ANY, KosTerms.columnCardinality.asNode(), 3 );
            }
            assertSingleNodeInGraph( columnModel.getGraph(), Node.ANY, KosTerms.columnNonnullValueCount.asNode(), 3 );
            assertSingleNodeInGraph( columnModel.getGraph(), Node.ANY, KosTerms.columnMaximumIntegerValue.asNode(), 6 );
            assertSingleNodeInGraph( columnModel.getGraph(), Node.ANY, KosTerms.columnMinimumIntegerValue.asNode(), 2 );
            assertSingleNodeInGraph( columnModel.getGraph(), Node.ANY, KosTerms.columnAverageValue.asNode(), 4.0 );
            assertSingleNodeInGraph( columnModel.getGraph(), Node.ANY, KosTerms.columnSampleIntegerValue.asNode(), 2 );
            assertSingleNodeInGraph( columnModel.getGraph(), Node.ANY, KosTerms.columnSampleIntegerValue.asNode(), 4 );
            assertSingleNodeInGraph( columnModel.getGraph(), Node.ANY, KosTerms.columnSampleIntegerValue.asNode(), 6 );
            assertSingleNodeInGraph( columnModel.getGraph(), Node.ANY, KosTerms.columnSerializedTally.asNode(),
                    "[{\"value\":2,\"count\":1},{\"value\":4,\"count\":1},{\"value\":6,\"count\":1}]" );
            assertSingleNodeInGraph( columnModel.getGraph(), Node.ANY, KosTerms.columnSerializedMinhashSignature.asNode(),
                    "[-6455431348362373713,-1180325951714956271,-7472959407796243023,-7408715088908276721,-4554482583561542357,-5960450477834292808,7768059825082201416,-5231950474148758388,-3146460578604683408,-9091242622743453407,-8737363040694364803,-7473154678704892938,1418720295927363269,-3467938502152131904,204458952200855197,993413634785835283,-6204029557488731700,5851724409992131646,-1368442284762122929,-9171564500481018681,-4379807684994406176,-5012454281150330537,-7786957193742665546,-9083301446264829613,-7281449283097078122,-7744349886738677087,-6455640673159747560,-6049103397123142786,-8347625446302596756,-3819532847053298031,-4576789017186025389,-3049863882900153422,-1570435454517568913,-5739074993611028185,-7522457683228961764,-4389146449269533889,-6763285708998876242,-5412682960553613918,-7961692351246483431,-5901762761653107932,-2613407867389628692,-8502983471833729241,-2715992252247083044,-7156486711703574622,-3943031690654592771,-5562311225800389024,-2855337831069624777,-8755864166401658232,-2599493361153659603,-6101846081913426087]"
            );

            // Expects 101 distinct values between 0 and 100 over 1010 non-null rows, with an
            // average of 50.0. Exact sample and minhash values are checked, and a histogram is
            // only required to exist.
            columnModel = queryForColumn( "T4", "T4_FK_V1" );
            if ( jdbcDialect.isCountDistinctSupported() ) {
                assertSingleNodeInGraph( columnModel.getGraph(), Node.ANY, KosTerms.columnCardinality.asNode(), 101 );
            }
            assertSingleNodeInGraph( columnModel.getGraph(), Node.ANY, KosTerms.columnNonnullValueCount.asNode(), 1010 );
            assertSingleNodeInGraph( columnModel.getGraph(), Node.ANY, KosTerms.columnMaximumIntegerValue.asNode(), 100 );
            assertSingleNodeInGraph( columnModel.getGraph(), Node.ANY, KosTerms.columnMinimumIntegerValue.asNode(), 0 );
            assertSingleNodeInGraph( columnModel.getGraph(), Node.ANY, KosTerms.columnAverageValue.asNode(), 50.0 );
            // A blank prefix gives the plain samples 0, 1 and 2. Otherwise the prefix must parse
            // as an int and is added, so prefix "1" gives 1, 2 and 3.
            int sampleInteger1 = !getSampleValuePrefix().trim().isEmpty() ? Integer.parseInt( getSampleValuePrefix() ) + 0 : 0;
            assertSingleNodeInGraph( columnModel.getGraph(), Node.ANY, KosTerms.columnSampleIntegerValue.asNode(), sampleInteger1 );
            int sampleInteger2 = !getSampleValuePrefix().trim().isEmpty() ? Integer.parseInt( getSampleValuePrefix() ) + 1 : 1;
            assertSingleNodeInGraph( columnModel.getGraph(), Node.ANY, KosTerms.columnSampleIntegerValue.asNode(), sampleInteger2 );
            int sampleInteger3 = !getSampleValuePrefix().trim().isEmpty() ? Integer.parseInt( getSampleValuePrefix() ) + 2 : 2;
            assertSingleNodeInGraph( columnModel.getGraph(), Node.ANY, KosTerms.columnSampleIntegerValue.asNode(), sampleInteger3 );
            // Only the presence of one serialized histogram is checked, since Node.ANY matches any
            // object.
            assertSingleNodeInGraph( columnModel.getGraph(), Node.ANY, KosTerms.columnSerializedHistogram.asNode(), Node.ANY );
            assertSingleNodeInGraph( columnModel.getGraph(), Node.ANY, KosTerms.columnSerializedMinhashSignature.asNode(),
                    "[-9131055604419122710,-9153682887488717332,-8860337445299291682,-9134608658859827352,-8956116094483676672,-9138220011953293975,-9174537270142580859,-9074719181507050003,-9021185376711169140,-9091242622743453407,-8947226958657434210,-8969328455992075024,-9179889667172923145,-9047600782961523355,-9082265074174009767,-9014642732973643294,-9074833671392883378,-8846287159398509351,-9174726660877593841,-9171564500481018681,-8991916633344606082,-9171939804036644852,-9211004603682602522,-9203419800170236137,-9211385864325246171,-9070540058446509936,-9144284415138688796,-8774030852375595814,-9052742573289571748,-9094275896798884979,-8955040731299928170,-9037781538215083424,-9026717266989811936,-9099849023750257934,-9166845124131064058,-8718096482896798678,-9140707514920102862,-8986784967210513108,-9046991510783261749,-8643606700309360952,-8942861681231432780,-9190057589471714639,-9018047999127775493,-9112669651969559784,-9193633620527549109,-8825599406191184240,-9055970763913877665,-8832852792424202594,-9198483405855568678,-9047251568469589558]"
            );

            // A string column: 1010 distinct values of length 2 to 5. The average length is only
            // required to exist.
            columnModel = queryForColumn( "T4", "T4_FK_V2" );
            if ( jdbcDialect.isCountDistinctSupported() ) {
                assertSingleNodeInGraph( columnModel.getGraph(), Node.ANY, KosTerms.columnCardinality.asNode(), 1010 );
            }
            assertSingleNodeInGraph( columnModel.getGraph(), Node.ANY, KosTerms.columnNonnullValueCount.asNode(), 1010 );
            assertSingleNodeInGraph( columnModel.getGraph(), Node.ANY, KosTerms.columnMaximumLength.asNode(), 5 );
            assertSingleNodeInGraph( columnModel.getGraph(), Node.ANY, KosTerms.columnMinimumLength.asNode(), 2 );
            assertSingleNodeInGraph( columnModel.getGraph(), Node.ANY, KosTerms.columnAverageLength.asNode(), Node.ANY );
            // No tally triple may exist for this column; the expected 0 is the second argument, so
            // a failure message shows the actual count as "expected".
            Assertions.assertEquals( columnModel.getGraph().find( Node.ANY, KosTerms.columnSerializedTally.asNode(), Node.ANY ).toList().size(), 0 );
            assertSingleNodeInGraph( columnModel.getGraph(), Node.ANY, KosTerms.columnSerializedMinhashSignature.asNode(), Node.ANY );

            // A decimal column with 1010 distinct values from 0.0 to 1009.0; standard deviation,
            // average, minhash and histogram only have to exist.
            columnModel = queryForColumn( "T8", "C1" );
            if ( jdbcDialect.isCountDistinctSupported() ) {
                assertSingleNodeInGraph( columnModel.getGraph(), Node.ANY, KosTerms.columnCardinality.asNode(), 1010 );
            }
            assertSingleNodeInGraph( columnModel.getGraph(), Node.ANY, KosTerms.columnNonnullValueCount.asNode(), 1010 );
            assertSingleNodeInGraph( columnModel.getGraph(), Node.ANY, KosTerms.columnMaximumDecimalValue.asNode(), 1009.0 );
            assertSingleNodeInGraph( columnModel.getGraph(), Node.ANY, KosTerms.columnMinimumDecimalValue.asNode(), 0.0 );
            // Unlike the integer samples, the prefix is concatenated here: prefix "1" gives
            // "10.0", parsed to 10.0. BigDecimal.valueOf then uses the double's string form, so
            // the literal is 10.0.
            String sampleDecimal1 = getSampleValuePrefix() + "0.0";
            assertSingleNodeInGraph( columnModel.getGraph(), Node.ANY, KosTerms.columnSampleDecimalValue.asNode(),
                    BigDecimal.valueOf( Double.parseDouble( sampleDecimal1 ) ) );
            String sampleDecimal2 = getSampleValuePrefix() + "1.0";
            assertSingleNodeInGraph( columnModel.getGraph(), Node.ANY, KosTerms.columnSampleDecimalValue.asNode(),
                    BigDecimal.valueOf( Double.parseDouble( sampleDecimal2 ) ) );
            String sampleDecimal3 = getSampleValuePrefix() + "2.0";
            assertSingleNodeInGraph( columnModel.getGraph(), Node.ANY, KosTerms.columnSampleDecimalValue.asNode(),
                    BigDecimal.valueOf( Double.parseDouble( sampleDecimal3 ) ) );
            assertSingleNodeInGraph( columnModel.getGraph(), Node.ANY, KosTerms.columnAverageValue.asNode(), Node.ANY );
            assertSingleNodeInGraph( columnModel.getGraph(), Node.ANY, KosTerms.columnStandardDeviation.asNode(), Node.ANY );
            assertSingleNodeInGraph( columnModel.getGraph(), Node.ANY, KosTerms.columnSerializedMinhashSignature.asNode(), Node.ANY );
            assertSingleNodeInGraph( columnModel.getGraph(), Node.ANY, KosTerms.columnSerializedHistogram.asNode(), Node.ANY );
        }
    }

    @Test
    public final void testTableKeyStatements() {
        // Every table in the primary key map is checked against its ordered key parts; map order
        // does not matter since each entry is independent.
        getTestDatabase().getTablePrimaryKeyMap().keySet()
                .forEach( table -> assertPrimaryKeyCorrectness( table, getTestDatabase().getTablePrimaryKeyMap().get( table ) ) );
        // T_TYPES is checked with an empty list, which requires that it has no primary key at all.
        assertPrimaryKeyCorrectness( "T_TYPES", new ArrayList<>() );
        // Each entry pairs a table name with its foreign key map, matching the two parameters of
        // assertForeignKeyCorrectness.
        getTestDatabase().getTableForeignKeyMap().forEach( this::assertForeignKeyCorrectness );
    }

    @Test
    public final void testViewLineageStatements() {
        // The six view lineage checks run only when the subclass opts in, since
        // supportsViewLineage defaults to false.
        if ( supportsViewLineage() ) {
            assertViewV1LineageStatements();
            assertViewVWCLineageStatements();
            assertViewVCALCLineageStatements();
            assertViewVWGLineageStatements();
            assertViewVWOWLineageStatements();
            assertViewSubSelectLineageStatements();
        } else {
            log.info( this.getClass().getName() + " test does not support view lineage tests." );
        }
    }

    @Test
    public void testCollectorResources() {
        // Both helpers come from the shared collector test base and check the collector and
        // command records in the default graph.
        assertCollectorNotNull( defaultSchemaCatalogGraph );
        assertCollectorCommandNotNull( defaultSchemaCatalogGraph );
    }

    @Test
    public void testFunctions() {
        // Every function must be linked from the single schema node, so this test needs a database
        // with schemas.
        Node dbSchemaSubjectNode = assertSingleNodeInGraph( defaultSchemaCatalogGraph, Node.ANY, RDF.type.asNode(),
                KosTerms.DatabaseSchema.asNode() ).getSubject();
        // assertCountOfNodesInGraph checks the number of function type triples against
        // getFunctionCount() and returns them for the per-function checks.
        List<Triple> dbFunctions = assertCountOfNodesInGraph( defaultSchemaCatalogGraph, Node.ANY, RDF.type.asNode(),
                KosTerms.DatabaseFunction.asNode(), getFunctionCount() );
        dbFunctions.stream()
                .map( Triple::getSubject )
                .forEach( dbFunctionNode -> {
                    assertCatalogRecord( defaultSchemaCatalogGraph, dbFunctionNode );
                    assertSingleNodeInGraph( defaultSchemaCatalogGraph, dbSchemaSubjectNode, KosTerms.hasFunction.asNode(), dbFunctionNode );
                    // Within the lambda each function gets a catalog record, exactly one link from
                    // the schema, a unique localId and a title.
                    assertUniqueLocalId( defaultSchemaCatalogGraph, dbFunctionNode );
                    assertSingleNodeInGraph( defaultSchemaCatalogGraph, dbFunctionNode, KosTerms.title.asNode(), Node.ANY );
                    // The function type is required only when the subclass can harvest it; this
                    // defaults to true.
                    if ( supportsHarvestingFunctionType() ) {
                        assertSingleNodeInGraph( defaultSchemaCatalogGraph, dbFunctionNode, KosTerms.hasFunctionType.asNode(), Node.ANY );
                    }
                } );
    }

    @Test
    public void testStoredProcedures() {
        Node dbSchemaSubjectNode = assertSingleNodeInGraph( defaultSchemaCatalogGraph, Node.ANY, RDF.type.asNode(),
                KosTerms.DatabaseSchema.asNode() ).getSubject();
        // The expected count is 2 when the database supports overloaded procedures and 1
        // otherwise, through retrieveStoredProceduresCount().
        List<Triple> dbStoredProcedures = assertCountOfNodesInGraph( defaultSchemaCatalogGraph, Node.ANY, RDF.type.asNode(),
                KosTerms.DatabaseStoredProcedure.asNode(), retrieveStoredProceduresCount() );
        dbStoredProcedures.stream()
                .map( Triple::getSubject )
                .forEach( dbStoredProcedureNode -> {
                    assertCatalogRecord( defaultSchemaCatalogGraph, dbStoredProcedureNode );
                    assertSingleNodeInGraph( defaultSchemaCatalogGraph, dbSchemaSubjectNode, KosTerms.hasStoredProcedure.asNode(), dbStoredProcedureNode );
                    assertUniqueLocalId( defaultSchemaCatalogGraph, dbStoredProcedureNode );
                    assertSingleNodeInGraph( defaultSchemaCatalogGraph, dbStoredProcedureNode, KosTerms.title.asNode(), Node.ANY );
                    // Unlike functions, a stored procedure type is always required, with no
                    // opt-out hook.
                    assertSingleNodeInGraph( defaultSchemaCatalogGraph, dbStoredProcedureNode, KosTerms.hasStoredProcedureType.asNode(), Node.ANY );
                } );
    }

    /**
     * The view VWG must record T7.C1 both as the column its rows are aggregated by and as the one
     * they are filtered by.
     */
    private void assertViewVWGLineageStatements() {
        Node view = queryForTable( "VWG", KosTerms.DatabaseView )
                .getGraph()
                .find( Node.ANY, RDF.type.asNode(), Node.ANY )
                .toList()
                .stream()
                .findFirst()
                .orElseThrow()
                .getSubject();
        // This column node is the object of both lineage triples checked below.
        Node tableColumn = queryForColumn( "T7", "C1" )
                .getGraph()
                .find( Node.ANY, RDF.type.asNode(), Node.ANY )
                .toList()
                .stream()
                .findFirst()
                .orElseThrow()
                .getSubject();

        assertSingleNodeInGraph( defaultSchemaCatalogGraph, view, KosTerms.hasRowsAggregatedBy.asNode(), tableColumn );
        assertSingleNodeInGraph( defaultSchemaCatalogGraph, view, KosTerms.hasRowsFilteredBy.asNode(), tableColumn );
    }

    /**
     * Unlike the other lineage helpers it is protected, so a subclass may replace the ordered view
     * check.
     */
    protected void assertViewVWOWLineageStatements() {
        Node view = queryForTable( "VWOW", KosTerms.DatabaseView )
                .getGraph()
                .find( Node.ANY, RDF.type.asNode(), Node.ANY )
                .toList()
                .stream()
                .findFirst()
                .orElseThrow()
                .getSubject();
        Node tableColumn = queryForColumn( "T7", "C1" )
                .getGraph()
                .find( Node.ANY, RDF.type.asNode(), Node.ANY )
                .toList()
                .stream()
                .findFirst()
                .orElseThrow()
                .getSubject();

        // The view VWOW must record T7.C1 both as its ordering column and as its filter column.
        assertSingleNodeInGraph( defaultSchemaCatalogGraph, view, KosTerms.hasRowsOrderedBy.asNode(), tableColumn );
        assertSingleNodeInGraph( defaultSchemaCatalogGraph, view, KosTerms.hasRowsFilteredBy.asNode(), tableColumn );
    }

    /**
     * VCALC has a plain column T1_PK selected straight from T1, and an expression column PKSUM
     * computed from both key columns.
     */
    private void assertViewVCALCLineageStatements() {
        Node viewColumn = queryForColumn( "VCALC", "T1_PK" )
                .getGraph()
                .find( Node.ANY, RDF.type.asNode(), Node.ANY )
                .toList()
                .stream()
                .findFirst()
                .orElseThrow()
                .getSubject();
        Node tableColumn = queryForColumn( "T1", "T1_PK" )
                .getGraph()
                .find( Node.ANY, RDF.type.asNode(), Node.ANY )
                .toList()
                .stream()
                .findFirst()
                .orElseThrow()
                .getSubject();

        // The plain column copies T1.T1_PK, so selectsDataFrom is expected; the expression column
        // below uses calculatesValueFrom instead.
        assertSingleNodeInGraph( defaultSchemaCatalogGraph, viewColumn, KosTerms.selectsDataFrom.asNode(), tableColumn );

        //next calc column
        viewColumn = queryForColumn( "VCALC", "PKSUM" )
                .getGraph()
                .find( Node.ANY, RDF.type.asNode(), Node.ANY )
                .toList()
                .stream()
                .findFirst()
                .orElseThrow()
                .getSubject();
        // tableColumn still holds T1.T1_PK here; it is reassigned to T2.T2_PK below for the second
        // source check.
        assertSingleNodeInGraph( defaultSchemaCatalogGraph, viewColumn, KosTerms.calculatesValueFrom.asNode(), tableColumn );
        tableColumn = queryForColumn( "T2", "T2_PK" )
                .getGraph()
                .find( Node.ANY, RDF.type.asNode(), Node.ANY )
                .toList()
                .stream()
                .findFirst()
                .orElseThrow()
                .getSubject();
        assertSingleNodeInGraph( defaultSchemaCatalogGraph, viewColumn, KosTerms.calculatesValueFrom.asNode(), tableColumn );
        // Expression columns carry the extra type kos:ExpressionColumn next to their column type.
        assertSingleNodeInGraph( defaultSchemaCatalogGraph, viewColumn, RDF.type.asNode(), KosTerms.ExpressionColumn.asNode() );
        String formula = assertSingleNodeInGraph( defaultSchemaCatalogGraph, viewColumn, KosTerms.expressionFormula.asNode(), Node.ANY ).getObject()
                .getLiteralValue()
                .toString();
        // After upper-casing, the formula must contain T1.T1_PK + T2.T2_PK with single spaces
        // around the plus; the unescaped dots in the regex match any character.
        Assertions.assertTrue( formula.toUpperCase().matches( ".*T1.T1_PK \\+ T2.T2_PK.*" ) );
    }

    private void assertViewVWCLineageStatements() {
        Node viewColumn = queryForColumn( "VWC", "T1_PK" )
                .getGraph()
                .find( Node.ANY, RDF.type.asNode(), Node.ANY )
                .toList()
                .stream()
                .findFirst()
                .orElseThrow()
                .getSubject();
        Node tableColumn = queryForColumn( "T1", "T1_PK" )
                .getGraph()
                .find( Node.ANY, RDF.type.asNode(), Node.ANY )
                .toList()
                .stream()
                .findFirst()
                .orElseThrow()
                .getSubject();

        // The VWC view column T1_PK must select data from T1.T1_PK.
        assertSingleNodeInGraph( defaultSchemaCatalogGraph, viewColumn, KosTerms.selectsDataFrom.asNode(), tableColumn );
    }

    /**
     * Checks the column lineage of the view V, its renamed column taken from T2, the mixed-case
     * view Vcase, and the text of V's definition SQL.
     */
    private void assertViewV1LineageStatements() {
        Node viewColumn = queryForColumn( "V", "T1_PK" )
                .getGraph()
                .find( Node.ANY, RDF.type.asNode(), Node.ANY )
                .toList()
                .stream()
                .findFirst()
                .orElseThrow()
                .getSubject();
        Node tableColumn = queryForColumn( "T1", "T1_PK" )
                .getGraph()
                .find( Node.ANY, RDF.type.asNode(), Node.ANY )
                .toList()
                .stream()
                .findFirst()
                .orElseThrow()
                .getSubject();

        assertSingleNodeInGraph( defaultSchemaCatalogGraph, viewColumn, KosTerms.selectsDataFrom.asNode(), tableColumn );

        //next view column
        viewColumn = queryForColumn( "V", "COMMON_COLUMN" )
                .getGraph()
                .find( Node.ANY, RDF.type.asNode(), Node.ANY )
                .toList()
                .stream()
                .findFirst()
                .orElseThrow()
                .getSubject();
        tableColumn = queryForColumn( "T1", "COMMON_COLUMN" )
                .getGraph()
                .find( Node.ANY, RDF.type.asNode(), Node.ANY )
                .toList()
                .stream()
                .findFirst()
                .orElseThrow()
                .getSubject();

        assertSingleNodeInGraph( defaultSchemaCatalogGraph, viewColumn, KosTerms.selectsDataFrom.asNode(), tableColumn );

        //next view column
        viewColumn = queryForColumn( "V", "COMMON_COLUMN_RENAMED" )
                .getGraph()
                .find( Node.ANY, RDF.type.asNode(), Node.ANY )
                .toList()
                .stream()
                .findFirst()
                .orElseThrow()
                .getSubject();
        tableColumn = queryForColumn( "T2", "COMMON_COLUMN" )
                .getGraph()
                .find( Node.ANY, RDF.type.asNode(), Node.ANY )
                .toList()
                .stream()
                .findFirst()
                .orElseThrow()
                .getSubject();

        // The renamed view column must still point to T2's COMMON_COLUMN, so lineage follows the
        // source column rather than the output name.
        assertSingleNodeInGraph( defaultSchemaCatalogGraph, viewColumn, KosTerms.selectsDataFrom.asNode(), tableColumn );

        //next view column
        viewColumn = queryForColumn( "Vcase", "T1_PK" )
                .getGraph()
                .find( Node.ANY, RDF.type.asNode(), Node.ANY )
                .toList()
                .stream()
                .findFirst()
                .orElseThrow()
                .getSubject();
        // Vcase is passed unconverted to queryForColumn, which converts it; whether it keeps mixed
        // case depends on the converter.
        tableColumn = queryForColumn( "T1", "T1_PK" )
                .getGraph()
                .find( Node.ANY, RDF.type.asNode(), Node.ANY )
                .toList()
                .stream()
                .findFirst()
                .orElseThrow()
                .getSubject();

        //with case-sensitive SQL and identifiers the mixed-case view is not linked to the table column
        if ( isCaseSensitiveSql() && isCaseSensitiveIdentifiers() ) {
            Assertions.assertFalse( defaultSchemaCatalogGraph.contains( viewColumn, KosTerms.selectsDataFrom.asNode(), tableColumn ) );
        } else {
            // In all other cases the mixed-case view column must link to T1.T1_PK just as V's
            // column does.
            assertSingleNodeInGraph( defaultSchemaCatalogGraph, viewColumn, KosTerms.selectsDataFrom.asNode(), tableColumn );
        }

        //view definition
        Node view = queryForTable( "V", KosTerms.DatabaseView )
                .getGraph()
                .find( Node.ANY, RDF.type.asNode(), Node.ANY )
                .toList()
                .stream()
                .findFirst()
                .orElseThrow()
                .getSubject();
        // The definition SQL literal is cast to String, so the collector must store it as a plain
        // string literal.
        String sql = (String) assertSingleNodeInGraph( defaultSchemaCatalogGraph, view, KosTerms.definitionSql.asNode(), Node.ANY ).getObject()
                .getLiteralValue();
        // DOTALL lets .* and .+ span line breaks, so multi-line view definitions still match after
        // upper-casing.
        Pattern sqlPattern = Pattern.compile( ".*SELECT T1.T1_PK.+FROM.+T1.+", Pattern.DOTALL | Pattern.MULTILINE );
        Assertions.assertTrue( sqlPattern.matcher( sql.toUpperCase() ).matches() );
    }

    private void assertViewSubSelectLineageStatements() {
        // The sub-select view column VC1 must trace through the inner select to T7.C1.
        Node viewColumn = queryForColumn( "VSUBSELECT", "VC1" )
                .getGraph()
                .find( Node.ANY, RDF.type.asNode(), Node.ANY )
                .toList()
                .stream()
                .findFirst()
                .orElseThrow()
                .getSubject();
        Node tableColumn = queryForColumn( "T7", "C1" )
                .getGraph()
                .find( Node.ANY, RDF.type.asNode(), Node.ANY )
                .toList()
                .stream()
                .findFirst()
                .orElseThrow()
                .getSubject();

        assertSingleNodeInGraph( defaultSchemaCatalogGraph, viewColumn, KosTerms.selectsDataFrom.asNode(), tableColumn );
    }

    /**
     * The map key of foreignKeyMap is the referenced primary key table, and each KeyPart pairs a
     * foreign key column with its primary key column and position.
     */
    private void assertForeignKeyCorrectness( final String tableName, final Map<String, List<TestDatabase.KeyPart>> foreignKeyMap ) {
        final String convertedTableName = convertLiteralIdentifier( tableName );
        Resource tableType = KosTerms.DatabaseTable;
        // The node type is chosen from the name lists: a view name gives kos:DatabaseView, then a
        // materialized view name gives kos:DatabaseMaterializedView, otherwise kos:DatabaseTable.
        if ( getTestDatabase().getViewNames().stream()
                .map( this::convertLiteralIdentifier )
                .anyMatch( name -> name.equals( convertedTableName ))) {
            tableType = KosTerms.DatabaseView;
        } else if (getTestDatabase().getMaterializedViewNames().stream()
                .map( this::convertLiteralIdentifier )
                .anyMatch( name -> name.equals(convertedTableName))) {
            tableType = KosTerms.DatabaseMaterializedView;
        }
        // The name passed here is already converted and queryForTable converts it again, so the
        // converter must give the same result when applied twice.
        final Model tableModel = queryForTable( convertedTableName, tableType);
        final Node tableNode = assertSingleNodeInGraph( tableModel.getGraph(), Node.ANY, RDF.type.asNode(),
                tableType.asNode() ).getSubject();
        // An empty map means the table must have no kos:hasForeignKey triple at all.
        if ( foreignKeyMap.isEmpty() ) {
            //foreign key must be null
            Assertions.assertNull(
                    findSingleTripleInGraph( defaultSchemaCatalogGraph, tableNode, KosTerms.hasForeignKey.asNode(), Node.ANY ) );
        } else {
            foreignKeyMap.forEach( ( pkTableName, pkFkList ) -> {
                pkFkList.forEach( keyPart -> {
                    // The source side: the column list entry whose member is the foreign key
                    // column of this table.
                    final Model sourceColumnModel = queryForFkSourceColumnListEntryNode( convertedTableName, convertColumnLiteralIdentifier(keyPart.getFkColumnName()), defaultSchemaModel );
                    Node columnListEntryNode =
                            assertSingleNodeInGraph( sourceColumnModel.getGraph(), Node.ANY, RDF.type.asNode(), KosTerms.ColumnListEntry.asNode() )
                                    .getSubject();
                    // The entry's listIndex must equal the key part's sequence number, so
                    // composite keys keep their column order.
                    assertSingleNodeInGraph( defaultSchemaCatalogGraph, columnListEntryNode, KosTerms.listIndex.asNode(), keyPart.getSeq() );
                    // The target side: the entry for the referenced primary key column in the
                    // referenced table, checked against the same sequence number.
                    final Model targetColumnModel = queryForFkTargetColumnListEntryNode( convertedTableName, convertLiteralIdentifier(pkTableName), convertColumnLiteralIdentifier(keyPart.getPkColumnName()), defaultSchemaModel );
                    columnListEntryNode =
                            assertSingleNodeInGraph( targetColumnModel.getGraph(), Node.ANY, RDF.type.asNode(), KosTerms.ColumnListEntry.asNode() )
                                    .getSubject();
                    assertSingleNodeInGraph( defaultSchemaCatalogGraph, columnListEntryNode, KosTerms.listIndex.asNode(), keyPart.getSeq() );
                } );
            } );
        }
    }

    /**
     * Checks that the table has no primary key when the list is empty, and otherwise a PrimaryKey
     * node with a ColumnList holding one entry per key column, in order.
     */
    private void assertPrimaryKeyCorrectness( final String tableName, final List<TestDatabase.KeyPart> primaryKeys ) {
        final String convertedTableName = convertLiteralIdentifier( tableName );
        final Model tableModel = queryForTable(convertedTableName, KosTerms.DatabaseTable);
        final Node tableNode = assertSingleNodeInGraph( tableModel.getGraph(), Node.ANY, RDF.type.asNode(),
                KosTerms.DatabaseTable.asNode() ).getSubject();
        // Looked up before the branch: it must be null for an empty list, and an absent key
        // otherwise fails at pkNode.getObject().
        final Triple pkNode = findSingleTripleInGraph( defaultSchemaCatalogGraph, tableNode, KosTerms.hasPrimaryKey.asNode(), Node.ANY );
        if ( primaryKeys.isEmpty() ) {
            Assertions.assertNull( pkNode );
        } else {
            final Node pkSubjectNode = pkNode.getObject();
            assertSingleNodeInGraph( defaultSchemaCatalogGraph, pkSubjectNode, RDF.type.asNode(), KosTerms.PrimaryKey.asNode() );
            final Node pkColumnListNode = assertSingleNodeInGraph( defaultSchemaCatalogGraph, pkSubjectNode, KosTerms.hasKeyColumns.asNode(), Node.ANY)
                    .getObject();
            assertSingleNodeInGraph( defaultSchemaCatalogGraph, pkColumnListNode, RDF.type.asNode(), KosTerms.ColumnList.asNode() );
            // List indexes are 1-based: for a key (A, B), A must be at listIndex 1 and B at
            // listIndex 2.
            for ( int i = 0; i < primaryKeys.size(); i++ ) {
                final String pkColumnName = primaryKeys.get( i ).getPkColumnName();
                // The column name is passed unconverted; queryForColumn applies the column
                // converter itself.
                final Model columnModel = queryForColumn( convertedTableName, pkColumnName );
                final Node columnSubjectNode = assertSingleNodeInGraph( columnModel.getGraph(), Node.ANY, RDF.type.asNode(), KosTerms.DatabaseColumn.asNode() )
                        .getSubject();
                // The sub-model holds only the column list entries of this table's primary key
                // whose member is this column.
                final Model columnListEntryModel = queryForColumnListEntry( convertedTableName, columnSubjectNode );
                final Node columnListEntryNode =
                        assertSingleNodeInGraph( columnListEntryModel.getGraph(), Node.ANY, KosTerms.listIndex.asNode(), i + 1 ).getSubject();
                assertSingleNodeInGraph( defaultSchemaCatalogGraph, columnListEntryNode, RDF.type.asNode(), KosTerms.ColumnListEntry.asNode() );
            }
        }
    }

    /**
     * Overridable so a subclass can expect a different table count than the test database reports.
     */
    protected int retrieveTablesCount() {
        return getTestDatabase().getTableCount();
    }

    /**
     * One stored procedure is expected, or two when overloading is supported.
     */
    protected int retrieveStoredProceduresCount() {
        return supportOverloadedProcedures() ? 2 : 1;
    }

    protected boolean supportsHarvestingFunctionType() {
        return true;
    }

    protected boolean supportOverloadedProcedures() {
        return false;
    }

    /**
     * When true, setup prints the default-schema graph to standard output.
     */
    protected boolean dumpModelAfterSetup() {
        return false;
    }

    protected void preSetup() throws Exception {
    }

    protected void postSetup() throws Exception {
    }

    protected void doTearDown() throws Exception {
    }

    /**
     * Both URL helpers build the same URL from the default config and database name; subclasses
     * override them where admin and test connections differ.
     */
    protected String getAdminDatabaseConnectionUrl( T defaultSchemaCollector ) {
        return defaultSchemaCollector.generateJdbcUrl( getDefaultSchemaConfig(), getDatabaseName() );
    }

    protected String getTestDatabaseConnectionUrl( T defaultSchemaCollector ) {
        return defaultSchemaCollector.generateJdbcUrl( getDefaultSchemaConfig(), getDatabaseName() );
    }

    //return false to funnel all tests to default config with no schema
    protected boolean supportsDatabaseSchemas() {
        return true;
    }

    /**
     * Identity by default; testColumnStatements passes each example type through it before looking
     * up its RDF resource.
     */
    protected JDBCType getEquivalentType( JDBCType t ) {
        return t;
    }

    /**
     * Uses the converter set in setup, so calling it earlier fails with a NullPointerException.
     */
    protected final String convertLiteralIdentifier( final String identifier ) {
        return literalIdentifierConverter.convertLiteralIdentifier( identifier );
    }

    protected final String convertColumnLiteralIdentifier( final String identifier ) {
        return columnLiteralIdentifierConverter.convertLiteralIdentifier( identifier );
    }

    /**
     * Read by the column statistics test, which adds it to integer samples and puts it in front of
     * decimal samples.
     */
    protected String getSampleValuePrefix() {
        return "";
    }

    /**
     * Turns the expected default value into the literal text the collector stores; the base form
     * is the plain decimal string.
     */
    protected String getFormattedDefaultValue( int standardValue ) {
        return String.valueOf( standardValue );
    }

    /**
     * Passed to assertCorrectTestDatabaseSetup. Together with isCaseSensitiveSql it decides
     * whether the mixed-case view Vcase is expected to link to T1.
     */
    protected boolean isCaseSensitiveIdentifiers() {
        return false;
    }

    protected boolean isCaseSensitiveSql() {
        return false;
    }

    protected boolean supportsDatabaseComments() {
        return false;
    }

    protected boolean supportsSchemaComments() {
        return false;
    }

    protected boolean supportsTableComments() {
        return false;
    }

    protected boolean supportsViewComments() {
        return false;
    }

    protected boolean supportsColumnComments() {
        return false;
    }

    protected boolean supportsViewLineage() {
        return false;
    }

    protected boolean supportsMaterializedViews() {
        return false;
    }

    /**
     * Defaults to true, unlike most capability flags here; when false the whole statistics test
     * does nothing.
     */
    protected boolean supportsColumnStatistics() {
        return true;
    }

    protected boolean supportsDefaultColumnValue() {
        return true;
    }

    /**
     * Together with the dialect's support for spaces in strings, this decides whether 10, 11 or 12
     * tables are expected.
     */
    protected boolean supportsColumnWithSingleQuotes() {
        return false;
    }

    protected void assertCorrectTestDatabaseSetup( final boolean caseSensitive ) {
        final int expectedViewCount = getExpectedViewCount();
        // The join of the view names is the failure message, so a wrong count shows which views
        // were found.
        Assertions.assertEquals( expectedViewCount, getTestDatabase().getViewNames().size(), String.join( ",", getTestDatabase().getViewNames() ) );
        // Without case sensitivity each name is upper-cased before conversion, so "Vcase" is
        // looked up as the converted form of "VCASE".
        List.of( "V", "Vcase", "VWC", "VCALC", "VWG" ).forEach( expectedView -> {
            if ( !caseSensitive ) {
                expectedView = expectedView.toUpperCase();
            }
            Assertions.assertTrue( getTestDatabase().getViewNames().contains( convertLiteralIdentifier( expectedView ) ) );
        } );
        // VWOW is required only when the test database supports ORDER BY in views, which also
        // raises the expected view count from 7 to 8.
        if ( getTestDatabase().isOrderByInViewsSupported() ) {
            Assertions.assertTrue( getTestDatabase().getViewNames().contains( convertLiteralIdentifier( "VWOW" ) ) );
        }
        if( supportsMaterializedViews() ) {
            String expectedMaterializedView = "VMAT";
            // Exactly one materialized view, VMAT, must exist when materialized views are
            // supported.
            Assertions.assertEquals( 1, getTestDatabase().getMaterializedViewNames().size() );
            Assertions.assertTrue( getTestDatabase().getMaterializedViewNames().contains( convertLiteralIdentifier( expectedMaterializedView ) ) );
        }
        assertCorrectTablesSetup();
        // The types table T_TYPES and tables T1 to T6 must each exist under their converted names.
        Stream.concat( Stream.of( "T_TYPES" ), Stream.of( 1, 2, 3, 4, 5, 6 )
                .map( idx -> "T" + idx ) ).collect( Collectors.toSet() ).forEach( t -> Assertions.assertTrue( getTestDatabase().getTableNames().contains( convertLiteralIdentifier( t ) ) ) );
    }

    protected void assertCorrectTablesSetup() {
        // Two true flags give 12 tables and two false flags give 10. Exactly one true gives 11;
        // for example, spaces supported without single-quoted columns gives 11.
        Assertions.assertEquals(
                jdbcDialect.spacesInStringsSupported() && supportsColumnWithSingleQuotes() ?
                12 : !jdbcDialect.spacesInStringsSupported() && !supportsColumnWithSingleQuotes() ? 10 : 11 ,
                getTestDatabase().getTableNames().size() );
        // The same expected count is checked against getTableCount, so it must agree with the size
        // of the name list.
        Assertions.assertEquals(
                jdbcDialect.spacesInStringsSupported() && supportsColumnWithSingleQuotes() ?
                        12 : !jdbcDialect.spacesInStringsSupported() && !supportsColumnWithSingleQuotes() ? 10 : 11 ,
                getTestDatabase().getTableCount() );
    }

    protected int getExpectedViewCount() {
        // Eight views when ORDER BY in views is supported (VWOW is added), seven otherwise.
        return getTestDatabase().isOrderByInViewsSupported() ? 8 : 7;
    }

    /**
     * Converts the name with the table converter and queries the default-schema model; it is not
     * final, so subclasses may change the lookup.
     */
    protected Model queryForTable(String tableName, Resource tableType) {
        return queryForTable(convertLiteralIdentifier(tableName), tableType, defaultSchemaModel);
    }

    /**
     * Converts the table name with the table converter and the column name with the column
     * converter before querying the default-schema model.
     */
    protected final Model queryForColumn( final String tableName, final String columnName ) {
        return queryForColumn( convertLiteralIdentifier( tableName ), convertColumnLiteralIdentifier( columnName ), defaultSchemaModel );
    }

    private Model queryForColumnListEntry( final String tableName, final Node memberColumnNode ) {
        // In SPARQL a FILTER applies to its whole group wherever it appears, so the type test
        // constrains ?table even though it comes first.
        return executeSparqlQuery(
                          "prefix rdf:   <http://www.w3.org/1999/02/22-rdf-syntax-ns#> "+
                                  "prefix kos:  <https://open-kos.org/schema/> " +
                                  "CONSTRUCT {?s ?p ?o} WHERE { " +
                                  "    FILTER(?type=kos:DatabaseTable || ?type=kos:DatabaseView) . " +
                                  "    ?table a ?type . " +
                                  "    ?table kos:localId \"" + convertLiteralIdentifier( tableName ) + "\" . " +
                                  "    ?table kos:hasPrimaryKey ?pk . " +
                                  "    ?pk kos:hasKeyColumns ?cl . " +
                                  "    ?cl kos:hasColumnListEntry ?s . " +
                                  "    ?s kos:hasMemberColumn <" + memberColumnNode.getURI() + "> . " +
                                  "    ?s ?p ?o . " +
                                  "}", defaultSchemaModel );
    }

    private Model queryForTypesTable( final String typesTableName ) {
        // CONSTRUCT returns every triple of every column of the named table, so the caller can
        // count the column type triples and look up columns by localId.
        return executeSparqlQuery(
                          "prefix rdf:   <http://www.w3.org/1999/02/22-rdf-syntax-ns#> "+
                                  "prefix kos:  <https://open-kos.org/schema/> " +
                                  "CONSTRUCT {?s ?p ?o} WHERE { " +
                                  "    ?table a kos:DatabaseTable . " +
                                  "    ?table kos:localId \"" + convertLiteralIdentifier( typesTableName ) + "\" . " +
                                  "    ?s a kos:DatabaseColumn . " +
                                  "    ?table kos:hasColumn ?s . " +
                                  "    ?s ?p ?o . " +
                                  "}", defaultSchemaModel );
    }

    private Model queryForT1CommonColumn( final String commonColumnName ) {
        // The table is fixed to T1 and the column is matched by its converted localId, so the
        // result holds only that column's own triples.
        return executeSparqlQuery(
                          "prefix rdf:   <http://www.w3.org/1999/02/22-rdf-syntax-ns#> "+
                                  "prefix kos:  <https://open-kos.org/schema/> "+
                                  "CONSTRUCT {?s ?p ?o} WHERE { " +
                                  "    ?table a kos:DatabaseTable . " +
                                  "    ?table kos:localId \"" + convertLiteralIdentifier( "T1" ) + "\" . " +
                                  "    ?s a kos:DatabaseColumn . " +
                                  "    ?table kos:hasColumn ?s . " +
                                  "    ?s kos:localId \"" + convertColumnLiteralIdentifier( commonColumnName ) + "\" . " +
                                  "    ?s ?p ?o . " +
                                  "}", defaultSchemaModel );
    }

    /**
     * Like the stored procedure count: two functions when overloading is supported, one otherwise.
     */
    protected int getFunctionCount() {
        return supportOverloadedProcedures() ? 2 : 1;
    }

    /**
     * After setup this returns the collector that ran last, which is the custom-schema one when a
     * custom config exists.
     */
    protected T getCollector() {
        return collector;
    }
}
