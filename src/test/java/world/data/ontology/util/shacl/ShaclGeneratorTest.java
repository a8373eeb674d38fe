/*
 * Tests ShaclGenerator, which builds SHACL node shapes from a data graph. The first test checks
 * that only classes in the namespace of the graph's owl:Ontology get a shape. It also checks that
 * each such shape gets one property shape per predicate its instances use, with an xsd datatype
 * when the values are literals. The second test checks that data with no owl:Ontology throws
 * NoSuchElementException. Results are checked by counting SPARQL matches.
 */
package world.data.ontology.util.shacl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.StringReader;
import java.util.NoSuchElementException;

import org.apache.jena.query.QueryExecution;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.ModelFactory;
import org.junit.jupiter.api.Test;

class ShaclGeneratorTest {

    static final String PREFIXES = """
            PREFIX ont: <https://open-kos.org/ext/demo/>
            PREFIX other: <https://other.example/>
            PREFIX sh: <http://www.w3.org/ns/shacl#>
            PREFIX xsd: <http://www.w3.org/2001/XMLSchema#>
            """;

    static Model turtle(String body) {
        return ModelFactory.createDefaultModel().read(new StringReader(PREFIXES.replace("PREFIX", "@prefix").replace(">\n", "> .\n") + body), null, "TURTLE");
    }

    static long count(Model model, String where) {
        try (QueryExecution exec = QueryExecution.model(model)
                .query(PREFIXES + "SELECT (COUNT(*) AS ?count) WHERE { %s }".formatted(where)).build()) {
            return exec.execSelect().next().getLiteral("count").getLong();
        }
    }

    @Test
    void shapesTheClassesOfTheOntologyThatTheDataUses() {
        Model data = turtle("""
                ont: a <http://www.w3.org/2002/07/owl#Ontology> .
                <https://acme.example/t1> a ont:Table ; ont:name "orders" ; ont:rows 3 ; ont:hasColumn <https://acme.example/c1> .
                <https://acme.example/t2> a ont:Table ; ont:name "customers" .
                <https://acme.example/c1> a ont:Column .
                <https://acme.example/x> a other:Thing ; ont:name "not ours" .
                """);

        Model shapes = new ShaclGenerator().generate(data);

        // other:Thing gets no shape even though its instance uses ont:name, so a class is chosen
        // by its own namespace, not by the predicates it uses.
        assertEquals(2, count(shapes, "?s a sh:NodeShape"), "Table and Column, not other:Thing");
        assertEquals(1, count(shapes, "ont:TableShape a sh:NodeShape ; sh:targetClass ont:Table"));
        // The three are ont:name, ont:rows and ont:hasColumn; rdf:type gets none. t2 repeats
        // ont:name, but no second property shape is expected for it.
        assertEquals(3, count(shapes, "ont:TableShape sh:property ?p"));
        assertEquals(1, count(shapes, "ont:TableShape sh:property [ sh:path ont:name ; sh:datatype xsd:string ]"));
        assertEquals(1, count(shapes, "ont:TableShape sh:property [ sh:path ont:rows ; sh:datatype xsd:integer ]"));
        // FILTER NOT EXISTS checks that the IRI-valued property has no sh:datatype, which the
        // bracket patterns above cannot express.
        assertEquals(1, count(shapes, "ont:TableShape sh:property ?p . ?p sh:path ont:hasColumn FILTER NOT EXISTS { ?p sh:datatype ?d }"));
        // c1 has only an rdf:type triple, so its shape should hold no property shapes.
        assertEquals(0, count(shapes, "ont:ColumnShape sh:property ?p"));
        // The ontology namespace is expected to become the empty (default) prefix of the shapes
        // model.
        assertEquals("https://open-kos.org/ext/demo/", shapes.getNsPrefixURI(""));
    }

    @Test
    void dataWithoutAnOntologyFails() {
        Model data = turtle("<https://acme.example/t1> a ont:Table .");
        // With no owl:Ontology subject there is no namespace to pick, and generate is expected to
        // throw.
        assertThrows(NoSuchElementException.class, () -> new ShaclGenerator().generate(data));
    }
}
