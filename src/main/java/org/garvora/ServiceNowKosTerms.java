/*
 * Defines the vocabulary of the kos-servicenow ontology as Jena resources and properties, plus
 * label-keyed enums for its controlled value lists and a generator that builds typed resource
 * wrappers. Every term is built from a full IRI literal under one namespace, and a prefix map
 * pairs that namespace and the standard RDF, OWL, XSD and PROV namespaces with short prefixes.
 * Each enum links an exact label to one of the value constants, and getTerm gives that constant
 * back. The generator is bound once to either a Jena Model or a TripleSink, plus an IRI base.
 * Every generate call first coins an IRI, through a caller-supplied mint or through the inherited
 * hash-based coiner, and then wraps it in the matching Impl over that same store.
 */
package org.garvora;

import static org.apache.jena.rdf.model.ResourceFactory.createProperty;
import static org.apache.jena.rdf.model.ResourceFactory.createResource;

import com.google.common.collect.ImmutableMap;

import java.util.EnumSet;
import java.util.Map;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Property;
import org.apache.jena.rdf.model.Resource;
import org.garvora.generator.KosOntologyGeneratorBase;
import org.garvora.servicenow.AnalyticsCategory;
import org.garvora.servicenow.AnalyticsCategoryImpl;
import org.garvora.servicenow.AnalyticsCategoryIriParameters;
import org.garvora.servicenow.AnalyticsCategoryMint;
import org.garvora.servicenow.ApplicationScope;
import org.garvora.servicenow.ApplicationScopeImpl;
import org.garvora.servicenow.ApplicationScopeIriParameters;
import org.garvora.servicenow.ApplicationScopeMint;
import org.garvora.servicenow.DataFabricField;
import org.garvora.servicenow.DataFabricFieldImpl;
import org.garvora.servicenow.DataFabricFieldIriParameters;
import org.garvora.servicenow.DataFabricFieldMint;
import org.garvora.servicenow.DataFabricTable;
import org.garvora.servicenow.DataFabricTableImpl;
import org.garvora.servicenow.DataFabricTableIriParameters;
import org.garvora.servicenow.DataFabricTableMint;
import org.garvora.servicenow.DataInterface;
import org.garvora.servicenow.DataInterfaceImpl;
import org.garvora.servicenow.DataInterfaceIriParameters;
import org.garvora.servicenow.DataInterfaceMint;
import org.garvora.servicenow.DataProduct;
import org.garvora.servicenow.DataProductImpl;
import org.garvora.servicenow.DataProductIriParameters;
import org.garvora.servicenow.DataProductMint;
import org.garvora.servicenow.Field;
import org.garvora.servicenow.FieldImpl;
import org.garvora.servicenow.FieldIriParameters;
import org.garvora.servicenow.FieldMint;
import org.garvora.servicenow.IndicatorSource;
import org.garvora.servicenow.IndicatorSourceImpl;
import org.garvora.servicenow.IndicatorSourceIriParameters;
import org.garvora.servicenow.IndicatorSourceMint;
import org.garvora.servicenow.PlatformAnalyticsBreakdown;
import org.garvora.servicenow.PlatformAnalyticsBreakdownImpl;
import org.garvora.servicenow.PlatformAnalyticsBreakdownIriParameters;
import org.garvora.servicenow.PlatformAnalyticsBreakdownMint;
import org.garvora.servicenow.PlatformAnalyticsBreakdownSource;
import org.garvora.servicenow.PlatformAnalyticsBreakdownSourceImpl;
import org.garvora.servicenow.PlatformAnalyticsBreakdownSourceIriParameters;
import org.garvora.servicenow.PlatformAnalyticsBreakdownSourceMint;
import org.garvora.servicenow.PlatformAnalyticsDashboard;
import org.garvora.servicenow.PlatformAnalyticsDashboardImpl;
import org.garvora.servicenow.PlatformAnalyticsDashboardIriParameters;
import org.garvora.servicenow.PlatformAnalyticsDashboardMint;
import org.garvora.servicenow.PlatformAnalyticsDashboardTab;
import org.garvora.servicenow.PlatformAnalyticsDashboardTabImpl;
import org.garvora.servicenow.PlatformAnalyticsDashboardTabIriParameters;
import org.garvora.servicenow.PlatformAnalyticsDashboardTabMint;
import org.garvora.servicenow.PlatformAnalyticsDataCollectionJob;
import org.garvora.servicenow.PlatformAnalyticsDataCollectionJobImpl;
import org.garvora.servicenow.PlatformAnalyticsDataCollectionJobIriParameters;
import org.garvora.servicenow.PlatformAnalyticsDataCollectionJobMint;
import org.garvora.servicenow.PlatformAnalyticsDataSnapshotIndicator;
import org.garvora.servicenow.PlatformAnalyticsDataSnapshotIndicatorImpl;
import org.garvora.servicenow.PlatformAnalyticsDataSnapshotIndicatorIriParameters;
import org.garvora.servicenow.PlatformAnalyticsDataSnapshotIndicatorMint;
import org.garvora.servicenow.PlatformAnalyticsDataSnapshotSource;
import org.garvora.servicenow.PlatformAnalyticsDataSnapshotSourceImpl;
import org.garvora.servicenow.PlatformAnalyticsDataSnapshotSourceIriParameters;
import org.garvora.servicenow.PlatformAnalyticsDataSnapshotSourceMint;
import org.garvora.servicenow.PlatformAnalyticsIndicator;
import org.garvora.servicenow.PlatformAnalyticsIndicatorImpl;
import org.garvora.servicenow.PlatformAnalyticsIndicatorIriParameters;
import org.garvora.servicenow.PlatformAnalyticsIndicatorMint;
import org.garvora.servicenow.PlatformAnalyticsVisualization;
import org.garvora.servicenow.PlatformAnalyticsVisualizationImpl;
import org.garvora.servicenow.PlatformAnalyticsVisualizationIriParameters;
import org.garvora.servicenow.PlatformAnalyticsVisualizationMint;
import org.garvora.servicenow.SystemApp;
import org.garvora.servicenow.SystemAppImpl;
import org.garvora.servicenow.SystemAppIriParameters;
import org.garvora.servicenow.SystemAppMint;
import org.garvora.servicenow.Table;
import org.garvora.servicenow.TableImpl;
import org.garvora.servicenow.TableIriParameters;
import org.garvora.servicenow.TableMint;
import org.garvora.servicenow.VaultDataClassification;
import org.garvora.servicenow.VaultDataClassificationAssignment;
import org.garvora.servicenow.VaultDataClassificationAssignmentImpl;
import org.garvora.servicenow.VaultDataClassificationAssignmentIriParameters;
import org.garvora.servicenow.VaultDataClassificationAssignmentMint;
import org.garvora.servicenow.VaultDataClassificationImpl;
import org.garvora.servicenow.VaultDataClassificationIriParameters;
import org.garvora.servicenow.VaultDataClassificationMint;
import org.garvora.servicenow.View;
import org.garvora.servicenow.ViewImpl;
import org.garvora.servicenow.ViewIriParameters;
import org.garvora.servicenow.ViewMint;
import org.garvora.servicenow.ViewTableMapping;
import org.garvora.servicenow.ViewTableMappingImpl;
import org.garvora.servicenow.ViewTableMappingIriParameters;
import org.garvora.servicenow.ViewTableMappingMint;
import org.garvora.sink.TripleSink;

/**
 * Controlled structured terms describing concepts defined by KOS adapter for ServiceNow instance metadata.
 * 
 */
@SuppressWarnings({
	"checkstyle:HideUtilityClassConstructor",
	"checkstyle:OperatorWrap"
})
public class ServiceNowKosTerms {
	
// A compile-time constant, so other classes that read NS have the string inlined when they compile
// and keep the old value until they are recompiled. The term IRIs below repeat this prefix as
// literals instead of concatenating NS, so editing NS alone changes none of them.
public static final String NS = "https://open-kos.org/ext/kos-servicenow/";
// Guava's builder keeps insertion order, so iteration follows the order written here. build()
// throws IllegalArgumentException if a prefix key is added twice. The kos-servicenow entry must be
// kept equal to NS by hand, because nothing in the code ties the two together. The resulting map
// cannot be modified, so a caller that needs extra prefixes must copy it into a new map first.
public static final Map<String, String> CANONICAL_NS_MAP = ImmutableMap.<String, String>builder()
	.put("kos-codegen", "https://open-kos.org/codegen/")
	.put("owl", "http://www.w3.org/2002/07/owl#")
	.put("rdf", "http://www.w3.org/1999/02/22-rdf-syntax-ns#")
	.put("xml", "http://www.w3.org/XML/1998/namespace")
	.put("xsd", "http://www.w3.org/2001/XMLSchema#")
	.put("kos-servicenow", "https://open-kos.org/ext/kos-servicenow/")
	.put("rdfs", "http://www.w3.org/2000/01/rdf-schema#")
	.put("kos-sdc", "https://open-kos.org/ext/kos-sensitive-data-classification/")
	.put("prov", "http://www.w3.org/ns/prov#")
	.put("kos", "https://open-kos.org/schema/")
	
