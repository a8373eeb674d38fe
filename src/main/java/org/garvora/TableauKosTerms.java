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

/**
 * Vocabulary for the kos-tableau namespace. Every class, property and option term below is NS plus
 * its own name, so renaming a constant's string changes the IRI written to any model or sink.
 */
public class TableauKosTerms {

    /**
    * Model namespace
    **/
    public static final String NS = "https://open-kos.org/ext/kos-tableau/";


    /**
    * Mapping of model namespace prefixes to namespaces.
    **/
    public static final Map<String, String> CANONICAL_NS_MAP = new ImmutableMap.Builder<String, String>()
    .put("kos-codegen","https://open-kos.org/codegen/")
    .put("owl","http://www.w3.org/2002/07/owl#")
    .put("rdf","http://www.w3.org/1999/02/22-rdf-syntax-ns#")
    .put("kos-tableau","https://open-kos.org/ext/kos-tableau/")
    .put("xml","http://www.w3.org/XML/1998/namespace")
    .put("xsd","http://www.w3.org/2001/XMLSchema#")
    .put("rdfs","http://www.w3.org/2000/01/rdf-schema#")
    .put("prov","http://www.w3.org/ns/prov#")
    .put("kos","https://open-kos.org/schema/")
    .build();

    /**
    * An individual field inside a column/list.
    **/
    public static final Resource TableauBinField = ResourceFactory.createResource(TableauKosTerms.NS + "TableauBinField");

    /**
    * A calculated field inside a column/list.
    **/
    public static final Resource TableauCalculatedField = ResourceFactory.createResource(TableauKosTerms.NS + "TableauCalculatedField");

    /**
    * A column field inside a columnGroup.
    **/
    public static final Resource TableauColumnField = ResourceFactory.createResource(TableauKosTerms.NS + "TableauColumnField");

    /**
    * A combined field inside a column/list.
    **/
    public static final Resource TableauCombinedField = ResourceFactory.createResource(TableauKosTerms.NS + "TableauCombinedField");

    /**
    * A table generated under the custom SQL feature.
    **/
    public static final Resource TableauCustomSqlTable = ResourceFactory.createResource(TableauKosTerms.NS + "TableauCustomSqlTable");

    /**
    * A published, derived workbook.
    **/
    public static final Resource TableauDashboard = ResourceFactory.createResource(TableauKosTerms.NS + "TableauDashboard");

    /**
    * A data source representing a connectable endpoint.
    **/
    public static final Resource TableauDataSource = ResourceFactory.createResource(TableauKosTerms.NS + "TableauDataSource");

    /**
    * A database underlying a data source.
    **/
    public static final Resource TableauDatabase = ResourceFactory.createResource(TableauKosTerms.NS + "TableauDatabase");

    /**
    * A column of a database table.
    **/
    public static final Resource TableauDatabaseColumn = ResourceFactory.createResource(TableauKosTerms.NS + "TableauDatabaseColumn");

    /**
    * A table of a database.
    **/
    public static final Resource TableauDatabaseTable = ResourceFactory.createResource(TableauKosTerms.NS + "TableauDatabaseTable");

    /**
    * A datasource field associated with a workbook.
    **/
    public static final Resource TableauDatasourceField = ResourceFactory.createResource(TableauKosTerms.NS + "TableauDatasourceField");

    /**
    * A data source embedded in a workbook.
    **/
    public static final Resource TableauEmbeddedDataSource = ResourceFactory.createResource(TableauKosTerms.NS + "TableauEmbeddedDataSource");

    /**
    * A generic column resource.
    **/
    public static final Resource TableauField = ResourceFactory.createResource(TableauKosTerms.NS + "TableauField");

    /**
    * Options for field categories.
    **/
    public static final Resource TableauFieldCategory = ResourceFactory.createResource(TableauKosTerms.NS + "TableauFieldCategory");

    /**
    * Options for field datatypes.
    **/
    public static final Resource TableauFieldDataType = ResourceFactory.createResource(TableauKosTerms.NS + "TableauFieldDataType");

