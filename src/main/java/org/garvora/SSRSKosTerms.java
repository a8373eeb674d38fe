/*
 * Defines the kos-ssrs vocabulary as Jena constants and a generator that mints IRIs and wraps them
 * in typed resource objects. Class, property and instance terms are built with ResourceFactory, so
 * they are not attached to any model, and every term IRI sits under NS. Two enums map plain string
 * labels to instance resources, so category values from raw data can be turned into terms.
 * StatefulGenerator is obtained from one of the static factories with either a Jena Model or a
 * TripleSink plus an IRI base. For each resource type it offers two ways to coin an IRI, through a
 * caller-supplied mint or through the inherited coinIriFromHash. Matching generate methods coin
 * that IRI and construct the Impl on whichever target the generator holds.
 */
package org.garvora;

import com.google.common.collect.ImmutableMap;

import java.util.EnumSet;
import java.util.Map;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Property;
import org.apache.jena.rdf.model.Resource;
import org.garvora.generator.KosOntologyGeneratorBase;
import org.garvora.sink.TripleSink;
import org.garvora.ssrs.PbirsExcelWorkbook;
import org.garvora.ssrs.PbirsExcelWorkbookImpl;
import org.garvora.ssrs.PbirsExcelWorkbookIriParameters;
import org.garvora.ssrs.PbirsExcelWorkbookMint;
import org.garvora.ssrs.PbirsPowerBIReport;
import org.garvora.ssrs.PbirsPowerBIReportImpl;
import org.garvora.ssrs.PbirsPowerBIReportIriParameters;
import org.garvora.ssrs.PbirsPowerBIReportMint;
import org.garvora.ssrs.SsrsDataSource;
import org.garvora.ssrs.SsrsDataSourceImpl;
import org.garvora.ssrs.SsrsDataSourceIriParameters;
import org.garvora.ssrs.SsrsDataSourceMint;
import org.garvora.ssrs.SsrsDataset;
import org.garvora.ssrs.SsrsDatasetImpl;
import org.garvora.ssrs.SsrsDatasetIriParameters;
import org.garvora.ssrs.SsrsDatasetMint;
import org.garvora.ssrs.SsrsFolder;
import org.garvora.ssrs.SsrsFolderImpl;
import org.garvora.ssrs.SsrsFolderIriParameters;
import org.garvora.ssrs.SsrsFolderMint;
import org.garvora.ssrs.SsrsKpiReport;
import org.garvora.ssrs.SsrsKpiReportImpl;
import org.garvora.ssrs.SsrsKpiReportIriParameters;
import org.garvora.ssrs.SsrsKpiReportMint;
import org.garvora.ssrs.SsrsLinkedReport;
import org.garvora.ssrs.SsrsLinkedReportImpl;
import org.garvora.ssrs.SsrsLinkedReportIriParameters;
import org.garvora.ssrs.SsrsLinkedReportMint;
import org.garvora.ssrs.SsrsReferenceDataSource;
import org.garvora.ssrs.SsrsReferenceDataSourceImpl;
import org.garvora.ssrs.SsrsReferenceDataSourceIriParameters;
import org.garvora.ssrs.SsrsReferenceDataSourceMint;
import org.garvora.ssrs.SsrsReferenceDataset;
import org.garvora.ssrs.SsrsReferenceDatasetImpl;
import org.garvora.ssrs.SsrsReferenceDatasetIriParameters;
import org.garvora.ssrs.SsrsReferenceDatasetMint;
import org.garvora.ssrs.SsrsReport;
import org.garvora.ssrs.SsrsReportImpl;
import org.garvora.ssrs.SsrsReportIriParameters;
import org.garvora.ssrs.SsrsReportMint;

import static org.apache.jena.rdf.model.ResourceFactory.createProperty;
import static org.apache.jena.rdf.model.ResourceFactory.createResource;

/**
 * Only static members live at this level; the nested StatefulGenerator is the one type here that
 * carries instance state.
 */