	.build();
// Class terms start here. ResourceFactory.createResource returns a resource attached to no model,
// so these constants can be shared and used as subjects, objects or rdf:type values in any model.
// Many of these fields share their simple name with an imported interface, such as
// AnalyticsCategory. Java keeps type and variable uses apart, but where a name could be read
// either way, as in a qualified AnalyticsCategory.x, the field wins over the type, and the
// interface must then be written fully qualified.
public static final Resource AnalyticsCategory = createResource("https://open-kos.org/ext/kos-servicenow/AnalyticsCategory");
public static final Resource ApplicationScope = createResource("https://open-kos.org/ext/kos-servicenow/ApplicationScope");
// BreakdownType, CollectScope, CollectionFrequency, IndicatorType, RunType and UIGeneration are
// the class terms that the six enums below expose as TYPE_TERM.
public static final Resource BreakdownType = createResource("https://open-kos.org/ext/kos-servicenow/BreakdownType");
public static final Resource CollectScope = createResource("https://open-kos.org/ext/kos-servicenow/CollectScope");
public static final Resource CollectionFrequency = createResource("https://open-kos.org/ext/kos-servicenow/CollectionFrequency");
public static final Resource DataFabricField = createResource("https://open-kos.org/ext/kos-servicenow/DataFabricField");
public static final Resource DataFabricResource = createResource("https://open-kos.org/ext/kos-servicenow/DataFabricResource");
public static final Resource DataFabricTable = createResource("https://open-kos.org/ext/kos-servicenow/DataFabricTable");
public static final Resource DataInterface = createResource("https://open-kos.org/ext/kos-servicenow/DataInterface");
public static final Resource DataProduct = createResource("https://open-kos.org/ext/kos-servicenow/DataProduct");
public static final Resource Field = createResource("https://open-kos.org/ext/kos-servicenow/Field");
public static final Resource IndicatorSource = createResource("https://open-kos.org/ext/kos-servicenow/IndicatorSource");
public static final Resource IndicatorType = createResource("https://open-kos.org/ext/kos-servicenow/IndicatorType");
public static final Resource PlatformAnalyticsBreakdown = createResource("https://open-kos.org/ext/kos-servicenow/PlatformAnalyticsBreakdown");
public static final Resource PlatformAnalyticsBreakdownSource = createResource("https://open-kos.org/ext/kos-servicenow/PlatformAnalyticsBreakdownSource");
public static final Resource PlatformAnalyticsDashboard = createResource("https://open-kos.org/ext/kos-servicenow/PlatformAnalyticsDashboard");
public static final Resource PlatformAnalyticsDashboardTab = createResource("https://open-kos.org/ext/kos-servicenow/PlatformAnalyticsDashboardTab");
public static final Resource PlatformAnalyticsDataCollectionJob = createResource("https://open-kos.org/ext/kos-servicenow/PlatformAnalyticsDataCollectionJob");
public static final Resource PlatformAnalyticsDataSnapshotIndicator = createResource("https://open-kos.org/ext/kos-servicenow/PlatformAnalyticsDataSnapshotIndicator");
public static final Resource PlatformAnalyticsDataSnapshotSource = createResource("https://open-kos.org/ext/kos-servicenow/PlatformAnalyticsDataSnapshotSource");
public static final Resource PlatformAnalyticsIndicator = createResource("https://open-kos.org/ext/kos-servicenow/PlatformAnalyticsIndicator");
public static final Resource PlatformAnalyticsVisualResource = createResource("https://open-kos.org/ext/kos-servicenow/PlatformAnalyticsVisualResource");
public static final Resource PlatformAnalyticsVisualization = createResource("https://open-kos.org/ext/kos-servicenow/PlatformAnalyticsVisualization");
public static final Resource RunType = createResource("https://open-kos.org/ext/kos-servicenow/RunType");
public static final Resource ScopedResource = createResource("https://open-kos.org/ext/kos-servicenow/ScopedResource");
public static final Resource ServiceNowInstance = createResource("https://open-kos.org/ext/kos-servicenow/ServiceNowInstance");
public static final Resource ServiceNowResource = createResource("https://open-kos.org/ext/kos-servicenow/ServiceNowResource");
public static final Resource SystemApp = createResource("https://open-kos.org/ext/kos-servicenow/SystemApp");
public static final Resource Table = createResource("https://open-kos.org/ext/kos-servicenow/Table");
public static final Resource UIGeneration = createResource("https://open-kos.org/ext/kos-servicenow/UIGeneration");
public static final Resource VaultDataClassification = createResource("https://open-kos.org/ext/kos-servicenow/VaultDataClassification");
public static final Resource VaultDataClassificationAssignment = createResource("https://open-kos.org/ext/kos-servicenow/VaultDataClassificationAssignment");
public static final Resource VersionedPackage = createResource("https://open-kos.org/ext/kos-servicenow/VersionedPackage");
public static final Resource View = createResource("https://open-kos.org/ext/kos-servicenow/View");
public static final Resource ViewTableMapping = createResource("https://open-kos.org/ext/kos-servicenow/ViewTableMapping");
public static final Resource TableDefinition = createResource("https://open-kos.org/ext/kos-servicenow/TableDefinition");
public static final Resource FieldDefinition = createResource("https://open-kos.org/ext/kos-servicenow/FieldDefinition");
// Property terms start here. Like createResource, createProperty builds a Property bound to no
// model, so each constant can be passed directly as the predicate of a statement in any Model.
public static final Property appliesVaultDataClassification = createProperty("https://open-kos.org/ext/kos-servicenow/appliesVaultDataClassification");
public static final Property calculatesValuesFrom = createProperty("https://open-kos.org/ext/kos-servicenow/calculatesValuesFrom");
public static final Property collectsIndicator = createProperty("https://open-kos.org/ext/kos-servicenow/collectsIndicator");
public static final Property containsTab = createProperty("https://open-kos.org/ext/kos-servicenow/containsTab");
public static final Property derivesElementsFrom = createProperty("https://open-kos.org/ext/kos-servicenow/derivesElementsFrom");
public static final Property drawsElementsFrom = createProperty("https://open-kos.org/ext/kos-servicenow/drawsElementsFrom");
public static final Property embedsVisualization = createProperty("https://open-kos.org/ext/kos-servicenow/embedsVisualization");
public static final Property extendsTable = createProperty("https://open-kos.org/ext/kos-servicenow/extendsTable");
public static final Property grantedTo = createProperty("https://open-kos.org/ext/kos-servicenow/grantedTo");
public static final Property hasAnalyticsCategory = createProperty("https://open-kos.org/ext/kos-servicenow/hasAnalyticsCategory");
public static final Property hasBreakdownType = createProperty("https://open-kos.org/ext/kos-servicenow/hasBreakdownType");
public static final Property hasCollectScope = createProperty("https://open-kos.org/ext/kos-servicenow/hasCollectScope");
public static final Property hasDataContent = createProperty("https://open-kos.org/ext/kos-servicenow/hasDataContent");
public static final Property hasField = createProperty("https://open-kos.org/ext/kos-servicenow/hasField");
public static final Property hasFrequency = createProperty("https://open-kos.org/ext/kos-servicenow/hasFrequency");
public static final Property hasIndicatorType = createProperty("https://open-kos.org/ext/kos-servicenow/hasIndicatorType");
public static final Property hasInheritedField = createProperty("https://open-kos.org/ext/kos-servicenow/hasInheritedField");
public static final Property hasRunType = createProperty("https://open-kos.org/ext/kos-servicenow/hasRunType");
public static final Property hasScopedResource = createProperty("https://open-kos.org/ext/kos-servicenow/hasScopedResource");
public static final Property hasUIGeneration = createProperty("https://open-kos.org/ext/kos-servicenow/hasUIGeneration");
public static final Property hasVaultDataClassification = createProperty("https://open-kos.org/ext/kos-servicenow/hasVaultDataClassification");
public static final Property hasVaultDataClassificationAssignment = createProperty("https://open-kos.org/ext/kos-servicenow/hasVaultDataClassificationAssignment");
public static final Property hasViewTableMapping = createProperty("https://open-kos.org/ext/kos-servicenow/hasViewTableMapping");
public static final Property isBackedByDataSnapshotSource = createProperty("https://open-kos.org/ext/kos-servicenow/isBackedByDataSnapshotSource");
public static final Property mapsToTable = createProperty("https://open-kos.org/ext/kos-servicenow/mapsToTable");
public static final Property models = createProperty("https://open-kos.org/ext/kos-servicenow/models");
public static final Property referencesField = createProperty("https://open-kos.org/ext/kos-servicenow/referencesField");
public static final Property requestedBy = createProperty("https://open-kos.org/ext/kos-servicenow/requestedBy");
public static final Property segmentedBy = createProperty("https://open-kos.org/ext/kos-servicenow/segmentedBy");
public static final Property selectsDataFrom = createProperty("https://open-kos.org/ext/kos-servicenow/selectsDataFrom");
public static final Property usesIndicator = createProperty("https://open-kos.org/ext/kos-servicenow/usesIndicator");
public static final Property virtualizesDataFrom = createProperty("https://open-kos.org/ext/kos-servicenow/virtualizesDataFrom");
public static final Property active = createProperty("https://open-kos.org/ext/kos-servicenow/active");
public static final Property appName = createProperty("https://open-kos.org/ext/kos-servicenow/appName");
public static final Property certified = createProperty("https://open-kos.org/ext/kos-servicenow/certified");
public static final Property classificationDescription = createProperty("https://open-kos.org/ext/kos-servicenow/classificationDescription");
public static final Property classificationName = createProperty("https://open-kos.org/ext/kos-servicenow/classificationName");
public static final Property columnLabel = createProperty("https://open-kos.org/ext/kos-servicenow/columnLabel");
public static final Property conditions = createProperty("https://open-kos.org/ext/kos-servicenow/conditions");
public static final Property dataProductCreatedBy = createProperty("https://open-kos.org/ext/kos-servicenow/dataProductCreatedBy");
public static final Property dataProductCreatedOn = createProperty("https://open-kos.org/ext/kos-servicenow/dataProductCreatedOn");
public static final Property dataProductDescription = createProperty("https://open-kos.org/ext/kos-servicenow/dataProductDescription");
public static final Property dataProductName = createProperty("https://open-kos.org/ext/kos-servicenow/dataProductName");
public static final Property dataProductState = createProperty("https://open-kos.org/ext/kos-servicenow/dataProductState");
public static final Property dataProductTags = createProperty("https://open-kos.org/ext/kos-servicenow/dataProductTags");
public static final Property dataProductUpdatedOn = createProperty("https://open-kos.org/ext/kos-servicenow/dataProductUpdatedOn");
public static final Property dimensions = createProperty("https://open-kos.org/ext/kos-servicenow/dimensions");
public static final Property factsField = createProperty("https://open-kos.org/ext/kos-servicenow/factsField");
public static final Property factsTable = createProperty("https://open-kos.org/ext/kos-servicenow/factsTable");
public static final Property fieldName = createProperty("https://open-kos.org/ext/kos-servicenow/fieldName");
public static final Property formula = createProperty("https://open-kos.org/ext/kos-servicenow/formula");
public static final Property internalType = createProperty("https://open-kos.org/ext/kos-servicenow/internalType");
public static final Property isDataCollectionEnabled = createProperty("https://open-kos.org/ext/kos-servicenow/isDataCollectionEnabled");
public static final Property isExtendable = createProperty("https://open-kos.org/ext/kos-servicenow/isExtendable");
public static final Property isLeftJoin = createProperty("https://open-kos.org/ext/kos-servicenow/isLeftJoin");
public static final Property isPrimary = createProperty("https://open-kos.org/ext/kos-servicenow/isPrimary");
public static final Property mandatory = createProperty("https://open-kos.org/ext/kos-servicenow/mandatory");
public static final Property mappingOrder = createProperty("https://open-kos.org/ext/kos-servicenow/mappingOrder");
public static final Property maxLength = createProperty("https://open-kos.org/ext/kos-servicenow/maxLength");
public static final Property referenceTable = createProperty("https://open-kos.org/ext/kos-servicenow/referenceTable");
public static final Property retentionDays = createProperty("https://open-kos.org/ext/kos-servicenow/retentionDays");
public static final Property runTime = createProperty("https://open-kos.org/ext/kos-servicenow/runTime");
public static final Property scopeIdentifier = createProperty("https://open-kos.org/ext/kos-servicenow/scopeIdentifier");
public static final Property scopeName = createProperty("https://open-kos.org/ext/kos-servicenow/scopeName");
public static final Property shortDescription = createProperty("https://open-kos.org/ext/kos-servicenow/shortDescription");
public static final Property sourceTable = createProperty("https://open-kos.org/ext/kos-servicenow/sourceTable");
public static final Property sqlType = createProperty("https://open-kos.org/ext/kos-servicenow/sqlType");
public static final Property sysUpdatedOn = createProperty("https://open-kos.org/ext/kos-servicenow/sysUpdatedOn");
public static final Property tableName = createProperty("https://open-kos.org/ext/kos-servicenow/tableName");
public static final Property unit = createProperty("https://open-kos.org/ext/kos-servicenow/unit");
public static final Property variablePrefix = createProperty("https://open-kos.org/ext/kos-servicenow/variablePrefix");
public static final Property vendor = createProperty("https://open-kos.org/ext/kos-servicenow/vendor");
public static final Property version = createProperty("https://open-kos.org/ext/kos-servicenow/version");
public static final Property viewDefinition = createProperty("https://open-kos.org/ext/kos-servicenow/viewDefinition");
public static final Property visibleIn = createProperty("https://open-kos.org/ext/kos-servicenow/visibleIn");
public static final Property whereClause = createProperty("https://open-kos.org/ext/kos-servicenow/whereClause");
public static final Property isDataFabricTable = createProperty("https://open-kos.org/ext/kos-servicenow/isDataFabricTable");
public static final Property belongsToTable = createProperty("https://open-kos.org/ext/kos-servicenow/belongsToTable");
// Value terms start here, and each one is the term held by a single enum constant below. The IRI
// local names do not always match the enum labels: COLLECT_SCOPE_BOTH belongs to the label
// Both_Scores_and_Text_Index. Code that starts from a label must therefore go through the enum
// lookup, not build the IRI text itself.
public static final Resource BREAKDOWN_TYPE_AUTOMATED = createResource("https://open-kos.org/ext/kos-servicenow/BREAKDOWN_TYPE_AUTOMATED");
public static final Resource BREAKDOWN_TYPE_EXTERNAL = createResource("https://open-kos.org/ext/kos-servicenow/BREAKDOWN_TYPE_EXTERNAL");
public static final Resource BREAKDOWN_TYPE_MANUAL = createResource("https://open-kos.org/ext/kos-servicenow/BREAKDOWN_TYPE_MANUAL");
// These two terms pair with the labels _4_Weeks and _6_Months in CollectionFrequencyEnum, because
// Java identifiers cannot begin with a digit and the labels copy the identifiers.
public static final Resource COLLECTION_FREQUENCY_4_WEEKS = createResource("https://open-kos.org/ext/kos-servicenow/COLLECTION_FREQUENCY_4_WEEKS");
public static final Resource COLLECTION_FREQUENCY_6_MONTHS = createResource("https://open-kos.org/ext/kos-servicenow/COLLECTION_FREQUENCY_6_MONTHS");
public static final Resource COLLECTION_FREQUENCY_BI_MONTHLY = createResource("https://open-kos.org/ext/kos-servicenow/COLLECTION_FREQUENCY_BI_MONTHLY");
public static final Resource COLLECTION_FREQUENCY_BI_WEEKLY = createResource("https://open-kos.org/ext/kos-servicenow/COLLECTION_FREQUENCY_BI_WEEKLY");
public static final Resource COLLECTION_FREQUENCY_DAILY = createResource("https://open-kos.org/ext/kos-servicenow/COLLECTION_FREQUENCY_DAILY");
public static final Resource COLLECTION_FREQUENCY_FISCAL_QUARTERLY = createResource("https://open-kos.org/ext/kos-servicenow/COLLECTION_FREQUENCY_FISCAL_QUARTERLY");
public static final Resource COLLECTION_FREQUENCY_FISCAL_YEARLY = createResource("https://open-kos.org/ext/kos-servicenow/COLLECTION_FREQUENCY_FISCAL_YEARLY");
public static final Resource COLLECTION_FREQUENCY_MONTHLY = createResource("https://open-kos.org/ext/kos-servicenow/COLLECTION_FREQUENCY_MONTHLY");
public static final Resource COLLECTION_FREQUENCY_QUARTERLY = createResource("https://open-kos.org/ext/kos-servicenow/COLLECTION_FREQUENCY_QUARTERLY");
public static final Resource COLLECTION_FREQUENCY_WEEKLY = createResource("https://open-kos.org/ext/kos-servicenow/COLLECTION_FREQUENCY_WEEKLY");
public static final Resource COLLECTION_FREQUENCY_YEARLY = createResource("https://open-kos.org/ext/kos-servicenow/COLLECTION_FREQUENCY_YEARLY");
public static final Resource COLLECT_SCOPE_BOTH = createResource("https://open-kos.org/ext/kos-servicenow/COLLECT_SCOPE_BOTH");
public static final Resource COLLECT_SCOPE_SCORES = createResource("https://open-kos.org/ext/kos-servicenow/COLLECT_SCOPE_SCORES");
public static final Resource COLLECT_SCOPE_TEXT_INDEXES = createResource("https://open-kos.org/ext/kos-servicenow/COLLECT_SCOPE_TEXT_INDEXES");
public static final Resource INDICATOR_TYPE_AUTOMATED = createResource("https://open-kos.org/ext/kos-servicenow/INDICATOR_TYPE_AUTOMATED");
public static final Resource INDICATOR_TYPE_EXTERNAL = createResource("https://open-kos.org/ext/kos-servicenow/INDICATOR_TYPE_EXTERNAL");
public static final Resource INDICATOR_TYPE_FORMULA = createResource("https://open-kos.org/ext/kos-servicenow/INDICATOR_TYPE_FORMULA");
public static final Resource INDICATOR_TYPE_MANUAL = createResource("https://open-kos.org/ext/kos-servicenow/INDICATOR_TYPE_MANUAL");
// The end and start terms belong to labels spelled with a double underscore,
// Business_Calendar__Entry_End and Business_Calendar__Entry_Start, and lookup accepts only that
// exact spelling.
public static final Resource RUN_TYPE_BUSINESS_CALENDAR_END = createResource("https://open-kos.org/ext/kos-servicenow/RUN_TYPE_BUSINESS_CALENDAR_END");
public static final Resource RUN_TYPE_BUSINESS_CALENDAR_START = createResource("https://open-kos.org/ext/kos-servicenow/RUN_TYPE_BUSINESS_CALENDAR_START");
public static final Resource RUN_TYPE_DAILY = createResource("https://open-kos.org/ext/kos-servicenow/RUN_TYPE_DAILY");
public static final Resource RUN_TYPE_DAY_AND_MONTH_IN_YEAR = createResource("https://open-kos.org/ext/kos-servicenow/RUN_TYPE_DAY_AND_MONTH_IN_YEAR");
public static final Resource RUN_TYPE_DAY_WEEK_MONTH_YEAR = createResource("https://open-kos.org/ext/kos-servicenow/RUN_TYPE_DAY_WEEK_MONTH_YEAR");
public static final Resource RUN_TYPE_MONTHLY = createResource("https://open-kos.org/ext/kos-servicenow/RUN_TYPE_MONTHLY");
public static final Resource RUN_TYPE_ONCE = createResource("https://open-kos.org/ext/kos-servicenow/RUN_TYPE_ONCE");
public static final Resource RUN_TYPE_ON_DEMAND = createResource("https://open-kos.org/ext/kos-servicenow/RUN_TYPE_ON_DEMAND");
public static final Resource RUN_TYPE_PERIODICALLY = createResource("https://open-kos.org/ext/kos-servicenow/RUN_TYPE_PERIODICALLY");
public static final Resource RUN_TYPE_WEEKLY = createResource("https://open-kos.org/ext/kos-servicenow/RUN_TYPE_WEEKLY");
public static final Resource RUN_TYPE_WEEK_IN_MONTH = createResource("https://open-kos.org/ext/kos-servicenow/RUN_TYPE_WEEK_IN_MONTH");
public static final Resource UI_GENERATION_CORE_UI = createResource("https://open-kos.org/ext/kos-servicenow/UI_GENERATION_CORE_UI");
public static final Resource UI_GENERATION_NEXT_EXPERIENCE = createResource("https://open-kos.org/ext/kos-servicenow/UI_GENERATION_NEXT_EXPERIENCE");

// Returns a new generator that hands its Model to every Impl it creates. Each call builds a
// separate instance, and iriBase is passed unchanged to every coin method the instance serves.
public static StatefulGenerator statefulGenerator(Model model, String iriBase) {
	return new StatefulGenerator(model, iriBase);
}

// Returns a new generator backed by a TripleSink instead of a Model. The Impl objects it creates
// receive the sink, so the sink decides where their statements go.
public static StatefulGenerator statefulGenerator(TripleSink sink, String iriBase) {
	return new StatefulGenerator(sink, iriBase);
}

// Maps the three breakdown-type labels to their value terms. Its constants Automated, External and
// Manual share names with IndicatorTypeEnum constants but hold different terms. For example,
// BreakdownTypeEnum.Automated.getTerm() is BREAKDOWN_TYPE_AUTOMATED, while
// IndicatorTypeEnum.Automated.getTerm() is INDICATOR_TYPE_AUTOMATED.
public enum BreakdownTypeEnum implements KosTermEnum {
	Automated("Automated", BREAKDOWN_TYPE_AUTOMATED),
	External("External", BREAKDOWN_TYPE_EXTERNAL),
	Manual("Manual", BREAKDOWN_TYPE_MANUAL),
	;
	
