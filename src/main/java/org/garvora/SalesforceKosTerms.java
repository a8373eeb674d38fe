/*
 * Declares the Jena terms of the kos-salesforce namespace, an enum that ties report column types
 * to their individuals, and a generator for Salesforce wrappers. The generator covers objects,
 * fields, reports, report columns and dashboards. Every term is NS followed by a local name and is
 * created through ResourceFactory, so none belongs to a model. A generator comes once from
 * statefulGenerator and keeps one model and one IRI base. Each generate method passes that base
 * and the caller's parameters to the caller's mint, then wraps the result with the model. Reports
 * and dashboards also have string-argument overloads that build the parameters themselves and
 * delegate to the mint-based methods.
 */
package org.garvora;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.ResourceFactory;
import org.garvora.generator.KosOntologyGeneratorBase;
import org.garvora.salesforce.Dashboard;
import org.garvora.salesforce.DashboardImpl;
import org.garvora.salesforce.DashboardIriParameters;
import org.garvora.salesforce.DashboardMint;
import org.garvora.salesforce.Report;
import org.garvora.salesforce.ReportImpl;
import org.garvora.salesforce.ReportIriParameters;
import org.garvora.salesforce.ReportMint;
import org.garvora.salesforce.ReportAggregateColumn;
import org.garvora.salesforce.ReportAggregateColumnImpl;
import org.garvora.salesforce.ReportAggregateColumnIriParameters;
import org.garvora.salesforce.ReportAggregateColumnMint;
import org.garvora.salesforce.ReportColumn;
import org.garvora.salesforce.ReportColumnImpl;
import org.garvora.salesforce.ReportColumnIriParameters;
import org.garvora.salesforce.ReportColumnMint;
import org.garvora.salesforce.ReportGroupingColumn;
import org.garvora.salesforce.ReportGroupingColumnImpl;
import org.garvora.salesforce.ReportGroupingColumnIriParameters;
import org.garvora.salesforce.ReportGroupingColumnMint;
import org.garvora.salesforce.SalesforceField;
import org.garvora.salesforce.SalesforceFieldImpl;
import org.garvora.salesforce.SalesforceFieldIriParameters;
import org.garvora.salesforce.SalesforceFieldMint;
import org.garvora.salesforce.SalesforceObject;
import org.garvora.salesforce.SalesforceObjectImpl;
import org.garvora.salesforce.SalesforceObjectIriParameters;
import org.garvora.salesforce.SalesforceObjectMint;

/**
 * Vocabulary constants for the kos-salesforce namespace, the report column type enum, and a
 * generator that coins IRIs through the Salesforce mints and wraps them in Salesforce entity objects.
 */
public class SalesforceKosTerms {

	/**
	 * Every constant below is NS plus a local name with no separator, so the trailing slash must
	 * stay; SalesforceField, for instance, becomes NS followed by "SalesforceField".
	 */
	public static final String NS = "https://open-kos.org/ext/kos-salesforce/";

	/**
	 * The kos-salesforce entry reads NS, so the prefix table and the terms stay in step. Guava's
	 * builder rejects a repeated prefix when build runs, which here would fail class
	 * initialization; iteration follows insertion order.
	 */
	public static final Map<String, String> CANONICAL_NS_MAP = ImmutableMap.<String, String>builder()
	.put("rdf", "http://www.w3.org/1999/02/22-rdf-syntax-ns#")
	.put("kos-salesforce", NS)
	.put("xsd", "http://www.w3.org/2001/XMLSchema#")
	.put("rdfs", "http://www.w3.org/2000/01/rdf-schema#")
	.put("prov", "http://www.w3.org/ns/prov#")
	.put("kos", "https://open-kos.org/schema/")
	.build();

