/*
 * Declares the constant RDF vocabulary of the kos-azure namespace and a generator that builds
 * typed node wrappers over it. Class and property terms are Jena resources created once, at class
 * initialization, from literal IRIs. Three nested enums map fixed string labels to their own
 * individual term resources so raw values can be turned into terms. A caller gets a
 * StatefulGenerator from one of the two statefulGenerator factories, which fixes an IRI base and
 * either a Jena Model or a TripleSink. Each generate method then coins an IRI from that base and
 * wraps it in the matching Impl class, bound to whichever of the two stores was supplied.
 */
package org.garvora;

import com.google.common.collect.ImmutableMap;

import java.util.EnumSet;
import java.util.Map;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Property;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.ResourceFactory;
import org.garvora.azure.CalculatedTable;
import org.garvora.azure.CalculatedTableImpl;
import org.garvora.azure.CalculatedTableIriParameters;
import org.garvora.azure.CalculatedTableMint;
import org.garvora.azure.CalculationGroup;
import org.garvora.azure.CalculationGroupImpl;
import org.garvora.azure.CalculationGroupIriParameters;
import org.garvora.azure.CalculationGroupMint;
import org.garvora.azure.CalculationItem;
import org.garvora.azure.CalculationItemImpl;
import org.garvora.azure.CalculationItemIriParameters;
import org.garvora.azure.CalculationItemMint;
import org.garvora.azure.LogicalColumn;
import org.garvora.azure.LogicalColumnImpl;
import org.garvora.azure.LogicalColumnIriParameters;
import org.garvora.azure.LogicalColumnMint;
import org.garvora.azure.LogicalTable;
import org.garvora.azure.LogicalTableImpl;
import org.garvora.azure.LogicalTableIriParameters;
import org.garvora.azure.LogicalTableMint;
import org.garvora.azure.Measure;
import org.garvora.azure.MeasureImpl;
import org.garvora.azure.MeasureIriParameters;
import org.garvora.azure.MeasureMint;
import org.garvora.azure.RefreshSchedule;
import org.garvora.azure.RefreshScheduleImpl;
import org.garvora.azure.RefreshScheduleIriParameters;
import org.garvora.azure.RefreshScheduleMint;
import org.garvora.generator.KosOntologyGeneratorBase;
import org.garvora.sink.TripleSink;

/**
 * Every member declared here is static, so the class is used only through its constants, enums and
 * factory methods and carries no per-instance data.
 */
public class AzureKosTerms {
    /**
     * Namespace shared by every term below. The term fields spell out their full IRIs as literals
     * instead of concatenating NS, so changing this value alone would not move them; only the
     * "kos-azure" prefix entry would follow it.
     */
    public static final String NS = "https://open-kos.org/ext/kos-azure/";

    /**
     * Prefix-to-namespace pairs for serialization. Guava's ImmutableMap keeps insertion order, and
     * build() throws IllegalArgumentException on a repeated key, so adding a prefix that is
     * already listed fails during class initialization. The built map rejects later puts, so a
     * caller needing extra prefixes must copy it first.
     */
    public static final Map<String, String> CANONICAL_NS_MAP = ImmutableMap.<String,String>builder()
        .put("kos-codegen","https://open-kos.org/codegen/")
        .put("kos-azure",NS)
        .put("owl","http://www.w3.org/2002/07/owl#")
        .put("rdf","http://www.w3.org/1999/02/22-rdf-syntax-ns#")
        .put("xml","http://www.w3.org/XML/1998/namespace")
        .put("xsd","http://www.w3.org/2001/XMLSchema#")
        .put("rdfs","http://www.w3.org/2000/01/rdf-schema#")
        .put("prov","http://www.w3.org/ns/prov#")
        .put("kos" ,"https://open-kos.org/schema/")
        .build();

// classes

    public static final Resource AccessControlList =
            ResourceFactory.createResource("https://open-kos.org/ext/kos-azure/AccessControlList");

    /**
     * ResourceFactory makes resources that are tied to no Model, so these constants can be used as
     * subject or object in any model or sink. Jena compares resources by IRI, so a resource read
     * back from a model equals the constant whenever the IRIs match.
     */
    public static final Resource Activity =
            ResourceFactory.createResource("https://open-kos.org/ext/kos-azure/Activity");

    public static final Resource ActivityPolicy =
            ResourceFactory.createResource("https://open-kos.org/ext/kos-azure/ActivityPolicy");

    public static final Resource App =
            ResourceFactory.createResource("https://open-kos.org/ext/kos-azure/App");