	/**
	 * The class term that every value of this enum belongs to; it is the same object as the outer
	 * BreakdownType field. The referenced Resources are not compile-time constants, so
	 * initializing this enum also initializes the outer class if that has not happened yet.
	 */
	public static final Resource TYPE_TERM = BreakdownType;
	/**
	 * The exact text that lookup compares against and toString returns. In all six enums, each
	 * label equals its constant's name.
	 */
	private final String label;
	/**
	 * The outer-class value term that this constant stands for. getTerm returns it as is.
	 */
	private final Resource term;
	BreakdownTypeEnum(String label, Resource term) {
		this.label = label;
		this.term = term;
	}
	
	/**
	 * Overrides the KosTermEnum method, so code that holds only a KosTermEnum can get the RDF
	 * value without knowing which of the six enums it has.
	 */
	@Override
	public Resource getTerm() {
		return term;
	}
	
	/**
	 * Returns the label rather than calling name(). Labels equal names here, so both give the same
	 * text. Because lookup turns its argument into text with String.valueOf, this method is what
	 * lets a constant be passed back into lookup.
	 */
	@Override
	public String toString() {
		return label;
	}
	
	/**
	 * Finds the constant whose label equals String.valueOf(value). The comparison is exact and
	 * case-sensitive, and the method returns null when nothing matches instead of throwing as
	 * valueOf does. A null argument becomes the text null, which matches no label, so it also
	 * yields null. Examples: lookup(Manual) gives Manual because toString returns the label, while
	 * lookup("manual") gives null.
	 */
	public static BreakdownTypeEnum lookup(Object value) {
		// EnumSet.allOf builds a fresh set on every call and walks the constants in declaration
		// order. The labels are distinct, so at most one constant can match, and findFirst only
		// ends the scan early.
		return EnumSet.allOf(BreakdownTypeEnum.class).stream()
			.filter(v -> v.label.equals(String.valueOf(value)))
			.findFirst().orElse(null);
	}
}

// Maps the three collection-scope labels to their terms. Both_Scores_and_Text_Index resolves to
// COLLECT_SCOPE_BOTH, Scores_Only to COLLECT_SCOPE_SCORES, and Text_Indexes_Only to
// COLLECT_SCOPE_TEXT_INDEXES.
public enum CollectScopeEnum implements KosTermEnum {
	Both_Scores_and_Text_Index("Both_Scores_and_Text_Index", COLLECT_SCOPE_BOTH),
	Scores_Only("Scores_Only", COLLECT_SCOPE_SCORES),
	Text_Indexes_Only("Text_Indexes_Only", COLLECT_SCOPE_TEXT_INDEXES),
	;
	