public class SSRSKosTerms {
    /**
     * The namespace prefix shared by every term below, and the same string that the kos-ssrs entry
     * of CANONICAL_NS_MAP maps to.
     */
    public static final String NS = "https://open-kos.org/ext/kos-ssrs/";
    /**
     * Prefix-to-namespace table built with Guava's ImmutableMap, which keeps insertion order for
     * iteration and rejects null keys or values. Adding the same prefix twice makes build() throw
     * IllegalArgumentException while the class initializes, so every later use of SSRSKosTerms
     * would fail.
     */
    public static final Map<String, String> CANONICAL_NS_MAP = ImmutableMap.<String, String>builder()
        .put("kos-codegen", "https://open-kos.org/codegen/")
        .put("kos-object-schema", "https://open-kos.org/ext/kos-object-schema/")
        .put("kos-ssrs", "https://open-kos.org/ext/kos-ssrs/")
        .put("owl", "http://www.w3.org/2002/07/owl#")
        .put("rdf", "http://www.w3.org/1999/02/22-rdf-syntax-ns#")
        .put("xml", "http://www.w3.org/XML/1998/namespace")
        .put("xsd", "http://www.w3.org/2001/XMLSchema#")
        .put("rdfs", "http://www.w3.org/2000/01/rdf-schema#")
        .put("prov", "http://www.w3.org/ns/prov#")
        .put("kos", "https://open-kos.org/schema/")
        .build();

    // classes

    public static final Resource PbirsExcelWorkbook = createResource("https://open-kos.org/ext/kos-ssrs/PbirsExcelWorkbook");
    /**
     * Class terms are unbound resources from createResource, so the same constant can serve as an
     * rdf:type object in any Model or sink. Each IRI is NS followed by the local name written out
     * in full rather than concatenated from NS.
     */
    public static final Resource PbirsPowerBIReport = createResource("https://open-kos.org/ext/kos-ssrs/PbirsPowerBIReport");
    /**
     * SsrsAnalyticalResource, SsrsDataResource and SsrsResource have no generate methods in
     * StatefulGenerator below; only the concrete report, dataset, data source and folder types do.
     */
    public static final Resource SsrsAnalyticalResource = createResource("https://open-kos.org/ext/kos-ssrs/SsrsAnalyticalResource");
    public static final Resource SsrsDataResource = createResource("https://open-kos.org/ext/kos-ssrs/SsrsDataResource");
    public static final Resource SsrsDataSource = createResource("https://open-kos.org/ext/kos-ssrs/SsrsDataSource");
    /**
     * Used as TYPE_TERM by SsrsDataSourceCategoryEnum, so the enum's two instance terms belong to
     * this class.
     */
    public static final Resource SsrsDataSourceCategory = createResource("https://open-kos.org/ext/kos-ssrs/SsrsDataSourceCategory");
    public static final Resource SsrsDataset = createResource("https://open-kos.org/ext/kos-ssrs/SsrsDataset");
    /**
     * Used as TYPE_TERM by SsrsDatasetCategoryEnum.
     */
    public static final Resource SsrsDatasetCategory = createResource("https://open-kos.org/ext/kos-ssrs/SsrsDatasetCategory");
    public static final Resource SsrsFolder = createResource("https://open-kos.org/ext/kos-ssrs/SsrsFolder");
    public static final Resource SsrsKpiReport = createResource("https://open-kos.org/ext/kos-ssrs/SsrsKpiReport");
    public static final Resource SsrsLinkedReport = createResource("https://open-kos.org/ext/kos-ssrs/SsrsLinkedReport");
    public static final Resource SsrsReferenceDataSource = createResource("https://open-kos.org/ext/kos-ssrs/SsrsReferenceDataSource");
    public static final Resource SsrsReferenceDataset = createResource("https://open-kos.org/ext/kos-ssrs/SsrsReferenceDataset");
    public static final Resource SsrsReport = createResource("https://open-kos.org/ext/kos-ssrs/SsrsReport");
    public static final Resource SsrsResource = createResource("https://open-kos.org/ext/kos-ssrs/SsrsResource");
    /**
     * SsrsResourcePolicy and SsrsResourcePolicyRole have no generator methods here either.
     */
    public static final Resource SsrsResourcePolicy = createResource("https://open-kos.org/ext/kos-ssrs/SsrsResourcePolicy");
    public static final Resource SsrsResourcePolicyRole = createResource("https://open-kos.org/ext/kos-ssrs/SsrsResourcePolicyRole");