	/**
	 * These seven entity classes, from SalesforceObject to Dashboard, each have a matching
	 * generate method in StatefulGenerator.
	 */
	public static final org.apache.jena.rdf.model.Resource SalesforceObject = ResourceFactory.createResource(NS + "SalesforceObject");
	public static final org.apache.jena.rdf.model.Resource SalesforceField = ResourceFactory.createResource(NS + "SalesforceField");
	public static final org.apache.jena.rdf.model.Resource Report = ResourceFactory.createResource(NS + "Report");
	public static final org.apache.jena.rdf.model.Resource ReportColumn = ResourceFactory.createResource(NS + "ReportColumn");
	public static final org.apache.jena.rdf.model.Resource ReportGroupingColumn = ResourceFactory.createResource(NS + "ReportGroupingColumn");
	public static final org.apache.jena.rdf.model.Resource ReportAggregateColumn = ResourceFactory.createResource(NS + "ReportAggregateColumn");
	public static final org.apache.jena.rdf.model.Resource Dashboard = ResourceFactory.createResource(NS + "Dashboard");
	/**
	 * Classes from CalculatedField on have no generate method in this class and serve only as term
	 * constants.
	 */
	public static final org.apache.jena.rdf.model.Resource CalculatedField = ResourceFactory.createResource(NS + "CalculatedField");
	public static final org.apache.jena.rdf.model.Resource CaseSensitiveField = ResourceFactory.createResource(NS + "CaseSensitiveField");
	public static final org.apache.jena.rdf.model.Resource CustomResource = ResourceFactory.createResource(NS + "CustomResource");
	public static final org.apache.jena.rdf.model.Resource MergeableObject = ResourceFactory.createResource(NS + "MergeableObject");
	public static final org.apache.jena.rdf.model.Resource NillableField = ResourceFactory.createResource(NS + "NillableField");
	public static final org.apache.jena.rdf.model.Resource PicklistField = ResourceFactory.createResource(NS + "PicklistField");
	public static final org.apache.jena.rdf.model.Resource PicklistValue = ResourceFactory.createResource(NS + "PicklistValue");
	public static final org.apache.jena.rdf.model.Resource QueryableObject = ResourceFactory.createResource(NS + "QueryableObject");
	public static final org.apache.jena.rdf.model.Resource ReferenceField = ResourceFactory.createResource(NS + "ReferenceField");
	public static final org.apache.jena.rdf.model.Resource SortableField = ResourceFactory.createResource(NS + "SortableField");
	public static final org.apache.jena.rdf.model.Resource SummaryField = ResourceFactory.createResource(NS + "SummaryField");
	public static final org.apache.jena.rdf.model.Resource SummaryFieldFilter = ResourceFactory.createResource(NS + "SummaryFieldFilter");
	public static final org.apache.jena.rdf.model.Resource UniqueField = ResourceFactory.createResource(NS + "UniqueField");

	/**
	 * Properties are kept in alphabetical order. None carries a domain, range or datatype in this
	 * class, so nothing here stops a property from being used with the wrong kind of value.
	 */
	public static final org.apache.jena.rdf.model.Property aggregateFormula = ResourceFactory.createProperty(NS + "aggregateFormula");
	public static final org.apache.jena.rdf.model.Property aggregatesField = ResourceFactory.createProperty(NS + "aggregatesField");
	public static final org.apache.jena.rdf.model.Property aggregatesUsing = ResourceFactory.createProperty(NS + "aggregatesUsing");
	public static final org.apache.jena.rdf.model.Property allowsValue = ResourceFactory.createProperty(NS + "allowsValue");
	public static final org.apache.jena.rdf.model.Property containsAggregateColumn = ResourceFactory.createProperty(NS + "containsAggregateColumn");
	public static final org.apache.jena.rdf.model.Property containsDetailColumn = ResourceFactory.createProperty(NS + "containsDetailColumn");
	public static final org.apache.jena.rdf.model.Property containsGroupingColumn = ResourceFactory.createProperty(NS + "containsGroupingColumn");
	public static final org.apache.jena.rdf.model.Property defaultValue = ResourceFactory.createProperty(NS + "defaultValue");
	public static final org.apache.jena.rdf.model.Property filtersAggregatedObjectsBy = ResourceFactory.createProperty(NS + "filtersAggregatedObjectsBy");
	public static final org.apache.jena.rdf.model.Property filtersByField = ResourceFactory.createProperty(NS + "filtersByField");
	public static final org.apache.jena.rdf.model.Property formula = ResourceFactory.createProperty(NS + "formula");
	public static final org.apache.jena.rdf.model.Property fullyQualifiedName = ResourceFactory.createProperty(NS + "fullyQualifiedName");
	public static final org.apache.jena.rdf.model.Property groupingLevel = ResourceFactory.createProperty(NS + "groupingLevel");
	public static final org.apache.jena.rdf.model.Property hasColumnType = ResourceFactory.createProperty(NS + "hasColumnType");
	public static final org.apache.jena.rdf.model.Property hasComplianceGroup = ResourceFactory.createProperty(NS + "hasComplianceGroup");
	public static final org.apache.jena.rdf.model.Property hasDashboardType = ResourceFactory.createProperty(NS + "hasDashboardType");
	public static final org.apache.jena.rdf.model.Property hasField = ResourceFactory.createProperty(NS + "hasField");
	public static final org.apache.jena.rdf.model.Property hasFieldType = ResourceFactory.createProperty(NS + "hasFieldType");
	public static final org.apache.jena.rdf.model.Property hasFormat = ResourceFactory.createProperty(NS + "hasFormat");
	public static final org.apache.jena.rdf.model.Property hasSecurityClassification = ResourceFactory.createProperty(NS + "hasSecurityClassification");
	public static final org.apache.jena.rdf.model.Property inlineHelpText = ResourceFactory.createProperty(NS + "inlineHelpText");
	public static final org.apache.jena.rdf.model.Property length = ResourceFactory.createProperty(NS + "length");
	public static final org.apache.jena.rdf.model.Property picklistItemActiveStatus = ResourceFactory.createProperty(NS + "picklistItemActiveStatus");
	public static final org.apache.jena.rdf.model.Property picklistItemLabel = ResourceFactory.createProperty(NS + "picklistItemLabel");
	public static final org.apache.jena.rdf.model.Property picklistItemValue = ResourceFactory.createProperty(NS + "picklistItemValue");
	public static final org.apache.jena.rdf.model.Property referencesObject = ResourceFactory.createProperty(NS + "referencesObject");
	public static final org.apache.jena.rdf.model.Property reportType = ResourceFactory.createProperty(NS + "reportType");
	public static final org.apache.jena.rdf.model.Property summarizesObject = ResourceFactory.createProperty(NS + "summarizesObject");
	public static final org.apache.jena.rdf.model.Property summaryFieldFilterOperator = ResourceFactory.createProperty(NS + "summaryFieldFilterOperator");
	public static final org.apache.jena.rdf.model.Property summaryFieldFilterValue = ResourceFactory.createProperty(NS + "summaryFieldFilterValue");