	public static final Resource TYPE_TERM = CollectScope;
	private final String label;
	private final Resource term;
	CollectScopeEnum(String label, Resource term) {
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
	 * Matching works as in BreakdownTypeEnum.lookup. An input of Scores_Only returns Scores_Only,
	 * while Scores or scores_only returns null, because only the whole label in its exact case
	 * matches.
	 */
	public static CollectScopeEnum lookup(Object value) {
		return EnumSet.allOf(CollectScopeEnum.class).stream()
			.filter(v -> v.label.equals(String.valueOf(value)))
			.findFirst().orElse(null);
	}
}

// Eleven frequency labels. The two that would start with a digit carry a leading underscore in
// both the constant name and the label.
public enum CollectionFrequencyEnum implements KosTermEnum {
	/**
	 * lookup("4_Weeks") returns null. The caller must pass _4_Weeks, because the label keeps the
	 * underscore just as the identifier does.
	 */
	_4_Weeks("_4_Weeks", COLLECTION_FREQUENCY_4_WEEKS),
	_6_Months("_6_Months", COLLECTION_FREQUENCY_6_MONTHS),
	Bi_Monthly("Bi_Monthly", COLLECTION_FREQUENCY_BI_MONTHLY),
	Bi_Weekly("Bi_Weekly", COLLECTION_FREQUENCY_BI_WEEKLY),
	Daily("Daily", COLLECTION_FREQUENCY_DAILY),
	Fiscal_Quarterly("Fiscal_Quarterly", COLLECTION_FREQUENCY_FISCAL_QUARTERLY),
	Fiscal_Yearly("Fiscal_Yearly", COLLECTION_FREQUENCY_FISCAL_YEARLY),
	Monthly("Monthly", COLLECTION_FREQUENCY_MONTHLY),
	Quarterly("Quarterly", COLLECTION_FREQUENCY_QUARTERLY),
	Weekly("Weekly", COLLECTION_FREQUENCY_WEEKLY),
	Yearly("Yearly", COLLECTION_FREQUENCY_YEARLY),
	;
	
	public static final Resource TYPE_TERM = CollectionFrequency;
	private final String label;
	private final Resource term;
	CollectionFrequencyEnum(String label, Resource term) {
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
	 * Input that is not a string is turned into text first. An Integer 4 therefore becomes "4" and
	 * matches nothing, so only the exact label strings succeed.
	 */
	public static CollectionFrequencyEnum lookup(Object value) {
		return EnumSet.allOf(CollectionFrequencyEnum.class).stream()
			.filter(v -> v.label.equals(String.valueOf(value)))
			.findFirst().orElse(null);
	}
}

// Four indicator-type labels. Compared with BreakdownTypeEnum this adds Formula, which maps to
// INDICATOR_TYPE_FORMULA.
public enum IndicatorTypeEnum implements KosTermEnum {
	Automated("Automated", INDICATOR_TYPE_AUTOMATED),
	External("External", INDICATOR_TYPE_EXTERNAL),
	Formula("Formula", INDICATOR_TYPE_FORMULA),
	Manual("Manual", INDICATOR_TYPE_MANUAL),
	;
	