    public static final Resource AzureResource =
            ResourceFactory.createResource("https://open-kos.org/ext/kos-azure/AzureResource");

    public static final Resource AzureUserGroup =
            ResourceFactory.createResource("https://open-kos.org/ext/kos-azure/AzureUserGroup");

    /**
     * This field shares its simple name with the imported org.garvora.azure.CalculatedTable
     * interface, as do CalculationGroup, CalculationItem, LogicalColumn, LogicalTable, Measure and
     * RefreshSchedule. Java keeps variable names and type names apart, so the generator's return
     * types below still resolve to the interfaces and not to these Resource fields.
     */
    public static final Resource CalculatedTable =
            ResourceFactory.createResource("https://open-kos.org/ext/kos-azure/CalculatedTable");

    public static final Resource CalculationGroup =
            ResourceFactory.createResource("https://open-kos.org/ext/kos-azure/CalculationGroup");

    public static final Resource CalculationItem =
            ResourceFactory.createResource("https://open-kos.org/ext/kos-azure/CalculationItem");

    public static final Resource Dashboard =
            ResourceFactory.createResource("https://open-kos.org/ext/kos-azure/Dashboard");

    public static final Resource DashboardTile =
            ResourceFactory.createResource("https://open-kos.org/ext/kos-azure/DashboardTile");

    public static final Resource DataSource =
            ResourceFactory.createResource("https://open-kos.org/ext/kos-azure/DataSource");

    public static final Resource Dataflow =
            ResourceFactory.createResource("https://open-kos.org/ext/kos-azure/Dataflow");

    public static final Resource DataflowGen2 =
            ResourceFactory.createResource("https://open-kos.org/ext/kos-azure/DataflowGen2");

    public static final Resource EmbeddableResource =
            ResourceFactory.createResource("https://open-kos.org/ext/kos-azure/EmbeddableResource");

    public static final Resource EndorsableResource =
            ResourceFactory.createResource("https://open-kos.org/ext/kos-azure/EndorsableResource");

    public static final Resource Endorsement =
            ResourceFactory.createResource("https://open-kos.org/ext/kos-azure/Endorsement");

    /**
     * Used as TYPE_TERM by EndorsementBadgeEnum, whose three constants carry the
     * ENDORSEMENT_BADGE_* individual terms declared after that enum.
     */
    public static final Resource EndorsementBadge =
            ResourceFactory.createResource("https://open-kos.org/ext/kos-azure/EndorsementBadge");

    public static final Resource LogicalColumn =
            ResourceFactory.createResource("https://open-kos.org/ext/kos-azure/LogicalColumn");

    public static final Resource LogicalTable =
            ResourceFactory.createResource("https://open-kos.org/ext/kos-azure/LogicalTable");

    public static final Resource Measure =
            ResourceFactory.createResource("https://open-kos.org/ext/kos-azure/Measure");

    public static final Resource NameValueTypeTuple =
            ResourceFactory.createResource("https://open-kos.org/ext/kos-azure/NameValueTypeTuple");

    public static final Resource Parameter =
            ResourceFactory.createResource("https://open-kos.org/ext/kos-azure/Parameter");

    /**
     * Used as TYPE_TERM by PermissionTypeEnum, whose constants carry the three PERMISSION_TYPE_*
     * terms.
     */
    public static final Resource PermissionType =
            ResourceFactory.createResource("https://open-kos.org/ext/kos-azure/PermissionType");

    public static final Resource Pipeline =
            ResourceFactory.createResource("https://open-kos.org/ext/kos-azure/Pipeline");

    public static final Resource RefreshSchedule =
            ResourceFactory.createResource("https://open-kos.org/ext/kos-azure/RefreshSchedule");

    public static final Resource Report =
            ResourceFactory.createResource("https://open-kos.org/ext/kos-azure/Report");

    public static final Resource ReportPage =
            ResourceFactory.createResource("https://open-kos.org/ext/kos-azure/ReportPage");

    /**
     * Used as TYPE_TERM by ReportTypeEnum, whose two constants carry the REPORT_TYPE_* terms.
     */
    public static final Resource ReportType =
            ResourceFactory.createResource("https://open-kos.org/ext/kos-azure/ReportType");

    public static final Resource SchedulableResource =
            ResourceFactory.createResource("https://open-kos.org/ext/kos-azure/SchedulableResource");

    public static final Resource SemanticModel =
            ResourceFactory.createResource("https://open-kos.org/ext/kos-azure/SemanticModel");

