/*
 * Declares the RDF vocabulary for a Teradata extension of the KOS schema as Jena constants, and
 * provides a generator that creates instances of that vocabulary. Every class, property and
 * individual term is a Jena resource whose IRI is NS followed by its local name. Each value enum
 * pairs a string label with one of the individual constants and names its class in TYPE_TERM, so
 * callers turn text into a term with lookup and then getTerm. StatefulGenerator comes from the two
 * statefulGenerator factories and holds either a Jena Model or a TripleSink plus an IRI base. It
 * coins IRIs for functions and user-defined methods and wraps each IRI in an implementation object
 * that writes to whichever target it holds.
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
import org.garvora.teradata.TeradataFunction;
import org.garvora.teradata.TeradataFunctionImpl;
import org.garvora.teradata.TeradataFunctionIriParameters;
import org.garvora.teradata.TeradataFunctionMint;
import org.garvora.teradata.TeradataUserDefinedMethod;
import org.garvora.teradata.TeradataUserDefinedMethodImpl;
import org.garvora.teradata.TeradataUserDefinedMethodIriParameters;
import org.garvora.teradata.TeradataUserDefinedMethodMint;

/**
 * Every term below is a shared static constant. Resources made by ResourceFactory are not tied to
 * any model, so the same objects can be used in any Model or sink as subjects, predicates or
 * objects.
 */
public class TeradataKosTerms
{
    /**
     * Namespace prefix for every term in this class. Each constant's IRI is this string with the
     * local name appended directly after the trailing slash, so changing it changes every term IRI
     * at once.
     */
    public static final String NS = "https://open-kos.org/ext/kos-teradata/";

    /**
     * Prefix-to-namespace table, built once as an immutable map that keeps insertion order.
     * Guava's builder rejects a repeated key when build runs, so adding a prefix that is already
     * listed makes class initialization fail. The kos-teradata entry holds the same string as NS.
     */
    public static final Map<String, String> CANONICAL_NS_MAP = ImmutableMap.<String, String>builder()
    .put("kos-codegen", "https://open-kos.org/codegen/")
    .put("kos-teradata", "https://open-kos.org/ext/kos-teradata/")
    .put("owl", "http://www.w3.org/2002/07/owl#")
    .put("rdf", "http://www.w3.org/1999/02/22-rdf-syntax-ns#")
    .put("xml", "http://www.w3.org/XML/1998/namespace")
    .put("xsd", "http://www.w3.org/2001/XMLSchema#")
    .put("rdfs", "http://www.w3.org/2000/01/rdf-schema#")
    .put("prov", "http://www.w3.org/ns/prov#")
    .put("kos", "https://open-kos.org/schema/")
    .build();


    /*
     * Classes
     */

    public static final Resource ActionTime = ResourceFactory.createResource(NS + "ActionTime");
    /**
     * Class terms. Eleven of them, starting with ActionTime just above, serve as TYPE_TERM of the
     * value enums further down. The IRI comes from the quoted local name, not from the field name,
     * so renaming a field leaves its IRI unchanged.
     */
    public static final Resource ApplicationCategory = ResourceFactory.createResource(NS + "ApplicationCategory");
    public static final Resource CharacterType = ResourceFactory.createResource(NS + "CharacterType");
    public static final Resource DataAccess = ResourceFactory.createResource(NS + "DataAccess");
    public static final Resource ParameterStyle = ResourceFactory.createResource(NS + "ParameterStyle");
    public static final Resource SourceFileLanguage = ResourceFactory.createResource(NS + "SourceFileLanguage");
    public static final Resource TeradataDatabase = ResourceFactory.createResource(NS + "TeradataDatabase");
    public static final Resource TeradataExecutable = ResourceFactory.createResource(NS + "TeradataExecutable");
    /**
     * This field has the same simple name as the imported TeradataFunction interface. Java keeps
     * field and type names apart, so the generator's return types still refer to the interface,
     * while a bare expression TeradataFunction in this class means this resource.
     */
    public static final Resource TeradataFunction = ResourceFactory.createResource(NS + "TeradataFunction");
    public static final Resource TeradataStoredProcedure = ResourceFactory.createResource(NS + "TeradataStoredProcedure");
    public static final Resource TeradataTrigger = ResourceFactory.createResource(NS + "TeradataTrigger");
    /**
     * Same name sharing as above: the field and the imported TeradataUserDefinedMethod type
     * coexist, and type positions in the generator resolve to the interface.
     */
    public static final Resource TeradataUserDefinedMethod = ResourceFactory.createResource(NS + "TeradataUserDefinedMethod");
    public static final Resource TeradataUserDefinedType = ResourceFactory.createResource(NS + "TeradataUserDefinedType");
    public static final Resource TriggerEvent = ResourceFactory.createResource(NS + "TriggerEvent");
    public static final Resource TriggerKind = ResourceFactory.createResource(NS + "TriggerKind");
    public static final Resource UdtKind = ResourceFactory.createResource(NS + "UdtKind");
    public static final Resource UdtOrderingCategory = ResourceFactory.createResource(NS + "UdtOrderingCategory");
    public static final Resource UdtOrderingForm = ResourceFactory.createResource(NS + "UdtOrderingForm");
    public static final Resource UserDefinedType = ResourceFactory.createResource(NS + "UserDefinedType");