	public static final Resource TYPE_TERM = IndicatorType;
	private final String label;
	private final Resource term;
	IndicatorTypeEnum(String label, Resource term) {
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
	 * Matching goes by text alone, across enums too. lookup(BreakdownTypeEnum.Automated) yields
	 * IndicatorTypeEnum.Automated because both labels read Automated, although the two terms
	 * differ.
	 */
	public static IndicatorTypeEnum lookup(Object value) {
		return EnumSet.allOf(IndicatorTypeEnum.class).stream()
			.filter(v -> v.label.equals(String.valueOf(value)))
			.findFirst().orElse(null);
	}
}

// Eleven run-type labels. Day_in_Week_in_Month_in_Year maps to RUN_TYPE_DAY_WEEK_MONTH_YEAR, whose
// local name is shorter than the label, so the two cannot be derived from each other.
public enum RunTypeEnum implements KosTermEnum {
	Business_Calendar__Entry_End("Business_Calendar__Entry_End", RUN_TYPE_BUSINESS_CALENDAR_END),
	Business_Calendar__Entry_Start("Business_Calendar__Entry_Start", RUN_TYPE_BUSINESS_CALENDAR_START),
	/**
	 * Daily, Weekly and Monthly also exist in CollectionFrequencyEnum, with different terms. The
	 * label alone does not tell which list a value belongs to; the enum whose lookup is called
	 * decides that.
	 */
	Daily("Daily", RUN_TYPE_DAILY),
	Day_and_Month_in_Year("Day_and_Month_in_Year", RUN_TYPE_DAY_AND_MONTH_IN_YEAR),
	Day_in_Week_in_Month_in_Year("Day_in_Week_in_Month_in_Year", RUN_TYPE_DAY_WEEK_MONTH_YEAR),
	Monthly("Monthly", RUN_TYPE_MONTHLY),
	Once("Once", RUN_TYPE_ONCE),
	On_Demand("On_Demand", RUN_TYPE_ON_DEMAND),
	Periodically("Periodically", RUN_TYPE_PERIODICALLY),
	Weekly("Weekly", RUN_TYPE_WEEKLY),
	Week_in_Month("Week_in_Month", RUN_TYPE_WEEK_IN_MONTH),
	;
	
	public static final Resource TYPE_TERM = RunType;
	private final String label;
	private final Resource term;
	RunTypeEnum(String label, Resource term) {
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
	 * lookup("On Demand"), written with a space, returns null; only On_Demand matches.
	 */
	public static RunTypeEnum lookup(Object value) {
		return EnumSet.allOf(RunTypeEnum.class).stream()
			.filter(v -> v.label.equals(String.valueOf(value)))
			.findFirst().orElse(null);
	}
}

// Two UI-generation labels, Core_UI and Next_Experience, for the terms UI_GENERATION_CORE_UI and
// UI_GENERATION_NEXT_EXPERIENCE.
public enum UIGenerationEnum implements KosTermEnum {
	Core_UI("Core_UI", UI_GENERATION_CORE_UI),
	Next_Experience("Next_Experience", UI_GENERATION_NEXT_EXPERIENCE),
	;
	
	public static final Resource TYPE_TERM = UIGeneration;
	private final String label;
	private final Resource term;
	UIGenerationEnum(String label, Resource term) {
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
	 * Any input other than the two exact labels, null included, returns null. Callers must handle
	 * that result before calling getTerm on it.
	 */
	public static UIGenerationEnum lookup(Object value) {
		return EnumSet.allOf(UIGenerationEnum.class).stream()
			.filter(v -> v.label.equals(String.valueOf(value)))
			.findFirst().orElse(null);
	}
}

// Turns identifiers into typed resource objects bound to one store. Its three final fields are set
// once in a constructor: one of model and sink takes the argument and the other is null. Every
// generate method tests model != null, so a generator built from a non-null Model always takes the
// model branch and one built from a sink always takes the sink branch. Each of the twenty-three
// resource types has four methods: coin with a mint, generate with a mint, coin from context and
// localId, and generate from context and localId.
public static class StatefulGenerator extends KosOntologyGeneratorBase {
	/**
	 * The target store when the generator was built from a Model; null when it was built from a
	 * sink.
	 */
	private final Model model;
	/**
	 * The target store when the generator was built from a TripleSink; null when it was built from
	 * a Model.
	 */
	private final TripleSink sink;
	/**
	 * Passed as the first argument to every mint and to every coinIriFromHash call. It is stored
	 * as given, with no check or change.
	 */
	private final String iriBase;
	
	/**
	 * Package-private, like the other constructor, so code outside org.garvora gets instances only
	 * through ServiceNowKosTerms.statefulGenerator.
	 */
	StatefulGenerator(Model model, String iriBase) {
		this.model = model;
		this.sink = null;
		this.iriBase = iriBase;
	}
	/**
	 * Which of the two constructors runs is fixed at compile time by the static type of the first
	 * argument, Model or TripleSink.
	 */
	StatefulGenerator(TripleSink sink, String iriBase) {
		this.model = null;
		this.sink = sink;
		this.iriBase = iriBase;
	}
	
	/**
	 * Hands IRI construction entirely to the caller's mint, passing the generator's base and the
	 * parameters. The result is returned unchanged, so the mint alone decides the IRI's form.
	 */
	public String coinAnalyticsCategoryIri(AnalyticsCategoryIriParameters parameters, AnalyticsCategoryMint mint) {
		return mint.coinIri(this.iriBase, parameters);	
	}
	
	/**
	 * Coins through the mint and wraps the IRI in an AnalyticsCategoryImpl over the generator's
	 * store. A new wrapper object is built on every call, even for an IRI that was generated
	 * before.
	 */
	public AnalyticsCategory generateAnalyticsCategory(AnalyticsCategoryIriParameters parameters, AnalyticsCategoryMint mint) {
		// Only the branch the conditional chooses is evaluated, so the mint is called once per
		// generate call, not twice.
		return model != null
			? new AnalyticsCategoryImpl(this.model, coinAnalyticsCategoryIri(parameters, mint))
			: new AnalyticsCategoryImpl(this.sink, coinAnalyticsCategoryIri(parameters, mint));	
	}
	
	/**
	 * The alternative to a mint. It passes the base, the type slug
	 * servicenow-pa-analytics-category twice, the caller's context and the localId to the
	 * inherited coinIriFromHash. Each type in this class has its own slug in both positions, so
	 * equal context and localId values given for two different types still reach the coiner with
	 * different slugs.
	 */
	public String coinAnalyticsCategoryIri(String context, String localId) {
		return coinIriFromHash(this.iriBase, "servicenow-pa-analytics-category", context, "servicenow-pa-analytics-category", localId);		
	}
	
	/**
	 * Works like the mint variant but coins from context and localId. For example,
	 * generateAnalyticsCategory(c, id) on a Model-built generator yields new
	 * AnalyticsCategoryImpl(model, coinAnalyticsCategoryIri(c, id)).
	 */
	public AnalyticsCategory generateAnalyticsCategory(String context, String localId) {
		return model != null
			? new AnalyticsCategoryImpl(this.model, coinAnalyticsCategoryIri(context, localId))
			: new AnalyticsCategoryImpl(this.sink, coinAnalyticsCategoryIri(context, localId));	
	}
	
	public String coinApplicationScopeIri(ApplicationScopeIriParameters parameters, ApplicationScopeMint mint) {
		// A null mint makes this line throw NullPointerException, and because the IRI is an
		// argument of the Impl constructor in the generate method, that constructor never runs.
		return mint.coinIri(this.iriBase, parameters);	
	}
	
	public ApplicationScope generateApplicationScope(ApplicationScopeIriParameters parameters, ApplicationScopeMint mint) {
		return model != null
			? new ApplicationScopeImpl(this.model, coinApplicationScopeIri(parameters, mint))
			: new ApplicationScopeImpl(this.sink, coinApplicationScopeIri(parameters, mint));	
	}
	
	/**
	 * The application-scope slug is servicenow-scope, not a name derived from the class. Slugs in
	 * this class follow no single naming rule, so each one must be read from its own method.
	 */
	public String coinApplicationScopeIri(String context, String localId) {
		return coinIriFromHash(this.iriBase, "servicenow-scope", context, "servicenow-scope", localId);		
	}
	
	public ApplicationScope generateApplicationScope(String context, String localId) {
		return model != null
			? new ApplicationScopeImpl(this.model, coinApplicationScopeIri(context, localId))
			: new ApplicationScopeImpl(this.sink, coinApplicationScopeIri(context, localId));	
	}
	
	public String coinDataFabricFieldIri(DataFabricFieldIriParameters parameters, DataFabricFieldMint mint) {
		return mint.coinIri(this.iriBase, parameters);	
	}
	
	/**
	 * The generator adds nothing beyond the IRI, so the statements that describe the new field
	 * come from the DataFabricFieldImpl it returns.
	 */
	public DataFabricField generateDataFabricField(DataFabricFieldIriParameters parameters, DataFabricFieldMint mint) {
		return model != null
			? new DataFabricFieldImpl(this.model, coinDataFabricFieldIri(parameters, mint))
			: new DataFabricFieldImpl(this.sink, coinDataFabricFieldIri(parameters, mint));	
	}
	