    public static final Resource Variable =
            ResourceFactory.createResource("https://open-kos.org/ext/kos-azure/Variable");

    public static final Resource Workspace =
            ResourceFactory.createResource("https://open-kos.org/ext/kos-azure/Workspace");

// properties

    public static final Property belongsToPipeline =
            ResourceFactory.createProperty("https://open-kos.org/ext/kos-azure/belongsToPipeline");

    /**
     * Properties are built with createProperty rather than createResource so they can serve as
     * statement predicates. As with the classes, each IRI is the namespace followed by the local
     * name, written out in full.
     */
    public static final Property calculatesValuesFrom =
            ResourceFactory.createProperty("https://open-kos.org/ext/kos-azure/calculatesValuesFrom");

    public static final Property certifiedBy =
            ResourceFactory.createProperty("https://open-kos.org/ext/kos-azure/certifiedBy");

    public static final Property containsActivity =
            ResourceFactory.createProperty("https://open-kos.org/ext/kos-azure/containsActivity");

    public static final Property dependsOnActivity =
            ResourceFactory.createProperty("https://open-kos.org/ext/kos-azure/dependsOnActivity");

    public static final Property dependsOnDataFrom =
            ResourceFactory.createProperty("https://open-kos.org/ext/kos-azure/dependsOnDataFrom");

    public static final Property hasAcl =
            ResourceFactory.createProperty("https://open-kos.org/ext/kos-azure/hasAcl");

    public static final Property hasCalculationGroup =
            ResourceFactory.createProperty("https://open-kos.org/ext/kos-azure/hasCalculationGroup");

    public static final Property hasCalculationItem =
            ResourceFactory.createProperty("https://open-kos.org/ext/kos-azure/hasCalculationItem");

    public static final Property hasDataSource =
            ResourceFactory.createProperty("https://open-kos.org/ext/kos-azure/hasDataSource");

    public static final Property hasDataSourceConnectionAttribute =
            ResourceFactory.createProperty("https://open-kos.org/ext/kos-azure/hasDataSourceConnectionAttribute");

    public static final Property hasDataflow =
            ResourceFactory.createProperty("https://open-kos.org/ext/kos-azure/hasDataflow");

    public static final Property hasEndorsementBadge =
            ResourceFactory.createProperty("https://open-kos.org/ext/kos-azure/hasEndorsementBadge");

    public static final Property hasMeasure =
            ResourceFactory.createProperty("https://open-kos.org/ext/kos-azure/hasMeasure");

    public static final Property hasParameter =
            ResourceFactory.createProperty("https://open-kos.org/ext/kos-azure/hasParameter");

    public static final Property hasPermission =
            ResourceFactory.createProperty("https://open-kos.org/ext/kos-azure/hasPermission");

    public static final Property hasRefreshSchedule =
            ResourceFactory.createProperty("https://open-kos.org/ext/kos-azure/hasRefreshSchedule");

    public static final Property hasReportPage =
            ResourceFactory.createProperty("https://open-kos.org/ext/kos-azure/hasReportPage");

    public static final Property hasReportType =
            ResourceFactory.createProperty("https://open-kos.org/ext/kos-azure/hasReportType");

    public static final Property hasSemanticModel =
            ResourceFactory.createProperty("https://open-kos.org/ext/kos-azure/hasSemanticModel");

    public static final Property hasTabularDataSource =
            ResourceFactory.createProperty("https://open-kos.org/ext/kos-azure/hasTabularDataSource");

    public static final Property hasVariable =
            ResourceFactory.createProperty("https://open-kos.org/ext/kos-azure/hasVariable");

    public static final Property importsDataFrom =
            ResourceFactory.createProperty("https://open-kos.org/ext/kos-azure/importsDataFrom");

    public static final Property isAssociatedWith =
            ResourceFactory.createProperty("https://open-kos.org/ext/kos-azure/isAssociatedWith");

    public static final Property isDependentOn =
            ResourceFactory.createProperty("https://open-kos.org/ext/kos-azure/isDependentOn");

    public static final Property receivedEndorsement =
            ResourceFactory.createProperty("https://open-kos.org/ext/kos-azure/receivedEndorsement");

    public static final Property retryGovernedByPolicy =
            ResourceFactory.createProperty("https://open-kos.org/ext/kos-azure/retryGovernedByPolicy");

    public static final Property specifiesAccessFor =
            ResourceFactory.createProperty("https://open-kos.org/ext/kos-azure/specifiesAccessFor");

    public static final Property wasPublishedFrom =
            ResourceFactory.createProperty("https://open-kos.org/ext/kos-azure/wasPublishedFrom");

