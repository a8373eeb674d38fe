/*
 * Checks that KosDwecMapper turns a small KOS catalog graph into DCAT, Dublin Core and FOAF terms.
 * It reads a Turtle input, maps it, and counts SPARQL matches in the result. The counts confirm
 * that mapped predicates are replaced, an inverse link is added, other terms pass through
 * unchanged, and the prefix map is carried over.
 */
package world.data.catalog.collector.kos;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.StringReader;

import org.apache.jena.query.QueryExecution;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.ModelFactory;
import org.junit.jupiter.api.Test;

class KosDwecMapperTest {

    /**
     * Written as SPARQL prefixes for count, and also reused as Turtle prefix declarations when the
     * input model is built.
     */
    static final String PREFIXES = """
            PREFIX kos: <https://open-kos.org/schema/>
            PREFIX ex: <https://acme.example/catalog/>
            PREFIX dcat: <http://www.w3.org/ns/dcat#>
            PREFIX dct: <http://purl.org/dc/terms/>
            PREFIX foaf: <http://xmlns.com/foaf/0.1/>
            """;

    /**
     * A COUNT(*) select always returns exactly one row, so next() does not fail when nothing
     * matches; the count is then 0.
     */
    static long count(Model model, String where) {
        try (QueryExecution exec = QueryExecution.model(model)
                .query(PREFIXES + "SELECT (COUNT(*) AS ?count) WHERE { %s }".formatted(where)).build()) {
            return exec.execSelect().next().getLiteral("count").getLong();
        }
    }

    @Test
    void mapsKosTermsToCatalogTerms() {
        // The replace calls turn the SPARQL block into Turtle. Each "PREFIX" becomes "@prefix",
        // and each line ending in ">" gets " ." before its newline.
        Model kos = ModelFactory.createDefaultModel().read(new StringReader(PREFIXES.replace("PREFIX", "@prefix").replace(">\n", "> .\n") + """
                ex:cat a kos:Catalog ; kos:title "sales" ; kos:hasRecord ex:rec .
                ex:rec a kos:CatalogRecord ; kos:catalogsResource ex:db .
                ex:db a kos:Database ; kos:title "shop" ; kos:jdbcUrl "jdbc:postgresql://db:5432/shop" ; kos:hostedOn ex:server .
                """), null, "TURTLE");

        Model dwec = new KosDwecMapper().mapKosModelToDwecModel(kos);

        assertEquals(1, count(dwec, "ex:cat a dcat:Catalog ; dct:title 'sales' ; dcat:record ex:rec"));
        assertEquals(1, count(dwec, "ex:rec a dcat:CatalogRecord ; foaf:primaryTopic ex:db"));
        assertEquals(1, count(dwec, "ex:db foaf:isPrimaryTopicOf ex:rec"), "inverse link");
        // The pattern writes the JDBC URL in angle brackets because it must come out as an IRI
        // node; a string literal would not match.
        assertEquals(1, count(dwec, "ex:db dcat:accessURL <jdbc:postgresql://db:5432/shop>"), "jdbcUrl becomes an IRI");
        assertEquals(1, count(dwec, "ex:db a kos:Database ; kos:hostedOn ex:server"), "unmapped terms pass through");
        assertEquals(0, count(dwec, "?s kos:title|kos:hasRecord|kos:catalogsResource|kos:jdbcUrl ?o"), "mapped terms are replaced");
        // The 9 input triples should give 10: each mapped triple is replaced one for one, and only
        // the foaf:isPrimaryTopicOf link is added.
        assertEquals(kos.size() + 1, dwec.size());
        assertEquals("https://acme.example/catalog/", dwec.getNsPrefixURI("ex"));
    }
}