    /*
     * Properties
     */


    public static final Property containsFunction = ResourceFactory.createProperty(NS + "containsFunction");
    /**
     * Property terms are created with createProperty rather than createResource, so they are typed
     * as Jena Property and can be used directly as predicates when statements are written.
     */
    public static final Property containsStoredProcedure = ResourceFactory.createProperty(NS + "containsStoredProcedure");
    public static final Property containsTrigger = ResourceFactory.createProperty(NS + "containsTrigger");
    public static final Property containsUserDefinedType = ResourceFactory.createProperty(NS + "containsUserDefinedType");
    public static final Property firedAtInstant = ResourceFactory.createProperty(NS + "firedAtInstant");
    public static final Property firedOnEvent = ResourceFactory.createProperty(NS + "firedOnEvent");
    public static final Property hasApplicationCategory = ResourceFactory.createProperty(NS + "hasApplicationCategory");
    public static final Property hasCharacterType = ResourceFactory.createProperty(NS + "hasCharacterType");
    public static final Property hasDataAccess = ResourceFactory.createProperty(NS + "hasDataAccess");
    public static final Property hasEvaluationType = ResourceFactory.createProperty(NS + "hasEvaluationType");
    public static final Property hasOrderingCategory = ResourceFactory.createProperty(NS + "hasOrderingCategory");
    public static final Property hasOrderingForm = ResourceFactory.createProperty(NS + "hasOrderingForm");
    public static final Property hasParameterStyle = ResourceFactory.createProperty(NS + "hasParameterStyle");
    public static final Property hasSourceFileLanguage = ResourceFactory.createProperty(NS + "hasSourceFileLanguage");
    public static final Property isOfType = ResourceFactory.createProperty(NS + "isOfType");


    /**
     * Second group of property terms. As in the first group, each IRI is the namespace plus the
     * exact, case-sensitive local name in quotes.
     */
    public static final Property allOperatorsSupported = ResourceFactory.createProperty(NS + "allOperatorsSupported");
    public static final Property defaultNullSpecifiedForArray = ResourceFactory.createProperty(NS + "defaultNullSpecifiedForArray");
    public static final Property defaultTransformGroup = ResourceFactory.createProperty(NS + "defaultTransformGroup");
    public static final Property externalFileReference = ResourceFactory.createProperty(NS + "externalFileReference");
    public static final Property isCalledOnNullInput = ResourceFactory.createProperty(NS + "isCalledOnNullInput");
    public static final Property isCompressionSupported = ResourceFactory.createProperty(NS + "isCompressionSupported");
    public static final Property isDeterministic = ResourceFactory.createProperty(NS + "isDeterministic");
    public static final Property isEncryptionSupported = ResourceFactory.createProperty(NS + "isEncryptionSupported");
    public static final Property isExecutionProtected = ResourceFactory.createProperty(NS + "isExecutionProtected");
    public static final Property isFinal = ResourceFactory.createProperty(NS + "isFinal");
    public static final Property isInstantiable = ResourceFactory.createProperty(NS + "isInstantiable");
    public static final Property isTriggerEnabled = ResourceFactory.createProperty(NS + "isTriggerEnabled");
    public static final Property numberOfParameters = ResourceFactory.createProperty(NS + "numberOfParameters");
    public static final Property orderNumber = ResourceFactory.createProperty(NS + "orderNumber");
    public static final Property permanentSpace = ResourceFactory.createProperty(NS + "permanentSpace");
    public static final Property platform = ResourceFactory.createProperty(NS + "platform");
    public static final Property spoolSpace = ResourceFactory.createProperty(NS + "spoolSpace");
    public static final Property temporarySpace = ResourceFactory.createProperty(NS + "temporarySpace");
    public static final Property triggerDefinition = ResourceFactory.createProperty(NS + "triggerDefinition");