    public static final Property writesToDestination =
            ResourceFactory.createProperty("https://open-kos.org/ext/kos-azure/writesToDestination");

    public static final Property calculationItemExpression =
            ResourceFactory.createProperty("https://open-kos.org/ext/kos-azure/calculationItemExpression");

    public static final Property columnIsHidden =
            ResourceFactory.createProperty("https://open-kos.org/ext/kos-azure/columnIsHidden");

    public static final Property columnType =
            ResourceFactory.createProperty("https://open-kos.org/ext/kos-azure/columnType");

    public static final Property dataCategory =
            ResourceFactory.createProperty("https://open-kos.org/ext/kos-azure/dataCategory");

    public static final Property dataSourceType =
            ResourceFactory.createProperty("https://open-kos.org/ext/kos-azure/dataSourceType");

    public static final Property dataType =
            ResourceFactory.createProperty("https://open-kos.org/ext/kos-azure/dataType");

    public static final Property dayOfMonth =
            ResourceFactory.createProperty("https://open-kos.org/ext/kos-azure/dayOfMonth");

    public static final Property dayOfWeek =
            ResourceFactory.createProperty("https://open-kos.org/ext/kos-azure/dayOfWeek");

    public static final Property direction =
            ResourceFactory.createProperty("https://open-kos.org/ext/kos-azure/direction");

    public static final Property embedUrl =
            ResourceFactory.createProperty("https://open-kos.org/ext/kos-azure/embedUrl");

    public static final Property enabled =
            ResourceFactory.createProperty("https://open-kos.org/ext/kos-azure/enabled");

    public static final Property expression =
            ResourceFactory.createProperty("https://open-kos.org/ext/kos-azure/expression");

    public static final Property formatString =
            ResourceFactory.createProperty("https://open-kos.org/ext/kos-azure/formatString");

    public static final Property frequency =
            ResourceFactory.createProperty("https://open-kos.org/ext/kos-azure/frequency");

    public static final Property isEnteredDataTable =
            ResourceFactory.createProperty("https://open-kos.org/ext/kos-azure/isEnteredDataTable");

    public static final Property isReadOnly =
            ResourceFactory.createProperty("https://open-kos.org/ext/kos-azure/isReadOnly");

    public static final Property location =
            ResourceFactory.createProperty("https://open-kos.org/ext/kos-azure/location");

    public static final Property measureFormatString =
            ResourceFactory.createProperty("https://open-kos.org/ext/kos-azure/measureFormatString");

    public static final Property measureIsHidden =
            ResourceFactory.createProperty("https://open-kos.org/ext/kos-azure/measureIsHidden");

    public static final Property nameValueTypeTupleName =
            ResourceFactory.createProperty("https://open-kos.org/ext/kos-azure/nameValueTypeTupleName");

    public static final Property nameValueTypeTupleType =
            ResourceFactory.createProperty("https://open-kos.org/ext/kos-azure/nameValueTypeTupleType");

    public static final Property nameValueTypeTupleValue =
            ResourceFactory.createProperty("https://open-kos.org/ext/kos-azure/nameValueTypeTupleValue");

    public static final Property pageIsHidden =
            ResourceFactory.createProperty("https://open-kos.org/ext/kos-azure/pageIsHidden");

    public static final Property recurrenceInterval =
            ResourceFactory.createProperty("https://open-kos.org/ext/kos-azure/recurrenceInterval");

    public static final Property retry =
            ResourceFactory.createProperty("https://open-kos.org/ext/kos-azure/retry");

    public static final Property retryIntervalInSeconds =
            ResourceFactory.createProperty("https://open-kos.org/ext/kos-azure/retryIntervalInSeconds");

    public static final Property scheduleEndTime =
            ResourceFactory.createProperty("https://open-kos.org/ext/kos-azure/scheduleEndTime");

    public static final Property scheduleStartTime =
            ResourceFactory.createProperty("https://open-kos.org/ext/kos-azure/scheduleStartTime");

    public static final Property secureInput =
            ResourceFactory.createProperty("https://open-kos.org/ext/kos-azure/secureInput");

    public static final Property secureOutput =
            ResourceFactory.createProperty("https://open-kos.org/ext/kos-azure/secureOutput");

    public static final Property sourceExpression =
            ResourceFactory.createProperty("https://open-kos.org/ext/kos-azure/sourceExpression");

    public static final Property subscriptionId =
            ResourceFactory.createProperty("https://open-kos.org/ext/kos-azure/subscriptionId");