    // object properties

    public static final Property containsResource = createProperty("https://open-kos.org/ext/kos-ssrs/containsResource");
    /**
     * Object properties are unbound Property values from createProperty, with IRIs spelled out in
     * full under NS like the class terms.
     */
    public static final Property hasDataSourceCategory = createProperty("https://open-kos.org/ext/kos-ssrs/hasDataSourceCategory");
    public static final Property hasDatasetCategory = createProperty("https://open-kos.org/ext/kos-ssrs/hasDatasetCategory");
    public static final Property linkedToOriginalDataset = createProperty("https://open-kos.org/ext/kos-ssrs/linkedToOriginalDataset");
    public static final Property linkedWithActualDataSource = createProperty("https://open-kos.org/ext/kos-ssrs/linkedWithActualDataSource");
    /**
     * The object-property names give no value ranges, and this file fixes none; any constraint on
     * the linked resource types lives outside these constants.
     */
    public static final Property parameterizesReport = createProperty("https://open-kos.org/ext/kos-ssrs/parameterizesReport");
    public static final Property referencesRole = createProperty("https://open-kos.org/ext/kos-ssrs/referencesRole");
    public static final Property specifiesAccessConstraintsFor = createProperty("https://open-kos.org/ext/kos-ssrs/specifiesAccessConstraintsFor");

    // data properties

    public static final Property connectionString = createProperty("https://open-kos.org/ext/kos-ssrs/connectionString");
    /**
     * Data properties follow the same pattern; the datatypes of their literals are not fixed by
     * these constants.
     */
    public static final Property contentType = createProperty("https://open-kos.org/ext/kos-ssrs/contentType");
    public static final Property credentialRetrieval = createProperty("https://open-kos.org/ext/kos-ssrs/credentialRetrieval");
    public static final Property currency = createProperty("https://open-kos.org/ext/kos-ssrs/currency");
    public static final Property dataSourceType = createProperty("https://open-kos.org/ext/kos-ssrs/dataSourceType");
    public static final Property groupUserName = createProperty("https://open-kos.org/ext/kos-ssrs/groupUserName");
    public static final Property hasItemParameters = createProperty("https://open-kos.org/ext/kos-ssrs/hasItemParameters");
    /**
     * Names starting with is suggest boolean values, but nothing in this file enforces a literal
     * type for them.
     */
    public static final Property isConnectionStringOverridden = createProperty("https://open-kos.org/ext/kos-ssrs/isConnectionStringOverridden");
    public static final Property isEnabled = createProperty("https://open-kos.org/ext/kos-ssrs/isEnabled");
    public static final Property isHidden = createProperty("https://open-kos.org/ext/kos-ssrs/isHidden");
    public static final Property isReference = createProperty("https://open-kos.org/ext/kos-ssrs/isReference");
    public static final Property itemPath = createProperty("https://open-kos.org/ext/kos-ssrs/itemPath");
    public static final Property itemSize = createProperty("https://open-kos.org/ext/kos-ssrs/itemSize");
    public static final Property policyRoleDescription = createProperty("https://open-kos.org/ext/kos-ssrs/policyRoleDescription");
    public static final Property policyRoleName = createProperty("https://open-kos.org/ext/kos-ssrs/policyRoleName");
    public static final Property valueFormat = createProperty("https://open-kos.org/ext/kos-ssrs/valueFormat");
    public static final Property visualization = createProperty("https://open-kos.org/ext/kos-ssrs/visualization");

