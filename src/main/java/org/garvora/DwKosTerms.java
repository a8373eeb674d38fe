/*
 * Defines the kos-dw vocabulary: class terms, properties, two query-language individuals, and an
 * enum that pairs each individual with a lowercase label so string values can be turned back into
 * terms. All terms are Jena resources created outside any Model by appending local names to NS. A
 * StatefulGenerator with the same Model-or-TripleSink shape as the other vocabularies is included,
 * but it declares only its fields and constructors.
 */
package org.garvora;

import com.google.common.collect.ImmutableMap;

import java.util.EnumSet;
import java.util.Map;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Property;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.ResourceFactory;
import org.garvora.generator.KosOntologyGeneratorBase;
import org.garvora.sink.TripleSink;

public class DwKosTerms {
    public static final String NS =
            "https://open-kos.org/ext/kos-dw/";
    /**
     * Prefix table in insertion order; the dw prefix maps to the same string as NS. A repeated
     * prefix would make the builder throw during class initialization, so DwKosTerms would fail on
     * first use.
     */
    public static final Map<String, String> CANONICAL_NS_MAP = ImmutableMap.<String, String>builder()
            .put("kos-codegen", "https://open-kos.org/codegen/")
            .put("kos-databricks", "https://open-kos.org/ext/kos-databricks/")
            .put("owl", "http://www.w3.org/2002/07/owl#")
            .put("kos-influxdb", "https://open-kos.org/ext/kos-influxdb/")
            .put("xsd", "http://www.w3.org/2001/XMLSchema#")
            .put("rdfs", "http://www.w3.org/2000/01/rdf-schema#")
            .put("kos", "https://open-kos.org/schema/")
            .put("kos-object-schema", "https://open-kos.org/ext/kos-object-schema/")
            .put("dw", "https://open-kos.org/ext/kos-dw/")
            .put("rdf", "http://www.w3.org/1999/02/22-rdf-syntax-ns#")
            .put("kos-common-codegen", "https://open-kos.org/ext/kos-common-codegen/")
            .put("xml", "http://www.w3.org/XML/1998/namespace")
            .put("kos-collectors", "https://open-kos.org/schema/collectors/")
            .put("prov", "http://www.w3.org/ns/prov#")
            .build();