    /*
     * Individuals
     */


    public static final Resource AFTER_SQL_EXECUTION = ResourceFactory.createResource(NS + "AFTER_SQL_EXECUTION");
    /**
     * Individuals are named in upper case, while the value enums below pair each one with a
     * mixed-case label. For example, label Before_Sql_Execution maps to the individual whose local
     * name is BEFORE_SQL_EXECUTION, so label text and IRI local name differ only in letter case.
     */
    public static final Resource BEFORE_SQL_EXECUTION = ResourceFactory.createResource(NS + "BEFORE_SQL_EXECUTION");
    public static final Resource CLI_APPLICATION_CATEGORY = ResourceFactory.createResource(NS + "CLI_APPLICATION_CATEGORY");
    public static final Resource CONTAINS_SQL_DATA = ResourceFactory.createResource(NS + "CONTAINS_SQL_DATA");
    public static final Resource CPP_SOURCE_FILE = ResourceFactory.createResource(NS + "CPP_SOURCE_FILE");
    public static final Resource C_OR_CPP_APPLICATION_CATEGORY = ResourceFactory.createResource(NS + "C_OR_CPP_APPLICATION_CATEGORY");
    public static final Resource C_SOURCE_FILE = ResourceFactory.createResource(NS + "C_SOURCE_FILE");
    public static final Resource DELETE_EVENT = ResourceFactory.createResource(NS + "DELETE_EVENT");
    public static final Resource DISTINCT_UDT_TYPE = ResourceFactory.createResource(NS + "DISTINCT_UDT_TYPE");
    public static final Resource DOT_NET_APPLICATION_CATEGORY = ResourceFactory.createResource(NS + "DOT_NET_APPLICATION_CATEGORY");
    public static final Resource EQUALS_ONLY_ORDERING_FORM = ResourceFactory.createResource(NS + "EQUALS_ONLY_ORDERING_FORM");
    public static final Resource EVALUATED_FOR_EACH_ROW = ResourceFactory.createResource(NS + "EVALUATED_FOR_EACH_ROW");
    public static final Resource EVALUATED_FOR_STATEMENT = ResourceFactory.createResource(NS + "EVALUATED_FOR_STATEMENT");
    public static final Resource FULL_ORDERING_FORM = ResourceFactory.createResource(NS + "FULL_ORDERING_FORM");
    public static final Resource GENERAL_PARAMETER_STYLE = ResourceFactory.createResource(NS + "GENERAL_PARAMETER_STYLE");
    public static final Resource GRAPHIC_CHARACTER = ResourceFactory.createResource(NS + "GRAPHIC_CHARACTER");
    public static final Resource INSERT_EVENT = ResourceFactory.createResource(NS + "INSERT_EVENT");
    public static final Resource INTERNAL_PARAMETER_STYLE = ResourceFactory.createResource(NS + "INTERNAL_PARAMETER_STYLE");
    public static final Resource INTERNAL_SQL_PARAMETER_STYLE = ResourceFactory.createResource(NS + "INTERNAL_SQL_PARAMETER_STYLE");
    public static final Resource INTERNAL_UDT_TYPE = ResourceFactory.createResource(NS + "INTERNAL_UDT_TYPE");
    public static final Resource JAVA_APP_APPLICATION_CATEGORY = ResourceFactory.createResource(NS + "JAVA_APP_APPLICATION_CATEGORY");
    public static final Resource JAVA_PARAMETER_STYLE = ResourceFactory.createResource(NS + "JAVA_PARAMETER_STYLE");
    public static final Resource JAVA_SOURCE_FILE = ResourceFactory.createResource(NS + "JAVA_SOURCE_FILE");
    public static final Resource KANJI1_CHARACTER = ResourceFactory.createResource(NS + "KANJI1_CHARACTER");
    public static final Resource KANJISJIS_CHARACTER = ResourceFactory.createResource(NS + "KANJISJIS_CHARACTER");
    public static final Resource LATIN_CHARACTER = ResourceFactory.createResource(NS + "LATIN_CHARACTER");
    public static final Resource MAP_ORDERING_CATEGORY = ResourceFactory.createResource(NS + "MAP_ORDERING_CATEGORY");
    public static final Resource MODIFIES_SQL_DATA = ResourceFactory.createResource(NS + "MODIFIES_SQL_DATA");
    public static final Resource NONE_ORDERING_FORM = ResourceFactory.createResource(NS + "NONE_ORDERING_FORM");
    public static final Resource NO_SQL_DATA = ResourceFactory.createResource(NS + "NO_SQL_DATA");
    public static final Resource ODBC_APPLICATION_CATEGORY = ResourceFactory.createResource(NS + "ODBC_APPLICATION_CATEGORY");
    public static final Resource OTHER_TYPE_CHARACTER = ResourceFactory.createResource(NS + "OTHER_TYPE_CHARACTER");
    public static final Resource READS_SQL_DATA = ResourceFactory.createResource(NS + "READS_SQL_DATA");
    public static final Resource RELATIVE_ORDERING_CATEGORY = ResourceFactory.createResource(NS + "RELATIVE_ORDERING_CATEGORY");
    public static final Resource SAS_SOURCE_FILE = ResourceFactory.createResource(NS + "SAS_SOURCE_FILE");
    public static final Resource SQL_PARAMETER_STYLE = ResourceFactory.createResource(NS + "SQL_PARAMETER_STYLE");
    public static final Resource SQL_SOURCE_FILE = ResourceFactory.createResource(NS + "SQL_SOURCE_FILE");
    public static final Resource SQL_TABLE_PARAMETER_STYLE = ResourceFactory.createResource(NS + "SQL_TABLE_PARAMETER_STYLE");
    public static final Resource STRUCTURE_UDT_TYPE = ResourceFactory.createResource(NS + "STRUCTURE_UDT_TYPE");
    public static final Resource UNICODE_CHARACTER = ResourceFactory.createResource(NS + "UNICODE_CHARACTER");
    public static final Resource UPDATE_EVENT = ResourceFactory.createResource(NS + "UPDATE_EVENT");

