/*
 * Declares the RDF vocabulary of one extension namespace as Jena Resource and Property constants,
 * fourteen nested enums that pair a plain string label with one of those constants, and a
 * StatefulGenerator that builds typed entity objects. The generator holds either a Jena Model or a
 * TripleSink, plus an IRI base. Each generate method asks the supplied mint to coin an IRI from
 * that base and the given parameters, then passes the IRI and the held target to the matching Impl
 * constructor. Entities made by one generator therefore share its Model or sink. The enums turn
 * labels into terms through lookup and getTerm, and read their terms from constants declared at
 * the end of the outer class.
 */
package org.garvora;

import com.google.common.collect.ImmutableMap;

import java.util.EnumSet;
import java.util.Map;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Property;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.ResourceFactory;
import org.garvora.databricks.DatabricksAccessControl;
import org.garvora.databricks.DatabricksAccessControlImpl;
import org.garvora.databricks.DatabricksAccessControlIriParameters;
import org.garvora.databricks.DatabricksAccessControlMint;
import org.garvora.databricks.DatabricksAttributeBasedAccessControl;
import org.garvora.databricks.DatabricksAttributeBasedAccessControlImpl;
import org.garvora.databricks.DatabricksAttributeBasedAccessControlIriParameters;
import org.garvora.databricks.DatabricksAttributeBasedAccessControlMint;
import org.garvora.databricks.DatabricksJobTask;
import org.garvora.databricks.DatabricksJobTaskImpl;
import org.garvora.databricks.DatabricksJobTaskIriParameters;
import org.garvora.databricks.DatabricksJobTaskMint;
import org.garvora.databricks.DatabricksMetricView;
import org.garvora.databricks.DatabricksMetricViewDimension;
import org.garvora.databricks.DatabricksMetricViewDimensionImpl;
import org.garvora.databricks.DatabricksMetricViewDimensionIriParameters;
import org.garvora.databricks.DatabricksMetricViewDimensionMint;
import org.garvora.databricks.DatabricksMetricViewImpl;
import org.garvora.databricks.DatabricksMetricViewIriParameters;
import org.garvora.databricks.DatabricksMetricViewMeasure;
import org.garvora.databricks.DatabricksMetricViewMeasureImpl;
import org.garvora.databricks.DatabricksMetricViewMeasureIriParameters;
import org.garvora.databricks.DatabricksMetricViewMeasureMint;
import org.garvora.databricks.DatabricksMetricViewMint;
import org.garvora.databricks.DatabricksModel;
import org.garvora.databricks.DatabricksModelImpl;
import org.garvora.databricks.DatabricksModelIriParameters;
import org.garvora.databricks.DatabricksModelMint;
import org.garvora.databricks.DatabricksObject;
import org.garvora.databricks.DatabricksObjectImpl;
import org.garvora.databricks.DatabricksObjectIriParameters;
import org.garvora.databricks.DatabricksObjectMint;
import org.garvora.databricks.DatabricksTable;
import org.garvora.databricks.DatabricksTableImpl;
import org.garvora.databricks.DatabricksTableIriParameters;
import org.garvora.databricks.DatabricksTableMint;
import org.garvora.generator.KosOntologyGeneratorBase;
import org.garvora.sink.TripleSink;

/**
 * Holder for static constants and nested types; it declares no instance fields or methods. Every
 * term is built during static initialization through ResourceFactory, which creates resources not
 * attached to any Model, so the same constant object can be used with any Model or sink.
 */
public class DatabricksKosTerms {

    /**
     * Base namespace of the vocabulary, and the same string that CANONICAL_NS_MAP registers under
     * the kos-databricks prefix. The term constants below spell their IRIs out in full instead of
     * concatenating NS, so editing NS alone would leave every term unchanged.
     */
    public static final String NS = "https://open-kos.org/ext/kos-databricks/";

    /**
     * Prefix-to-namespace table for this vocabulary and the ones it draws on, built once as a
     * Guava ImmutableMap. Guava keeps insertion order when iterating and makes build() reject a
     * repeated key, so adding an entry with an existing prefix fails while the class is being
     * initialized. At runtime the map throws on put or remove, so callers cannot change it.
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
            .put("rdf", "http://www.w3.org/1999/02/22-rdf-syntax-ns#")
            .put("kos-common-codegen", "https://open-kos.org/ext/kos-common-codegen/")
            .put("xml", "http://www.w3.org/XML/1998/namespace")
            .put("kos-collectors", "https://open-kos.org/schema/collectors")
            .put("prov", "http://www.w3.org/ns/prov#").build();


    /**
     * Returns a generator whose entities are backed by the given Jena Model. The iriBase string is
     * passed unchanged to every mint the generator calls later. This factory and the TripleSink
     * overload are the only way to get a StatefulGenerator from outside the package, because both
     * constructors are package-private.
     */
    public static StatefulGenerator statefulGenerator(Model model, String iriBase) {
        return new StatefulGenerator(model, iriBase);
    }

    /**
     * Sink-backed counterpart of the Model factory. The returned generator stores no Model, so
     * each generate call passes the TripleSink to the Impl constructor in its place.
     */
    public static StatefulGenerator statefulGenerator(TripleSink sink, String iriBase) {
        return new StatefulGenerator(sink, iriBase);
    }

    /**
     * Creates nine kinds of typed entity, one coin method and one generate method per kind. The
     * target is fixed at construction and chosen on every call by testing model against null, so
     * an instance built from a sink always takes the sink branch. Its own fields are the three
     * final references below, set once in a constructor and never reassigned.
     */
    public static class StatefulGenerator extends KosOntologyGeneratorBase {
        /**
         * Target for Model-backed generators and null otherwise. Every generate method tests this
         * field, not sink, to decide which Impl constructor to call.
         */
        private final Model model;
        /**
         * Target for sink-backed generators and null for Model-backed ones. It is read only on the
         * branch taken when model is null.
         */
        private final TripleSink sink;
        /**
         * Passed as the first argument to every coinIri call. The generator neither checks nor
         * changes it, so a null or empty base reaches the mint exactly as given.
         */
        private final String iriBase;

        /**
         * Leaves sink null, so a generator built here uses only the Model branch of each generate
         * method.
         */
        StatefulGenerator(Model model, String iriBase) {
            this.model = model;
            this.sink = null;
            this.iriBase = iriBase;
        }

        /**
         * Mirror of the Model constructor. Because model is left null, every generate method calls
         * the TripleSink overload of its Impl constructor.
         */
        StatefulGenerator(TripleSink sink, String iriBase) {
            this.model = null;
            this.sink = sink;
            this.iriBase = iriBase;
        }