    /**
    * Options for field roles.
    **/
    public static final Resource TableauFieldRole = ResourceFactory.createResource(TableauKosTerms.NS + "TableauFieldRole");

    /**
    * A column grouping sub-fields inside a column/list.
    **/
    public static final Resource TableauGroupField = ResourceFactory.createResource(TableauKosTerms.NS + "TableauGroupField");

    /**
    * A field arranging sub-fields into a hierarchical drilldown sequence.
    **/
    public static final Resource TableauHierarchyField = ResourceFactory.createResource(TableauKosTerms.NS + "TableauHierarchyField");

    /**
    * A measure resource.
    **/
    public static final Resource TableauMetric = ResourceFactory.createResource(TableauKosTerms.NS + "TableauMetric");

    /**
    * The topmost project container.
    **/
    public static final Resource TableauProject = ResourceFactory.createResource(TableauKosTerms.NS + "TableauProject");

    /**
    * A data source published independently.
    **/
    public static final Resource TableauPublishedDataSource = ResourceFactory.createResource(TableauKosTerms.NS + "TableauPublishedDataSource");

    /**
    * A reference field candidate.
    **/
    public static final Resource TableauReferenceField = ResourceFactory.createResource(TableauKosTerms.NS + "TableauReferenceField");

    /**
    * A generic media resource.
    **/
    public static final Resource TableauResource = ResourceFactory.createResource(TableauKosTerms.NS + "TableauResource");

    /**
    * A revision of a document.
    **/
    public static final Resource TableauRevision = ResourceFactory.createResource(TableauKosTerms.NS + "TableauRevision");

    /**
    * A column field referencing another field.
    **/
    public static final Resource TableauSetField = ResourceFactory.createResource(TableauKosTerms.NS + "TableauSetField");

    /**
    * A column field with an associated datatype.
    **/
    public static final Resource TableauTypedField = ResourceFactory.createResource(TableauKosTerms.NS + "TableauTypedField");

    /**
    * A view container.
    **/
    public static final Resource TableauView = ResourceFactory.createResource(TableauKosTerms.NS + "TableauView");

    /**
    * Options of states for a view resource.
    **/
    public static final Resource TableauViewState = ResourceFactory.createResource(TableauKosTerms.NS + "TableauViewState");

    /**
    * A report with customizable viewpoints.
    **/
    public static final Resource TableauWorkbook = ResourceFactory.createResource(TableauKosTerms.NS + "TableauWorkbook");

    /**
    * Associates a workbook with a referenced dashboard within.
    **/
    public static final Property containsDashboard = ResourceFactory.createProperty(TableauKosTerms.NS + "containsDashboard");

    /**
    * Associates a workbook with a referenced data source within.
    **/
    public static final Property containsDataSource = ResourceFactory.createProperty(TableauKosTerms.NS + "containsDataSource");

    /**
    * Associates a tableau datasource with a field within.
    **/
    public static final Property containsField = ResourceFactory.createProperty(TableauKosTerms.NS + "containsField");

    /**
    * Associates an upper-level project with an inner project nested within.
    **/
    public static final Property containsInnerProject = ResourceFactory.createProperty(TableauKosTerms.NS + "containsInnerProject");

    /**
    * Associates a project with an arbitrary resource within.
    **/
    public static final Property containsResource = ResourceFactory.createProperty(TableauKosTerms.NS + "containsResource");

    /**
    * Associates a workbook with a referenced view within.
    **/
    public static final Property containsView = ResourceFactory.createProperty(TableauKosTerms.NS + "containsView");

    /**
    * Associates a dashboard with a view embedded within.
    **/
    public static final Property embedsView = ResourceFactory.createProperty(TableauKosTerms.NS + "embedsView");

    /**
    * Associates a dataset with the intended category of a field associated with it.
    **/
    public static final Property hasCategory = ResourceFactory.createProperty(TableauKosTerms.NS + "hasCategory");