    /**
     * Returns a generator that builds each instance against the given Jena Model, which it keeps
     * in a field for its whole life.
     */
    public static StatefulGenerator statefulGenerator(Model model, String iriBase)
    {
        return new StatefulGenerator(model, iriBase);
    }

    /**
     * Returns a generator that writes through the given TripleSink instead of a model. The
     * constructors are package-private, so code outside this package obtains generators only
     * through these two factories.
     */
    public static StatefulGenerator statefulGenerator(TripleSink sink, String iriBase)
    {
        return new StatefulGenerator(sink, iriBase);
    }

/**
 * Enumeration for values of the class ActionTime
 */
    public enum ActionTimeEnum implements KosTermEnum
    {
        /**
         * Each constant carries a label, which toString returns and lookup matches, and an
         * individual, which getTerm returns. The constant names equal their labels here, but
         * lookup compares only the label string.
         */
        After_Sql_Execution("After_Sql_Execution", AFTER_SQL_EXECUTION),
        Before_Sql_Execution("Before_Sql_Execution", BEFORE_SQL_EXECUTION);

        /**
         * Exposes the vocabulary class ActionTime alongside its values, so code holding the enum
         * can reach the class term without naming the outer constant.
         */
        public static final Resource TYPE_TERM = ActionTime;

        private final String label;
        private final Resource term;

        private ActionTimeEnum(String label, Resource term)
        {
            this.label = label;
            this.term = term;
        }

        /**
         * Returns the very constant passed to the constructor rather than building a new resource.
         */
        @Override
        public Resource getTerm()
        {
            return term;
        }

        /**
         * Returning the label rather than the constant name is what lets lookup accept a constant.
         * String.valueOf calls toString, so lookup(After_Sql_Execution) finds After_Sql_Execution
         * itself.
         */
        @Override
        public String toString()
        {
            return label;
        }

        /**
         * Scans every constant on each call and returns the first whose label equals
         * String.valueOf(value), or null when none does. Matching is exact and case-sensitive:
         * "Before_Sql_Execution" returns Before_Sql_Execution, while "BEFORE_SQL_EXECUTION"
         * returns null. A null argument becomes the text null, which matches no label, so it also
         * yields null rather than throwing.
         */
        public static ActionTimeEnum lookup(Object value)
        {
            return EnumSet.allOf(ActionTimeEnum.class).stream().filter(v -> v.label.equals(String.valueOf(value))).findFirst().orElse(null);
        }

    }

/**
 * Enumeration for values of the class ApplicationCategory
 */
    public enum ApplicationCategoryEnum implements KosTermEnum
    {
        /**
         * Five values whose labels keep mixed-case parts such as CLI and CPP. Lookup needs that
         * exact spelling: "C_Or_CPP_Application_Category" matches, but
         * "C_OR_CPP_APPLICATION_CATEGORY" does not.
         */
        CLI_Application_Category("CLI_Application_Category", CLI_APPLICATION_CATEGORY),
        C_Or_CPP_Application_Category("C_Or_CPP_Application_Category", C_OR_CPP_APPLICATION_CATEGORY),
        DOT_NET_Application_Category("DOT_NET_Application_Category", DOT_NET_APPLICATION_CATEGORY),
        Java_App_Application_Category("Java_App_Application_Category", JAVA_APP_APPLICATION_CATEGORY),
        ODBC_Application_Category("ODBC_Application_Category", ODBC_APPLICATION_CATEGORY);

