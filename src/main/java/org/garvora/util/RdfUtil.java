package org.garvora.util;

import com.google.common.io.Closer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;

import org.apache.jena.datatypes.xsd.XSDDatatype;
import org.apache.jena.graph.Graph;
import org.apache.jena.graph.Node;
import org.apache.jena.graph.NodeFactory;
import org.apache.jena.rdf.model.Literal;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.ModelFactory;
import org.apache.jena.rdf.model.Property;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.ResourceFactory;
import org.apache.jena.rdf.model.Statement;
import org.apache.jena.riot.Lang;
import org.apache.jena.riot.RDFDataMgr;
import org.apache.jena.riot.RDFFormat;
import org.apache.jena.riot.RDFParser;
import org.apache.jena.riot.RDFWriter;
import org.apache.jena.sparql.graph.GraphFactory;
import org.apache.jena.sparql.util.Context;
import org.garvora.command.GraphStorageMode;
import org.garvora.util.tdb.TdbUtil;

/**
 * Reading, writing and building RDF for the collectors.
 */
public final class RdfUtil {

    private RdfUtil() {
    }

    /**
     * Reads a Turtle stream into a new graph and closes the stream.
     */
    public static Graph read(InputStream in) throws IOException {
        try (in) {
            Graph graph = GraphFactory.createDefaultGraph();
            RDFParser.source(in).lang(Lang.TURTLE).parse(graph);
            return graph;
        }
    }

    public static void write(OutputStream out, Graph graph) {
        RDFDataMgr.write(out, graph, RDFFormat.TURTLE_PRETTY);
    }

    /**
     * Writes the graph to the file in the format, relative to the base IRI.
     */
    public static void write(File file, Graph graph, RDFFormat format, Context context, String baseUri) {
        RDFWriter.source(graph).format(format).context(context).base(baseUri).output(file.getPath());
    }

    /**
     * A model kept in memory or, for DISK, in a temporary TDB2 store inside a write transaction
     * that the closer commits.
     */
    public static Model createModel(GraphStorageMode mode, Closer closer) throws IOException {
        if (mode == GraphStorageMode.DISK) {
            Model model = TdbUtil.createTempModel(closer);
            model.begin();
            closer.register(model::commit);
            return model;
        }
        return ModelFactory.createDefaultModel();
    }

    /**
     * Drops the prefixes whose namespace no IRI in the model starts with.
     */
    public static void removeUnusedNamespacePrefixes(Model model) {
        Set<String> iris = new HashSet<>();
        model.getGraph().find().forEachRemaining(t -> {
            for (Node node : new Node[]{t.getSubject(), t.getPredicate(), t.getObject()}) {
                if (node.isURI()) {
                    iris.add(node.getURI());
                } else if (node.isLiteral()) {
                    iris.add(node.getLiteralDatatypeURI());
                }
            }
        });
        model.getNsPrefixMap().forEach((prefix, ns) -> {
            if (iris.stream().noneMatch(iri -> iri != null && iri.startsWith(ns))) {
                model.removeNsPrefix(prefix);
            }
        });
    }

    public static Literal makeAnyUriLiteral(Model model, URL url) throws URISyntaxException {
        return model.createTypedLiteral(url.toURI().toString(), XSDDatatype.XSDanyURI);
    }

    /**
     * An xsd:dateTime literal of an ISO-8601 date-time text such as 2024-05-01T10:00:00Z, or null
     * for null.
     */
    public static Literal makeDateTimeLiteral(String isoDateTime) {
        return isoDateTime == null ? null : ResourceFactory.createTypedLiteral(isoDateTime, XSDDatatype.XSDdateTime);
    }

    /**
     * The lexical form of the property's first literal value, or null where there is none.
     */
    public static String getStringLiteralProperty(Resource resource, Property property) {
        Statement statement = resource.getProperty(property);
        return statement != null && statement.getObject().isLiteral() ? statement.getLiteral().getLexicalForm() : null;
    }

    /**
     * An xsd:decimal literal for a number (or its text).
     */
    public static Node nodeForNumericValue(Object value) {
        return NodeFactory.createLiteral(new BigDecimal(value.toString()).toPlainString(), XSDDatatype.XSDdecimal);
    }

    /**
     * Adds the JDBC URL as kos:jdbcUrl, with the value of any password parameter removed (a
     * warning tells when one was).
     */
    public static void addJdbcUrl(Model model, Resource resource, String jdbcUrl, org.garvora.events.EventReporter eventReporter, Class<?> source) {
        if (jdbcUrl != null) {
            String cleaned = jdbcUrl.replaceAll("(?i)(password|pwd)=[^;&]*", "$1=***");
            if (!cleaned.equals(jdbcUrl)) {
                eventReporter.reportWarning(org.garvora.KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Configuration,
                        "The JDBC URL holds a password; it is not written to the catalog.", null, source);
            }
            model.add(resource, org.garvora.KosTerms.jdbcUrl, cleaned);
        }
    }
}