	/**
	 * Individuals of the compliance group, dashboard type, field type, report format, security
	 * classification and summary operation classes.
	 */
	public static final org.apache.jena.rdf.model.Resource COMPLIANCE_GROUP_CCPA = ResourceFactory.createResource(NS + "COMPLIANCE_GROUP_CCPA");
	/**
	 * COMPLIANCE_GROUP_PERSONAL_INFORMATION and COMPLIANCE_GROUP_PII are separate IRIs, and
	 * nothing in this class relates the two.
	 */
	public static final org.apache.jena.rdf.model.Resource COMPLIANCE_GROUP_COPPA = ResourceFactory.createResource(NS + "COMPLIANCE_GROUP_COPPA");
	public static final org.apache.jena.rdf.model.Resource COMPLIANCE_GROUP_GDPR = ResourceFactory.createResource(NS + "COMPLIANCE_GROUP_GDPR");
	public static final org.apache.jena.rdf.model.Resource COMPLIANCE_GROUP_HIPAA = ResourceFactory.createResource(NS + "COMPLIANCE_GROUP_HIPAA");
	public static final org.apache.jena.rdf.model.Resource COMPLIANCE_GROUP_PCI = ResourceFactory.createResource(NS + "COMPLIANCE_GROUP_PCI");
	public static final org.apache.jena.rdf.model.Resource COMPLIANCE_GROUP_PERSONAL_INFORMATION = ResourceFactory.createResource(NS + "COMPLIANCE_GROUP_PERSONAL_INFORMATION");
	public static final org.apache.jena.rdf.model.Resource COMPLIANCE_GROUP_PII = ResourceFactory.createResource(NS + "COMPLIANCE_GROUP_PII");
	/**
	 * Three dashboard type individuals; no enum in this class wraps them, so callers reach them
	 * only through these constants.
	 */
	public static final org.apache.jena.rdf.model.Resource DASHBOARD_TYPE_LOGGED_IN_USER = ResourceFactory.createResource(NS + "DASHBOARD_TYPE_LOGGED_IN_USER");
	public static final org.apache.jena.rdf.model.Resource DASHBOARD_TYPE_MY_TEAM_USER = ResourceFactory.createResource(NS + "DASHBOARD_TYPE_MY_TEAM_USER");
	public static final org.apache.jena.rdf.model.Resource DASHBOARD_TYPE_SPECIFIED_USER = ResourceFactory.createResource(NS + "DASHBOARD_TYPE_SPECIFIED_USER");
	/**
	 * Some field type names use an underscore, as in FIELD_TYPE_MULTI_PICKLIST and
	 * FIELD_TYPE_TEXT_AREA, while the report column types below do not. This group also adds
	 * ANY_TYPE, BASE64 and LOCATION. The two sets are distinct IRIs and cannot stand in for each
	 * other.
	 */
	public static final org.apache.jena.rdf.model.Resource FIELD_TYPE_ANY_TYPE = ResourceFactory.createResource(NS + "FIELD_TYPE_ANY_TYPE");
	public static final org.apache.jena.rdf.model.Resource FIELD_TYPE_BASE64 = ResourceFactory.createResource(NS + "FIELD_TYPE_BASE64");
	public static final org.apache.jena.rdf.model.Resource FIELD_TYPE_BOOLEAN = ResourceFactory.createResource(NS + "FIELD_TYPE_BOOLEAN");
	public static final org.apache.jena.rdf.model.Resource FIELD_TYPE_COMBOBOX = ResourceFactory.createResource(NS + "FIELD_TYPE_COMBOBOX");
	public static final org.apache.jena.rdf.model.Resource FIELD_TYPE_CURRENCY = ResourceFactory.createResource(NS + "FIELD_TYPE_CURRENCY");
	public static final org.apache.jena.rdf.model.Resource FIELD_TYPE_DATE = ResourceFactory.createResource(NS + "FIELD_TYPE_DATE");
	public static final org.apache.jena.rdf.model.Resource FIELD_TYPE_DATETIME = ResourceFactory.createResource(NS + "FIELD_TYPE_DATETIME");
	public static final org.apache.jena.rdf.model.Resource FIELD_TYPE_DOUBLE = ResourceFactory.createResource(NS + "FIELD_TYPE_DOUBLE");
	public static final org.apache.jena.rdf.model.Resource FIELD_TYPE_EMAIL = ResourceFactory.createResource(NS + "FIELD_TYPE_EMAIL");
	public static final org.apache.jena.rdf.model.Resource FIELD_TYPE_ID = ResourceFactory.createResource(NS + "FIELD_TYPE_ID");
	public static final org.apache.jena.rdf.model.Resource FIELD_TYPE_INT = ResourceFactory.createResource(NS + "FIELD_TYPE_INT");
	public static final org.apache.jena.rdf.model.Resource FIELD_TYPE_LOCATION = ResourceFactory.createResource(NS + "FIELD_TYPE_LOCATION");
	public static final org.apache.jena.rdf.model.Resource FIELD_TYPE_MULTI_PICKLIST = ResourceFactory.createResource(NS + "FIELD_TYPE_MULTI_PICKLIST");
	public static final org.apache.jena.rdf.model.Resource FIELD_TYPE_PERCENT = ResourceFactory.createResource(NS + "FIELD_TYPE_PERCENT");
	public static final org.apache.jena.rdf.model.Resource FIELD_TYPE_PHONE = ResourceFactory.createResource(NS + "FIELD_TYPE_PHONE");
	public static final org.apache.jena.rdf.model.Resource FIELD_TYPE_PICKLIST = ResourceFactory.createResource(NS + "FIELD_TYPE_PICKLIST");
	public static final org.apache.jena.rdf.model.Resource FIELD_TYPE_REFERENCE = ResourceFactory.createResource(NS + "FIELD_TYPE_REFERENCE");
	public static final org.apache.jena.rdf.model.Resource FIELD_TYPE_STRING = ResourceFactory.createResource(NS + "FIELD_TYPE_STRING");
	public static final org.apache.jena.rdf.model.Resource FIELD_TYPE_TEXT_AREA = ResourceFactory.createResource(NS + "FIELD_TYPE_TEXT_AREA");
	public static final org.apache.jena.rdf.model.Resource FIELD_TYPE_URL = ResourceFactory.createResource(NS + "FIELD_TYPE_URL");
	/**
	 * Four report format individuals; nothing in this class maps them to or from strings.
	 */
	public static final org.apache.jena.rdf.model.Resource REPORT_FORMAT_MATRIX = ResourceFactory.createResource(NS + "REPORT_FORMAT_MATRIX");
	public static final org.apache.jena.rdf.model.Resource REPORT_FORMAT_MULTI_BLOCK = ResourceFactory.createResource(NS + "REPORT_FORMAT_MULTI_BLOCK");
	public static final org.apache.jena.rdf.model.Resource REPORT_FORMAT_SUMMARY = ResourceFactory.createResource(NS + "REPORT_FORMAT_SUMMARY");
	public static final org.apache.jena.rdf.model.Resource REPORT_FORMAT_TABULAR = ResourceFactory.createResource(NS + "REPORT_FORMAT_TABULAR");
	/**
	 * Five security classification individuals in alphabetical order; that order implies no
	 * ranking, since no code here compares them.
	 */
	public static final org.apache.jena.rdf.model.Resource SECURITY_CLASSIFICATION_CONFIDENTIAL = ResourceFactory.createResource(NS + "SECURITY_CLASSIFICATION_CONFIDENTIAL");
	public static final org.apache.jena.rdf.model.Resource SECURITY_CLASSIFICATION_INTERNAL = ResourceFactory.createResource(NS + "SECURITY_CLASSIFICATION_INTERNAL");
	public static final org.apache.jena.rdf.model.Resource SECURITY_CLASSIFICATION_MISSION_CRITICAL = ResourceFactory.createResource(NS + "SECURITY_CLASSIFICATION_MISSION_CRITICAL");
	public static final org.apache.jena.rdf.model.Resource SECURITY_CLASSIFICATION_PUBLIC = ResourceFactory.createResource(NS + "SECURITY_CLASSIFICATION_PUBLIC");
	public static final org.apache.jena.rdf.model.Resource SECURITY_CLASSIFICATION_RESTRICTED = ResourceFactory.createResource(NS + "SECURITY_CLASSIFICATION_RESTRICTED");
	/**
	 * Four summary operation individuals, kept as plain constants with no enum or lookup in this
	 * class.
	 */
	public static final org.apache.jena.rdf.model.Resource SUMMARY_OPERATION_COUNT = ResourceFactory.createResource(NS + "SUMMARY_OPERATION_COUNT");
	public static final org.apache.jena.rdf.model.Resource SUMMARY_OPERATION_MAX = ResourceFactory.createResource(NS + "SUMMARY_OPERATION_MAX");
	public static final org.apache.jena.rdf.model.Resource SUMMARY_OPERATION_MIN = ResourceFactory.createResource(NS + "SUMMARY_OPERATION_MIN");
	public static final org.apache.jena.rdf.model.Resource SUMMARY_OPERATION_SUM = ResourceFactory.createResource(NS + "SUMMARY_OPERATION_SUM");
	/**
	 * Eighteen report column type individuals, each held by exactly one ReportColumnTypeEnum
	 * constant; UNKNOWN has no FIELD_TYPE counterpart. A new individual added here needs a
	 * matching enum constant before enum users can reach it.
	 */
	public static final org.apache.jena.rdf.model.Resource REPORT_COLUMN_TYPE_BOOLEAN = ResourceFactory.createResource(NS + "REPORT_COLUMN_TYPE_BOOLEAN");
	public static final org.apache.jena.rdf.model.Resource REPORT_COLUMN_TYPE_COMBOBOX = ResourceFactory.createResource(NS + "REPORT_COLUMN_TYPE_COMBOBOX");
	public static final org.apache.jena.rdf.model.Resource REPORT_COLUMN_TYPE_CURRENCY = ResourceFactory.createResource(NS + "REPORT_COLUMN_TYPE_CURRENCY");
	public static final org.apache.jena.rdf.model.Resource REPORT_COLUMN_TYPE_DATE = ResourceFactory.createResource(NS + "REPORT_COLUMN_TYPE_DATE");
	public static final org.apache.jena.rdf.model.Resource REPORT_COLUMN_TYPE_DATETIME = ResourceFactory.createResource(NS + "REPORT_COLUMN_TYPE_DATETIME");
	public static final org.apache.jena.rdf.model.Resource REPORT_COLUMN_TYPE_DOUBLE = ResourceFactory.createResource(NS + "REPORT_COLUMN_TYPE_DOUBLE");
	public static final org.apache.jena.rdf.model.Resource REPORT_COLUMN_TYPE_EMAIL = ResourceFactory.createResource(NS + "REPORT_COLUMN_TYPE_EMAIL");
	public static final org.apache.jena.rdf.model.Resource REPORT_COLUMN_TYPE_ID = ResourceFactory.createResource(NS + "REPORT_COLUMN_TYPE_ID");
	public static final org.apache.jena.rdf.model.Resource REPORT_COLUMN_TYPE_INT = ResourceFactory.createResource(NS + "REPORT_COLUMN_TYPE_INT");
	public static final org.apache.jena.rdf.model.Resource REPORT_COLUMN_TYPE_MULTIPICKLIST = ResourceFactory.createResource(NS + "REPORT_COLUMN_TYPE_MULTIPICKLIST");
	public static final org.apache.jena.rdf.model.Resource REPORT_COLUMN_TYPE_PERCENT = ResourceFactory.createResource(NS + "REPORT_COLUMN_TYPE_PERCENT");
	public static final org.apache.jena.rdf.model.Resource REPORT_COLUMN_TYPE_PHONE = ResourceFactory.createResource(NS + "REPORT_COLUMN_TYPE_PHONE");
	public static final org.apache.jena.rdf.model.Resource REPORT_COLUMN_TYPE_PICKLIST = ResourceFactory.createResource(NS + "REPORT_COLUMN_TYPE_PICKLIST");
	public static final org.apache.jena.rdf.model.Resource REPORT_COLUMN_TYPE_REFERENCE = ResourceFactory.createResource(NS + "REPORT_COLUMN_TYPE_REFERENCE");
	public static final org.apache.jena.rdf.model.Resource REPORT_COLUMN_TYPE_STRING = ResourceFactory.createResource(NS + "REPORT_COLUMN_TYPE_STRING");
	public static final org.apache.jena.rdf.model.Resource REPORT_COLUMN_TYPE_TEXTAREA = ResourceFactory.createResource(NS + "REPORT_COLUMN_TYPE_TEXTAREA");
	public static final org.apache.jena.rdf.model.Resource REPORT_COLUMN_TYPE_UNKNOWN = ResourceFactory.createResource(NS + "REPORT_COLUMN_TYPE_UNKNOWN");
	public static final org.apache.jena.rdf.model.Resource REPORT_COLUMN_TYPE_URL = ResourceFactory.createResource(NS + "REPORT_COLUMN_TYPE_URL");