	/**
	 * Data fabric fields use servicenow-df-field, while coinFieldIri uses servicenow-field. The
	 * two kinds of field therefore reach the coiner with different slugs for the same context and
	 * localId.
	 */
	public String coinDataFabricFieldIri(String context, String localId) {
		return coinIriFromHash(this.iriBase, "servicenow-df-field", context, "servicenow-df-field", localId);		
	}
	
	public DataFabricField generateDataFabricField(String context, String localId) {
		return model != null
			? new DataFabricFieldImpl(this.model, coinDataFabricFieldIri(context, localId))
			: new DataFabricFieldImpl(this.sink, coinDataFabricFieldIri(context, localId));	
	}
	
	public String coinDataFabricTableIri(DataFabricTableIriParameters parameters, DataFabricTableMint mint) {
		return mint.coinIri(this.iriBase, parameters);	
	}
	
	public DataFabricTable generateDataFabricTable(DataFabricTableIriParameters parameters, DataFabricTableMint mint) {
		return model != null
			? new DataFabricTableImpl(this.model, coinDataFabricTableIri(parameters, mint))
			: new DataFabricTableImpl(this.sink, coinDataFabricTableIri(parameters, mint));	
	}
	
	/**
	 * servicenow-df-table differs from servicenow-table, which coinTableIri uses, so a data fabric
	 * table and a plain table never share a slug.
	 */
	public String coinDataFabricTableIri(String context, String localId) {
		return coinIriFromHash(this.iriBase, "servicenow-df-table", context, "servicenow-df-table", localId);		
	}
	
	public DataFabricTable generateDataFabricTable(String context, String localId) {
		return model != null
			? new DataFabricTableImpl(this.model, coinDataFabricTableIri(context, localId))
			: new DataFabricTableImpl(this.sink, coinDataFabricTableIri(context, localId));	
	}
	
	public String coinDataInterfaceIri(DataInterfaceIriParameters parameters, DataInterfaceMint mint) {
		return mint.coinIri(this.iriBase, parameters);	
	}
	
	/**
	 * The parameters and the mint are typed for each resource, so the compiler rejects a mint
	 * built for another type here.
	 */
	public DataInterface generateDataInterface(DataInterfaceIriParameters parameters, DataInterfaceMint mint) {
		return model != null
			? new DataInterfaceImpl(this.model, coinDataInterfaceIri(parameters, mint))
			: new DataInterfaceImpl(this.sink, coinDataInterfaceIri(parameters, mint));	
	}
	
	/**
	 * Slug servicenow-data-interface, used in both slug positions like every other hash-coined
	 * type.
	 */
	public String coinDataInterfaceIri(String context, String localId) {
		return coinIriFromHash(this.iriBase, "servicenow-data-interface", context, "servicenow-data-interface", localId);		
	}
	
	public DataInterface generateDataInterface(String context, String localId) {
		return model != null
			? new DataInterfaceImpl(this.model, coinDataInterfaceIri(context, localId))
			: new DataInterfaceImpl(this.sink, coinDataInterfaceIri(context, localId));	
	}
	
	public String coinDataProductIri(DataProductIriParameters parameters, DataProductMint mint) {
		return mint.coinIri(this.iriBase, parameters);	
	}
	
	/**
	 * The model or sink is chosen at each call, not cached, but the fields are final, so the
	 * choice never changes over the generator's life.
	 */
	public DataProduct generateDataProduct(DataProductIriParameters parameters, DataProductMint mint) {
		return model != null
			? new DataProductImpl(this.model, coinDataProductIri(parameters, mint))
			: new DataProductImpl(this.sink, coinDataProductIri(parameters, mint));	
	}
	
	/**
	 * Slug servicenow-data-product. Changing this literal changes the input given to
	 * coinIriFromHash for every data product coined afterwards.
	 */
	public String coinDataProductIri(String context, String localId) {
		return coinIriFromHash(this.iriBase, "servicenow-data-product", context, "servicenow-data-product", localId);		
	}
	
	public DataProduct generateDataProduct(String context, String localId) {
		return model != null
			? new DataProductImpl(this.model, coinDataProductIri(context, localId))
			: new DataProductImpl(this.sink, coinDataProductIri(context, localId));	
	}
	
	public String coinFieldIri(FieldIriParameters parameters, FieldMint mint) {
		return mint.coinIri(this.iriBase, parameters);	
	}
	
	/**
	 * Field resources made here and data fabric fields made by generateDataFabricField are
	 * separate Impl types, each with its own mint and parameter types.
	 */
	public Field generateField(FieldIriParameters parameters, FieldMint mint) {
		return model != null
			? new FieldImpl(this.model, coinFieldIri(parameters, mint))
			: new FieldImpl(this.sink, coinFieldIri(parameters, mint));	
	}
	
	/**
	 * Slug servicenow-field, which must stay different from servicenow-df-field to keep the two
	 * field kinds apart at the coiner.
	 */
	public String coinFieldIri(String context, String localId) {
		return coinIriFromHash(this.iriBase, "servicenow-field", context, "servicenow-field", localId);		
	}
	
	public Field generateField(String context, String localId) {
		return model != null
			? new FieldImpl(this.model, coinFieldIri(context, localId))
			: new FieldImpl(this.sink, coinFieldIri(context, localId));	
	}
	
	public String coinIndicatorSourceIri(IndicatorSourceIriParameters parameters, IndicatorSourceMint mint) {
		return mint.coinIri(this.iriBase, parameters);	
	}
	
	public IndicatorSource generateIndicatorSource(IndicatorSourceIriParameters parameters, IndicatorSourceMint mint) {
		return model != null
			? new IndicatorSourceImpl(this.model, coinIndicatorSourceIri(parameters, mint))
			: new IndicatorSourceImpl(this.sink, coinIndicatorSourceIri(parameters, mint));	
	}
	
	/**
	 * Slug servicenow-pa-indicator-source, distinct from servicenow-pa-indicator, which
	 * coinPlatformAnalyticsIndicatorIri uses.
	 */
	public String coinIndicatorSourceIri(String context, String localId) {
		return coinIriFromHash(this.iriBase, "servicenow-pa-indicator-source", context, "servicenow-pa-indicator-source", localId);		
	}
	
	public IndicatorSource generateIndicatorSource(String context, String localId) {
		return model != null
			? new IndicatorSourceImpl(this.model, coinIndicatorSourceIri(context, localId))
			: new IndicatorSourceImpl(this.sink, coinIndicatorSourceIri(context, localId));	
	}
	
	public String coinPlatformAnalyticsBreakdownIri(PlatformAnalyticsBreakdownIriParameters parameters, PlatformAnalyticsBreakdownMint mint) {
		return mint.coinIri(this.iriBase, parameters);	
	}
	
	public PlatformAnalyticsBreakdown generatePlatformAnalyticsBreakdown(PlatformAnalyticsBreakdownIriParameters parameters, PlatformAnalyticsBreakdownMint mint) {
		return model != null
			? new PlatformAnalyticsBreakdownImpl(this.model, coinPlatformAnalyticsBreakdownIri(parameters, mint))
			: new PlatformAnalyticsBreakdownImpl(this.sink, coinPlatformAnalyticsBreakdownIri(parameters, mint));	
	}
	
	/**
	 * Slug servicenow-pa-breakdown. The breakdown source at
	 * coinPlatformAnalyticsBreakdownSourceIri uses a longer, separate slug.
	 */
	public String coinPlatformAnalyticsBreakdownIri(String context, String localId) {
		return coinIriFromHash(this.iriBase, "servicenow-pa-breakdown", context, "servicenow-pa-breakdown", localId);		
	}
	
	public PlatformAnalyticsBreakdown generatePlatformAnalyticsBreakdown(String context, String localId) {
		return model != null
			? new PlatformAnalyticsBreakdownImpl(this.model, coinPlatformAnalyticsBreakdownIri(context, localId))
			: new PlatformAnalyticsBreakdownImpl(this.sink, coinPlatformAnalyticsBreakdownIri(context, localId));	
	}
	
	public String coinPlatformAnalyticsBreakdownSourceIri(PlatformAnalyticsBreakdownSourceIriParameters parameters, PlatformAnalyticsBreakdownSourceMint mint) {
		return mint.coinIri(this.iriBase, parameters);	
	}
	
	public PlatformAnalyticsBreakdownSource generatePlatformAnalyticsBreakdownSource(PlatformAnalyticsBreakdownSourceIriParameters parameters, PlatformAnalyticsBreakdownSourceMint mint) {
		return model != null
			? new PlatformAnalyticsBreakdownSourceImpl(this.model, coinPlatformAnalyticsBreakdownSourceIri(parameters, mint))
			: new PlatformAnalyticsBreakdownSourceImpl(this.sink, coinPlatformAnalyticsBreakdownSourceIri(parameters, mint));	
	}
	
	/**
	 * Slug servicenow-pa-breakdown-source, passed as a whole argument in both slug positions.
	 */
	public String coinPlatformAnalyticsBreakdownSourceIri(String context, String localId) {
		return coinIriFromHash(this.iriBase, "servicenow-pa-breakdown-source", context, "servicenow-pa-breakdown-source", localId);		
	}
	