    public static final Property summarizedBy =
            ResourceFactory.createProperty("https://open-kos.org/ext/kos-azure/summarizedBy");

    public static final Property tableIsHidden =
            ResourceFactory.createProperty("https://open-kos.org/ext/kos-azure/tableIsHidden");

    public static final Property timeOfDay =
            ResourceFactory.createProperty("https://open-kos.org/ext/kos-azure/timeOfDay");

    public static final Property timeZone =
            ResourceFactory.createProperty("https://open-kos.org/ext/kos-azure/timeZone");

    public static final Property timeout =
            ResourceFactory.createProperty("https://open-kos.org/ext/kos-azure/timeout");

    public static final Property userGroupName =
            ResourceFactory.createProperty("https://open-kos.org/ext/kos-azure/userGroupName");

    /**
     * Returns a new generator on every call, with no caching. Two calls with the same model and
     * base give independent generators whose wrappers are all constructed over that one model. The
     * generator constructors are package-private, so code outside org.garvora must come through
     * these factories.
     */
    public static StatefulGenerator statefulGenerator(Model model, String iriBase) {
        return new StatefulGenerator(model, iriBase);
    }

    /**
     * Same as the Model overload, but the generator hands the sink to every Impl it builds and
     * never consults a Model.
     */
    public static StatefulGenerator statefulGenerator(TripleSink sink, String iriBase) {
        return new StatefulGenerator(sink, iriBase);
    }

    /**
     * Maps the three endorsement-badge labels to their individual terms. Implementing KosTermEnum
     * lets callers treat all three enums alike through getTerm. Each label equals its constant's
     * name, including the underscore in Master_Data.
     */
    public enum EndorsementBadgeEnum implements KosTermEnum{
        /**
         * The term arguments read outer static fields declared further down. Building these
         * constants first triggers full initialization of AzureKosTerms if it has not yet run. Its
         * static initializers never touch the enums, so those fields are already non-null here.
         */
        Certified("Certified",AzureKosTerms.ENDORSEMENT_BADGE_CERTIFIED),
        Master_Data("Master_Data",AzureKosTerms.ENDORSEMENT_BADGE_MASTER_DATA),
        Promoted("Promoted",AzureKosTerms.ENDORSEMENT_BADGE_PROMOTED),;

        /**
         * The same Resource instance as AzureKosTerms.EndorsementBadge, exposed on the enum so a
         * caller holding only the enum type can reach its class term.
         */
        public static final Resource TYPE_TERM = EndorsementBadge;

        private final String label;
        /**
         * Holds a reference to the shared outer constant, so Certified.getTerm() ==
         * AzureKosTerms.ENDORSEMENT_BADGE_CERTIFIED holds by identity, not only by equals.
         */
        private final org.apache.jena.rdf.model.Resource term;

        EndorsementBadgeEnum(String label, Resource term) {
            this.label = label;
            this.term = term;
        }

        @Override
        public Resource getTerm() {
            return term;
        }

        @Override
        public String toString() {
            // Returns the label instead of relying on Enum's default name. lookup depends on this
            // when it is given an enum constant, because String.valueOf then calls this method.
            return this.label;
        }

        /**
         * Compares String.valueOf(value) with each label, case-sensitively, scanning a fresh
         * EnumSet in declaration order. A miss returns null rather than throwing. For example,
         * lookup("Promoted") gives Promoted. lookup("promoted") gives null, and so does
         * lookup(null), because String.valueOf turns a null Object into "null". lookup(Certified)
         * gives Certified because its toString is "Certified".
         */
        public static EndorsementBadgeEnum lookup(Object value) {
            return EnumSet.allOf(EndorsementBadgeEnum.class).stream()
                .filter(v -> v.label.equals(String.valueOf(value))).findFirst().orElse(null);
        }
    }

    public static final Resource ENDORSEMENT_BADGE_CERTIFIED =
            ResourceFactory.createResource("https://open-kos.org/ext/kos-azure/ENDORSEMENT_BADGE_CERTIFIED");

    public static final Resource ENDORSEMENT_BADGE_MASTER_DATA =
            ResourceFactory.createResource("https://open-kos.org/ext/kos-azure/ENDORSEMENT_BADGE_MASTER_DATA");

    public static final Resource ENDORSEMENT_BADGE_PROMOTED =
            ResourceFactory.createResource("https://open-kos.org/ext/kos-azure/ENDORSEMENT_BADGE_PROMOTED");