	/**
	 * The StatefulGenerator constructor is package-private, so outside org.garvora this factory is
	 * the only way to get a generator; model and iriBase are stored as given, without checks.
	 */
	public static StatefulGenerator statefulGenerator(Model model, String iriBase) {
		return new StatefulGenerator(model, iriBase);
	}

	/**
	 * The data types a report column may reference.
	 */
	public enum ReportColumnTypeEnum implements KosTermEnum {

		/**
		 * boolean_, double_ and int_ carry a trailing underscore because boolean, double and int
		 * are Java keywords. With no toString override, name() and toString() both return the
		 * underscored form. valueOf("boolean") throws IllegalArgumentException; only
		 * valueOf("boolean_") yields the constant whose getTerm is REPORT_COLUMN_TYPE_BOOLEAN.
		 */
		boolean_(REPORT_COLUMN_TYPE_BOOLEAN),
		/**
		 * Apart from the three underscored constants, each name is the lowercased part of its
		 * individual's name after REPORT_COLUMN_TYPE_, for example textarea for
		 * REPORT_COLUMN_TYPE_TEXTAREA.
		 */
		combobox(REPORT_COLUMN_TYPE_COMBOBOX),
		currency(REPORT_COLUMN_TYPE_CURRENCY),
		date(REPORT_COLUMN_TYPE_DATE),
		datetime(REPORT_COLUMN_TYPE_DATETIME),
		double_(REPORT_COLUMN_TYPE_DOUBLE),
		email(REPORT_COLUMN_TYPE_EMAIL),
		id(REPORT_COLUMN_TYPE_ID),
		int_(REPORT_COLUMN_TYPE_INT),
		multipicklist(REPORT_COLUMN_TYPE_MULTIPICKLIST),
		percent(REPORT_COLUMN_TYPE_PERCENT),
		phone(REPORT_COLUMN_TYPE_PHONE),
		picklist(REPORT_COLUMN_TYPE_PICKLIST),
		reference(REPORT_COLUMN_TYPE_REFERENCE),
		string(REPORT_COLUMN_TYPE_STRING),
		textarea(REPORT_COLUMN_TYPE_TEXTAREA),
		/**
		 * unknown maps to its own individual, REPORT_COLUMN_TYPE_UNKNOWN, so like every other
		 * constant it yields a non-null term.
		 */
		unknown(REPORT_COLUMN_TYPE_UNKNOWN),
		url(REPORT_COLUMN_TYPE_URL);