	public PlatformAnalyticsBreakdownSource generatePlatformAnalyticsBreakdownSource(String context, String localId) {
		return model != null
			? new PlatformAnalyticsBreakdownSourceImpl(this.model, coinPlatformAnalyticsBreakdownSourceIri(context, localId))
			: new PlatformAnalyticsBreakdownSourceImpl(this.sink, coinPlatformAnalyticsBreakdownSourceIri(context, localId));	
	}
	
	public String coinPlatformAnalyticsDashboardIri(PlatformAnalyticsDashboardIriParameters parameters, PlatformAnalyticsDashboardMint mint) {
		return mint.coinIri(this.iriBase, parameters);	
	}
	
	public PlatformAnalyticsDashboard generatePlatformAnalyticsDashboard(PlatformAnalyticsDashboardIriParameters parameters, PlatformAnalyticsDashboardMint mint) {
		return model != null
			? new PlatformAnalyticsDashboardImpl(this.model, coinPlatformAnalyticsDashboardIri(parameters, mint))
			: new PlatformAnalyticsDashboardImpl(this.sink, coinPlatformAnalyticsDashboardIri(parameters, mint));	
	}
	
	/**
	 * Slug servicenow-pa-dashboard; dashboard tabs below use servicenow-pa-dashboard-tab.
	 */
	public String coinPlatformAnalyticsDashboardIri(String context, String localId) {
		return coinIriFromHash(this.iriBase, "servicenow-pa-dashboard", context, "servicenow-pa-dashboard", localId);		
	}
	
	public PlatformAnalyticsDashboard generatePlatformAnalyticsDashboard(String context, String localId) {
		return model != null
			? new PlatformAnalyticsDashboardImpl(this.model, coinPlatformAnalyticsDashboardIri(context, localId))
			: new PlatformAnalyticsDashboardImpl(this.sink, coinPlatformAnalyticsDashboardIri(context, localId));	
	}
	
	public String coinPlatformAnalyticsDashboardTabIri(PlatformAnalyticsDashboardTabIriParameters parameters, PlatformAnalyticsDashboardTabMint mint) {
		return mint.coinIri(this.iriBase, parameters);	
	}
	
	public PlatformAnalyticsDashboardTab generatePlatformAnalyticsDashboardTab(PlatformAnalyticsDashboardTabIriParameters parameters, PlatformAnalyticsDashboardTabMint mint) {
		return model != null
			? new PlatformAnalyticsDashboardTabImpl(this.model, coinPlatformAnalyticsDashboardTabIri(parameters, mint))
			: new PlatformAnalyticsDashboardTabImpl(this.sink, coinPlatformAnalyticsDashboardTabIri(parameters, mint));	
	}
	
	/**
	 * Slug servicenow-pa-dashboard-tab. Nothing here links a tab's IRI to its dashboard unless the
	 * caller builds context from the dashboard.
	 */
	public String coinPlatformAnalyticsDashboardTabIri(String context, String localId) {
		return coinIriFromHash(this.iriBase, "servicenow-pa-dashboard-tab", context, "servicenow-pa-dashboard-tab", localId);		
	}
	
	/**
	 * If coining throws, the PlatformAnalyticsDashboardTabImpl constructor never runs and no
	 * wrapper is returned.
	 */
	public PlatformAnalyticsDashboardTab generatePlatformAnalyticsDashboardTab(String context, String localId) {
		return model != null
			? new PlatformAnalyticsDashboardTabImpl(this.model, coinPlatformAnalyticsDashboardTabIri(context, localId))
			: new PlatformAnalyticsDashboardTabImpl(this.sink, coinPlatformAnalyticsDashboardTabIri(context, localId));	
	}
	
	public String coinPlatformAnalyticsDataCollectionJobIri(PlatformAnalyticsDataCollectionJobIriParameters parameters, PlatformAnalyticsDataCollectionJobMint mint) {
		return mint.coinIri(this.iriBase, parameters);	
	}
	
	public PlatformAnalyticsDataCollectionJob generatePlatformAnalyticsDataCollectionJob(PlatformAnalyticsDataCollectionJobIriParameters parameters, PlatformAnalyticsDataCollectionJobMint mint) {
		return model != null
			? new PlatformAnalyticsDataCollectionJobImpl(this.model, coinPlatformAnalyticsDataCollectionJobIri(parameters, mint))
			: new PlatformAnalyticsDataCollectionJobImpl(this.sink, coinPlatformAnalyticsDataCollectionJobIri(parameters, mint));	
	}
	
	/**
	 * Slug servicenow-pa-data-collection-job.
	 */
	public String coinPlatformAnalyticsDataCollectionJobIri(String context, String localId) {
		return coinIriFromHash(this.iriBase, "servicenow-pa-data-collection-job", context, "servicenow-pa-data-collection-job", localId);		
	}
	
	public PlatformAnalyticsDataCollectionJob generatePlatformAnalyticsDataCollectionJob(String context, String localId) {
		return model != null
			? new PlatformAnalyticsDataCollectionJobImpl(this.model, coinPlatformAnalyticsDataCollectionJobIri(context, localId))
			: new PlatformAnalyticsDataCollectionJobImpl(this.sink, coinPlatformAnalyticsDataCollectionJobIri(context, localId));	
	}
	
	public String coinPlatformAnalyticsDataSnapshotIndicatorIri(PlatformAnalyticsDataSnapshotIndicatorIriParameters parameters, PlatformAnalyticsDataSnapshotIndicatorMint mint) {
		return mint.coinIri(this.iriBase, parameters);	
	}
	
	public PlatformAnalyticsDataSnapshotIndicator generatePlatformAnalyticsDataSnapshotIndicator(PlatformAnalyticsDataSnapshotIndicatorIriParameters parameters, PlatformAnalyticsDataSnapshotIndicatorMint mint) {
		return model != null
			? new PlatformAnalyticsDataSnapshotIndicatorImpl(this.model, coinPlatformAnalyticsDataSnapshotIndicatorIri(parameters, mint))
			: new PlatformAnalyticsDataSnapshotIndicatorImpl(this.sink, coinPlatformAnalyticsDataSnapshotIndicatorIri(parameters, mint));	
	}
	
	/**
	 * Slug servicenow-pa-datasnapshot-indicator, separate from both servicenow-pa-indicator and
	 * servicenow-pa-datasnapshot-source.
	 */
	public String coinPlatformAnalyticsDataSnapshotIndicatorIri(String context, String localId) {
		return coinIriFromHash(this.iriBase, "servicenow-pa-datasnapshot-indicator", context, "servicenow-pa-datasnapshot-indicator", localId);		
	}
	
	public PlatformAnalyticsDataSnapshotIndicator generatePlatformAnalyticsDataSnapshotIndicator(String context, String localId) {
		return model != null
			? new PlatformAnalyticsDataSnapshotIndicatorImpl(this.model, coinPlatformAnalyticsDataSnapshotIndicatorIri(context, localId))
			: new PlatformAnalyticsDataSnapshotIndicatorImpl(this.sink, coinPlatformAnalyticsDataSnapshotIndicatorIri(context, localId));	
	}
	
	public String coinPlatformAnalyticsDataSnapshotSourceIri(PlatformAnalyticsDataSnapshotSourceIriParameters parameters, PlatformAnalyticsDataSnapshotSourceMint mint) {
		return mint.coinIri(this.iriBase, parameters);	
	}
	
	public PlatformAnalyticsDataSnapshotSource generatePlatformAnalyticsDataSnapshotSource(PlatformAnalyticsDataSnapshotSourceIriParameters parameters, PlatformAnalyticsDataSnapshotSourceMint mint) {
		return model != null
			? new PlatformAnalyticsDataSnapshotSourceImpl(this.model, coinPlatformAnalyticsDataSnapshotSourceIri(parameters, mint))
			: new PlatformAnalyticsDataSnapshotSourceImpl(this.sink, coinPlatformAnalyticsDataSnapshotSourceIri(parameters, mint));	
	}
	
	/**
	 * Slug servicenow-pa-datasnapshot-source.
	 */
	public String coinPlatformAnalyticsDataSnapshotSourceIri(String context, String localId) {
		return coinIriFromHash(this.iriBase, "servicenow-pa-datasnapshot-source", context, "servicenow-pa-datasnapshot-source", localId);		
	}
	
	public PlatformAnalyticsDataSnapshotSource generatePlatformAnalyticsDataSnapshotSource(String context, String localId) {
		return model != null
			? new PlatformAnalyticsDataSnapshotSourceImpl(this.model, coinPlatformAnalyticsDataSnapshotSourceIri(context, localId))
			: new PlatformAnalyticsDataSnapshotSourceImpl(this.sink, coinPlatformAnalyticsDataSnapshotSourceIri(context, localId));	
	}
	
	public String coinPlatformAnalyticsIndicatorIri(PlatformAnalyticsIndicatorIriParameters parameters, PlatformAnalyticsIndicatorMint mint) {
		return mint.coinIri(this.iriBase, parameters);	
	}
	