        /**
         * Hands IRI creation wholly to the mint, passing the stored base first and the parameters
         * second, and adds no prefix, suffix or check of its own. A caller can use this to learn
         * an IRI ahead of time, but generateDatabricksAccessControl coins again and does not reuse
         * this result. The two agree only if the mint returns the same IRI for the same base and
         * parameters.
         */
        public String coinDatabricksAccessControlIri(DatabricksAccessControlIriParameters parameters, DatabricksAccessControlMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        /**
         * Wraps a freshly coined IRI in a DatabricksAccessControlImpl bound to the generator's
         * target. Only the branch of the conditional that is chosen gets evaluated, so the mint is
         * called exactly once per generate call, not once per branch.
         */
        public DatabricksAccessControl generateDatabricksAccessControl(DatabricksAccessControlIriParameters parameters, DatabricksAccessControlMint mint) {
            return (model != null) ? new DatabricksAccessControlImpl(model, coinDatabricksAccessControlIri(parameters, mint)) : new DatabricksAccessControlImpl(sink, coinDatabricksAccessControlIri(parameters, mint));
        }

        /**
         * Same forwarding contract as the other coin methods. The parameter and mint types are
         * specific to attribute-based access control, so the compiler rejects a mint meant for
         * another entity kind.
         */
        public String coinDatabricksAttributeBasedAccessControlIri(DatabricksAttributeBasedAccessControlIriParameters parameters, DatabricksAttributeBasedAccessControlMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        /**
         * Returns the attribute-based access control entity built on the coined IRI. The IRI is
         * not returned separately here, so a caller that needs it beforehand must call the coin
         * method itself.
         */
        public DatabricksAttributeBasedAccessControl generateDatabricksAttributeBasedAccessControl(DatabricksAttributeBasedAccessControlIriParameters parameters, DatabricksAttributeBasedAccessControlMint mint) {
            return (model != null) ? new DatabricksAttributeBasedAccessControlImpl(model, coinDatabricksAttributeBasedAccessControlIri(parameters, mint)) : new DatabricksAttributeBasedAccessControlImpl(sink, coinDatabricksAttributeBasedAccessControlIri(parameters, mint));
        }

        /**
         * Job task IRIs come from DatabricksJobTaskMint. Whether two calls with equal parameters
         * produce equal IRIs is up to the mint, because this method only forwards.
         */
        public String coinDatabricksJobTaskIri(DatabricksJobTaskIriParameters parameters, DatabricksJobTaskMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        /**
         * The Impl receives only the target and the coined IRI. The parameters reach the entity
         * solely through the IRI the mint built from them.
         */
        public DatabricksJobTask generateDatabricksJobTask(DatabricksJobTaskIriParameters parameters, DatabricksJobTaskMint mint) {
            return (model != null) ? new DatabricksJobTaskImpl(model, coinDatabricksJobTaskIri(parameters, mint)) : new DatabricksJobTaskImpl(sink, coinDatabricksJobTaskIri(parameters, mint));
        }

        /**
         * If the mint throws, the exception passes through unchanged, since this method neither
         * catches nor wraps it.
         */
        public String coinDatabricksMetricViewIri(DatabricksMetricViewIriParameters parameters, DatabricksMetricViewMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        /**
         * The IRI is coined as a constructor argument, so it is produced before
         * DatabricksMetricViewImpl runs. A mint that fails therefore stops the call before any
         * Impl is constructed against the Model or sink.
         */
        public DatabricksMetricView generateDatabricksMetricView(DatabricksMetricViewIriParameters parameters, DatabricksMetricViewMint mint) {
            return (model != null) ? new DatabricksMetricViewImpl(model, coinDatabricksMetricViewIri(parameters, mint)) : new DatabricksMetricViewImpl(sink, coinDatabricksMetricViewIri(parameters, mint));
        }

        /**
         * Dimension IRIs come from the same stored iriBase as metric view IRIs. The generator
         * keeps no record of IRIs it has issued, so keeping the two kinds distinct is left to
         * their mints.
         */
        public String coinDatabricksMetricViewDimensionIri(DatabricksMetricViewDimensionIriParameters parameters, DatabricksMetricViewDimensionMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        /**
         * The dimension is bound to the same Model or sink as every other entity from this
         * generator, so a metric view and its dimensions made by one generator share one target.
         */
        public DatabricksMetricViewDimension generateDatabricksMetricViewDimension(DatabricksMetricViewDimensionIriParameters parameters, DatabricksMetricViewDimensionMint mint) {
            return (model != null) ? new DatabricksMetricViewDimensionImpl(model, coinDatabricksMetricViewDimensionIri(parameters, mint)) : new DatabricksMetricViewDimensionImpl(sink, coinDatabricksMetricViewDimensionIri(parameters, mint));
        }

        /**
         * Forwards to DatabricksMetricViewMeasureMint with the stored base; a null mint fails here
         * with a NullPointerException, because coinIri is called on it directly.
         */
        public String coinDatabricksMetricViewMeasureIri(DatabricksMetricViewMeasureIriParameters parameters, DatabricksMetricViewMeasureMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        /**
         * Builds the measure entity. As with the other generate methods, the Model overload of the
         * Impl constructor is used whenever model is non-null.
         */
        public DatabricksMetricViewMeasure generateDatabricksMetricViewMeasure(DatabricksMetricViewMeasureIriParameters parameters, DatabricksMetricViewMeasureMint mint) {
            return (model != null) ? new DatabricksMetricViewMeasureImpl(model, coinDatabricksMetricViewMeasureIri(parameters, mint)) : new DatabricksMetricViewMeasureImpl(sink, coinDatabricksMetricViewMeasureIri(parameters, mint));
        }

        /**
         * DatabricksModel is an entity type from the org.garvora.databricks package and has no
         * relation to the Jena Model field named model; only the mint decides this entity's IRI.
         */
        public String coinDatabricksModelIri(DatabricksModelIriParameters parameters, DatabricksModelMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        /**
         * Here the Jena model field only chooses the branch, while DatabricksModelImpl is the
         * entity created. The two "model" names refer to different things in this one line.
         */
        public DatabricksModel generateDatabricksModel(DatabricksModelIriParameters parameters, DatabricksModelMint mint) {
            return (model != null) ? new DatabricksModelImpl(model, coinDatabricksModelIri(parameters, mint)) : new DatabricksModelImpl(sink, coinDatabricksModelIri(parameters, mint));
        }

        /**
         * Coins IRIs for the generic DatabricksObject kind with its own parameters and mint types.
         * It shares nothing with the other coin methods except the stored base.
         */
        public String coinDatabricksObjectIri(DatabricksObjectIriParameters parameters, DatabricksObjectMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        /**
         * Produces a DatabricksObjectImpl on the generator's target. The ternary returns the
         * interface type, so callers never see which constructor overload was used.
         */
        public DatabricksObject generateDatabricksObject(DatabricksObjectIriParameters parameters, DatabricksObjectMint mint) {
            return (model != null) ? new DatabricksObjectImpl(model, coinDatabricksObjectIri(parameters, mint)) : new DatabricksObjectImpl(sink, coinDatabricksObjectIri(parameters, mint));
        }

        /**
         * Table IRIs are coined from the shared base like every other kind. This method can be
         * called any number of times without touching the Model or sink.
         */
        public String coinDatabricksTableIri(DatabricksTableIriParameters parameters, DatabricksTableMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        /**
         * Last of the generate methods and the same pattern: one coin call, then the Model or sink
         * overload of DatabricksTableImpl, picked by the null test on model.
         */
        public DatabricksTable generateDatabricksTable(DatabricksTableIriParameters parameters, DatabricksTableMint mint) {
            return (model != null) ? new DatabricksTableImpl(model, coinDatabricksTableIri(parameters, mint)) : new DatabricksTableImpl(sink, coinDatabricksTableIri(parameters, mint));
        }

    }

    /**
     * Two policy kinds. Each constant's label is the same text as its own name, and its term is
     * the matching resource in the enum-values block at the end of the outer class. Those outer
     * fields are declared later in the file but are set by the time they are read. This enum is a
     * separate class, reading them makes the outer class finish its static initialization first,
     * and the outer initializers never touch the enums. An outer static initializer that read an
     * enum constant could reverse that order and leave terms unset.
     */
    public enum AccessControlPolicyTypeEnum implements KosTermEnum {
        column_mask("column_mask", ACCESS_CONTROL_POLICY_TYPE_COLUMN_MASK),
        row_filter("row_filter", ACCESS_CONTROL_POLICY_TYPE_ROW_FILTER),
        ;
        /**
         * Class resource that this enum's terms belong to, reachable from code that holds only the
         * enum type. It is assigned after the constants, from the fully initialized outer class.
         */
        public static final Resource TYPE_TERM = AccessControlPolicyType;

        /**
         * Text matched by lookup and returned by toString. It is stored separately from name(),
         * even though in this enum the two are equal for every constant.
         */
        private final String label;
        /**
         * Vocabulary resource for this value; the reference points to the outer class's static
         * field and not to a copy.
         */
        private final Resource term;

        /**
         * Enum constructors run once per constant when the enum is initialized, so label and term
         * never change afterwards.
         */
        AccessControlPolicyTypeEnum(String label, Resource term) {
            this.label = label;
            this.term = term;
        }

        /**
         * Returns the same outer Resource object on every call. Code that compares it with ==, or
         * adds it to a Model, gets the constant declared in the outer class.
         */
        @Override
        public Resource getTerm() {
            return term;
        }

        /**
         * Printing a constant yields its label, and lookup converts its argument with
         * String.valueOf, so printing and matching stay in step. Changing a label string changes
         * both at once, while renaming a constant changes neither.
         */
        @Override
        public String toString() {
            return label;
        }

        /**
         * Turns any argument into text with String.valueOf and compares it exactly, case included,
         * with each label in declaration order. For example, lookup("row_filter") returns
         * row_filter and lookup("ROW_FILTER") returns null. lookup(null) compares the text "null",
         * finds no label and returns null instead of throwing.
         */
        public static AccessControlPolicyTypeEnum lookup(Object value) {
            return EnumSet.allOf(AccessControlPolicyTypeEnum.class).stream().filter(v -> v.label.equals(String.valueOf(value))).findFirst().orElse(null);
        }
    }

    /**
     * Storage location kinds whose labels are upper case, unlike most other enums here. Lookups
     * for this enum must therefore use upper-case text.
     */
    public enum DatabricksExternalLocationTypeEnum implements KosTermEnum {
        ADLS("ADLS", DATABRICKS_EXTERNAL_LOCATION_TYPE_ADLS),
        S3("S3", DATABRICKS_EXTERNAL_LOCATION_TYPE_S3),
        ;
        /**
         * Points at the DatabricksExternalLocationType class resource, the type under which the
         * two location-type resources are grouped.
         */
        public static final Resource TYPE_TERM = DatabricksExternalLocationType;

        private final String label;
        private final Resource term;

        DatabricksExternalLocationTypeEnum(String label, Resource term) {
            this.label = label;
            this.term = term;
        }

        /**
         * Gives the outer resource for ADLS or S3. The enum adds no behaviour beyond this mapping
         * and the label.
         */
        @Override
        public Resource getTerm() {
            return term;
        }

        @Override
        public String toString() {
            return label;
        }

        /**
         * Since toString returns the label, a constant passed back in matches itself: lookup(ADLS)
         * converts to "ADLS" and returns ADLS. Case is not folded, so lookup("s3") returns null
         * while lookup("S3") returns S3.
         */
        public static DatabricksExternalLocationTypeEnum lookup(Object value) {
            return EnumSet.allOf(DatabricksExternalLocationTypeEnum.class).stream().filter(v -> v.label.equals(String.valueOf(value))).findFirst().orElse(null);
        }
    }

    /**
     * Four notebook languages with mixed-case labels: two single words with a capital first
     * letter, R, and SQL in capitals.
     */
    public enum DatabricksNotebookLanguageEnum implements KosTermEnum {
        Python("Python", DATABRICKS_NOTEBOOK_LANGUAGE_PYTHON),
        R("R", DATABRICKS_NOTEBOOK_LANGUAGE_R),
        Scala("Scala", DATABRICKS_NOTEBOOK_LANGUAGE_SCALA),
        SQL("SQL", DATABRICKS_NOTEBOOK_LANGUAGE_SQL),
        ;
        /**
         * Type resource for the language values, taken from the outer class like every other
         * TYPE_TERM.
         */
        public static final Resource TYPE_TERM = DatabricksNotebookLanguage;

        private final String label;
        private final Resource term;

        DatabricksNotebookLanguageEnum(String label, Resource term) {
            this.label = label;
            this.term = term;
        }

        /**
         * The returned term is one of the four notebook-language resources in the outer
         * enum-values block.
         */
        @Override
        public Resource getTerm() {
            return term;
        }

        @Override
        public String toString() {
            return label;
        }

        /**
         * Matching goes only by text, so a constant from another enum with an equal label matches
         * too. lookup(DatabricksTaskTypeEnum.SQL) prints as "SQL" and returns
         * DatabricksNotebookLanguageEnum.SQL. lookup("sql") returns null because the comparison is
         * case-sensitive.
         */
        public static DatabricksNotebookLanguageEnum lookup(Object value) {
            return EnumSet.allOf(DatabricksNotebookLanguageEnum.class).stream().filter(v -> v.label.equals(String.valueOf(value))).findFirst().orElse(null);
        }
    }

    /**
     * Two notification channels. Labels are capitalized words, the same text as the constant
     * names.
     */
    public enum DatabricksNotificationTypeEnum implements KosTermEnum {
        Email("Email", DATABRICKS_NOTIFICATION_TYPE_EMAIL),
        Webhook("Webhook", DATABRICKS_NOTIFICATION_TYPE_WEBHOOK),
        ;
        /**
         * The notification type class resource, held here so code working with the enum can reach
         * it directly.
         */
        public static final Resource TYPE_TERM = DatabricksNotificationType;

        private final String label;
        private final Resource term;

        DatabricksNotificationTypeEnum(String label, Resource term) {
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
         * Any object whose toString gives "Email" matches, such as a StringBuilder holding that
         * text. No trimming is done, so " Email" with a leading space returns null.
         */
        public static DatabricksNotificationTypeEnum lookup(Object value) {
            return EnumSet.allOf(DatabricksNotificationTypeEnum.class).stream().filter(v -> v.label.equals(String.valueOf(value))).findFirst().orElse(null);
        }
    }

    /**
     * Nineteen privilege kinds with lower-case, underscore-separated labels. Declaration order is
     * alphabetical, which is also the order lookup scans and the order of ordinal().
     */
    public enum DatabricksPrivilegeTypeEnum implements KosTermEnum {
        all_privileges("all_privileges", DATABRICKS_PRIVILEGE_TYPE_ALL_PRIVILEGES),
        apply_tag("apply_tag", DATABRICKS_PRIVILEGE_TYPE_APPLY_TAG),
        browse("browse", DATABRICKS_PRIVILEGE_TYPE_BROWSE),
        create_function("create_function", DATABRICKS_PRIVILEGE_TYPE_CREATE_FUNCTION),
        create_materialized_view("create_materialized_view", DATABRICKS_PRIVILEGE_TYPE_CREATE_MATERIALIZED_VIEW),
        create_model("create_model", DATABRICKS_PRIVILEGE_TYPE_CREATE_MODEL),
        create_schema("create_schema", DATABRICKS_PRIVILEGE_TYPE_CREATE_SCHEMA),
        create_table("create_table", DATABRICKS_PRIVILEGE_TYPE_CREATE_TABLE),
        create_volume("create_volume", DATABRICKS_PRIVILEGE_TYPE_CREATE_VOLUME),
        execute("execute", DATABRICKS_PRIVILEGE_TYPE_EXECUTE),
        external_use_schema("external_use_schema", DATABRICKS_PRIVILEGE_TYPE_EXTERNAL_USE_SCHEMA),
        manage("manage", DATABRICKS_PRIVILEGE_TYPE_MANAGE),
        modify("modify", DATABRICKS_PRIVILEGE_TYPE_MODIFY),
        read_volume("read_volume", DATABRICKS_PRIVILEGE_TYPE_READ_VOLUME),
        refresh("refresh", DATABRICKS_PRIVILEGE_TYPE_REFRESH),
        select("select", DATABRICKS_PRIVILEGE_TYPE_SELECT),
        use_catalog("use_catalog", DATABRICKS_PRIVILEGE_TYPE_USE_CATALOG),
        use_schema("use_schema", DATABRICKS_PRIVILEGE_TYPE_USE_SCHEMA),
        write_volume("write_volume", DATABRICKS_PRIVILEGE_TYPE_WRITE_VOLUME),
        ;
        /**
         * Type resource for the nineteen privilege values in the outer class.
         */
        public static final Resource TYPE_TERM = DatabricksPrivilegeType;

        private final String label;
        private final Resource term;

        DatabricksPrivilegeTypeEnum(String label, Resource term) {
            this.label = label;
            this.term = term;
        }

        /**
         * Maps each privilege constant to its outer resource. For example, select returns the
         * DATABRICKS_PRIVILEGE_TYPE_SELECT constant.
         */
        @Override
        public Resource getTerm() {
            return term;
        }

        /**
         * Returns the lower-case label, such as "use_schema", so it matches the text lookup
         * expects.
         */
        @Override
        public String toString() {
            return label;
        }

        /**
         * Each call builds a fresh EnumSet of all nineteen constants and scans them in order. A
         * miss, or the last label "write_volume", costs nineteen comparisons. lookup("SELECT")
         * returns null, while lookup("select") returns select.
         */
        public static DatabricksPrivilegeTypeEnum lookup(Object value) {
            return EnumSet.allOf(DatabricksPrivilegeTypeEnum.class).stream().filter(v -> v.label.equals(String.valueOf(value))).findFirst().orElse(null);
        }
    }

    /**
     * Six library packaging kinds. Labels are lower case, like the privilege labels.
     */
    public enum DatabricksTaskLibraryTypeEnum implements KosTermEnum {
        cran("cran", DATABRICKS_TASK_LIBRARY_TYPE_CRAN),
        egg("egg", DATABRICKS_TASK_LIBRARY_TYPE_EGG),
        jar("jar", DATABRICKS_TASK_LIBRARY_TYPE_JAR),
        maven("maven", DATABRICKS_TASK_LIBRARY_TYPE_MAVEN),
        pypi("pypi", DATABRICKS_TASK_LIBRARY_TYPE_PYPI),
        whl("whl", DATABRICKS_TASK_LIBRARY_TYPE_WHL),
        ;
        /**
         * The task library type class resource that these values fall under.
         */
        public static final Resource TYPE_TERM = DatabricksTaskLibraryType;

        private final String label;
        private final Resource term;

        DatabricksTaskLibraryTypeEnum(String label, Resource term) {
            this.label = label;
            this.term = term;
        }

        /**
         * Each constant carries its own outer resource. For example, maven returns
         * DATABRICKS_TASK_LIBRARY_TYPE_MAVEN.
         */
        @Override
        public Resource getTerm() {
            return term;
        }

        @Override
        public String toString() {
            return label;
        }

        /**
         * A non-string argument is compared by its string form. lookup(5) compares "5" and returns
         * null, and lookup("jar") returns jar.
         */
        public static DatabricksTaskLibraryTypeEnum lookup(Object value) {
            return EnumSet.allOf(DatabricksTaskLibraryTypeEnum.class).stream().filter(v -> v.label.equals(String.valueOf(value))).findFirst().orElse(null);
        }
    }

    /**
     * Three task source kinds. Their outer resources use the DATABRICKS_TASK_SOURCE_ prefix
     * without the TYPE word that the other groups carry.
     */
    public enum DatabricksTaskSourceTypeEnum implements KosTermEnum {
        DBFS_S3("DBFS_S3", DATABRICKS_TASK_SOURCE_DBFS_S3),
        Git("Git", DATABRICKS_TASK_SOURCE_GIT),
        Workspace("Workspace", DATABRICKS_TASK_SOURCE_WORKSPACE),
        ;
        /**
         * Type resource for task sources. Its local name includes Type even though the value
         * resources leave it out.
         */
        public static final Resource TYPE_TERM = DatabricksTaskSourceType;

        private final String label;
        private final Resource term;

        DatabricksTaskSourceTypeEnum(String label, Resource term) {
            this.label = label;
            this.term = term;
        }

        /**
         * Returns one of the three DATABRICKS_TASK_SOURCE_ resources.
         */
        @Override
        public Resource getTerm() {
            return term;
        }

        @Override
        public String toString() {
            return label;
        }

        /**
         * Labels must match exactly, underscore included. lookup("DBFS_S3") returns DBFS_S3, while
         * lookup("DBFS S3") and lookup("git") both return null.
         */
        public static DatabricksTaskSourceTypeEnum lookup(Object value) {
            return EnumSet.allOf(DatabricksTaskSourceTypeEnum.class).stream().filter(v -> v.label.equals(String.valueOf(value))).findFirst().orElse(null);
        }
    }

    /**
     * Eight task kinds with labels of mixed case: dbt in lower case, SQL in capitals, and the rest
     * capitalized words joined by underscores.
     */
    public enum DatabricksTaskTypeEnum implements KosTermEnum {
        dbt("dbt", DATABRICKS_TASK_TYPE_DBT),
        Notebook("Notebook", DATABRICKS_TASK_TYPE_NOTEBOOK),
        Pipeline("Pipeline", DATABRICKS_TASK_TYPE_PIPELINE),
        Python_Script("Python_Script", DATABRICKS_TASK_TYPE_PYTHON_SCRIPT),
        Python_Wheel("Python_Wheel", DATABRICKS_TASK_TYPE_PYTHON_WHEEL),
        Spark_Jar("Spark_Jar", DATABRICKS_TASK_TYPE_SPARK_JAR),
        Spark_Submit("Spark_Submit", DATABRICKS_TASK_TYPE_SPARK_SUBMIT),
        SQL("SQL", DATABRICKS_TASK_TYPE_SQL),
        ;
        /**
         * Task type class resource, the type for these eight values.
         */
        public static final Resource TYPE_TERM = DatabricksTaskType;

        private final String label;
        private final Resource term;

        DatabricksTaskTypeEnum(String label, Resource term) {
            this.label = label;
            this.term = term;
        }

        /**
         * The returned resource follows the constant. For example, Spark_Submit gives
         * DATABRICKS_TASK_TYPE_SPARK_SUBMIT.
         */
        @Override
        public Resource getTerm() {
            return term;
        }

        @Override
        public String toString() {
            return label;
        }

        /**
         * lookup("Python_Script") returns Python_Script, while lookup("python_script") and
         * lookup("Python Script") return null. "SQL" matches this enum's SQL constant, and a
         * notebook language constant with that label matches it too.
         */
        public static DatabricksTaskTypeEnum lookup(Object value) {
            return EnumSet.allOf(DatabricksTaskTypeEnum.class).stream().filter(v -> v.label.equals(String.valueOf(value))).findFirst().orElse(null);
        }
    }

    /**
     * Two volume kinds with capitalized labels, the same text as the constant names.
     */
    public enum DatabricksVolumeTypeEnum implements KosTermEnum {
        External("External", DATABRICKS_VOLUME_TYPE_EXTERNAL),
        Managed("Managed", DATABRICKS_VOLUME_TYPE_MANAGED),
        ;
        /**
         * The volume type class resource under which External and Managed are grouped.
         */
        public static final Resource TYPE_TERM = DatabricksVolumeType;

        private final String label;
        private final Resource term;

        DatabricksVolumeTypeEnum(String label, Resource term) {
            this.label = label;
            this.term = term;
        }

        /**
         * Returns DATABRICKS_VOLUME_TYPE_EXTERNAL or DATABRICKS_VOLUME_TYPE_MANAGED from the outer
         * block.
         */
        @Override
        public Resource getTerm() {
            return term;
        }

        @Override
        public String toString() {
            return label;
        }

        /**
         * Only exact text matches. lookup("Managed") returns Managed, but "MANAGED" and "managed"
         * return null, so callers should expect null for unknown input.
         */
        public static DatabricksVolumeTypeEnum lookup(Object value) {
            return EnumSet.allOf(DatabricksVolumeTypeEnum.class).stream().filter(v -> v.label.equals(String.valueOf(value))).findFirst().orElse(null);
        }
    }

    /**
     * Two sharing scopes. One label is a prefix of the other, which matters for how lookup
     * compares.
     */
    public enum DeltaSharingScopeEnum implements KosTermEnum {
        internal("internal", DELTA_SHARING_SCOPE_INTERNAL),
        internal_and_external("internal_and_external", DELTA_SHARING_SCOPE_INTERNAL_AND_EXTERNAL),
        ;
        /**
         * Class resource grouping the two scope values.
         */
        public static final Resource TYPE_TERM = DeltaSharingScope;

        private final String label;
        private final Resource term;

        DeltaSharingScopeEnum(String label, Resource term) {
            this.label = label;
            this.term = term;
        }

        /**
         * Maps internal and internal_and_external to their own outer resources, which are distinct
         * objects.
         */
        @Override
        public Resource getTerm() {
            return term;
        }

        @Override
        public String toString() {
            return label;
        }

        /**
         * equals compares whole strings, so lookup("internal") returns internal and never the
         * longer internal_and_external. Input such as "internal_and" matches neither label and
         * returns null.
         */
        public static DeltaSharingScopeEnum lookup(Object value) {
            return EnumSet.allOf(DeltaSharingScopeEnum.class).stream().filter(v -> v.label.equals(String.valueOf(value))).findFirst().orElse(null);
        }
    }

    /**
     * Eight repository hosting kinds. Their labels and constant names are written in lower camel
     * case.
     */
    public enum GitProviderEnum implements KosTermEnum {
        awsCodeCommit("awsCodeCommit", GIT_PROVIDER_AWS_CODE_COMMIT),
        azureDevOpsServices("azureDevOpsServices", GIT_PROVIDER_AZURE_DEVOPS_SERVICES),
        bitbucketCloud("bitbucketCloud", GIT_PROVIDER_BITBUCKET_CLOUD),
        bitbucketServer("bitbucketServer", GIT_PROVIDER_BITBUCKET_SERVER),
        gitHub("gitHub", GIT_PROVIDER_GITHUB),
        gitHubEnterprise("gitHubEnterprise", GIT_PROVIDER_GITHUB_ENTERPRISE),
        gitLab("gitLab", GIT_PROVIDER_GITLAB),
        gitLabEnterpriseEdition("gitLabEnterpriseEdition", GIT_PROVIDER_GITLAB_ENTERPRISE_EDITION),
        ;
        /**
         * Type resource for the hosting-kind values in the outer block.
         */
        public static final Resource TYPE_TERM = GitProvider;

        private final String label;
        private final Resource term;

        GitProviderEnum(String label, Resource term) {
            this.label = label;
            this.term = term;
        }

        /**
         * Each constant's term is its GIT_PROVIDER_ resource. For example, gitLab returns
         * GIT_PROVIDER_GITLAB.
         */
        @Override
        public Resource getTerm() {
            return term;
        }

        @Override
        public String toString() {
            return label;
        }

        /**
         * Camel case must match exactly. lookup("gitHub") returns gitHub, lookup("github") returns
         * null, and lookup("gitHubEnterprise") returns the enterprise constant rather than gitHub,
         * because equals does no prefix matching.
         */
        public static GitProviderEnum lookup(Object value) {
            return EnumSet.allOf(GitProviderEnum.class).stream().filter(v -> v.label.equals(String.valueOf(value))).findFirst().orElse(null);
        }
    }

    /**
     * Four alert kinds. Their outer resources use the PIPELINE_ALERT_ prefix, which differs from
     * this enum's name.
     */
    public enum PipelineNotificationAlertTypeEnum implements KosTermEnum {
        On_Flow_Failure("On_Flow_Failure", PIPELINE_ALERT_ON_FLOW_FAILURE),
        On_Update_Failure("On_Update_Failure", PIPELINE_ALERT_ON_UPDATE_FAILURE),
        On_Update_Fatal_Failure("On_Update_Fatal_Failure", PIPELINE_ALERT_ON_UPDATE_FATAL_FAILURE),
        On_Update_Success("On_Update_Success", PIPELINE_ALERT_ON_UPDATE_SUCCESS),
        ;
        /**
         * The alert type class resource for these four values.
         */
        public static final Resource TYPE_TERM = PipelineNotificationAlertType;

        private final String label;
        private final Resource term;

        PipelineNotificationAlertTypeEnum(String label, Resource term) {
            this.label = label;
            this.term = term;
        }

        /**
         * Returns the PIPELINE_ALERT_ resource for the constant. For example, On_Update_Success
         * returns PIPELINE_ALERT_ON_UPDATE_SUCCESS.
         */
        @Override
        public Resource getTerm() {
            return term;
        }

        @Override
        public String toString() {
            return label;
        }

        /**
         * Labels keep their capitals and underscores, so "On_Flow_Failure" matches and
         * "on_flow_failure" returns null.
         */
        public static PipelineNotificationAlertTypeEnum lookup(Object value) {
            return EnumSet.allOf(PipelineNotificationAlertTypeEnum.class).stream().filter(v -> v.label.equals(String.valueOf(value))).findFirst().orElse(null);
        }
    }

    /**
     * Nine states declared in alphabetical order, so ordinal() follows that order and no other.
     */
    public enum PipelineStateEnum implements KosTermEnum {
        Deleted("Deleted", PIPELINE_STATE_DELETED),
        Deploying("Deploying", PIPELINE_STATE_DEPLOYING),
        Failed("Failed", PIPELINE_STATE_FAILED),
        Idle("Idle", PIPELINE_STATE_IDLE),
        Recovering("Recovering", PIPELINE_STATE_RECOVERING),
        Resetting("Resetting", PIPELINE_STATE_RESETTING),
        Running("Running", PIPELINE_STATE_RUNNING),
        Starting("Starting", PIPELINE_STATE_STARTING),
        Stopping("Stopping", PIPELINE_STATE_STOPPING),
        ;
        /**
         * Type resource for the nine state values.
         */
        public static final Resource TYPE_TERM = PipelineState;

        private final String label;
        private final Resource term;

        PipelineStateEnum(String label, Resource term) {
            this.label = label;
            this.term = term;
        }

        /**
         * Returns the outer PIPELINE_STATE_ resource. For example, Idle returns
         * PIPELINE_STATE_IDLE.
         */
        @Override
        public Resource getTerm() {
            return term;
        }

        @Override
        public String toString() {
            return label;
        }

        /**
         * Returns null for any unknown or differently cased state. For example, lookup("RUNNING")
         * gives null and lookup("Running") gives Running, so callers must check the result before
         * calling getTerm.
         */
        public static PipelineStateEnum lookup(Object value) {
            return EnumSet.allOf(PipelineStateEnum.class).stream().filter(v -> v.label.equals(String.valueOf(value))).findFirst().orElse(null);
        }
    }

    /**
     * Two binding kinds with lower-case, underscore-separated labels.
     */
    public enum WorkspaceBindingTypeEnum implements KosTermEnum {
        read_only("read_only", WORKSPACE_BINDING_TYPE_READ_ONLY),
        read_write("read_write", WORKSPACE_BINDING_TYPE_READ_WRITE),
        ;
        /**
         * The workspace binding type class resource, the last TYPE_TERM in the file.
         */
        public static final Resource TYPE_TERM = WorkspaceBindingType;

        private final String label;
        private final Resource term;

        WorkspaceBindingTypeEnum(String label, Resource term) {
            this.label = label;
            this.term = term;
        }

        /**
         * Returns WORKSPACE_BINDING_TYPE_READ_ONLY or WORKSPACE_BINDING_TYPE_READ_WRITE.
         */
        @Override
        public Resource getTerm() {
            return term;
        }

        @Override
        public String toString() {
            return label;
        }

        /**
         * Only the underscore form matches. lookup("read-only") with a hyphen returns null, while
         * lookup("read_write") returns read_write.
         */
        public static WorkspaceBindingTypeEnum lookup(Object value) {
            return EnumSet.allOf(WorkspaceBindingTypeEnum.class).stream().filter(v -> v.label.equals(String.valueOf(value))).findFirst().orElse(null);
        }
    }

    
    /* classes */
    public static final Resource AccessControlPolicyType = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/AccessControlPolicyType");
    /**
     * Class resources in alphabetical order, each IRI being NS followed by the field name. Jena
     * Resource equality compares the underlying node, so these constants equal any node with the
     * same IRI read back from a graph. Several of them serve as TYPE_TERM of the nested enums.
     */
    public static final Resource ClusterAwsAttributes = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/ClusterAwsAttributes");
    /**
     * Some fields share a simple name with an imported type, as this one does with the
     * DatabricksAccessControl interface. Java settles this by context: the generator's return
     * types name the interface, but where a simple name could mean either a variable or a type,
     * Java takes the variable, so it refers to this field.
     */
    public static final Resource DatabricksAccessControl = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DatabricksAccessControl");
    public static final Resource DatabricksAttributeBasedAccessControl = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DatabricksAttributeBasedAccessControl");
    public static final Resource DatabricksColumnMaskAccessControl = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DatabricksColumnMaskAccessControl");
    public static final Resource DatabricksComputeCluster = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DatabricksComputeCluster");
    public static final Resource DatabricksExternalLocation = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DatabricksExternalLocation");
    public static final Resource DatabricksExternalLocationType = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DatabricksExternalLocationType");
    public static final Resource DatabricksFolder = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DatabricksFolder");
    public static final Resource DatabricksJob = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DatabricksJob");
    public static final Resource DatabricksJobSchedule = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DatabricksJobSchedule");
    public static final Resource DatabricksJobTask = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DatabricksJobTask");
    public static final Resource DatabricksMetricView = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DatabricksMetricView");
    public static final Resource DatabricksMetricViewDimension = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DatabricksMetricViewDimension");
    public static final Resource DatabricksMetricViewMeasure = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DatabricksMetricViewMeasure");
    public static final Resource DatabricksModel = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DatabricksModel");
    public static final Resource DatabricksNotebook = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DatabricksNotebook");
    public static final Resource DatabricksNotebookLanguage = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DatabricksNotebookLanguage");
    public static final Resource DatabricksNotification = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DatabricksNotification");
    public static final Resource DatabricksNotificationType = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DatabricksNotificationType");
    public static final Resource DatabricksObject = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DatabricksObject");
    public static final Resource DatabricksPipeline = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DatabricksPipeline");
    public static final Resource DatabricksPrivilege = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DatabricksPrivilege");
    /**
     * Class resource used as DatabricksPrivilegeTypeEnum.TYPE_TERM. The nineteen value resources
     * typed by it sit in the enum-values block.
     */
    public static final Resource DatabricksPrivilegeType = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DatabricksPrivilegeType");
    public static final Resource DatabricksQuery = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DatabricksQuery");
    public static final Resource DatabricksResource = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DatabricksResource");
    public static final Resource DatabricksRowFilterAccessControl = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DatabricksRowFilterAccessControl");
    public static final Resource DatabricksStorageCredential = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DatabricksStorageCredential");
    public static final Resource DatabricksTable = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DatabricksTable");
    public static final Resource DatabricksTaggable = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DatabricksTaggable");
    public static final Resource DatabricksTask = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DatabricksTask");
    public static final Resource DatabricksTaskLibrary = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DatabricksTaskLibrary");
    public static final Resource DatabricksTaskLibraryType = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DatabricksTaskLibraryType");
    public static final Resource DatabricksTaskSource = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DatabricksTaskSource");
    public static final Resource DatabricksTaskSourceType = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DatabricksTaskSourceType");
    public static final Resource DatabricksTaskType = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DatabricksTaskType");
    public static final Resource DatabricksUnityCatalogMetastore = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DatabricksUnityCatalogMetastore");
    public static final Resource DatabricksVolume = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DatabricksVolume");
    public static final Resource DatabricksVolumeType = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DatabricksVolumeType");
    public static final Resource DatabricksWorkspace = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DatabricksWorkspace");
    public static final Resource DatabricksWorkspaceBinding = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DatabricksWorkspaceBinding");
    public static final Resource DeltaSharingScope = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DeltaSharingScope");
    public static final Resource GitProvider = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/GitProvider");
    public static final Resource GitSource = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/GitSource");
    public static final Resource PipelineLibrary = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/PipelineLibrary");
    public static final Resource PipelineNotificationAlertType = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/PipelineNotificationAlertType");
    public static final Resource PipelineNotifications = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/PipelineNotifications");
    public static final Resource PipelineState = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/PipelineState");
    public static final Resource QueryParameter = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/QueryParameter");
    public static final Resource WorkspaceBindingType = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/WorkspaceBindingType");

    /* properties */
    public static final Property appliesToObject = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/appliesToObject");
    /**
     * Property terms fall into two runs, each sorted alphabetically on its own. This first run
     * ends at usingColumns, and the sort restarts at alertId.
     */
    public static final Property belongsToWorkspace = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/belongsToWorkspace");
    public static final Property bindsWorkspace = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/bindsWorkspace");
    public static final Property connectsToDatasource = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/connectsToDatasource");
    public static final Property containsAccessControl = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/containsAccessControl");
    public static final Property containsCatalog = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/containsCatalog");
    public static final Property containsCluster = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/containsCluster");
    public static final Property containsDatabricksResource = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/containsDatabricksResource");
    public static final Property containsTask = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/containsTask");
    public static final Property copiesDataTo = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/copiesDataTo");
    public static final Property definedOnObject = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/definedOnObject");
    public static final Property dependsOn = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/dependsOn");
    public static final Property executesPipeline = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/executesPipeline");
    public static final Property grantedBy = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/grantedBy");
    public static final Property grantedTo = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/grantedTo");
    public static final Property grantsPrivilege = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/grantsPrivilege");
    public static final Property hasAwsAttributes = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/hasAwsAttributes");
    public static final Property hasDatabricksTag = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/hasDatabricksTag");
    public static final Property hasDeltaSharingScope = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/hasDeltaSharingScope");
    public static final Property hasGitProvider = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/hasGitProvider");
    public static final Property hasGitSource = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/hasGitSource");
    public static final Property hasJobSchedule = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/hasJobSchedule");
    public static final Property hasLanguage = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/hasLanguage");
    public static final Property hasLibrary = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/hasLibrary");
    public static final Property hasLibraryType = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/hasLibraryType");
    public static final Property hasNotification = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/hasNotification");
    public static final Property hasNotificationAlertType = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/hasNotificationAlertType");
    public static final Property hasNotificationType = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/hasNotificationType");
    public static final Property hasPipelineLibrary = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/hasPipelineLibrary");
    public static final Property hasPipelineNotifications = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/hasPipelineNotifications");
    public static final Property hasPipelineState = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/hasPipelineState");
    public static final Property hasPolicyType = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/hasPolicyType");
    public static final Property hasQueryParameter = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/hasQueryParameter");
    public static final Property hasSource = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/hasSource");
    public static final Property hasTaskSourceType = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/hasTaskSourceType");
    public static final Property hasTaskType = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/hasTaskType");
    public static final Property hasType = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/hasType");
    public static final Property hasVolume = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/hasVolume");
    public static final Property hasVolumeType = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/hasVolumeType");
    public static final Property hasWorkspaceBinding = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/hasWorkspaceBinding");
    public static final Property hasWorkspaceBindingType = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/hasWorkspaceBindingType");
    public static final Property ingestsDataFrom = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/ingestsDataFrom");
    public static final Property isStoredIn = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/isStoredIn");
    public static final Property privilegeGrantedOnObject = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/privilegeGrantedOnObject");
    public static final Property registersModel = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/registersModel");
    public static final Property usesCluster = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/usesCluster");
    public static final Property usesFunction = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/usesFunction");
    public static final Property usesQuery = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/usesQuery");
    public static final Property usesStorageCredential = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/usesStorageCredential");
    public static final Property usingColumns = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/usingColumns");
    /**
     * Start of the second alphabetical run of properties, which continues through zoneId.
     */
    public static final Property alertId = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/alertId");
    public static final Property autoTerminationMinutes = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/autoTerminationMinutes");
    public static final Property autoscaleMaxWorkers = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/autoscaleMaxWorkers");
    public static final Property autoscaleMinWorkers = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/autoscaleMinWorkers");
    public static final Property availability = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/availability");
    public static final Property catalog = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/catalog");
    public static final Property cloud = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/cloud");
    public static final Property clusterDockerImageUrl = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/clusterDockerImageUrl");
    public static final Property clusterDriverNodeTypeId = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/clusterDriverNodeTypeId");
    public static final Property clusterNodeTypeId = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/clusterNodeTypeId");
    public static final Property clusterNumWorkers = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/clusterNumWorkers");
    public static final Property clusterSparkConfig = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/clusterSparkConfig");
    public static final Property clusterSparkVersion = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/clusterSparkVersion");
    public static final Property commands = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/commands");
    public static final Property content = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/content");
    public static final Property credential = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/credential");
    public static final Property dashboardId = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/dashboardId");
    public static final Property databricksTableFileCount = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/databricksTableFileCount");
    public static final Property databricksTableLocation = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/databricksTableLocation");
    public static final Property databricksTablePartitionColumns = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/databricksTablePartitionColumns");
    public static final Property databricksTableProvider = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/databricksTableProvider");
    public static final Property databricksTableSize = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/databricksTableSize");
    public static final Property databricksTableType = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/databricksTableType");
    public static final Property databricksTableVersion = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/databricksTableVersion");
    public static final Property ebsVolumeCount = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/ebsVolumeCount");
    public static final Property ebsVolumeIops = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/ebsVolumeIops");
    public static final Property ebsVolumeSize = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/ebsVolumeSize");
    public static final Property ebsVolumeThroughput = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/ebsVolumeThroughput");
    public static final Property ebsVolumeType = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/ebsVolumeType");
    public static final Property enableElasticDisk = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/enableElasticDisk");
    public static final Property enableLocalDiskEncryption = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/enableLocalDiskEncryption");
    public static final Property entryPoint = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/entryPoint");
    public static final Property exceptPrincipals = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/exceptPrincipals");
    public static final Property externalAccessEnabled = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/externalAccessEnabled");
    public static final Property filePath = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/filePath");
    public static final Property filter = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/filter");
    public static final Property firstOnDemand = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/firstOnDemand");
    public static final Property forSecurableType = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/forSecurableType");
    public static final Property format = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/format");
    public static final Property fullName = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/fullName");
    public static final Property fullRefresh = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/fullRefresh");
    public static final Property gitBranch = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/gitBranch");
    public static final Property gitUrl = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/gitUrl");
    public static final Property globalMetastoreId = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/globalMetastoreId");
    public static final Property inheritedFrom = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/inheritedFrom");
    public static final Property isDraft = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/isDraft");
    public static final Property jobCreatedBy = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/jobCreatedBy");
    public static final Property jobRunAs = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/jobRunAs");
    public static final Property jobScheduleCronExpression = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/jobScheduleCronExpression");
    public static final Property jobSchedulePauseStatus = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/jobSchedulePauseStatus");
    public static final Property jobScheduleTimeZone = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/jobScheduleTimeZone");
    public static final Property jobTimeout = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/jobTimeout");
    public static final Property libraryFilePath = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/libraryFilePath");
    public static final Property libraryNotebookPath = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/libraryNotebookPath");
    public static final Property mainClassName = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/mainClassName");
    public static final Property materializationEnabled = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/materializationEnabled");
    public static final Property maxConcurrentRuns = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/maxConcurrentRuns");
    public static final Property metastoreId = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/metastoreId");
    public static final Property notificationEmailRecipients = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/notificationEmailRecipients");
    public static final Property notificationOnFailure = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/notificationOnFailure");
    public static final Property notificationOnStart = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/notificationOnStart");
    public static final Property notificationOnSuccess = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/notificationOnSuccess");
    public static final Property onSecurableType = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/onSecurableType");
    public static final Property packageName = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/packageName");
    public static final Property parameterEnumOptions = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/parameterEnumOptions");
    public static final Property parameterName = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/parameterName");
    public static final Property parameterTitle = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/parameterTitle");
    public static final Property parameterType = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/parameterType");
    public static final Property parameterValue = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/parameterValue");
    /**
     * Inside StatefulGenerator, each method's argument named parameters hides this static field,
     * so there the name means the argument and not this Property. The field has to be qualified
     * with the outer class name to be reached there.
     */
    public static final Property parameters = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/parameters");
    public static final Property pipelineContinuous = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/pipelineContinuous");
    public static final Property pipelineCreatedBy = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/pipelineCreatedBy");
    public static final Property pipelineId = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/pipelineId");
    public static final Property pipelineRunAs = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/pipelineRunAs");
    public static final Property pipelineType = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/pipelineType");
    public static final Property predictiveOptimizationEnabled = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/predictiveOptimizationEnabled");
    public static final Property profilesDirectory = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/profilesDirectory");
    public static final Property projectDirectory = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/projectDirectory");
    public static final Property query = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/query");
    public static final Property queryId = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/queryId");
    public static final Property queryVersion = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/queryVersion");
    public static final Property region = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/region");
    public static final Property runtime = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/runtime");
    public static final Property schema = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/schema");
    public static final Property securableKind = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/securableKind");
    public static final Property securableType = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/securableType");
    public static final Property sourceTable = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/sourceTable");
    public static final Property sourceTableType = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/sourceTableType");
    public static final Property spotBidPricePercent = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/spotBidPricePercent");
    public static final Property sqlExpression = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/sqlExpression");
    public static final Property taskLibraryUri = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/taskLibraryUri");
    public static final Property taskMaxRetries = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/taskMaxRetries");
    public static final Property taskRetry = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/taskRetry");
    public static final Property taskRetryInterval = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/taskRetryInterval");
    public static final Property taskTimeout = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/taskTimeout");
    public static final Property toPrincipals = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/toPrincipals");
    public static final Property url = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/url");
    public static final Property useSessionIdentity = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/useSessionIdentity");
    public static final Property warehouse = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/warehouse");
    public static final Property workspacePath = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/workspacePath");
    public static final Property zoneId = ResourceFactory.createProperty("https://open-kos.org/ext/kos-databricks/zoneId");

    /* enum values */
    public static final Resource ACCESS_CONTROL_POLICY_TYPE_COLUMN_MASK = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/ACCESS_CONTROL_POLICY_TYPE_COLUMN_MASK");
    /**
     * Enum value resources, grouped by the enum that uses them. Each one is the term of exactly
     * one nested enum constant, and that is the only way getTerm reaches it. Their local names
     * repeat the field names.
     */
    public static final Resource ACCESS_CONTROL_POLICY_TYPE_ROW_FILTER = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/ACCESS_CONTROL_POLICY_TYPE_ROW_FILTER");
    public static final Resource DATABRICKS_EXTERNAL_LOCATION_TYPE_ADLS = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DATABRICKS_EXTERNAL_LOCATION_TYPE_ADLS");
    public static final Resource DATABRICKS_EXTERNAL_LOCATION_TYPE_S3 = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DATABRICKS_EXTERNAL_LOCATION_TYPE_S3");
    public static final Resource DATABRICKS_NOTEBOOK_LANGUAGE_PYTHON = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DATABRICKS_NOTEBOOK_LANGUAGE_PYTHON");
    public static final Resource DATABRICKS_NOTEBOOK_LANGUAGE_R = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DATABRICKS_NOTEBOOK_LANGUAGE_R");
    public static final Resource DATABRICKS_NOTEBOOK_LANGUAGE_SCALA = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DATABRICKS_NOTEBOOK_LANGUAGE_SCALA");
    public static final Resource DATABRICKS_NOTEBOOK_LANGUAGE_SQL = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DATABRICKS_NOTEBOOK_LANGUAGE_SQL");
    public static final Resource DATABRICKS_NOTIFICATION_TYPE_EMAIL = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DATABRICKS_NOTIFICATION_TYPE_EMAIL");
    public static final Resource DATABRICKS_NOTIFICATION_TYPE_WEBHOOK = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DATABRICKS_NOTIFICATION_TYPE_WEBHOOK");
    public static final Resource DATABRICKS_PRIVILEGE_TYPE_ALL_PRIVILEGES = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DATABRICKS_PRIVILEGE_TYPE_ALL_PRIVILEGES");
    public static final Resource DATABRICKS_PRIVILEGE_TYPE_APPLY_TAG = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DATABRICKS_PRIVILEGE_TYPE_APPLY_TAG");
    public static final Resource DATABRICKS_PRIVILEGE_TYPE_BROWSE = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DATABRICKS_PRIVILEGE_TYPE_BROWSE");
    public static final Resource DATABRICKS_PRIVILEGE_TYPE_CREATE_FUNCTION = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DATABRICKS_PRIVILEGE_TYPE_CREATE_FUNCTION");
    public static final Resource DATABRICKS_PRIVILEGE_TYPE_CREATE_MATERIALIZED_VIEW = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DATABRICKS_PRIVILEGE_TYPE_CREATE_MATERIALIZED_VIEW");
    public static final Resource DATABRICKS_PRIVILEGE_TYPE_CREATE_MODEL = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DATABRICKS_PRIVILEGE_TYPE_CREATE_MODEL");
    public static final Resource DATABRICKS_PRIVILEGE_TYPE_CREATE_SCHEMA = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DATABRICKS_PRIVILEGE_TYPE_CREATE_SCHEMA");
    public static final Resource DATABRICKS_PRIVILEGE_TYPE_CREATE_TABLE = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DATABRICKS_PRIVILEGE_TYPE_CREATE_TABLE");
    public static final Resource DATABRICKS_PRIVILEGE_TYPE_CREATE_VOLUME = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DATABRICKS_PRIVILEGE_TYPE_CREATE_VOLUME");
    public static final Resource DATABRICKS_PRIVILEGE_TYPE_EXECUTE = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DATABRICKS_PRIVILEGE_TYPE_EXECUTE");
    public static final Resource DATABRICKS_PRIVILEGE_TYPE_EXTERNAL_USE_SCHEMA = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DATABRICKS_PRIVILEGE_TYPE_EXTERNAL_USE_SCHEMA");
    public static final Resource DATABRICKS_PRIVILEGE_TYPE_MANAGE = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DATABRICKS_PRIVILEGE_TYPE_MANAGE");
    public static final Resource DATABRICKS_PRIVILEGE_TYPE_MODIFY = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DATABRICKS_PRIVILEGE_TYPE_MODIFY");
    public static final Resource DATABRICKS_PRIVILEGE_TYPE_READ_VOLUME = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DATABRICKS_PRIVILEGE_TYPE_READ_VOLUME");
    public static final Resource DATABRICKS_PRIVILEGE_TYPE_REFRESH = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DATABRICKS_PRIVILEGE_TYPE_REFRESH");
    public static final Resource DATABRICKS_PRIVILEGE_TYPE_SELECT = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DATABRICKS_PRIVILEGE_TYPE_SELECT");
    public static final Resource DATABRICKS_PRIVILEGE_TYPE_USE_CATALOG = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DATABRICKS_PRIVILEGE_TYPE_USE_CATALOG");
    public static final Resource DATABRICKS_PRIVILEGE_TYPE_USE_SCHEMA = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DATABRICKS_PRIVILEGE_TYPE_USE_SCHEMA");
    public static final Resource DATABRICKS_PRIVILEGE_TYPE_WRITE_VOLUME = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DATABRICKS_PRIVILEGE_TYPE_WRITE_VOLUME");
    public static final Resource DATABRICKS_TASK_LIBRARY_TYPE_CRAN = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DATABRICKS_TASK_LIBRARY_TYPE_CRAN");
    public static final Resource DATABRICKS_TASK_LIBRARY_TYPE_EGG = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DATABRICKS_TASK_LIBRARY_TYPE_EGG");
    public static final Resource DATABRICKS_TASK_LIBRARY_TYPE_JAR = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DATABRICKS_TASK_LIBRARY_TYPE_JAR");
    public static final Resource DATABRICKS_TASK_LIBRARY_TYPE_MAVEN = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DATABRICKS_TASK_LIBRARY_TYPE_MAVEN");
    public static final Resource DATABRICKS_TASK_LIBRARY_TYPE_PYPI = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DATABRICKS_TASK_LIBRARY_TYPE_PYPI");
    public static final Resource DATABRICKS_TASK_LIBRARY_TYPE_WHL = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DATABRICKS_TASK_LIBRARY_TYPE_WHL");
    /**
     * Task source values use the DATABRICKS_TASK_SOURCE_ prefix without TYPE, unlike the
     * neighbouring groups, so a search built from the enum name will not find them.
     */
    public static final Resource DATABRICKS_TASK_SOURCE_DBFS_S3 = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DATABRICKS_TASK_SOURCE_DBFS_S3");
    public static final Resource DATABRICKS_TASK_SOURCE_GIT = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DATABRICKS_TASK_SOURCE_GIT");
    public static final Resource DATABRICKS_TASK_SOURCE_WORKSPACE = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DATABRICKS_TASK_SOURCE_WORKSPACE");
    public static final Resource DATABRICKS_TASK_TYPE_DBT = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DATABRICKS_TASK_TYPE_DBT");
    public static final Resource DATABRICKS_TASK_TYPE_NOTEBOOK = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DATABRICKS_TASK_TYPE_NOTEBOOK");
    public static final Resource DATABRICKS_TASK_TYPE_PIPELINE = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DATABRICKS_TASK_TYPE_PIPELINE");
    public static final Resource DATABRICKS_TASK_TYPE_PYTHON_SCRIPT = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DATABRICKS_TASK_TYPE_PYTHON_SCRIPT");
    public static final Resource DATABRICKS_TASK_TYPE_PYTHON_WHEEL = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DATABRICKS_TASK_TYPE_PYTHON_WHEEL");
    public static final Resource DATABRICKS_TASK_TYPE_SPARK_JAR = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DATABRICKS_TASK_TYPE_SPARK_JAR");
    public static final Resource DATABRICKS_TASK_TYPE_SPARK_SUBMIT = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DATABRICKS_TASK_TYPE_SPARK_SUBMIT");
    public static final Resource DATABRICKS_TASK_TYPE_SQL = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DATABRICKS_TASK_TYPE_SQL");
    public static final Resource DATABRICKS_VOLUME_TYPE_EXTERNAL = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DATABRICKS_VOLUME_TYPE_EXTERNAL");
    public static final Resource DATABRICKS_VOLUME_TYPE_MANAGED = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DATABRICKS_VOLUME_TYPE_MANAGED");
    public static final Resource DELTA_SHARING_SCOPE_INTERNAL = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DELTA_SHARING_SCOPE_INTERNAL");
    public static final Resource DELTA_SHARING_SCOPE_INTERNAL_AND_EXTERNAL = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/DELTA_SHARING_SCOPE_INTERNAL_AND_EXTERNAL");
    public static final Resource GIT_PROVIDER_AWS_CODE_COMMIT = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/GIT_PROVIDER_AWS_CODE_COMMIT");
    public static final Resource GIT_PROVIDER_AZURE_DEVOPS_SERVICES = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/GIT_PROVIDER_AZURE_DEVOPS_SERVICES");
    public static final Resource GIT_PROVIDER_BITBUCKET_CLOUD = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/GIT_PROVIDER_BITBUCKET_CLOUD");
    public static final Resource GIT_PROVIDER_BITBUCKET_SERVER = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/GIT_PROVIDER_BITBUCKET_SERVER");
    public static final Resource GIT_PROVIDER_GITHUB = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/GIT_PROVIDER_GITHUB");
    public static final Resource GIT_PROVIDER_GITHUB_ENTERPRISE = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/GIT_PROVIDER_GITHUB_ENTERPRISE");
    public static final Resource GIT_PROVIDER_GITLAB = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/GIT_PROVIDER_GITLAB");
    public static final Resource GIT_PROVIDER_GITLAB_ENTERPRISE_EDITION = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/GIT_PROVIDER_GITLAB_ENTERPRISE_EDITION");
    /**
     * The alert values use the PIPELINE_ALERT_ prefix rather than one derived from
     * PipelineNotificationAlertTypeEnum. They are tied to that enum only by its constant
     * arguments.
     */
    public static final Resource PIPELINE_ALERT_ON_FLOW_FAILURE = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/PIPELINE_ALERT_ON_FLOW_FAILURE");
    public static final Resource PIPELINE_ALERT_ON_UPDATE_FAILURE = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/PIPELINE_ALERT_ON_UPDATE_FAILURE");
    public static final Resource PIPELINE_ALERT_ON_UPDATE_FATAL_FAILURE = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/PIPELINE_ALERT_ON_UPDATE_FATAL_FAILURE");
    public static final Resource PIPELINE_ALERT_ON_UPDATE_SUCCESS = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/PIPELINE_ALERT_ON_UPDATE_SUCCESS");
    public static final Resource PIPELINE_STATE_DELETED = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/PIPELINE_STATE_DELETED");
    public static final Resource PIPELINE_STATE_DEPLOYING = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/PIPELINE_STATE_DEPLOYING");
    public static final Resource PIPELINE_STATE_FAILED = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/PIPELINE_STATE_FAILED");
    public static final Resource PIPELINE_STATE_IDLE = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/PIPELINE_STATE_IDLE");
    public static final Resource PIPELINE_STATE_RECOVERING = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/PIPELINE_STATE_RECOVERING");
    public static final Resource PIPELINE_STATE_RESETTING = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/PIPELINE_STATE_RESETTING");
    public static final Resource PIPELINE_STATE_RUNNING = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/PIPELINE_STATE_RUNNING");
    public static final Resource PIPELINE_STATE_STARTING = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/PIPELINE_STATE_STARTING");
    public static final Resource PIPELINE_STATE_STOPPING = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/PIPELINE_STATE_STOPPING");
    /**
     * The two workspace binding values close the block. Each is read once, when the enum is
     * initialized, and then shared by its constant.
     */
    public static final Resource WORKSPACE_BINDING_TYPE_READ_ONLY = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/WORKSPACE_BINDING_TYPE_READ_ONLY");
    public static final Resource WORKSPACE_BINDING_TYPE_READ_WRITE = ResourceFactory.createResource("https://open-kos.org/ext/kos-databricks/WORKSPACE_BINDING_TYPE_READ_WRITE");
}
