package org.garvora.collectors.ssis;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.apache.jena.query.QueryExecutionFactory;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.riot.Lang;
import org.apache.jena.riot.RDFParser;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import sqlserver.SqlServerStandIn;
import ssis.SsisStandIn;

/**
 * catalog-ssis against the SQL Server stand-in holding src/test/resources/ssis: SSISDB with the
 * project SalesLoads (its .ispac holds Load.dtsx, Proc.dtsx and Sales.conmgr) and msdb with the
 * package Cleanup.
 */
class SsisCollectorTest {

    private static SqlServerStandIn standIn;

    @BeforeAll
    static void start() throws Exception {
        standIn = SsisStandIn.start(Path.of("src/test/resources/ssis"));
    }

    @AfterAll
    static void stop() throws Exception {
        standIn.shutdown();
    }

    static long count(Model model, String where) {
        String query = """
                PREFIX kos: <https://open-kos.org/schema/>
                PREFIX kos-collectors: <https://schema-host.example/schema/collectors/>
                PREFIX ssis: <https://open-kos.org/ext/kos-ssis/>
                PREFIX prov: <http://www.w3.org/ns/prov#>
                SELECT (COUNT(*) AS ?count) WHERE { %s }""".formatted(where);
        try (var exec = QueryExecutionFactory.create(query, model)) {
            return exec.execSelect().next().getLiteral("count").getLong();
        }
    }

    private static Model runCommand(Path dir, String... options) throws Exception {
        Path out = dir.resolve("catalog.ttl");
        List<String> args = new ArrayList<>(List.of("catalog-ssis", "-a", "acme", "-n", "ssis", "--server", "sql01.example",
                "--port", "1433", "--user", "sa", "--password", "secret", "-o", out.toString()));
        args.addAll(List.of(options));
        assertEquals(0, standIn.run(args.toArray(String[]::new)));
        Files.copy(out, Path.of("target/ssis-stand-in/catalog.ttl"), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        return RDFParser.source(out).lang(Lang.TURTLE).toModel();
    }

    @Test
    void commandCatalogsProjectsPackagesAndLineage(@TempDir Path dir) throws Exception {
        Model model = runCommand(dir);
        assertEquals(3, count(model, "?f a ssis:SsisFolder"), "Finance from SSISDB, the msdb root and Maintenance");
        assertEquals(2, count(model, "?p a ssis:SsisProject ; ssis:usesEnvironment ?e ; ssis:containsPackage ?k"));
        assertEquals(1, count(model, "?e a ssis:SsisEnvironment ; ssis:containsEnvironmentVariable ?v1, ?v2 FILTER(?v1 != ?v2) FILTER(STR(?v1) < STR(?v2))"));
        assertEquals(1, count(model, "?x a ssis:SsisExecution ; prov:wasAssociatedWith ?p ; ssis:hasStatus ?s . ?p a ssis:SsisProject"));
    }
}