	public PlatformAnalyticsIndicator generatePlatformAnalyticsIndicator(PlatformAnalyticsIndicatorIriParameters parameters, PlatformAnalyticsIndicatorMint mint) {
		return model != null
			? new PlatformAnalyticsIndicatorImpl(this.model, coinPlatformAnalyticsIndicatorIri(parameters, mint))
			: new PlatformAnalyticsIndicatorImpl(this.sink, coinPlatformAnalyticsIndicatorIri(parameters, mint));	
	}
	
	/**
	 * Slug servicenow-pa-indicator; indicator sources and snapshot indicators each use their own
	 * slug.
	 */
	public String coinPlatformAnalyticsIndicatorIri(String context, String localId) {
		return coinIriFromHash(this.iriBase, "servicenow-pa-indicator", context, "servicenow-pa-indicator", localId);		
	}
	
	public PlatformAnalyticsIndicator generatePlatformAnalyticsIndicator(String context, String localId) {
		return model != null
			? new PlatformAnalyticsIndicatorImpl(this.model, coinPlatformAnalyticsIndicatorIri(context, localId))
			: new PlatformAnalyticsIndicatorImpl(this.sink, coinPlatformAnalyticsIndicatorIri(context, localId));	
	}
	
	public String coinPlatformAnalyticsVisualizationIri(PlatformAnalyticsVisualizationIriParameters parameters, PlatformAnalyticsVisualizationMint mint) {
		return mint.coinIri(this.iriBase, parameters);	
	}
	
	public PlatformAnalyticsVisualization generatePlatformAnalyticsVisualization(PlatformAnalyticsVisualizationIriParameters parameters, PlatformAnalyticsVisualizationMint mint) {
		return model != null
			? new PlatformAnalyticsVisualizationImpl(this.model, coinPlatformAnalyticsVisualizationIri(parameters, mint))
			: new PlatformAnalyticsVisualizationImpl(this.sink, coinPlatformAnalyticsVisualizationIri(parameters, mint));	
	}
	
	/**
	 * Slug servicenow-pa-visualization.
	 */
	public String coinPlatformAnalyticsVisualizationIri(String context, String localId) {
		return coinIriFromHash(this.iriBase, "servicenow-pa-visualization", context, "servicenow-pa-visualization", localId);		
	}
	
	public PlatformAnalyticsVisualization generatePlatformAnalyticsVisualization(String context, String localId) {
		return model != null
			? new PlatformAnalyticsVisualizationImpl(this.model, coinPlatformAnalyticsVisualizationIri(context, localId))
			: new PlatformAnalyticsVisualizationImpl(this.sink, coinPlatformAnalyticsVisualizationIri(context, localId));	
	}
	
	public String coinSystemAppIri(SystemAppIriParameters parameters, SystemAppMint mint) {
		return mint.coinIri(this.iriBase, parameters);	
	}
	
	public SystemApp generateSystemApp(SystemAppIriParameters parameters, SystemAppMint mint) {
		return model != null
			? new SystemAppImpl(this.model, coinSystemAppIri(parameters, mint))
			: new SystemAppImpl(this.sink, coinSystemAppIri(parameters, mint));	
	}
	
	/**
	 * Slug servicenow-sysapp, which differs from the servicenow-scope slug used by
	 * coinApplicationScopeIri.
	 */
	public String coinSystemAppIri(String context, String localId) {
		return coinIriFromHash(this.iriBase, "servicenow-sysapp", context, "servicenow-sysapp", localId);		
	}
	
	public SystemApp generateSystemApp(String context, String localId) {
		return model != null
			? new SystemAppImpl(this.model, coinSystemAppIri(context, localId))
			: new SystemAppImpl(this.sink, coinSystemAppIri(context, localId));	
	}
	
	public String coinTableIri(TableIriParameters parameters, TableMint mint) {
		return mint.coinIri(this.iriBase, parameters);	
	}
	
	public Table generateTable(TableIriParameters parameters, TableMint mint) {
		return model != null
			? new TableImpl(this.model, coinTableIri(parameters, mint))
			: new TableImpl(this.sink, coinTableIri(parameters, mint));	
	}
	
	/**
	 * Slug servicenow-table, the plain-table counterpart of servicenow-df-table.
	 */
	public String coinTableIri(String context, String localId) {
		return coinIriFromHash(this.iriBase, "servicenow-table", context, "servicenow-table", localId);		
	}
	
	public Table generateTable(String context, String localId) {
		return model != null
			? new TableImpl(this.model, coinTableIri(context, localId))
			: new TableImpl(this.sink, coinTableIri(context, localId));	
	}
	
	public String coinVaultDataClassificationIri(VaultDataClassificationIriParameters parameters, VaultDataClassificationMint mint) {
		return mint.coinIri(this.iriBase, parameters);	
	}
	
	public VaultDataClassification generateVaultDataClassification(VaultDataClassificationIriParameters parameters, VaultDataClassificationMint mint) {
		return model != null
			? new VaultDataClassificationImpl(this.model, coinVaultDataClassificationIri(parameters, mint))
			: new VaultDataClassificationImpl(this.sink, coinVaultDataClassificationIri(parameters, mint));	
	}
	
	/**
	 * Slug servicenow-vault-classification.
	 */
	public String coinVaultDataClassificationIri(String context, String localId) {
		return coinIriFromHash(this.iriBase, "servicenow-vault-classification", context, "servicenow-vault-classification", localId);		
	}
	
	public VaultDataClassification generateVaultDataClassification(String context, String localId) {
		return model != null
			? new VaultDataClassificationImpl(this.model, coinVaultDataClassificationIri(context, localId))
			: new VaultDataClassificationImpl(this.sink, coinVaultDataClassificationIri(context, localId));	
	}
	
	public String coinVaultDataClassificationAssignmentIri(VaultDataClassificationAssignmentIriParameters parameters, VaultDataClassificationAssignmentMint mint) {
		return mint.coinIri(this.iriBase, parameters);	
	}
	
	public VaultDataClassificationAssignment generateVaultDataClassificationAssignment(VaultDataClassificationAssignmentIriParameters parameters, VaultDataClassificationAssignmentMint mint) {
		return model != null
			? new VaultDataClassificationAssignmentImpl(this.model, coinVaultDataClassificationAssignmentIri(parameters, mint))
			: new VaultDataClassificationAssignmentImpl(this.sink, coinVaultDataClassificationAssignmentIri(parameters, mint));	
	}
	
	/**
	 * Slug servicenow-vault-classification-assignment, kept separate from the classification slug
	 * so that an assignment and its classification coined from the same context and localId still
	 * reach the coiner with different inputs.
	 */
	public String coinVaultDataClassificationAssignmentIri(String context, String localId) {
		return coinIriFromHash(this.iriBase, "servicenow-vault-classification-assignment", context, "servicenow-vault-classification-assignment", localId);		
	}
	
	public VaultDataClassificationAssignment generateVaultDataClassificationAssignment(String context, String localId) {
		return model != null
			? new VaultDataClassificationAssignmentImpl(this.model, coinVaultDataClassificationAssignmentIri(context, localId))
			: new VaultDataClassificationAssignmentImpl(this.sink, coinVaultDataClassificationAssignmentIri(context, localId));	
	}
	
	public String coinViewIri(ViewIriParameters parameters, ViewMint mint) {
		return mint.coinIri(this.iriBase, parameters);	
	}
	
	public View generateView(ViewIriParameters parameters, ViewMint mint) {
		return model != null
			? new ViewImpl(this.model, coinViewIri(parameters, mint))
			: new ViewImpl(this.sink, coinViewIri(parameters, mint));	
	}
	
	/**
	 * Slug servicenow-view.
	 */
	public String coinViewIri(String context, String localId) {
		return coinIriFromHash(this.iriBase, "servicenow-view", context, "servicenow-view", localId);		
	}
	
	public View generateView(String context, String localId) {
		return model != null
			? new ViewImpl(this.model, coinViewIri(context, localId))
			: new ViewImpl(this.sink, coinViewIri(context, localId));	
	}
	
	public String coinViewTableMappingIri(ViewTableMappingIriParameters parameters, ViewTableMappingMint mint) {
		return mint.coinIri(this.iriBase, parameters);	
	}
	
	public ViewTableMapping generateViewTableMapping(ViewTableMappingIriParameters parameters, ViewTableMappingMint mint) {
		return model != null
			? new ViewTableMappingImpl(this.model, coinViewTableMappingIri(parameters, mint))
			: new ViewTableMappingImpl(this.sink, coinViewTableMappingIri(parameters, mint));	
	}
	
	/**
	 * Slug servicenow-view-mapping, which is not the class name ViewTableMapping in lower case, so
	 * it cannot be derived from the type name.
	 */
	public String coinViewTableMappingIri(String context, String localId) {
		return coinIriFromHash(this.iriBase, "servicenow-view-mapping", context, "servicenow-view-mapping", localId);		
	}
	
	/**
	 * The last of the twenty-three generate pairs. It follows the same pattern: the model branch
	 * when a Model was given, otherwise the sink, with a coined IRI in either case.
	 */
	public ViewTableMapping generateViewTableMapping(String context, String localId) {
		return model != null
			? new ViewTableMappingImpl(this.model, coinViewTableMappingIri(context, localId))
			: new ViewTableMappingImpl(this.sink, coinViewTableMappingIri(context, localId));	
	}
	
}

}