    /**
     * Same shape as EndorsementBadgeEnum, for the Execute, Read and Write permission terms. Labels
     * equal the constant names, so lookup("Write") returns Write and lookup("WRITE") returns null.
     */
    public enum PermissionTypeEnum implements KosTermEnum{
        Execute("Execute",AzureKosTerms.PERMISSION_TYPE_EXECUTE),
        Read("Read",AzureKosTerms.PERMISSION_TYPE_READ),
        Write("Write",AzureKosTerms.PERMISSION_TYPE_WRITE),;

        public static final Resource TYPE_TERM = PermissionType;

        private final String label;
        private final org.apache.jena.rdf.model.Resource term;

        PermissionTypeEnum(String label, Resource term) {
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
         * Any object is accepted: a non-String value matches when its toString equals a label. A
         * StringBuilder holding "Read" therefore resolves to Read. Labels are distinct, so at most
         * one constant can match.
         */
        public static PermissionTypeEnum lookup(Object value) {
            return EnumSet.allOf(PermissionTypeEnum.class).stream()
                .filter(v -> v.label.equals(String.valueOf(value))).findFirst().orElse(null);
        }
    }

    public static final Resource PERMISSION_TYPE_EXECUTE =
            ResourceFactory.createResource("https://open-kos.org/ext/kos-azure/PERMISSION_TYPE_EXECUTE");

    public static final Resource PERMISSION_TYPE_READ =
            ResourceFactory.createResource("https://open-kos.org/ext/kos-azure/PERMISSION_TYPE_READ");

    public static final Resource PERMISSION_TYPE_WRITE =
            ResourceFactory.createResource("https://open-kos.org/ext/kos-azure/PERMISSION_TYPE_WRITE");

    /**
     * Labels are lower-case with underscores and differ from the REPORT_TYPE_* field names.
     * lookup("powerbi_simple_report") returns powerbi_simple_report, while
     * lookup("REPORT_TYPE_POWERBI_SIMPLE_REPORT") returns null.
     */
    public enum ReportTypeEnum implements KosTermEnum{
        powerbi_paginated_report("powerbi_paginated_report",AzureKosTerms.REPORT_TYPE_POWERBI_PAGINATED_REPORT),
        powerbi_simple_report("powerbi_simple_report",AzureKosTerms.REPORT_TYPE_POWERBI_SIMPLE_REPORT),;

        public static final Resource TYPE_TERM = ReportType;

        private final String label;
        private final org.apache.jena.rdf.model.Resource term;

        ReportTypeEnum(String label, Resource term) {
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
         * Only two labels exist, so each call makes at most two string comparisons before
         * returning the match or null.
         */
        public static ReportTypeEnum lookup(Object value) {
            return EnumSet.allOf(ReportTypeEnum.class).stream()
                .filter(v -> v.label.equals(String.valueOf(value))).findFirst().orElse(null);
        }
    }

    public static final Resource REPORT_TYPE_POWERBI_PAGINATED_REPORT =
            ResourceFactory.createResource("https://open-kos.org/ext/kos-azure/REPORT_TYPE_POWERBI_PAGINATED_REPORT");

    public static final Resource REPORT_TYPE_POWERBI_SIMPLE_REPORT =
            ResourceFactory.createResource("https://open-kos.org/ext/kos-azure/REPORT_TYPE_POWERBI_SIMPLE_REPORT");

    /**
     * Holds one backing store chosen by the constructor, plus the IRI base used by every coin
     * method. Each generate method tests model != null and otherwise passes sink. A generator
     * built from a null Model therefore falls through to a sink that is also null.
     */
    public static class StatefulGenerator extends KosOntologyGeneratorBase {
        /**
         * Non-null only when the Model constructor got a non-null argument. This is the field
         * every generate method branches on.
         */
        private final Model model;
        private final TripleSink sink;
        private final String iriBase;

        StatefulGenerator(Model model, String iriBase) {
            this.model = model;
            // Leaving sink null means at most one store is set. The generate methods never read
            // sink while model is non-null.
            this.sink = null;
            this.iriBase = iriBase;
        }

        StatefulGenerator(TripleSink sink, String iriBase) {
            // model stays null here, so every generate call takes the sink branch. If the sink
            // passed in was null, each Impl receives null.
            this.model = null;
            this.sink = sink;
            this.iriBase = iriBase;
        }
        /**
         * Passes the inherited coinIriFromHash the base, then the literal "powerbiTable", the two
         * context strings, "powerbiTable" again, and tenant, parent and table name in that order.
         * The argument list is identical to coinLogicalTableIri's, so for the same five values
         * both methods make exactly the same call.
         */
        public String coinCalculatedTableIri(String context, String subContext, String tenantId,
                                           String tableParentId, String tableName) {
            return coinIriFromHash(iriBase,"powerbiTable", context, subContext,
                    "powerbiTable", tenantId, tableParentId, tableName);
        }