    // enums

    public enum SsrsDataSourceCategoryEnum implements KosTermEnum {
        /**
         * Each constant pairs the label that lookup matches against with an instance resource from
         * the instances section below. The label equals the constant name, so toString returns the
         * name exactly as written.
         */
        integrated_data_source("integrated_data_source", INTEGRATED_DATA_SOURCE),
        shared_data_source("shared_data_source", SHARED_DATA_SOURCE)

        ;
        /**
         * Lets code that holds only the enum find the class resource its terms are instances of.
         */
        public static final Resource TYPE_TERM = SsrsDataSourceCategory;

        /**
         * The label is kept separately from name() so that toString and lookup do not depend on
         * the constant identifier.
         */
        private final String label;
        private final Resource term;

        SsrsDataSourceCategoryEnum(String label, Resource term) {
            this.label = label;
            this.term = term;
        }

        /**
         * Returns the shared static instance resource, so every call for a constant yields the
         * same object.
         */
        public Resource getTerm() {
            return term;
        }

        /**
         * Overrides Enum.toString to return the label, which for these constants equals name().
         */
        public String toString() {
            return label;
        }

        /**
         * Converts value with String.valueOf before an exact, case-sensitive comparison. A
         * non-String whose text is "shared_data_source" still matches, and "Shared_Data_Source"
         * gives null. A null argument becomes the text "null", which matches no label, so it
         * yields null instead of throwing. Each call builds a fresh EnumSet and scans every
         * constant.
         */
        public static SsrsDataSourceCategoryEnum lookup(Object value) {
            return EnumSet.allOf(SsrsDataSourceCategoryEnum.class).stream().filter(
                v -> v.label.equals(String.valueOf(value))
            ).findFirst().orElse(null);
        }
    }

    public enum SsrsDatasetCategoryEnum implements KosTermEnum {
        /**
         * Same shape as the data-source enum: label equals constant name, and the term points at
         * the matching instance resource below.
         */
        integrated_dataset("integrated_dataset", INTEGRATED_DATASET),
        shared_dataset("shared_dataset", SHARED_DATASET)

        ;
        /**
         * Class resource for these dataset-category terms.
         */
        public static final Resource TYPE_TERM = SsrsDatasetCategory;

        private final String label;
        private final Resource term;

        /**
         * Stores the label and term once; both fields are final, so a constant's mapping cannot
         * change after the enum initializes.
         */
        SsrsDatasetCategoryEnum(String label, Resource term) {
            this.label = label;
            this.term = term;
        }

        /**
         * Same object on every call, namely the static instance resource named in the constant's
         * declaration.
         */
        public Resource getTerm() {
            return term;
        }

        public String toString() {
            return label;
        }

        /**
         * Works like the data-source lookup: lookup("integrated_dataset") returns
         * integrated_dataset, while lookup(null), lookup("") or lookup("INTEGRATED_DATASET")
         * return null. Callers must handle a null result for any unmatched value.
         */
        public static SsrsDatasetCategoryEnum lookup(Object value) {
            return EnumSet.allOf(SsrsDatasetCategoryEnum.class).stream().filter(
                v -> v.label.equals(String.valueOf(value))
            ).findFirst().orElse(null);
        }
    }

    // instances

    public static final Resource INTEGRATED_DATASET = createResource("https://open-kos.org/ext/kos-ssrs/INTEGRATED_DATASET");
    /**
     * Instance terms referenced by the two enums' constants. The enums are nested classes
     * initialized on first use, and they read these fields from the outer class at that point.
     */
    public static final Resource INTEGRATED_DATA_SOURCE = createResource("https://open-kos.org/ext/kos-ssrs/INTEGRATED_DATA_SOURCE");
    public static final Resource SHARED_DATASET = createResource("https://open-kos.org/ext/kos-ssrs/SHARED_DATASET");
    public static final Resource SHARED_DATA_SOURCE = createResource("https://open-kos.org/ext/kos-ssrs/SHARED_DATA_SOURCE");