		/**
		 * Filled from the outer constant when the enum initializes. SalesforceKosTerms's static
		 * initializers never refer to this enum, so the outer field is already set and term is
		 * never null.
		 */
		private final Resource term;

		/**
		 * Enum constructors are implicitly private, so the eighteen constants above are the only
		 * instances.
		 */
		ReportColumnTypeEnum(Resource term) {
			this.term = term;
		}

		@Override
		public Resource getTerm() {
			return term;
		}
	}

	/**
	 * Builds its wrappers on the model; every IRI comes from the mint handed in, with this
	 * generator's IRI base.
	 */
	public static class StatefulGenerator extends KosOntologyGeneratorBase {

		/**
		 * Passed to every wrapper this generator builds, so all of them share one Model instance.
		 */
		private final Model model;
		/**
		 * Fixed at construction; coining under another base needs another generator.
		 */
		private final String iriBase;

		/**
		 * Package-private; obtained through statefulGenerator.
		 */
		StatefulGenerator(Model model, String iriBase) {
			this.model = model;
			this.iriBase = iriBase;
		}

		/**
		 * Coins the IRI first, then wraps it, so a mint that throws leaves no wrapper behind. Each
		 * call builds a new SalesforceObjectImpl, even for parameters used before.
		 */
		public SalesforceObject generateSalesforceObject(SalesforceObjectIriParameters parameters, SalesforceObjectMint mint) {
			return new SalesforceObjectImpl(model, mint.coinIri(iriBase, parameters));
		}