    /**
     * Each class term is NS followed by a local name equal to the Java constant name. A rename
     * must change both the constant and the string to keep them aligned.
     */
    public static final Resource DatadotworldColumn =
            ResourceFactory.createResource(
                    DwKosTerms.NS + "DatadotworldColumn");
    public static final Resource DatadotworldDataset =
            ResourceFactory.createResource(
                    DwKosTerms.NS + "DatadotworldDataset");
    public static final Resource DatadotworldFile =
            ResourceFactory.createResource(
                    DwKosTerms.NS + "DatadotworldFile");
    public static final Resource DatadotworldInsight =
            ResourceFactory.createResource(
                    DwKosTerms.NS + "DatadotworldInsight");
    public static final Resource DatadotworldProject =
            ResourceFactory.createResource(
                    DwKosTerms.NS + "DatadotworldProject");
    public static final Resource DatadotworldQuery =
            ResourceFactory.createResource(
                    DwKosTerms.NS + "DatadotworldQuery");
    public static final Resource DatadotworldQueryLanguage =
            ResourceFactory.createResource(
                    DwKosTerms.NS + "DatadotworldQueryLanguage");
    public static final Resource DatadotworldResource =
            ResourceFactory.createResource(
                    DwKosTerms.NS + "DatadotworldResource");
    public static final Resource DatadotworldSyncSource =
            ResourceFactory.createResource(
                    DwKosTerms.NS + "DatadotworldSyncSource");
    public static final Resource DatadotworldTable =
            ResourceFactory.createResource(
                    DwKosTerms.NS + "DatadotworldTable");
    public static final Resource DatadotworldView =
            ResourceFactory.createResource(
                    DwKosTerms.NS + "DatadotworldView");
    public static final Resource DatadotworldVirtualGraph =
            ResourceFactory.createResource(
                    DwKosTerms.NS + "DatadotworldVirtualGraph");
    /**
     * Relation properties start here and are created via ResourceFactory like the class terms. A
     * Jena resource compares equal to one read from a model when their IRIs match.
     */
    public static final Property backedByQuery =
            ResourceFactory.createProperty(
                    DwKosTerms.NS + "backedByQuery");
    public static final Property containsColumn =
            ResourceFactory.createProperty(
                    DwKosTerms.NS + "containsColumn");
    public static final Property containsFile =
            ResourceFactory.createProperty(
                    DwKosTerms.NS + "containsFile");
    public static final Property containsInsight =
            ResourceFactory.createProperty(
                    DwKosTerms.NS + "containsInsight");
    public static final Property containsQuery =
            ResourceFactory.createProperty(
                    DwKosTerms.NS + "containsQuery");
    public static final Property containsSyncSource =
            ResourceFactory.createProperty(
                    DwKosTerms.NS + "containsSyncSource");
    public static final Property containsTable =
            ResourceFactory.createProperty(
                    DwKosTerms.NS + "containsTable");
    public static final Property containsView =
            ResourceFactory.createProperty(
                    DwKosTerms.NS + "containsView");
    public static final Property containsVirtualGraph =
            ResourceFactory.createProperty(
                    DwKosTerms.NS + "containsVirtualGraph");
    public static final Property hasBaseDataset =
            ResourceFactory.createProperty(
                    DwKosTerms.NS + "hasBaseDataset");
    public static final Property implementedInQueryLanguage =
            ResourceFactory.createProperty(
                    DwKosTerms.NS + "implementedInQueryLanguage");
    public static final Property joinableTo =
            ResourceFactory.createProperty(
                    DwKosTerms.NS + "joinableTo");
    /**
     * Describes a relation between a resource and a dataset that
     * the resource is linked to
     */
    public static final Property linkedToDataset =
            ResourceFactory.createProperty(
                    DwKosTerms.NS + "linkedToDataset");
    public static final Property ownedBy =
            ResourceFactory.createProperty(
                    DwKosTerms.NS + "ownedBy");
    public static final Property syncsFile =
            ResourceFactory.createProperty(
                    DwKosTerms.NS + "syncsFile");
    public static final Property syncsView =
            ResourceFactory.createProperty(
                    DwKosTerms.NS + "syncsView");
    public static final Property syncsVirtualGraph =
            ResourceFactory.createProperty(
                    DwKosTerms.NS + "syncsVirtualGraph");
    public static final Property virtualizedFrom =
            ResourceFactory.createProperty(
                    DwKosTerms.NS + "virtualizedFrom");
    public static final Property virtualizes =
            ResourceFactory.createProperty(
                    DwKosTerms.NS + "virtualizes");
    /**
     * From dataSource onward, the properties carry descriptive values, such as names, sizes, URLs
     * and query text, as the comments on several of them state.
     */
    public static final Property dataSource =
            ResourceFactory.createProperty(
                    DwKosTerms.NS + "dataSource");
    /**
     * Suggested filename of the resource
     */
    public static final Property filename =
            ResourceFactory.createProperty(
                    DwKosTerms.NS + "filename");
    /**
     * Name of the project/file/insight/etc.
     */
    public static final Property headline =
            ResourceFactory.createProperty(
                    DwKosTerms.NS + "headline");
    /**
     * The editable license name and/or URL under which this
     * dataset is available
     */
    public static final Property license =
            ResourceFactory.createProperty(
                    DwKosTerms.NS + "license");
    /**
     * Mimetype of the resource if known
     */
    public static final Property mimetype =
            ResourceFactory.createProperty(
                    DwKosTerms.NS + "mimetype");
    /**
     * SQL or SPARQL text in the resource backed query
     */
    public static final Property queryText =
            ResourceFactory.createProperty(
                    DwKosTerms.NS + "queryText");
    /**
     * Name of the sheet in a spreadsheet file
     */
    public static final Property sheetName =
            ResourceFactory.createProperty(
                    DwKosTerms.NS + "sheetName");
    /**
     * File or object size, if known
     */
    public static final Property size =
            ResourceFactory.createProperty(
                    DwKosTerms.NS + "size");
    /**
     * URL of the file or sync source
     */
    public static final Property sourceUrl =
            ResourceFactory.createProperty(
                    DwKosTerms.NS + "sourceUrl");
    public static final Property targetUrl =
            ResourceFactory.createProperty(
                    DwKosTerms.NS + "targetUrl");
    /**
     * SQL or SPARQL text in the view backed query
     */
    public static final Property viewQueryText =
            ResourceFactory.createProperty(
                    DwKosTerms.NS + "viewQueryText");
    /**
     * SQL or SPARQL text in the virtual graph backed query
     */
    public static final Property virtualGraphQueryText =
            ResourceFactory.createProperty(
                    DwKosTerms.NS + "virtualGraphQueryText");