    /**
    * Associates a datatable with a column field associated with it.
    **/
    public static final Property hasColumn = ResourceFactory.createProperty(TableauKosTerms.NS + "hasColumn");

    /**
    * Associates an entity with the publication state of a view presented for it.
    **/
    public static final Property hasPublishedState = ResourceFactory.createProperty(TableauKosTerms.NS + "hasPublishedState");

    /**
    * Associates a dataset with the intended role of a field associated with it.
    **/
    public static final Property hasRole = ResourceFactory.createProperty(TableauKosTerms.NS + "hasRole");

    /**
    * Associates a database with a table associated to it.
    **/
    public static final Property hasTable = ResourceFactory.createProperty(TableauKosTerms.NS + "hasTable");

    /**
    * Associates a dataset with the intended datatype of a field associated with it.
    **/
    public static final Property hasType = ResourceFactory.createProperty(TableauKosTerms.NS + "hasType");

    /**
    * Associates a view with an entity it presents.
    **/
    public static final Property presentsView = ResourceFactory.createProperty(TableauKosTerms.NS + "presentsView");

    /**
    * Associates a field with a specific dataset column.
    **/
    public static final Property referencesColumn = ResourceFactory.createProperty(TableauKosTerms.NS + "referencesColumn");

    /**
    * Associates a field with another referenced field.
    **/
    public static final Property referencesField = ResourceFactory.createProperty(TableauKosTerms.NS + "referencesField");

    /**
    * Associates a custom table with the query it is derived from.
    **/
    public static final Property usesCustomSqlTable = ResourceFactory.createProperty(TableauKosTerms.NS + "usesCustomSqlTable");

    /**
    * The common size of fields inside a bin.
    **/
    public static final Property binSize = ResourceFactory.createProperty(TableauKosTerms.NS + "binSize");

    /**
    * String describing the type of a database connection.
    **/
    public static final Property databaseConnectionType = ResourceFactory.createProperty(TableauKosTerms.NS + "databaseConnectionType");

    /**
    * The most recent extract refresh time.
    **/
    public static final Property extractLastRefreshTime = ResourceFactory.createProperty(TableauKosTerms.NS + "extractLastRefreshTime");

    /**
    * The most recent extract update time.
    **/
    public static final Property extractLastUpdateTime = ResourceFactory.createProperty(TableauKosTerms.NS + "extractLastUpdateTime");

    /**
    * A calculation formula contained in a calculated field.
    **/
    public static final Property formula = ResourceFactory.createProperty(TableauKosTerms.NS + "formula");

    /**
    * Timestamp of the most recent published revision of a document.
    **/
    public static final Property lastRevisionPublishedAt = ResourceFactory.createProperty(TableauKosTerms.NS + "lastRevisionPublishedAt");

    /**
    * Publisher of the most recent published revision of a document.
    **/
    public static final Property lastRevisionPublishedBy = ResourceFactory.createProperty(TableauKosTerms.NS + "lastRevisionPublishedBy");

    /**
    * Version number of the most recent revision of a document.
    **/
    public static final Property lastRevisionVersion = ResourceFactory.createProperty(TableauKosTerms.NS + "lastRevisionVersion");

    /**
    * The number of favorites, i.e. featured artifacts.
    **/
    public static final Property numberOfFavorites = ResourceFactory.createProperty(TableauKosTerms.NS + "numberOfFavorites");

    /**
    * The number of views or visits.
    **/
    public static final Property numberOfViews = ResourceFactory.createProperty(TableauKosTerms.NS + "numberOfViews");

    /**
    * The adhoc query used to generated a custom table.
    **/
    public static final Property querySql = ResourceFactory.createProperty(TableauKosTerms.NS + "querySql");

    /**
    * A nominal field category.
    **/
    public static final Resource TABLEAU_FIELD_CATEGORY_NOMINAL = ResourceFactory.createResource(TableauKosTerms.NS + "TABLEAU_FIELD_CATEGORY_NOMINAL");

    /**
    * A ordinal field category.
    **/
    public static final Resource TABLEAU_FIELD_CATEGORY_ORDINAL = ResourceFactory.createResource(TableauKosTerms.NS + "TABLEAU_FIELD_CATEGORY_ORDINAL");