		/**
		 * The field's IRI depends only on what the mint does with iriBase and the field
		 * parameters, not on any object wrapper made earlier.
		 */
		public SalesforceField generateSalesforceField(SalesforceFieldIriParameters parameters, SalesforceFieldMint mint) {
			return new SalesforceFieldImpl(model, mint.coinIri(iriBase, parameters));
		}

		/**
		 * Target of the string overload below, so a change here also changes what
		 * generateReport(String, String, String, String) returns.
		 */
		public Report generateReport(ReportIriParameters parameters, ReportMint mint) {
			return new ReportImpl(model, mint.coinIri(iriBase, parameters));
		}

		/**
		 * Each of the three column kinds has its own parameters and mint types, so a
		 * ReportColumnMint cannot be passed where a grouping or aggregate column is coined.
		 */
		public ReportColumn generateReportColumn(ReportColumnIriParameters parameters, ReportColumnMint mint) {
			return new ReportColumnImpl(model, mint.coinIri(iriBase, parameters));
		}

		public ReportGroupingColumn generateReportGroupingColumn(ReportGroupingColumnIriParameters parameters, ReportGroupingColumnMint mint) {
			return new ReportGroupingColumnImpl(model, mint.coinIri(iriBase, parameters));
		}

		public ReportAggregateColumn generateReportAggregateColumn(ReportAggregateColumnIriParameters parameters, ReportAggregateColumnMint mint) {
			return new ReportAggregateColumnImpl(model, mint.coinIri(iriBase, parameters));
		}