        /**
         * The IRI is coined inside whichever branch runs, so coinIriFromHash is called once per
         * generation. The wrapper is bound to the model when one is present, otherwise to the
         * sink.
         */
        public CalculatedTable generateCalculatedTable(String context, String subContext, String tenantId,
                        String tableParentId, String tableName) {
            return model != null ?
                new CalculatedTableImpl(model, coinCalculatedTableIri(context, subContext,
                                tenantId, tableParentId, tableName)) :
                new CalculatedTableImpl(sink, coinCalculatedTableIri(context, subContext,
                                tenantId, tableParentId, tableName)) ;
        }

        /**
         * Leaves all IRI construction to the supplied mint, giving it this generator's base and
         * the parameters object as given. A null mint throws NullPointerException here.
         */
        public String coinCalculatedTableIri(CalculatedTableIriParameters parameters, CalculatedTableMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        /**
         * The IRI comes from the mint, not from the hash-based overload above. Nothing in this
         * class ties the two schemes together, so choosing an overload also chooses how the table
         * is named.
         */
        public CalculatedTable generateCalculatedTable(CalculatedTableIriParameters parameters, CalculatedTableMint mint) {
            return model != null ?
                new CalculatedTableImpl(model, coinCalculatedTableIri(parameters, mint)) :
                new CalculatedTableImpl(sink, coinCalculatedTableIri(parameters, mint)) ;
        }

        /**
         * Calculation groups have only this mint-based path, with no string-argument overload, so
         * a mint must always be supplied.
         */
        public String coinCalculationGroupIri(CalculationGroupIriParameters parameters, CalculationGroupMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        /**
         * Same single-coin branching as the other generate methods: one mint call, then an Impl
         * bound to the model if present, otherwise to the sink.
         */
        public CalculationGroup generateCalculationGroup(CalculationGroupIriParameters parameters, CalculationGroupMint mint) {
            return model != null ?
                new CalculationGroupImpl(model, coinCalculationGroupIri(parameters, mint)) :
                new CalculationGroupImpl(sink, coinCalculationGroupIri(parameters, mint)) ;
        }

        /**
         * Like calculation groups, calculation items can only be named through a mint and a
         * parameters object.
         */
        public String coinCalculationItemIri(CalculationItemIriParameters parameters, CalculationItemMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        /**
         * Coins once through the mint, then wraps the IRI over the model or, failing that, the
         * sink.
         */
        public CalculationItem generateCalculationItem(CalculationItemIriParameters parameters, CalculationItemMint mint) {
            return model != null ?
                new CalculationItemImpl(model, coinCalculationItemIri(parameters, mint)) :
                new CalculationItemImpl(sink, coinCalculationItemIri(parameters, mint)) ;
        }

        /**
         * Uses the literal "powerbiColumn" in both kind positions and adds columnName after the
         * table name. The argument list is therefore the table's list with the kind changed and
         * one extra element. For example, tenant "t1", parent "p1", table "Sales" and column
         * "Amount" lead to coinIriFromHash(iriBase, "powerbiColumn", context, subContext,
         * "powerbiColumn", "t1", "p1", "Sales", "Amount").
         */
        public String coinLogicalColumnIri(String context, String subContext, String tenantId,
                                           String tableParentId, String tableName, String columnName) {
            return coinIriFromHash(iriBase,"powerbiColumn", context, subContext,
                    "powerbiColumn", tenantId, tableParentId, tableName, columnName);
        }

        /**
         * The six strings are forwarded in declaration order. Swapping tableName and columnName at
         * a call site changes the arguments given to coinIriFromHash and does not fail.
         */
        public LogicalColumn generateLogicalColumn(String context, String subContext, String tenantId,
                        String tableParentId, String tableName, String columnName) {
            return model != null ?
                new LogicalColumnImpl(model, coinLogicalColumnIri(context, subContext,
                                tenantId, tableParentId, tableName, columnName)) :
                new LogicalColumnImpl(sink, coinLogicalColumnIri(context, subContext,
                                tenantId, tableParentId, tableName, columnName)) ;
        }

        /**
         * Mint-based alternative for columns; the base is fixed by this generator and the
         * parameters are passed to the mint as given.
         */
        public String coinLogicalColumnIri(LogicalColumnIriParameters parameters, LogicalColumnMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        /**
         * Wraps the mint-coined IRI over whichever store was supplied, coining it once inside the
         * chosen branch.
         */
        public LogicalColumn generateLogicalColumn(LogicalColumnIriParameters parameters, LogicalColumnMint mint) {
            return model != null ?
                new LogicalColumnImpl(model, coinLogicalColumnIri(parameters, mint)) :
                new LogicalColumnImpl(sink, coinLogicalColumnIri(parameters, mint)) ;
        }

        /**
         * Uses the same "powerbiTable" literal and argument order as coinCalculatedTableIri.
         * Editing one without the other makes the two table kinds coin from different argument
         * lists.
         */
        public String coinLogicalTableIri(String context, String subContext, String tenantId,
                                           String tableParentId, String tableName) {
            return coinIriFromHash(iriBase,"powerbiTable", context, subContext,
                    "powerbiTable", tenantId, tableParentId, tableName);
        }

        /**
         * Logical-table counterpart of generateCalculatedTable: same five inputs, same single coin
         * call, and a LogicalTableImpl instead of a CalculatedTableImpl.
         */
        public LogicalTable generateLogicalTable(String context, String subContext, String tenantId,
                        String tableParentId, String tableName) {
            return model != null ?
                new LogicalTableImpl(model, coinLogicalTableIri(context, subContext,
                                tenantId, tableParentId, tableName)) :
                new LogicalTableImpl(sink, coinLogicalTableIri(context, subContext,
                                tenantId, tableParentId, tableName)) ;
        }

        /**
         * Mint-based path for logical tables, separate from the hash-based overload above.
         */
        public String coinLogicalTableIri(LogicalTableIriParameters parameters, LogicalTableMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        /**
         * Coins once through the mint and binds the LogicalTableImpl to the model when set,
         * otherwise to the sink.
         */
        public LogicalTable generateLogicalTable(LogicalTableIriParameters parameters, LogicalTableMint mint) {
            return model != null ?
                new LogicalTableImpl(model, coinLogicalTableIri(parameters, mint)) :
                new LogicalTableImpl(sink, coinLogicalTableIri(parameters, mint)) ;
        }

        /**
         * Measures take datasetId where tables and columns take tableParentId, and use
         * "powerbiMeasure" in both kind positions. For example, dataset "d9", table "Sales" and
         * measure "Total" become the trailing arguments "d9", "Sales", "Total" after tenantId.
         */
        public String coinMeasureIri(String context, String subContext, String tenantId,
                                           String datasetId, String tableName, String measureName) {
            return coinIriFromHash(iriBase,"powerbiMeasure", context, subContext,
                    "powerbiMeasure", tenantId, datasetId, tableName, measureName);
        }

        /**
         * Forwards its six strings unchanged to coinMeasureIri and wraps the result over the model
         * if present, otherwise the sink.
         */
        public Measure generateMeasure(String context, String subContext, String tenantId,
                        String datasetId, String tableName, String measureName) {
            return model != null ?
                new MeasureImpl(model, coinMeasureIri(context, subContext,
                                tenantId, datasetId, tableName, measureName)) :
                new MeasureImpl(sink, coinMeasureIri(context, subContext,
                                tenantId, datasetId, tableName, measureName)) ;
        }

        /**
         * Mint-based naming for measures. A null mint throws NullPointerException, the same as in
         * the other mint overloads.
         */
        public String coinMeasureIri(MeasureIriParameters parameters, MeasureMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        /**
         * Coins once through the mint and builds a MeasureImpl over the supplied store.
         */
        public Measure generateMeasure(MeasureIriParameters parameters, MeasureMint mint) {
            return model != null ?
                new MeasureImpl(model, coinMeasureIri(parameters, mint)) :
                new MeasureImpl(sink, coinMeasureIri(parameters, mint)) ;
        }

        /**
         * Refresh schedules, like calculation groups and items, have only the mint-based path.
         */
        public String coinRefreshScheduleIri(RefreshScheduleIriParameters parameters, RefreshScheduleMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        /**
         * Last generate method, with the same store branching as the rest. A generator created
         * from a TripleSink always yields sink-backed schedules here.
         */
        public RefreshSchedule generateRefreshSchedule(RefreshScheduleIriParameters parameters, RefreshScheduleMint mint) {
            return model != null ?
                new RefreshScheduleImpl(model, coinRefreshScheduleIri(parameters, mint)) :
                new RefreshScheduleImpl(sink, coinRefreshScheduleIri(parameters, mint)) ;
        }
    }
}