        public static final Resource TYPE_TERM = ApplicationCategory;

        private final String label;
        private final Resource term;

        private ApplicationCategoryEnum(String label, Resource term)
        {
            this.label = label;
            this.term = term;
        }

        @Override
        public Resource getTerm()
        {
            return term;
        }

        @Override
        public String toString()
        {
            return label;
        }

        public static ApplicationCategoryEnum lookup(Object value)
        {
            // Same linear scan as the other enums. A miss compares all five labels and then
            // returns null, so callers must test for null because no default value is supplied.
            return EnumSet.allOf(ApplicationCategoryEnum.class).stream().filter(v -> v.label.equals(String.valueOf(value))).findFirst().orElse(null);
        }

    }

/**
 * Enumeration for values of the class CharacterType
 */
    public enum CharacterTypeEnum implements KosTermEnum
    {
        /**
         * Six values, each mapping a label to its character individual. KanjiSJIS mixes cases
         * within one word, and "KanjiSJIS_Character" is the only text lookup accepts for it.
         */
        Graphic_Character("Graphic_Character", GRAPHIC_CHARACTER),
        Kanji1_Character("Kanji1_Character", KANJI1_CHARACTER),
        KanjiSJIS_Character("KanjiSJIS_Character", KANJISJIS_CHARACTER),
        Latin_Character("Latin_Character", LATIN_CHARACTER),
        Other_Type_Character("Other_Type_Character", OTHER_TYPE_CHARACTER),
        Unicode_Character("Unicode_Character", UNICODE_CHARACTER);

        public static final Resource TYPE_TERM = CharacterType;

        private final String label;
        private final Resource term;

        private CharacterTypeEnum(String label, Resource term)
        {
            this.label = label;
            this.term = term;
        }

        @Override
        public Resource getTerm()
        {
            return term;
        }

        @Override
        public String toString()
        {
            return label;
        }

        public static CharacterTypeEnum lookup(Object value)
        {
            // Non-string arguments work when their text form equals a label. For example, a
            // StringBuilder holding Latin_Character resolves to Latin_Character, because only
            // String.valueOf of the argument is compared.
            return EnumSet.allOf(CharacterTypeEnum.class).stream().filter(v -> v.label.equals(String.valueOf(value))).findFirst().orElse(null);
        }

    }

/**
 * Enumeration for values of the class DataAccess
 */
    public enum DataAccessEnum implements KosTermEnum
    {
        /**
         * Four values whose labels write SQL in upper case inside otherwise mixed-case text, e.g.
         * label Reads_SQL_Data for the READS_SQL_DATA individual.
         */
        Contains_SQL_Data("Contains_SQL_Data", CONTAINS_SQL_DATA),
        Modifies_SQL_Data("Modifies_SQL_Data", MODIFIES_SQL_DATA),
        No_SQL_Data("No_SQL_Data", NO_SQL_DATA),
        Reads_SQL_Data("Reads_SQL_Data", READS_SQL_DATA);

        public static final Resource TYPE_TERM = DataAccess;

        private final String label;
        private final Resource term;

        private DataAccessEnum(String label, Resource term)
        {
            this.label = label;
            this.term = term;
        }

        @Override
        public Resource getTerm()
        {
            return term;
        }

        @Override
        public String toString()
        {
            return label;
        }