		/**
		 * Target of the string overload of generateDashboard, which always passes a fresh
		 * DashboardMint.
		 */
		public Dashboard generateDashboard(DashboardIriParameters parameters, DashboardMint mint) {
			return new DashboardImpl(model, mint.coinIri(iriBase, parameters));
		}

		/**
		 * Coins the same IRI as the overload with ReportMint.
		 */
		public Report generateReport(String context, String subcontext, String organizationId, String id) {
			// Builds the parameters from the four strings in the order context, subcontext,
			// organizationId, id, and pairs them with a new ReportMint on every call; the strings
			// reach the builder without checks here.
			return generateReport(ReportIriParameters.builder().context(context).subcontext(subcontext)
					.organizationId(organizationId).id(id).build(), new ReportMint());
		}

		/**
		 * Coins the same IRI as the overload with DashboardMint.
		 */
		public Dashboard generateDashboard(String context, String subcontext, String organizationId, String id) {
			// Mirrors the report overload with DashboardIriParameters and a new DashboardMint.
			// Because the argument lists match, calling one name in place of the other compiles
			// without error, and the method name alone decides which mint runs.
			return generateDashboard(DashboardIriParameters.builder().context(context).subcontext(subcontext)
					.organizationId(organizationId).id(id).build(), new DashboardMint());
		}
	}
}