    /**
    * A quantitative field category.
    **/
    public static final Resource TABLEAU_FIELD_CATEGORY_QUANTITATIVE = ResourceFactory.createResource(TableauKosTerms.NS + "TABLEAU_FIELD_CATEGORY_QUANTITATIVE");

    /**
    * An unknown field category.
    **/
    public static final Resource TABLEAU_FIELD_CATEGORY_UNKNOWN = ResourceFactory.createResource(TableauKosTerms.NS + "TABLEAU_FIELD_CATEGORY_UNKNOWN");

    /**
    * A boolean field datatype.
    **/
    public static final Resource TABLEAU_FIELD_DATA_TYPE_BOOLEAN = ResourceFactory.createResource(TableauKosTerms.NS + "TABLEAU_FIELD_DATA_TYPE_BOOLEAN");

    /**
    * A date field data type, with resolution to day.
    **/
    public static final Resource TABLEAU_FIELD_DATA_TYPE_DATE = ResourceFactory.createResource(TableauKosTerms.NS + "TABLEAU_FIELD_DATA_TYPE_DATE");

    /**
    * A datetime field data type, w/o time zone.
    **/
    public static final Resource TABLEAU_FIELD_DATA_TYPE_DATETIME = ResourceFactory.createResource(TableauKosTerms.NS + "TABLEAU_FIELD_DATA_TYPE_DATETIME");

    /**
    * An integer field datatype.
    **/
    public static final Resource TABLEAU_FIELD_DATA_TYPE_INTEGER = ResourceFactory.createResource(TableauKosTerms.NS + "TABLEAU_FIELD_DATA_TYPE_INTEGER");

    /**
    * A real field datatype.
    **/
    public static final Resource TABLEAU_FIELD_DATA_TYPE_REAL = ResourceFactory.createResource(TableauKosTerms.NS + "TABLEAU_FIELD_DATA_TYPE_REAL");

    /**
    * A spatial field datatype.
    **/
    public static final Resource TABLEAU_FIELD_DATA_TYPE_SPATIAL = ResourceFactory.createResource(TableauKosTerms.NS + "TABLEAU_FIELD_DATA_TYPE_SPATIAL");

    /**
    * A string field datatype.
    **/
    public static final Resource TABLEAU_FIELD_DATA_TYPE_STRING = ResourceFactory.createResource(TableauKosTerms.NS + "TABLEAU_FIELD_DATA_TYPE_STRING");

    /**
    * A table field datatype.
    **/
    public static final Resource TABLEAU_FIELD_DATA_TYPE_TABLE = ResourceFactory.createResource(TableauKosTerms.NS + "TABLEAU_FIELD_DATA_TYPE_TABLE");

    /**
    * A tuple field datatype.
    **/
    public static final Resource TABLEAU_FIELD_DATA_TYPE_TUPLE = ResourceFactory.createResource(TableauKosTerms.NS + "TABLEAU_FIELD_DATA_TYPE_TUPLE");

    /**
    * An unknown field data type.
    **/
    public static final Resource TABLEAU_FIELD_DATA_TYPE_UNKNOWN = ResourceFactory.createResource(TableauKosTerms.NS + "TABLEAU_FIELD_DATA_TYPE_UNKNOWN");

    /**
    * A dimension field role.
    **/
    public static final Resource TABLEAU_FIELD_ROLE_DIMENSION = ResourceFactory.createResource(TableauKosTerms.NS + "TABLEAU_FIELD_ROLE_DIMENSION");

    /**
    * A measure field role.
    **/
    public static final Resource TABLEAU_FIELD_ROLE_MEASURE = ResourceFactory.createResource(TableauKosTerms.NS + "TABLEAU_FIELD_ROLE_MEASURE");

    /**
    * A state of view being published.
    **/
    public static final Resource TABLEAU_VIEW_STATE_PUBLISHED = ResourceFactory.createResource(TableauKosTerms.NS + "TABLEAU_VIEW_STATE_PUBLISHED");