        public static DataAccessEnum lookup(Object value)
        {
            // Unknown or misspelled text gives null rather than an exception, so a bad input value
            // produces no term at all.
            return EnumSet.allOf(DataAccessEnum.class).stream().filter(v -> v.label.equals(String.valueOf(value))).findFirst().orElse(null);
        }

    }

/**
 * Enumeration for values of the class ParameterStyle
 */
    public enum ParameterStyleEnum implements KosTermEnum
    {
        /**
         * Six values. Internal_Parameter_Style and Internal_SQL_Parameter_Style are separate
         * labels, and equals compares whole strings, so neither can match the other by prefix.
         */
        General_Parameter_Style("General_Parameter_Style", GENERAL_PARAMETER_STYLE),
        Internal_Parameter_Style("Internal_Parameter_Style", INTERNAL_PARAMETER_STYLE),
        Internal_SQL_Parameter_Style("Internal_SQL_Parameter_Style", INTERNAL_SQL_PARAMETER_STYLE),
        Java_Parameter_Style("Java_Parameter_Style", JAVA_PARAMETER_STYLE),
        SQL_Parameter_Style("SQL_Parameter_Style", SQL_PARAMETER_STYLE),
        SQL_Table_Parameter_Style("SQL_Table_Parameter_Style", SQL_TABLE_PARAMETER_STYLE);

        public static final Resource TYPE_TERM = ParameterStyle;

        private final String label;
        private final Resource term;

        private ParameterStyleEnum(String label, Resource term)
        {
            this.label = label;
            this.term = term;
        }

        @Override
        public Resource getTerm()
        {
            return term;
        }

        @Override
        public String toString()
        {
            return label;
        }

        public static ParameterStyleEnum lookup(Object value)
        {
            // Because the filter applies equals to the whole label, padded input such as "
            // SQL_Parameter_Style" returns null. Input must already be trimmed.
            return EnumSet.allOf(ParameterStyleEnum.class).stream().filter(v -> v.label.equals(String.valueOf(value))).findFirst().orElse(null);
        }

    }

/**
 * Enumeration for values of the class SourceFileLanguage
 */
    public enum SourceFileLanguageEnum implements KosTermEnum
    {
        /**
         * Five values. Declaration order sets ordinal order and the order lookup scans, but the
         * labels are all distinct, so scan order never changes which constant is found.
         */
        CPP_Source_File("CPP_Source_File", CPP_SOURCE_FILE),
        C_Source_File("C_Source_File", C_SOURCE_FILE),
        Java_Source_File("Java_Source_File", JAVA_SOURCE_FILE),
        SAS_Source_File("SAS_Source_File", SAS_SOURCE_FILE),
        SQL_Source_File("SQL_Source_File", SQL_SOURCE_FILE);

        public static final Resource TYPE_TERM = SourceFileLanguage;

        private final String label;
        private final Resource term;

        private SourceFileLanguageEnum(String label, Resource term)
        {
            this.label = label;
            this.term = term;
        }

        @Override
        public Resource getTerm()
        {
            return term;
        }

        @Override
        public String toString()
        {
            return label;
        }

        public static SourceFileLanguageEnum lookup(Object value)
        {
            return EnumSet.allOf(SourceFileLanguageEnum.class).stream().filter(v -> v.label.equals(String.valueOf(value))).findFirst().orElse(null);
        }

    }

/**
 * Enumeration for values of the class TriggerEvent
 */
    public enum TriggerEventEnum implements KosTermEnum
    {
        /**
         * Three values, one for each event individual declared above.
         */
        Delete_Event("Delete_Event", DELETE_EVENT),
        Insert_Event("Insert_Event", INSERT_EVENT),
        Update_Event("Update_Event", UPDATE_EVENT);

        public static final Resource TYPE_TERM = TriggerEvent;

        private final String label;
        private final Resource term;

        private TriggerEventEnum(String label, Resource term)
        {
            this.label = label;
            this.term = term;
        }

        @Override
        public Resource getTerm()
        {
            return term;
        }

        @Override
        public String toString()
        {
            return label;
        }

        /**
         * Returns null for text outside the three labels, including lower-case forms such as
         * "delete_event".
         */
        public static TriggerEventEnum lookup(Object value)
        {
            return EnumSet.allOf(TriggerEventEnum.class).stream().filter(v -> v.label.equals(String.valueOf(value))).findFirst().orElse(null);
        }

    }

/**
 * Enumeration for values of the class TriggerKind
 */
    public enum TriggerKindEnum implements KosTermEnum
    {
        /**
         * Two values mapping the two labels to the EVALUATED_FOR_EACH_ROW and
         * EVALUATED_FOR_STATEMENT individuals.
         */
        Evaluated_For_Each_Row("Evaluated_For_Each_Row", EVALUATED_FOR_EACH_ROW),
        Evaluated_For_Statement("Evaluated_For_Statement", EVALUATED_FOR_STATEMENT);

        public static final Resource TYPE_TERM = TriggerKind;

        private final String label;
        private final Resource term;

