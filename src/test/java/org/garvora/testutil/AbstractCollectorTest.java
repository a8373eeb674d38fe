package org.garvora.testutil;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.List;

import org.apache.jena.graph.Graph;
import org.apache.jena.graph.Node;
import org.apache.jena.graph.Triple;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.vocabulary.RDF;
import org.garvora.KosCollectorsTerms;
import org.garvora.KosTerms;
import org.garvora.util.SparqlUtil;

/**
 * Graph assertions for collector tests. An expected object is a Node (Node.ANY for any), or a
 * String, Number or Boolean compared with a literal's value.
 */
public abstract class AbstractCollectorTest {

    private static boolean matches(Node object, Object expected) {
        if (expected instanceof Node node) {
            return node == Node.ANY || node.equals(object);
        }
        if (!object.isLiteral()) {
            return false;
        }
        String lexical = object.getLiteralLexicalForm();
        if (expected instanceof Number number) {
            try {
                return new BigDecimal(lexical).compareTo(new BigDecimal(number.toString())) == 0;
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return lexical.equals(String.valueOf(expected));
    }

    private static List<Triple> find(Graph graph, Node subject, Node predicate, Object object) {
        return graph.find(subject, predicate, Node.ANY).toList().stream().filter(t -> matches(t.getObject(), object)).toList();
    }

    /** The only triple that matches; fails when there is none or more than one. */
    protected static Triple assertSingleNodeInGraph(Graph graph, Node subject, Node predicate, Object object) {
        return assertCountOfNodesInGraph(graph, subject, predicate, object, 1).get(0);
    }

    protected static List<Triple> assertCountOfNodesInGraph(Graph graph, Node subject, Node predicate, Object object, int count) {
        List<Triple> triples = find(graph, subject, predicate, object);
        assertEquals(count, triples.size(), "triples matching %s %s %s: %s".formatted(subject, predicate, object, triples));
        return triples;
    }

    /** The only triple that matches, or null when none does; fails when several do. */
    protected static Triple findSingleTripleInGraph(Graph graph, Node subject, Node predicate, Object object) {
        List<Triple> triples = find(graph, subject, predicate, object);
        assertTrue(triples.size() <= 1, "more than one triple matches %s %s %s".formatted(subject, predicate, object));
        return triples.isEmpty() ? null : triples.get(0);
    }

    /** The resource has one catalog record, held by a catalog. */
    protected static void assertCatalogRecord(Graph graph, Node resource) {
        Node record = assertSingleNodeInGraph(graph, Node.ANY, KosTerms.catalogsResource.asNode(), resource).getSubject();
        assertSingleNodeInGraph(graph, record, RDF.type.asNode(), KosTerms.CatalogRecord.asNode());
        assertSingleNodeInGraph(graph, Node.ANY, KosTerms.hasRecord.asNode(), record);
    }

    /** The resource has one local id, and no other resource of its types has the same one. */
    protected static void assertUniqueLocalId(Graph graph, Node resource) {
        Node localId = assertSingleNodeInGraph(graph, resource, KosTerms.localId.asNode(), Node.ANY).getObject();
        graph.find(resource, RDF.type.asNode(), Node.ANY).forEach(type -> assertEquals(1,
                graph.find(Node.ANY, KosTerms.localId.asNode(), localId).toList().stream()
                        .filter(t -> graph.contains(t.getSubject(), RDF.type.asNode(), type.getObject())).count(),
                "local id %s is not unique".formatted(localId)));
    }

    protected static void assertCollectorNotNull(Graph graph) {
        assertSingleNodeInGraph(graph, Node.ANY, RDF.type.asNode(), KosCollectorsTerms.Collector.asNode());
    }

    protected static void assertCollectorCommandNotNull(Graph graph) {
        assertSingleNodeInGraph(graph, Node.ANY, RDF.type.asNode(), KosCollectorsTerms.CollectorCommand.asNode());
    }

    protected static Model executeSparqlQuery(String constructQuery, Model model) {
        return SparqlUtil.executeSparqlQuery(constructQuery, model);
    }

    private static final String PREFIXES = "prefix rdf: <http://www.w3.org/1999/02/22-rdf-syntax-ns#> prefix kos: <https://open-kos.org/schema/> ";

    /** Every triple of the resources of the type with the local id. */
    protected static Model queryForTable(String tableName, org.apache.jena.rdf.model.Resource tableType, Model model) {
        return executeSparqlQuery(PREFIXES + "CONSTRUCT {?s ?p ?o} WHERE { ?s a <%s> ; kos:localId \"%s\" . ?s ?p ?o }"
                .formatted(tableType.getURI(), tableName), model);
    }

    /** Every triple of the column with the local id of the tables or views with the local id. */
    protected static Model queryForColumn(String tableName, String columnName, Model model) {
        return executeSparqlQuery(PREFIXES + "CONSTRUCT {?s ?p ?o} WHERE { ?t kos:localId \"%s\" ; kos:hasColumn ?s . ?s kos:localId \"%s\" . ?s ?p ?o }"
                .formatted(tableName, columnName), model);
    }

    /** Every triple of the source column list entries of the table's foreign keys that hold the column. */
    protected static Model queryForFkSourceColumnListEntryNode(String tableName, String columnName, Model model) {
        return executeSparqlQuery(PREFIXES + "CONSTRUCT {?s ?p ?o} WHERE { ?t kos:localId \"%s\" ; kos:hasForeignKey ?fk ; kos:hasColumn ?c . "
                .formatted(tableName) + "?c kos:localId \"%s\" . ?fk kos:hasSourceColumns/kos:hasColumnListEntry ?s . ?s kos:hasMemberColumn ?c . ?s ?p ?o }"
                .formatted(columnName), model);
    }

    /** Every triple of the target column list entries of the table's foreign keys that hold the column of the referenced table. */
    protected static Model queryForFkTargetColumnListEntryNode(String tableName, String pkTableName, String pkColumnName, Model model) {
        return executeSparqlQuery(PREFIXES + "CONSTRUCT {?s ?p ?o} WHERE { ?t kos:localId \"%s\" ; kos:hasForeignKey ?fk . ?pk kos:localId \"%s\" ; kos:hasColumn ?c . "
                .formatted(tableName, pkTableName) + "?c kos:localId \"%s\" . ?fk kos:hasTargetColumns/kos:hasColumnListEntry ?s . ?s kos:hasMemberColumn ?c . ?s ?p ?o }"
                .formatted(pkColumnName), model);
    }
}