    // IND
    public static final Resource QUERY_LANGUAGE_SPARQL =
            ResourceFactory.createResource(
                    DwKosTerms.NS + "QUERY_LANGUAGE_SPARQL");
    /**
     * Plain resources; in this class their tie to DatadotworldQueryLanguage is carried by
     * DatadotworldQueryLanguageEnum.TYPE_TERM.
     */
    public static final Resource QUERY_LANGUAGE_SQL =
            ResourceFactory.createResource(
                    DwKosTerms.NS + "QUERY_LANGUAGE_SQL");

    /**
     * Pairs each query-language individual with a lowercase label: getTerm gives the RDF resource
     * and toString gives the label, so printing a constant yields query_language_sql rather than
     * an IRI. The constants read static fields of DwKosTerms, so first use of the enum also
     * initializes the outer class.
     */
    public static enum DatadotworldQueryLanguageEnum implements KosTermEnum {
        query_language_sparql("query_language_sparql", QUERY_LANGUAGE_SPARQL), 
        query_language_sql("query_language_sql", QUERY_LANGUAGE_SQL);
        /**
         * Class resource shared by both constants, so code that has an enum value can reach its
         * RDF type.
         */
        public static final Resource TYPE_TERM = DatadotworldQueryLanguage;

        private final String label;
        private final Resource term;

        DatadotworldQueryLanguageEnum(final String label, final Resource term) {
            this.label = label;
            this.term = term;
        }

        @Override
        public Resource getTerm() {
            return term;
        }

        @Override
        public String toString() {
            return this.label;
        }

        /**
         * Converts value with String.valueOf and compares it case-sensitively to each label in
         * declaration order, returning the first match. lookup("query_language_sql") returns
         * query_language_sql, while lookup("QUERY_LANGUAGE_SQL") and lookup(null), which becomes
         * the string "null", both return null. Passing a constant also works, because its toString
         * is its label.
         */
        public static DatadotworldQueryLanguageEnum lookup(final Object value) {
            return EnumSet.allOf(DatadotworldQueryLanguageEnum.class).stream()
                    .filter(v -> v.label.equals(String.valueOf(value)))
                    .findFirst()
                    .orElse(null);
        }
    }
    /**
     * Both factories return a generator with one target set; it carries only model, sink and
     * iriBase.
     */
    public static StatefulGenerator statefulGenerator(final Model model, final String iriBase) {
        return new StatefulGenerator(model, iriBase);
    }

    public static StatefulGenerator statefulGenerator(final TripleSink sink, final String iriBase) {
        return new StatefulGenerator(sink, iriBase);
    }

    /**
     * Each constructor sets one of model and sink and nulls the other, following the same
     * one-target rule as the other vocabularies' generators.
     */
    public static class StatefulGenerator extends KosOntologyGeneratorBase {
        private final Model model;
        private final TripleSink sink;
        private final String iriBase;

        StatefulGenerator(final Model model, final String iriBase) {
            this.model = model;
            this.sink = null;
            this.iriBase = iriBase;
        }

        StatefulGenerator(final TripleSink sink, final String iriBase) {
            this.model = null;
            this.sink = sink;
            this.iriBase = iriBase;
        }
    }
}