        private TriggerKindEnum(String label, Resource term)
        {
            this.label = label;
            this.term = term;
        }

        @Override
        public Resource getTerm()
        {
            return term;
        }

        @Override
        public String toString()
        {
            return label;
        }

        public static TriggerKindEnum lookup(Object value)
        {
            return EnumSet.allOf(TriggerKindEnum.class).stream().filter(v -> v.label.equals(String.valueOf(value))).findFirst().orElse(null);
        }

    }

/**
 * Enumeration for values of the class UdtKind
 */
    public enum UdtKindEnum implements KosTermEnum
    {
        /**
         * Three values whose labels write Udt in mixed case, e.g. "Distinct_Udt_Type" maps to
         * DISTINCT_UDT_TYPE.
         */
        Distinct_Udt_Type("Distinct_Udt_Type", DISTINCT_UDT_TYPE),
        Internal_Udt_Type("Internal_Udt_Type", INTERNAL_UDT_TYPE),
        Structure_Udt_Type("Structure_Udt_Type", STRUCTURE_UDT_TYPE);

        public static final Resource TYPE_TERM = UdtKind;

        private final String label;
        private final Resource term;

        private UdtKindEnum(String label, Resource term)
        {
            this.label = label;
            this.term = term;
        }

        @Override
        public Resource getTerm()
        {
            return term;
        }

        @Override
        public String toString()
        {
            return label;
        }

        public static UdtKindEnum lookup(Object value)
        {
            return EnumSet.allOf(UdtKindEnum.class).stream().filter(v -> v.label.equals(String.valueOf(value))).findFirst().orElse(null);
        }

    }

/**
 * Enumeration for values of the class UdtOrderingCategory
 */
    public enum UdtOrderingCategoryEnum implements KosTermEnum
    {
        /**
         * Two values, each pairing a label with the ordering-category individual of the same
         * spelling in upper case.
         */
        Map_Ordering_Category("Map_Ordering_Category", MAP_ORDERING_CATEGORY),
        Relative_Ordering_Category("Relative_Ordering_Category", RELATIVE_ORDERING_CATEGORY);

        public static final Resource TYPE_TERM = UdtOrderingCategory;

        private final String label;
        private final Resource term;

        private UdtOrderingCategoryEnum(String label, Resource term)
        {
            this.label = label;
            this.term = term;
        }

        @Override
        public Resource getTerm()
        {
            return term;
        }

        @Override
        public String toString()
        {
            return label;
        }

        public static UdtOrderingCategoryEnum lookup(Object value)
        {
            return EnumSet.allOf(UdtOrderingCategoryEnum.class).stream().filter(v -> v.label.equals(String.valueOf(value))).findFirst().orElse(null);
        }

    }

/**
 * Enumeration for values of the class UdtOrderingForm
 */
    public enum UdtOrderingFormEnum implements KosTermEnum
    {
        /**
         * Three values. As in every enum here, lookup resolves only the exact label, e.g.
         * "Full_Ordering_Form" to Full_Ordering_Form.
         */
        Equals_Only_Ordering_Form("Equals_Only_Ordering_Form", EQUALS_ONLY_ORDERING_FORM),
        Full_Ordering_Form("Full_Ordering_Form", FULL_ORDERING_FORM),
        None_Ordering_Form("None_Ordering_Form", NONE_ORDERING_FORM);

        public static final Resource TYPE_TERM = UdtOrderingForm;

        private final String label;
        private final Resource term;

        private UdtOrderingFormEnum(String label, Resource term)
        {
            this.label = label;
            this.term = term;
        }

        @Override
        public Resource getTerm()
        {
            return term;
        }

        @Override
        public String toString()
        {
            return label;
        }

        public static UdtOrderingFormEnum lookup(Object value)
        {
            return EnumSet.allOf(UdtOrderingFormEnum.class).stream().filter(v -> v.label.equals(String.valueOf(value))).findFirst().orElse(null);
        }

    }

    /**
     * Holds one output target. The Model constructor leaves sink null, the TripleSink constructor
     * leaves model null, and every generate method picks its target by testing model for null.
     * Fields are final, so a generator cannot be switched to another target; create a new one
     * instead.
     */
    public static class StatefulGenerator extends KosOntologyGeneratorBase
    {
        private final Model model;
        private final TripleSink sink;
        /**
         * Base handed to every IRI coining call, both the hash-based and the mint-based one, so
         * all IRIs from one generator share it.
         */
        private final String iriBase;