    /**
    * A state of view being not published.
    **/
    public static final Resource TABLEAU_VIEW_STATE_UNPUBLISHED = ResourceFactory.createResource(TableauKosTerms.NS + "TABLEAU_VIEW_STATE_UNPUBLISHED");

    /**
     * Sets up a generator that writes into a Jena Model. The constructors are package-private, so
     * code outside org.garvora has to come through these factories.
     */
    public static StatefulGenerator statefulGenerator(Model model, String iriBase) {
        return new StatefulGenerator(model, iriBase);
    }

    /**
     * Sets up a generator that writes to a TripleSink instead of a Model. The sink variant leaves
     * the model field null.
     */
    public static StatefulGenerator statefulGenerator(TripleSink sink, String iriBase) {
        return new StatefulGenerator(sink, iriBase);
    }

    /**
     * Field-category options. Each label equals its constant name, so toString() and lookup()
     * round-trip, and getTerm() gives the matching TABLEAU_FIELD_CATEGORY_* resource.
     */
    public static enum TableauFieldCategoryEnum implements KosTermEnum {
        nominal("nominal", TableauKosTerms.TABLEAU_FIELD_CATEGORY_NOMINAL),
        ordinal("ordinal", TableauKosTerms.TABLEAU_FIELD_CATEGORY_ORDINAL),
        quantitative("quantitative", TableauKosTerms.TABLEAU_FIELD_CATEGORY_QUANTITATIVE),
        unknown("unknown", TableauKosTerms.TABLEAU_FIELD_CATEGORY_UNKNOWN);

        /**
         * The class resource whose instances are the terms of this enum.
         */
        public static final Resource TYPE_TERM = TableauKosTerms.TableauFieldCategory;

        private final String label;
        private final Resource term;

        private TableauFieldCategoryEnum(String label, Resource term) {
            this.label = label;
            this.term = term;
        }

        @Override
        public Resource getTerm() {
            return term;
        }

        /**
         * Returns the label rather than a description, because lookup() matches against this same
         * string.
         */
        @Override
        public String toString() {
            return label;
        }

        /**
         * Compares String.valueOf(value) to each label, case-sensitively, in declaration order. A
         * null argument becomes "null" and matches nothing. Any object whose toString() equals a
         * label also matches, so passing a constant returns that constant. With no match this
         * returns null instead of throwing. For example, lookup("ordinal") gives ordinal, while
         * lookup("Ordinal") gives null.
         */
        public static TableauFieldCategoryEnum lookup(Object value) {
            return EnumSet.allOf(TableauFieldCategoryEnum.class).stream()
                .filter(v -> (v.label.equals(String.valueOf(value))))
                .findFirst().orElse(null);
        }

    }

    /**
     * Field data-type options. They follow the same label, term and lookup rules as
     * TableauFieldCategoryEnum.
     */
    public static enum TableauFieldDataTypeEnum implements KosTermEnum {
        /**
         * The constant name and its label both end in an underscore, because boolean is a Java
         * keyword. lookup("boolean_") finds this constant, but lookup("boolean") returns null.
         */
        boolean_("boolean_", TableauKosTerms.TABLEAU_FIELD_DATA_TYPE_BOOLEAN),
        date("date", TableauKosTerms.TABLEAU_FIELD_DATA_TYPE_DATE),
        datetime("datetime", TableauKosTerms.TABLEAU_FIELD_DATA_TYPE_DATETIME),
        integer("integer", TableauKosTerms.TABLEAU_FIELD_DATA_TYPE_INTEGER),
        real("real", TableauKosTerms.TABLEAU_FIELD_DATA_TYPE_REAL),
        spatial("spatial", TableauKosTerms.TABLEAU_FIELD_DATA_TYPE_SPATIAL),
        string("string", TableauKosTerms.TABLEAU_FIELD_DATA_TYPE_STRING),
        table("table", TableauKosTerms.TABLEAU_FIELD_DATA_TYPE_TABLE),
        tuple("tuple", TableauKosTerms.TABLEAU_FIELD_DATA_TYPE_TUPLE),
        unknown("unknown", TableauKosTerms.TABLEAU_FIELD_DATA_TYPE_UNKNOWN);