    // ---- generator features ---- //

    public static StatefulGenerator statefulGenerator(Model model, String iriBase) {
        // Generator backed by a Jena Model; the sink field stays null, so every generate call
        // takes the model branch when the model is non-null.
        return new StatefulGenerator(model, iriBase);
    }

    public static StatefulGenerator statefulGenerator(TripleSink sink, String iriBase) {
        // Generator backed by a TripleSink; the model field is null, so every generate call takes
        // the sink branch.
        return new StatefulGenerator(sink, iriBase);
    }

    /**
     * All three fields are final and set once in a constructor, so a generator's target and IRI
     * base never change. Its methods keep no other state between calls and each call coins its IRI
     * afresh.
     */
    public static class StatefulGenerator extends KosOntologyGeneratorBase {
        /**
         * When built through the factories, one of model and sink is null by construction, and the
         * generate methods test model first. A generator built with a null Model therefore goes to
         * the sink branch and passes a null sink to the Impl.
         */
        private final Model model;
        private final TripleSink sink;
        /**
         * Passed unchanged as the first argument to every mint.coinIri and coinIriFromHash call,
         * so all IRIs from one generator are coined against the same base.
         */
        private final String iriBase;

        /**
         * Package-private, so code outside org.garvora must go through the static
         * statefulGenerator factories.
         */
        StatefulGenerator(Model model, String iriBase) {
            this.model = model;
            this.sink = null;
            this.iriBase = iriBase;
        }

        StatefulGenerator(TripleSink sink, String iriBase) {
            this.model = null;
            this.sink = sink;
            this.iriBase = iriBase;
        }

         // ---- PbirsExcelWorkbook ---- //

        public String coinPbirsExcelWorkbookIri(PbirsExcelWorkbookIriParameters parameters, PbirsExcelWorkbookMint mint) {
            // Delegates IRI construction entirely to the caller's mint; the generator only
            // supplies iriBase. A null mint throws NullPointerException here.
            return mint.coinIri(iriBase, parameters);
        }

        public PbirsExcelWorkbook generatePbirsExcelWorkbook(PbirsExcelWorkbookIriParameters parameters, PbirsExcelWorkbookMint mint) {
            // The coin call appears in both branches, but only the chosen branch runs, so the mint
            // is asked for an IRI exactly once per generate call.
            return model != null
                ? new PbirsExcelWorkbookImpl(model, coinPbirsExcelWorkbookIri(parameters, mint))
                : new PbirsExcelWorkbookImpl(sink, coinPbirsExcelWorkbookIri(parameters, mint));
        }

        public String coinPbirsExcelWorkbookIri(String context, String subContext, String itemId) {
            // The type key appears twice, as the second and fifth arguments to coinIriFromHash.
            // For example, context "srv1", subContext "finance" and itemId "42" become the call
            // (iriBase, "pbirsExcelWorkbook", "srv1", "finance", "pbirsExcelWorkbook", "42").
            return coinIriFromHash(iriBase, "pbirsExcelWorkbook", context, subContext, "pbirsExcelWorkbook", itemId);
        }

        public PbirsExcelWorkbook generatePbirsExcelWorkbook(String context, String subContext, String itemId) {
            // String-argument variant: coins through the hash-based method and then wraps the IRI
            // on the model or the sink, the same way the mint variant does.
            return model != null
                ? new PbirsExcelWorkbookImpl(model, coinPbirsExcelWorkbookIri(context, subContext, itemId))
                : new PbirsExcelWorkbookImpl(sink, coinPbirsExcelWorkbookIri(context, subContext, itemId));
        }

         // ---- PbirsPowerBIReport ---- //

        public String coinPbirsPowerBIReportIri(PbirsPowerBIReportIriParameters parameters, PbirsPowerBIReportMint mint) {
            // Mint-based coining for Power BI reports; like every mint variant it hands over only
            // iriBase and the parameters object.
            return mint.coinIri(iriBase, parameters);
        }