        /**
         * Model-backed form. Sink is set to null explicitly, so the null test in the generate
         * methods takes the model branch.
         */
        StatefulGenerator(Model model, String iriBase)
        {
            this.model = model;
            this.sink = null;
            this.iriBase = iriBase;
        }

        /**
         * Sink-backed form. With model null, every generate method falls through to the sink
         * branch.
         */
        StatefulGenerator(TripleSink sink, String iriBase)
        {
            this.model = null;
            this.sink = sink;
            this.iriBase = iriBase;
        }

        
/**
 * Builds the IRI with the inherited coinIriFromHash, passing the base, two fixed "fn" arguments
 * and the six naming strings in this order. Reordering the arguments changes what coinIriFromHash
 * receives and so may change every IRI this produces.
 */
public String coinTeradataFunctionIri(String context, String subcontext, String dblocation, String dbid, String schema, String specificName)
{
    return coinIriFromHash(iriBase, "fn", "fn", context, subcontext, dblocation, dbid, schema, specificName);
}

/**
 * Coins the IRI once, inside whichever branch is taken, and wraps it in a TeradataFunctionImpl
 * bound to the model when one is held, otherwise to the sink. Nothing is cached, so each call
 * builds a new wrapper object.
 */
public TeradataFunction generateTeradataFunction(String context, String subcontext, String dblocation, String dbid, String schema, String specificName)
{
    return model != null ?
        new TeradataFunctionImpl(model, coinTeradataFunctionIri(context, subcontext, dblocation, dbid, schema, specificName)) :
        new TeradataFunctionImpl(sink, coinTeradataFunctionIri(context, subcontext, dblocation, dbid, schema, specificName));
}

/**
 * Leaves IRI creation entirely to the supplied mint, which receives this generator's base and the
 * parameters. The hash-based scheme above is not involved, so the two overloads need not agree on
 * the IRI for the same function.
 */
public String coinTeradataFunctionIri(TeradataFunctionIriParameters parameters, TeradataFunctionMint mint)
{
    return mint.coinIri(iriBase, parameters);
}

/**
 * Same target choice as the six-string overload, with the IRI coming from the mint instead. A null
 * mint fails as soon as coinIri is invoked on it.
 */
public TeradataFunction generateTeradataFunction(TeradataFunctionIriParameters parameters, TeradataFunctionMint mint)
{
    return model != null ?
        new TeradataFunctionImpl(model, coinTeradataFunctionIri(parameters, mint)) :
        new TeradataFunctionImpl(sink, coinTeradataFunctionIri(parameters, mint));
}
/**
 * Coins user-defined method IRIs by calling coinIriFromHash with the same fixed arguments and the
 * same field order as coinTeradataFunctionIri.
 */
public String coinTeradataUserDefinedMethodIri(String context, String subcontext, String dblocation, String dbid, String schema, String specificName)
{
    return coinIriFromHash(iriBase, "fn", "fn", context, subcontext, dblocation, dbid, schema, specificName);
}

/**
 * Wraps the coined IRI in a TeradataUserDefinedMethodImpl, bound to the model if one was given at
 * construction and to the sink otherwise.
 */
public TeradataUserDefinedMethod generateTeradataUserDefinedMethod(String context, String subcontext, String dblocation, String dbid, String schema, String specificName)
{
    return model != null ?
        new TeradataUserDefinedMethodImpl(model, coinTeradataUserDefinedMethodIri(context, subcontext, dblocation, dbid, schema, specificName)) :
        new TeradataUserDefinedMethodImpl(sink, coinTeradataUserDefinedMethodIri(context, subcontext, dblocation, dbid, schema, specificName));
}

/**
 * Mint-based coining for user-defined methods: the mint alone decides the IRI from the base and
 * the parameters.
 */
public String coinTeradataUserDefinedMethodIri(TeradataUserDefinedMethodIriParameters parameters, TeradataUserDefinedMethodMint mint)
{
    return mint.coinIri(iriBase, parameters);
}

/**
 * Like the mint-based function overload, this computes the IRI only on the branch taken and
 * returns a new wrapper on every call, keeping no record of earlier results.
 */
public TeradataUserDefinedMethod generateTeradataUserDefinedMethod(TeradataUserDefinedMethodIriParameters parameters, TeradataUserDefinedMethodMint mint)
{
    return model != null ?
        new TeradataUserDefinedMethodImpl(model, coinTeradataUserDefinedMethodIri(parameters, mint)) :
        new TeradataUserDefinedMethodImpl(sink, coinTeradataUserDefinedMethodIri(parameters, mint));
}
}
}