        public static final Resource TYPE_TERM = TableauKosTerms.TableauFieldDataType;

        private final String label;
        private final Resource term;

        private TableauFieldDataTypeEnum(String label, Resource term) {
            this.label = label;
            this.term = term;
        }

        @Override
        public Resource getTerm() {
            return term;
        }

        @Override
        public String toString() {
            return label;
        }

        /**
         * Same matching rules as TableauFieldCategoryEnum.lookup. Labels are the lower-case names,
         * and the boolean option's label carries a trailing underscore.
         */
        public static TableauFieldDataTypeEnum lookup(Object value) {
            return EnumSet.allOf(TableauFieldDataTypeEnum.class).stream()
                .filter(v -> (v.label.equals(String.valueOf(value))))
                .findFirst().orElse(null);
        }

    }

    /**
     * Field-role options. There are only two values and no unknown member, so any label other than
     * dimension or measure looks up to null.
     */
    public static enum TableauFieldRoleEnum implements KosTermEnum {
        dimension("dimension", TableauKosTerms.TABLEAU_FIELD_ROLE_DIMENSION),
        measure("measure", TableauKosTerms.TABLEAU_FIELD_ROLE_MEASURE);

        public static final Resource TYPE_TERM = TableauKosTerms.TableauFieldRole;

        private final String label;
        private final Resource term;

        private TableauFieldRoleEnum(String label, Resource term) {
            this.label = label;
            this.term = term;
        }

        @Override
        public Resource getTerm() {
            return term;
        }

        @Override
        public String toString() {
            return label;
        }

        /**
         * Case-sensitive exact match on the label. Null or unmatched input returns null.
         */
        public static TableauFieldRoleEnum lookup(Object value) {
            return EnumSet.allOf(TableauFieldRoleEnum.class).stream()
                .filter(v -> (v.label.equals(String.valueOf(value))))
                .findFirst().orElse(null);
        }

    }

    /**
     * View publication states. Each label maps to a TABLEAU_VIEW_STATE_* resource with the same
     * rules as the other option enums.
     */
    public static enum TableauViewStateEnum implements KosTermEnum {
        published("published", TableauKosTerms.TABLEAU_VIEW_STATE_PUBLISHED),
        unpublished("unpublished", TableauKosTerms.TABLEAU_VIEW_STATE_UNPUBLISHED);

        public static final Resource TYPE_TERM = TableauKosTerms.TableauViewState;

        private final String label;
        private final Resource term;

        private TableauViewStateEnum(String label, Resource term) {
            this.label = label;
            this.term = term;
        }

        @Override
        public Resource getTerm() {
            return term;
        }

        @Override
        public String toString() {
            return label;
        }

        /**
         * Case-sensitive exact match on the label. Null or unmatched input returns null.
         */
        public static TableauViewStateEnum lookup(Object value) {
            return EnumSet.allOf(TableauViewStateEnum.class).stream()
                .filter(v -> (v.label.equals(String.valueOf(value))))
                .findFirst().orElse(null);
        }

    }

    /**
     * Holds the write target and the IRI base for this vocabulary. Exactly one of model and sink
     * is non-null, depending on which constructor ran.
     */
    public static class StatefulGenerator extends KosOntologyGeneratorBase {

        private final Model model;
        private final TripleSink  sink;
        private final String iriBase;

        /**
         * Model-backed instance. The sink is always null here.
         */
        StatefulGenerator(Model model, String iriBase) {
            this.model = model;
            this.sink = null;
            this.iriBase = iriBase;
        }

        /**
         * Sink-backed instance. The model is always null here.
         */
        StatefulGenerator(TripleSink sink, String iriBase) {
            this.model = null;
            this.sink = sink;
            this.iriBase = iriBase;
        }

    }

}