        public PbirsPowerBIReport generatePbirsPowerBIReport(PbirsPowerBIReportIriParameters parameters, PbirsPowerBIReportMint mint) {
            return model != null
                ? new PbirsPowerBIReportImpl(model, coinPbirsPowerBIReportIri(parameters, mint))
                : new PbirsPowerBIReportImpl(sink, coinPbirsPowerBIReportIri(parameters, mint));
        }

        public String coinPbirsPowerBIReportIri(String context, String subContext, String itemId) {
            // Uses the key "pbirsPowerBIReport" in both key positions, so its inputs differ from a
            // workbook's even with identical context, subContext and itemId.
            return coinIriFromHash(iriBase, "pbirsPowerBIReport", context, subContext, "pbirsPowerBIReport", itemId);
        }

        public PbirsPowerBIReport generatePbirsPowerBIReport(String context, String subContext, String itemId) {
            return model != null
                ? new PbirsPowerBIReportImpl(model, coinPbirsPowerBIReportIri(context, subContext, itemId))
                : new PbirsPowerBIReportImpl(sink, coinPbirsPowerBIReportIri(context, subContext, itemId));
        }

         // ---- SsrsDataSource ---- //

        public String coinSsrsDataSourceIri(SsrsDataSourceIriParameters parameters, SsrsDataSourceMint mint) {
            // Mint-based coining for data sources.
            return mint.coinIri(iriBase, parameters);
        }

        public SsrsDataSource generateSsrsDataSource(SsrsDataSourceIriParameters parameters, SsrsDataSourceMint mint) {
            return model != null
                ? new SsrsDataSourceImpl(model, coinSsrsDataSourceIri(parameters, mint))
                : new SsrsDataSourceImpl(sink, coinSsrsDataSourceIri(parameters, mint));
        }

        public String coinSsrsDataSourceIri(String context, String subContext, String itemId) {
            // Renaming this key changes the inputs to coinIriFromHash, so data sources coined
            // before and after the change would no longer share inputs for the same identifiers.
            return coinIriFromHash(iriBase, "ssrsDataSource", context, subContext, "ssrsDataSource", itemId);
        }

        public SsrsDataSource generateSsrsDataSource(String context, String subContext, String itemId) {
            return model != null
                ? new SsrsDataSourceImpl(model, coinSsrsDataSourceIri(context, subContext, itemId))
                : new SsrsDataSourceImpl(sink, coinSsrsDataSourceIri(context, subContext, itemId));
        }

         // ---- SsrsDataset ---- //

        public String coinSsrsDatasetIri(SsrsDatasetIriParameters parameters, SsrsDatasetMint mint) {
            // Mint-based coining for datasets.
            return mint.coinIri(iriBase, parameters);
        }

        public SsrsDataset generateSsrsDataset(SsrsDatasetIriParameters parameters, SsrsDatasetMint mint) {
            return model != null
                ? new SsrsDatasetImpl(model, coinSsrsDatasetIri(parameters, mint))
                : new SsrsDatasetImpl(sink, coinSsrsDatasetIri(parameters, mint));
        }

        public String coinSsrsDatasetIri(String context, String subContext, String itemId) {
            // Dataset key "ssrsDataset" keeps dataset inputs apart from the "ssrsReferenceDataset"
            // key used for reference datasets.
            return coinIriFromHash(iriBase, "ssrsDataset", context, subContext, "ssrsDataset", itemId);
        }

        public SsrsDataset generateSsrsDataset(String context, String subContext, String itemId) {
            return model != null
                ? new SsrsDatasetImpl(model, coinSsrsDatasetIri(context, subContext, itemId))
                : new SsrsDatasetImpl(sink, coinSsrsDatasetIri(context, subContext, itemId));
        }

         // ---- SsrsFolder ---- //

        public String coinSsrsFolderIri(SsrsFolderIriParameters parameters, SsrsFolderMint mint) {
            // Mint-based coining for folders.
            return mint.coinIri(iriBase, parameters);
        }

        public SsrsFolder generateSsrsFolder(SsrsFolderIriParameters parameters, SsrsFolderMint mint) {
            return model != null
                ? new SsrsFolderImpl(model, coinSsrsFolderIri(parameters, mint))
                : new SsrsFolderImpl(sink, coinSsrsFolderIri(parameters, mint));
        }

        public String coinSsrsFolderIri(String context, String subContext, String itemId) {
            // Folder coining uses the same three string inputs as the other types; only the key
            // differs.
            return coinIriFromHash(iriBase, "ssrsFolder", context, subContext, "ssrsFolder", itemId);
        }

        public SsrsFolder generateSsrsFolder(String context, String subContext, String itemId) {
            return model != null
                ? new SsrsFolderImpl(model, coinSsrsFolderIri(context, subContext, itemId))
                : new SsrsFolderImpl(sink, coinSsrsFolderIri(context, subContext, itemId));
        }

         // ---- SsrsKpiReport ---- //

        public String coinSsrsKpiReportIri(SsrsKpiReportIriParameters parameters, SsrsKpiReportMint mint) {
            // Mint-based coining for KPI reports.
            return mint.coinIri(iriBase, parameters);
        }

        public SsrsKpiReport generateSsrsKpiReport(SsrsKpiReportIriParameters parameters, SsrsKpiReportMint mint) {
            return model != null
                ? new SsrsKpiReportImpl(model, coinSsrsKpiReportIri(parameters, mint))
                : new SsrsKpiReportImpl(sink, coinSsrsKpiReportIri(parameters, mint));
        }

        public String coinSsrsKpiReportIri(String context, String subContext, String itemId) {
            // The key here is "ssrsKpi", shorter than the type name, unlike the other types whose
            // keys match their names. Changing it to match would alter the inputs from which KPI
            // report IRIs are derived.
            return coinIriFromHash(iriBase, "ssrsKpi", context, subContext, "ssrsKpi", itemId);
        }

        public SsrsKpiReport generateSsrsKpiReport(String context, String subContext, String itemId) {
            return model != null
                ? new SsrsKpiReportImpl(model, coinSsrsKpiReportIri(context, subContext, itemId))
                : new SsrsKpiReportImpl(sink, coinSsrsKpiReportIri(context, subContext, itemId));
        }

         // ---- SsrsLinkedReport ---- //

        public String coinSsrsLinkedReportIri(SsrsLinkedReportIriParameters parameters, SsrsLinkedReportMint mint) {
            // Mint-based coining for linked reports.
            return mint.coinIri(iriBase, parameters);
        }

        public SsrsLinkedReport generateSsrsLinkedReport(SsrsLinkedReportIriParameters parameters, SsrsLinkedReportMint mint) {
            return model != null
                ? new SsrsLinkedReportImpl(model, coinSsrsLinkedReportIri(parameters, mint))
                : new SsrsLinkedReportImpl(sink, coinSsrsLinkedReportIri(parameters, mint));
        }

        public String coinSsrsLinkedReportIri(String context, String subContext, String itemId) {
            // Key "ssrsLinkedReport" keeps linked-report inputs separate from plain reports coined
            // with "ssrsReport".
            return coinIriFromHash(iriBase, "ssrsLinkedReport", context, subContext, "ssrsLinkedReport", itemId);
        }

        public SsrsLinkedReport generateSsrsLinkedReport(String context, String subContext, String itemId) {
            return model != null
                ? new SsrsLinkedReportImpl(model, coinSsrsLinkedReportIri(context, subContext, itemId))
                : new SsrsLinkedReportImpl(sink, coinSsrsLinkedReportIri(context, subContext, itemId));
        }

         // ---- SsrsReferenceDataSource ---- //

        public String coinSsrsReferenceDataSourceIri(SsrsReferenceDataSourceIriParameters parameters, SsrsReferenceDataSourceMint mint) {
            // Mint-based coining for reference data sources.
            return mint.coinIri(iriBase, parameters);
        }

        public SsrsReferenceDataSource generateSsrsReferenceDataSource(SsrsReferenceDataSourceIriParameters parameters, SsrsReferenceDataSourceMint mint) {
            return model != null
                ? new SsrsReferenceDataSourceImpl(model, coinSsrsReferenceDataSourceIri(parameters, mint))
                : new SsrsReferenceDataSourceImpl(sink, coinSsrsReferenceDataSourceIri(parameters, mint));
        }

        public String coinSsrsReferenceDataSourceIri(String context, String subContext, String itemId) {
            // Reference data sources use their own key rather than "ssrsDataSource", so a
            // reference and an actual data source with the same item id get different inputs.
            return coinIriFromHash(iriBase, "ssrsReferenceDataSource", context, subContext, "ssrsReferenceDataSource", itemId);
        }

        public SsrsReferenceDataSource generateSsrsReferenceDataSource(String context, String subContext, String itemId) {
            return model != null
                ? new SsrsReferenceDataSourceImpl(model, coinSsrsReferenceDataSourceIri(context, subContext, itemId))
                : new SsrsReferenceDataSourceImpl(sink, coinSsrsReferenceDataSourceIri(context, subContext, itemId));
        }

         // ---- SsrsReferenceDataset ---- //

        public String coinSsrsReferenceDatasetIri(SsrsReferenceDatasetIriParameters parameters, SsrsReferenceDatasetMint mint) {
            // Mint-based coining for reference datasets.
            return mint.coinIri(iriBase, parameters);
        }

        public SsrsReferenceDataset generateSsrsReferenceDataset(SsrsReferenceDatasetIriParameters parameters, SsrsReferenceDatasetMint mint) {
            return model != null
                ? new SsrsReferenceDatasetImpl(model, coinSsrsReferenceDatasetIri(parameters, mint))
                : new SsrsReferenceDatasetImpl(sink, coinSsrsReferenceDatasetIri(parameters, mint));
        }

        public String coinSsrsReferenceDatasetIri(String context, String subContext, String itemId) {
            // Separate key from "ssrsDataset", for the same reason as the data-source pair.
            return coinIriFromHash(iriBase, "ssrsReferenceDataset", context, subContext, "ssrsReferenceDataset", itemId);
        }

        public SsrsReferenceDataset generateSsrsReferenceDataset(String context, String subContext, String itemId) {
            return model != null
                ? new SsrsReferenceDatasetImpl(model, coinSsrsReferenceDatasetIri(context, subContext, itemId))
                : new SsrsReferenceDatasetImpl(sink, coinSsrsReferenceDatasetIri(context, subContext, itemId));
        }

         // ---- SsrsReport ---- //

        public String coinSsrsReportIri(SsrsReportIriParameters parameters, SsrsReportMint mint) {
            // Mint-based coining for reports.
            return mint.coinIri(iriBase, parameters);
        }

        public SsrsReport generateSsrsReport(SsrsReportIriParameters parameters, SsrsReportMint mint) {
            return model != null
                ? new SsrsReportImpl(model, coinSsrsReportIri(parameters, mint))
                : new SsrsReportImpl(sink, coinSsrsReportIri(parameters, mint));
        }

        public String coinSsrsReportIri(String context, String subContext, String itemId) {
            // Report key "ssrsReport", distinct from the KPI and linked-report keys above.
            return coinIriFromHash(iriBase, "ssrsReport", context, subContext, "ssrsReport", itemId);
        }

        public SsrsReport generateSsrsReport(String context, String subContext, String itemId) {
            // Last generate method; like the others it takes the model branch first and falls back
            // to the sink.
            return model != null
                ? new SsrsReportImpl(model, coinSsrsReportIri(context, subContext, itemId))
                : new SsrsReportImpl(sink, coinSsrsReportIri(context, subContext, itemId));
        }

    }

}
