/*
 * Declares the open-kos vocabulary as Jena terms and provides a generator that coins IRIs for
 * catalog entities. Every class, property and individual is a Jena Resource or Property that is
 * not tied to any Model, created once during class initialization from a full IRI literal.
 * CANONICAL_NS_MAP pairs short prefixes with namespaces. Nested enums map fixed string labels to
 * individual terms and expose their class term as TYPE_TERM. StatefulGenerator, obtained through
 * the statefulGenerator factories, holds an IRI base plus either a Model or a TripleSink, and
 * pairs coin methods that produce IRI strings with generate methods that wrap them in entity
 * implementations.
 */
package org.garvora;

import com.google.common.collect.ImmutableMap;

import java.util.EnumSet;
import java.util.Map;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Property;
import org.apache.jena.rdf.model.Resource;
import org.garvora.generator.KosOntologyGeneratorBase;
import org.garvora.kos.Catalog;
import org.garvora.kos.CatalogImpl;
import org.garvora.kos.CatalogIriParameters;
import org.garvora.kos.CatalogMint;
import org.garvora.kos.Column;
import org.garvora.kos.ColumnImpl;
import org.garvora.kos.ColumnIriParameters;
import org.garvora.kos.ColumnMint;
import org.garvora.kos.Database;
import org.garvora.kos.DatabaseColumn;
import org.garvora.kos.DatabaseColumnImpl;
import org.garvora.kos.DatabaseColumnIriParameters;
import org.garvora.kos.DatabaseColumnMint;
import org.garvora.kos.DatabaseFunction;
import org.garvora.kos.DatabaseFunctionImpl;
import org.garvora.kos.DatabaseFunctionIriParameters;
import org.garvora.kos.DatabaseFunctionMint;
import org.garvora.kos.DatabaseImpl;
import org.garvora.kos.DatabaseIriParameters;
import org.garvora.kos.DatabaseMaterializedView;
import org.garvora.kos.DatabaseMaterializedViewImpl;
import org.garvora.kos.DatabaseMaterializedViewIriParameters;
import org.garvora.kos.DatabaseMaterializedViewMint;
import org.garvora.kos.DatabaseMint;
import org.garvora.kos.DatabaseSchema;
import org.garvora.kos.DatabaseSchemaImpl;
import org.garvora.kos.DatabaseSchemaIriParameters;
import org.garvora.kos.DatabaseSchemaMint;
import org.garvora.kos.DatabaseStoredProcedure;
import org.garvora.kos.DatabaseStoredProcedureImpl;
import org.garvora.kos.DatabaseStoredProcedureIriParameters;
import org.garvora.kos.DatabaseStoredProcedureMint;
import org.garvora.kos.DatabaseSynonym;
import org.garvora.kos.DatabaseSynonymImpl;
import org.garvora.kos.DatabaseSynonymIriParameters;
import org.garvora.kos.DatabaseSynonymMint;
import org.garvora.kos.DatabaseTable;
import org.garvora.kos.DatabaseTableImpl;
import org.garvora.kos.DatabaseTableIndex;
import org.garvora.kos.DatabaseTableIndexImpl;
import org.garvora.kos.DatabaseTableIriParameters;
import org.garvora.kos.DatabaseTableMint;
import org.garvora.kos.DatabaseTrigger;
import org.garvora.kos.DatabaseTriggerImpl;
import org.garvora.kos.DatabaseTriggerIriParameters;
import org.garvora.kos.DatabaseTriggerMint;
import org.garvora.kos.DatabaseView;
import org.garvora.kos.DatabaseViewImpl;
import org.garvora.kos.DatabaseViewIriParameters;
import org.garvora.kos.DatabaseViewMint;
import org.garvora.kos.File;
import org.garvora.kos.FileContainer;
import org.garvora.kos.FileContainerImpl;
import org.garvora.kos.FileContainerIriParameters;
import org.garvora.kos.FileContainerMint;
import org.garvora.kos.FileImpl;
import org.garvora.kos.FileIriParameters;
import org.garvora.kos.FileMint;
import org.garvora.kos.ResourceImpl;
import org.garvora.kos.ResourceIriParameters;
import org.garvora.kos.ResourceMint;
import org.garvora.kos.Server;
import org.garvora.kos.ServerImpl;
import org.garvora.kos.ServerIriParameters;
import org.garvora.kos.ServerMint;
import org.garvora.kos.Table;
import org.garvora.kos.TableImpl;
import org.garvora.kos.TableIriParameters;
import org.garvora.kos.TableMint;
import org.garvora.kos.TabularDataSource;
import org.garvora.kos.TabularDataSourceImpl;
import org.garvora.kos.TabularDataSourceIriParameters;
import org.garvora.kos.TabularDataSourceMint;
import org.garvora.kos.Tag;
import org.garvora.kos.TagImpl;
import org.garvora.kos.TagIriParameters;
import org.garvora.kos.TagMint;
import org.garvora.kos.UserDefinedType;
import org.garvora.kos.UserDefinedTypeImpl;
import org.garvora.kos.UserDefinedTypeIriParameters;
import org.garvora.kos.UserDefinedTypeMint;
import org.garvora.sink.TripleSink;

import static org.apache.jena.rdf.model.ResourceFactory.createProperty;
import static org.apache.jena.rdf.model.ResourceFactory.createResource;

/**
 * Every member is static, including the nested enums and StatefulGenerator, so the class serves as
 * a namespace and is never read through an instance. Field names such as Catalog, Column, File and
 * Resource match imported type names. Java tells them apart by position: in a declaration's type
 * slot the name means the type. In an ambiguous spot such as Catalog.x inside this class, the name
 * resolves to the field, because a variable is chosen over a type there.
 */
public class KosTerms {

	/**
	 * Each term IRI below is written out as a full literal beginning with this value, not built by
	 * concatenating it. Changing NS alone therefore moves no term. The kos entry of
	 * CANONICAL_NS_MAP spells out the same string a second time.
	 */
	public static final String NS = "https://open-kos.org/schema/";

	/**
	 * ImmutableMap keeps insertion order, so iteration yields prefixes in the order listed.
	 * Guava's builder throws on a null key or value, and throws at build() when a key repeats.
	 * Because this runs during static initialization, such an error would surface as an
	 * ExceptionInInitializerError the first time KosTerms is touched. The kos-collectors namespace
	 * is a textual extension of the kos namespace: any IRI under schema/collectors/ also starts
	 * with the kos value.
	 */
	public static final Map<String,String> CANONICAL_NS_MAP = ImmutableMap.<String, String> builder()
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
	 * Class terms, sorted by name. ResourceFactory.createResource builds resources attached to no
	 * Model, so one constant can be shared across many graphs. Jena compares URI resources by
	 * their IRI, so each constant equals any resource with the same IRI read from a graph, even
	 * though it is a different object.
	 */
	public static final Resource Activity = createResource( "https://open-kos.org/schema/Activity" );
	public static final Resource Agent = createResource( "https://open-kos.org/schema/Agent" );
	public static final Resource AnalyticalApplication = createResource( "https://open-kos.org/schema/AnalyticalApplication" );
	public static final Resource AnalyticalResource = createResource( "https://open-kos.org/schema/AnalyticalResource" );
	public static final Resource CaseInsensitiveDatabaseType = createResource( "https://open-kos.org/schema/CaseInsensitiveDatabaseType" );
	/**
	 * Shares its simple name with the imported org.garvora.kos.Catalog interface. generateCatalog
	 * still declares that interface as its return type, because a type position never resolves to
	 * this field.
	 */
	public static final Resource Catalog = createResource( "https://open-kos.org/schema/Catalog" );
	public static final Resource CatalogRecord = createResource( "https://open-kos.org/schema/CatalogRecord" );
	public static final Resource Column = createResource( "https://open-kos.org/schema/Column" );
	public static final Resource ColumnList = createResource( "https://open-kos.org/schema/ColumnList" );
	public static final Resource ColumnListEntry = createResource( "https://open-kos.org/schema/ColumnListEntry" );
	public static final Resource Dashboard = createResource( "https://open-kos.org/schema/Dashboard" );
	public static final Resource DashboardTile = createResource( "https://open-kos.org/schema/DashboardTile" );
	public static final Resource DataQualityResource = createResource( "https://open-kos.org/schema/DataQualityResource" );
	public static final Resource DataResource = createResource( "https://open-kos.org/schema/DataResource" );
	public static final Resource Database = createResource( "https://open-kos.org/schema/Database" );
	public static final Resource DatabaseColumn = createResource( "https://open-kos.org/schema/DatabaseColumn" );
	public static final Resource DatabaseConnectionInfo = createResource( "https://open-kos.org/schema/DatabaseConnectionInfo" );
	public static final Resource DatabaseFunction = createResource( "https://open-kos.org/schema/DatabaseFunction" );
	public static final Resource DatabaseFunctionType = createResource( "https://open-kos.org/schema/DatabaseFunctionType" );
	public static final Resource DatabaseLink = createResource( "https://open-kos.org/schema/DatabaseLink" );
	public static final Resource DatabaseMaterializedView = createResource( "https://open-kos.org/schema/DatabaseMaterializedView" );
	public static final Resource DatabaseSchema = createResource( "https://open-kos.org/schema/DatabaseSchema" );
	public static final Resource DatabaseStoredProcedure = createResource( "https://open-kos.org/schema/DatabaseStoredProcedure" );
	public static final Resource DatabaseStoredProcedureType = createResource( "https://open-kos.org/schema/DatabaseStoredProcedureType" );
	public static final Resource DatabaseSynonym = createResource( "https://open-kos.org/schema/DatabaseSynonym" );
	public static final Resource DatabaseTable = createResource( "https://open-kos.org/schema/DatabaseTable" );
	public static final Resource DatabaseTableIndex = createResource( "https://open-kos.org/schema/DatabaseTableIndex" );
	public static final Resource DatabaseTableIndexType = createResource( "https://open-kos.org/schema/DatabaseTableIndexType" );
	public static final Resource DatabaseTrigger = createResource( "https://open-kos.org/schema/DatabaseTrigger" );
	public static final Resource DatabaseType = createResource( "https://open-kos.org/schema/DatabaseType" );
	public static final Resource DatabaseView = createResource( "https://open-kos.org/schema/DatabaseView" );
	public static final Resource DeltaTable = createResource( "https://open-kos.org/schema/DeltaTable" );
	public static final Resource Disposition = createResource( "https://open-kos.org/schema/Disposition" );
	public static final Resource ExpressionColumn = createResource( "https://open-kos.org/schema/ExpressionColumn" );
	public static final Resource FacetableField = createResource( "https://open-kos.org/schema/FacetableField" );
	/**
	 * Named like the imported org.garvora.kos.File. In generateFile the return type File means
	 * that interface, while a bare File in an expression inside KosTerms means this Resource.
	 */
	public static final Resource File = createResource( "https://open-kos.org/schema/File" );
	public static final Resource FileContainer = createResource( "https://open-kos.org/schema/FileContainer" );
	public static final Resource ForeignKey = createResource( "https://open-kos.org/schema/ForeignKey" );
	public static final Resource GenerativeStoredProcedure = createResource( "https://open-kos.org/schema/GenerativeStoredProcedure" );
	public static final Resource HiddenResource = createResource( "https://open-kos.org/schema/HiddenResource" );
	public static final Resource Image = createResource( "https://open-kos.org/schema/Image" );
	public static final Resource Incident = createResource( "https://open-kos.org/schema/Incident" );
	public static final Resource IndexColumnListEntry = createResource( "https://open-kos.org/schema/IndexColumnListEntry" );
	public static final Resource JdbcType = createResource( "https://open-kos.org/schema/JdbcType" );
	public static final Resource KeyValuePair = createResource( "https://open-kos.org/schema/KeyValuePair" );
	/**
	 * A field named List. It can coexist with java.util.List only because that type is not
	 * imported here. Adding that import would make bare List in expressions resolve to this field
	 * instead.
	 */
	public static final Resource List = createResource( "https://open-kos.org/schema/List" );
	public static final Resource ListEntry = createResource( "https://open-kos.org/schema/ListEntry" );
	public static final Resource MetadataComponent = createResource( "https://open-kos.org/schema/MetadataComponent" );
	public static final Resource MetadataPresentation = createResource( "https://open-kos.org/schema/MetadataPresentation" );
	public static final Resource MetadataProfile = createResource( "https://open-kos.org/schema/MetadataProfile" );
	public static final Resource MetadataSection = createResource( "https://open-kos.org/schema/MetadataSection" );
	public static final Resource Monitor = createResource( "https://open-kos.org/schema/Monitor" );
	public static final Resource MultilineField = createResource( "https://open-kos.org/schema/MultilineField" );
	public static final Resource MultivaluedField = createResource( "https://open-kos.org/schema/MultivaluedField" );
	public static final Resource NetworkConnectedResource = createResource( "https://open-kos.org/schema/NetworkConnectedResource" );
	public static final Resource Person = createResource( "https://open-kos.org/schema/Person" );
	public static final Resource PotentialActivity = createResource( "https://open-kos.org/schema/PotentialActivity" );
	public static final Resource PrimaryKey = createResource( "https://open-kos.org/schema/PrimaryKey" );
	public static final Resource RelationshipPresentation = createResource( "https://open-kos.org/schema/RelationshipPresentation" );
	/**
	 * A field named Resource whose own type is the imported Jena Resource. This works because a
	 * type position reads Resource as the interface and an expression reads it as this field. It
	 * is also why generateResource must spell out org.garvora.kos.Resource for its return type.
	 */
	public static final Resource Resource = createResource( "https://open-kos.org/schema/Resource" );
	public static final Resource ResourceCategorizationScheme = createResource( "https://open-kos.org/schema/ResourceCategorizationScheme" );
	public static final Resource ResourceCategory = createResource( "https://open-kos.org/schema/ResourceCategory" );
	public static final Resource ResourceCurationStatus = createResource( "https://open-kos.org/schema/ResourceCurationStatus" );
	public static final Resource ResourceCurationStatusType = createResource( "https://open-kos.org/schema/ResourceCurationStatusType" );
	public static final Resource ResourceStatus = createResource( "https://open-kos.org/schema/ResourceStatus" );
	public static final Resource SearchableField = createResource( "https://open-kos.org/schema/SearchableField" );
	public static final Resource SentenceTerm = createResource( "https://open-kos.org/schema/SentenceTerm" );
	public static final Resource Server = createResource( "https://open-kos.org/schema/Server" );
	public static final Resource Table = createResource( "https://open-kos.org/schema/Table" );
	public static final Resource TabularDataSource = createResource( "https://open-kos.org/schema/TabularDataSource" );
	public static final Resource TabularFile = createResource( "https://open-kos.org/schema/TabularFile" );
	public static final Resource TabularQueryResource = createResource( "https://open-kos.org/schema/TabularQueryResource" );
	public static final Resource Tag = createResource( "https://open-kos.org/schema/Tag" );
	public static final Resource Term = createResource( "https://open-kos.org/schema/Term" );
	public static final Resource TermGroup = createResource( "https://open-kos.org/schema/TermGroup" );
	public static final Resource TransientTable = createResource( "https://open-kos.org/schema/TransientTable" );
	/**
	 * Class term used as UnknownResourceEnum.TYPE_TERM. Its single individual is UNKNOWN_RESOURCE,
	 * whose IRI differs from this one only in letter case and underscores, so the two are easy to
	 * swap by mistake.
	 */
	public static final Resource UnknownResource = createResource( "https://open-kos.org/schema/UnknownResource" );
	public static final Resource UsageMeasurement = createResource( "https://open-kos.org/schema/UsageMeasurement" );
	public static final Resource UsageMeasurementObservation = createResource( "https://open-kos.org/schema/UsageMeasurementObservation" );
	public static final Resource UsageMeasurementType = createResource( "https://open-kos.org/schema/UsageMeasurementType" );
	public static final Resource UserDefinedType = createResource( "https://open-kos.org/schema/UserDefinedType" );
	/**
	 * Properties appear in two runs, each sorted on its own: this run and a second one starting at
	 * approximateSize. A new property keeps both runs ordered only if it is placed in the run it
	 * belongs to. createProperty, like createResource, ties the constant to no Model.
	 */
	public static final Property calculatesValueFrom = createProperty( "https://open-kos.org/schema/calculatesValueFrom" );
	public static final Property catalogsResource = createProperty( "https://open-kos.org/schema/catalogsResource" );
	public static final Property contains = createProperty( "https://open-kos.org/schema/contains" );
	public static final Property containsDatabaseLink = createProperty( "https://open-kos.org/schema/containsDatabaseLink" );
	public static final Property containsSynonym = createProperty( "https://open-kos.org/schema/containsSynonym" );
	public static final Property createdBy = createProperty( "https://open-kos.org/schema/createdBy" );
	public static final Property dataLoadedBy = createProperty( "https://open-kos.org/schema/dataLoadedBy" );
	public static final Property dependsOn = createProperty( "https://open-kos.org/schema/dependsOn" );
	public static final Property hasBroaderTerm = createProperty( "https://open-kos.org/schema/hasBroaderTerm" );
	public static final Property hasCatalogContext = createProperty( "https://open-kos.org/schema/hasCatalogContext" );
	public static final Property hasCategorizationScheme = createProperty( "https://open-kos.org/schema/hasCategorizationScheme" );
	public static final Property hasCategory = createProperty( "https://open-kos.org/schema/hasCategory" );
	public static final Property hasChildContainer = createProperty( "https://open-kos.org/schema/hasChildContainer" );
	public static final Property hasColumn = createProperty( "https://open-kos.org/schema/hasColumn" );
	public static final Property hasColumnListEntry = createProperty( "https://open-kos.org/schema/hasColumnListEntry" );
	public static final Property hasCurationStatus = createProperty( "https://open-kos.org/schema/hasCurationStatus" );
	public static final Property hasCurationStatusType = createProperty( "https://open-kos.org/schema/hasCurationStatusType" );
	public static final Property hasDashboardTile = createProperty( "https://open-kos.org/schema/hasDashboardTile" );
	public static final Property hasDatabaseConnectionInfo = createProperty( "https://open-kos.org/schema/hasDatabaseConnectionInfo" );
	public static final Property hasDatabaseType = createProperty( "https://open-kos.org/schema/hasDatabaseType" );
	public static final Property hasDisposition = createProperty( "https://open-kos.org/schema/hasDisposition" );
	public static final Property hasFile = createProperty( "https://open-kos.org/schema/hasFile" );
	public static final Property hasForeignKey = createProperty( "https://open-kos.org/schema/hasForeignKey" );
	public static final Property hasFunction = createProperty( "https://open-kos.org/schema/hasFunction" );
	public static final Property hasFunctionType = createProperty( "https://open-kos.org/schema/hasFunctionType" );
	public static final Property hasIndexColumns = createProperty( "https://open-kos.org/schema/hasIndexColumns" );
	public static final Property hasJdbcType = createProperty( "https://open-kos.org/schema/hasJdbcType" );
	public static final Property hasKeyColumns = createProperty( "https://open-kos.org/schema/hasKeyColumns" );
	public static final Property hasKeyValuePair = createProperty( "https://open-kos.org/schema/hasKeyValuePair" );
	public static final Property hasListEntry = createProperty( "https://open-kos.org/schema/hasListEntry" );
	public static final Property hasMemberAnalyticalResource = createProperty( "https://open-kos.org/schema/hasMemberAnalyticalResource" );
	public static final Property hasMemberColumn = createProperty( "https://open-kos.org/schema/hasMemberColumn" );
	public static final Property hasMetadataPresentation = createProperty( "https://open-kos.org/schema/hasMetadataPresentation" );
	public static final Property hasMetadataSection = createProperty( "https://open-kos.org/schema/hasMetadataSection" );
	public static final Property hasOwner = createProperty( "https://open-kos.org/schema/hasOwner" );
	public static final Property hasPhysicalRepresentation = createProperty( "https://open-kos.org/schema/hasPhysicalRepresentation" );
	public static final Property hasPreviewImage = createProperty( "https://open-kos.org/schema/hasPreviewImage" );
	public static final Property hasPrimaryKey = createProperty( "https://open-kos.org/schema/hasPrimaryKey" );
	public static final Property hasPrimaryStatusClass = createProperty( "https://open-kos.org/schema/hasPrimaryStatusClass" );
	public static final Property hasPrimarySubject = createProperty( "https://open-kos.org/schema/hasPrimarySubject" );
	public static final Property hasRecord = createProperty( "https://open-kos.org/schema/hasRecord" );
	public static final Property hasRelatedTerm = createProperty( "https://open-kos.org/schema/hasRelatedTerm" );
	public static final Property hasRelationshipPresentation = createProperty( "https://open-kos.org/schema/hasRelationshipPresentation" );
	public static final Property hasResourceStatus = createProperty( "https://open-kos.org/schema/hasResourceStatus" );
	public static final Property hasRowsAggregatedBy = createProperty( "https://open-kos.org/schema/hasRowsAggregatedBy" );
	public static final Property hasRowsFilteredBy = createProperty( "https://open-kos.org/schema/hasRowsFilteredBy" );
	public static final Property hasRowsOrderedBy = createProperty( "https://open-kos.org/schema/hasRowsOrderedBy" );
	public static final Property hasSchema = createProperty( "https://open-kos.org/schema/hasSchema" );
	public static final Property hasSourceColumns = createProperty( "https://open-kos.org/schema/hasSourceColumns" );
	public static final Property hasSteward = createProperty( "https://open-kos.org/schema/hasSteward" );
	public static final Property hasStoredProcedure = createProperty( "https://open-kos.org/schema/hasStoredProcedure" );
	public static final Property hasStoredProcedureType = createProperty( "https://open-kos.org/schema/hasStoredProcedureType" );
	public static final Property hasSubject = createProperty( "https://open-kos.org/schema/hasSubject" );
	public static final Property hasSynonym = createProperty( "https://open-kos.org/schema/hasSynonym" );
	public static final Property hasTable = createProperty( "https://open-kos.org/schema/hasTable" );
	public static final Property hasTableIndex = createProperty( "https://open-kos.org/schema/hasTableIndex" );
	public static final Property hasTableIndexType = createProperty( "https://open-kos.org/schema/hasTableIndexType" );
	public static final Property hasTag = createProperty( "https://open-kos.org/schema/hasTag" );
	public static final Property hasTargetColumns = createProperty( "https://open-kos.org/schema/hasTargetColumns" );
	public static final Property hasTrigger = createProperty( "https://open-kos.org/schema/hasTrigger" );
	public static final Property hasUsageMeasurementObservation = createProperty( "https://open-kos.org/schema/hasUsageMeasurementObservation" );
	public static final Property hasUsageMeasurementType = createProperty( "https://open-kos.org/schema/hasUsageMeasurementType" );
	public static final Property hasUserDefinedType = createProperty( "https://open-kos.org/schema/hasUserDefinedType" );
	public static final Property hostedOn = createProperty( "https://open-kos.org/schema/hostedOn" );
	public static final Property inTermGroup = createProperty( "https://open-kos.org/schema/inTermGroup" );
	public static final Property isDashboardTileFor = createProperty( "https://open-kos.org/schema/isDashboardTileFor" );
	public static final Property isUsageMeasurementFor = createProperty( "https://open-kos.org/schema/isUsageMeasurementFor" );
	public static final Property lastModifiedBy = createProperty( "https://open-kos.org/schema/lastModifiedBy" );
	public static final Property linksToDatabase = createProperty( "https://open-kos.org/schema/linksToDatabase" );
	public static final Property migratedTo = createProperty( "https://open-kos.org/schema/migratedTo" );
	public static final Property monitorsResource = createProperty( "https://open-kos.org/schema/monitorsResource" );
	public static final Property occurredOn = createProperty( "https://open-kos.org/schema/occurredOn" );
	public static final Property requires = createProperty( "https://open-kos.org/schema/requires" );
	public static final Property rowsInsertedFrom = createProperty( "https://open-kos.org/schema/rowsInsertedFrom" );
	public static final Property rowsUpdatedFrom = createProperty( "https://open-kos.org/schema/rowsUpdatedFrom" );
	public static final Property selectsDataFrom = createProperty( "https://open-kos.org/schema/selectsDataFrom" );
	public static final Property sourcedDataFrom = createProperty( "https://open-kos.org/schema/sourcedDataFrom" );
	public static final Property triggerOn = createProperty( "https://open-kos.org/schema/triggerOn" );
	public static final Property usesDataFrom = createProperty( "https://open-kos.org/schema/usesDataFrom" );
	public static final Property usesMetadataProfile = createProperty( "https://open-kos.org/schema/usesMetadataProfile" );
	public static final Property usesRelationshipTerm = createProperty( "https://open-kos.org/schema/usesRelationshipTerm" );
	public static final Property usesResourceTerm = createProperty( "https://open-kos.org/schema/usesResourceTerm" );
	public static final Property wasInitiatedBy = createProperty( "https://open-kos.org/schema/wasInitiatedBy" );
	/**
	 * Second sorted run of properties. No constant here carries a datatype or range: each is only
	 * an IRI, and the shape of any value stored under it is decided by whatever writes the
	 * triples.
	 */
	public static final Property approximateSize = createProperty( "https://open-kos.org/schema/approximateSize" );
	public static final Property cardinality = createProperty( "https://open-kos.org/schema/cardinality" );
	public static final Property columnAverageLength = createProperty( "https://open-kos.org/schema/columnAverageLength" );
	public static final Property columnAverageValue = createProperty( "https://open-kos.org/schema/columnAverageValue" );
	public static final Property columnCardinality = createProperty( "https://open-kos.org/schema/columnCardinality" );
	public static final Property columnDecimalDigits = createProperty( "https://open-kos.org/schema/columnDecimalDigits" );
	public static final Property columnDefaultValue = createProperty( "https://open-kos.org/schema/columnDefaultValue" );
	public static final Property columnIndex = createProperty( "https://open-kos.org/schema/columnIndex" );
	public static final Property columnIsNullable = createProperty( "https://open-kos.org/schema/columnIsNullable" );
	public static final Property columnMaximumDecimalValue = createProperty( "https://open-kos.org/schema/columnMaximumDecimalValue" );
	public static final Property columnMaximumIntegerValue = createProperty( "https://open-kos.org/schema/columnMaximumIntegerValue" );
	public static final Property columnMaximumLength = createProperty( "https://open-kos.org/schema/columnMaximumLength" );
	public static final Property columnMaximumStringValue = createProperty( "https://open-kos.org/schema/columnMaximumStringValue" );
	public static final Property columnMinimumDecimalValue = createProperty( "https://open-kos.org/schema/columnMinimumDecimalValue" );
	public static final Property columnMinimumIntegerValue = createProperty( "https://open-kos.org/schema/columnMinimumIntegerValue" );
	public static final Property columnMinimumLength = createProperty( "https://open-kos.org/schema/columnMinimumLength" );
	public static final Property columnMinimumStringValue = createProperty( "https://open-kos.org/schema/columnMinimumStringValue" );
	public static final Property columnName = createProperty( "https://open-kos.org/schema/columnName" );
	public static final Property columnNonnullValueCount = createProperty( "https://open-kos.org/schema/columnNonnullValueCount" );
	public static final Property columnPrecision = createProperty( "https://open-kos.org/schema/columnPrecision" );
	public static final Property columnSampleDecimalValue = createProperty( "https://open-kos.org/schema/columnSampleDecimalValue" );
	public static final Property columnSampleIntegerValue = createProperty( "https://open-kos.org/schema/columnSampleIntegerValue" );
	public static final Property columnSampleStringValue = createProperty( "https://open-kos.org/schema/columnSampleStringValue" );
	public static final Property columnSerializedHistogram = createProperty( "https://open-kos.org/schema/columnSerializedHistogram" );
	public static final Property columnSerializedMinhashSignature = createProperty( "https://open-kos.org/schema/columnSerializedMinhashSignature" );
	public static final Property columnSerializedTally = createProperty( "https://open-kos.org/schema/columnSerializedTally" );
	public static final Property columnSize = createProperty( "https://open-kos.org/schema/columnSize" );
	public static final Property columnStandardDeviation = createProperty( "https://open-kos.org/schema/columnStandardDeviation" );
	public static final Property columnTypeName = createProperty( "https://open-kos.org/schema/columnTypeName" );
	public static final Property created = createProperty( "https://open-kos.org/schema/created" );
	public static final Property curationStatusDescription = createProperty( "https://open-kos.org/schema/curationStatusDescription" );
	public static final Property databaseEnvironment = createProperty( "https://open-kos.org/schema/databaseEnvironment" );
	public static final Property databaseName = createProperty( "https://open-kos.org/schema/databaseName" );
	public static final Property databasePort = createProperty( "https://open-kos.org/schema/databasePort" );
	public static final Property databaseServer = createProperty( "https://open-kos.org/schema/databaseServer" );
	public static final Property defaultPort = createProperty( "https://open-kos.org/schema/defaultPort" );
	public static final Property definitionSql = createProperty( "https://open-kos.org/schema/definitionSql" );
	public static final Property definitionSqlDescription = createProperty( "https://open-kos.org/schema/definitionSqlDescription" );
	public static final Property description = createProperty( "https://open-kos.org/schema/description" );
	public static final Property displayHint = createProperty( "https://open-kos.org/schema/displayHint" );
	public static final Property editHint = createProperty( "https://open-kos.org/schema/editHint" );
	public static final Property estimatedColumnCardinality = createProperty( "https://open-kos.org/schema/estimatedColumnCardinality" );
	public static final Property estimatedColumnNonnullValueCount = createProperty( "https://open-kos.org/schema/estimatedColumnNonnullValueCount" );
	public static final Property expressionFormula = createProperty( "https://open-kos.org/schema/expressionFormula" );
	public static final Property externalUrl = createProperty( "https://open-kos.org/schema/externalUrl" );
	public static final Property filterCondition = createProperty( "https://open-kos.org/schema/filterCondition" );
	public static final Property foreignKeyName = createProperty( "https://open-kos.org/schema/foreignKeyName" );
	public static final Property functionDefinition = createProperty( "https://open-kos.org/schema/functionDefinition" );
	/**
	 * Placed in this second run, although the has-prefixed properties of the first run end at
	 * hasUserDefinedType. A search for has-properties must therefore cover both runs.
	 */
	public static final Property hasSampleData = createProperty( "https://open-kos.org/schema/hasSampleData" );
	public static final Property host = createProperty( "https://open-kos.org/schema/host" );
	public static final Property incidentTime = createProperty( "https://open-kos.org/schema/incidentTime" );
	public static final Property indexName = createProperty( "https://open-kos.org/schema/indexName" );
	public static final Property indexQualifier = createProperty( "https://open-kos.org/schema/indexQualifier" );
	public static final Property indexSortSequence = createProperty( "https://open-kos.org/schema/indexSortSequence" );
	public static final Property jdbcTypeNumber = createProperty( "https://open-kos.org/schema/jdbcTypeNumber" );
	public static final Property jdbcUrl = createProperty( "https://open-kos.org/schema/jdbcUrl" );
	public static final Property keyValuePairKey = createProperty( "https://open-kos.org/schema/keyValuePairKey" );
	public static final Property keyValuePairValue = createProperty( "https://open-kos.org/schema/keyValuePairValue" );
	public static final Property lastModified = createProperty( "https://open-kos.org/schema/lastModified" );
	public static final Property listIndex = createProperty( "https://open-kos.org/schema/listIndex" );
	public static final Property localId = createProperty( "https://open-kos.org/schema/localId" );
	public static final Property measurementEndDate = createProperty( "https://open-kos.org/schema/measurementEndDate" );
	public static final Property measurementStartDate = createProperty( "https://open-kos.org/schema/measurementStartDate" );
	public static final Property nonUnique = createProperty( "https://open-kos.org/schema/nonUnique" );
	public static final Property ordinalPosition = createProperty( "https://open-kos.org/schema/ordinalPosition" );
	public static final Property pages = createProperty( "https://open-kos.org/schema/pages" );
	public static final Property presentationTemplate = createProperty( "https://open-kos.org/schema/presentationTemplate" );
	public static final Property primaryKeyName = createProperty( "https://open-kos.org/schema/primaryKeyName" );
	public static final Property procedureArgumentSignature = createProperty( "https://open-kos.org/schema/procedureArgumentSignature" );
	public static final Property procedureDefinition = createProperty( "https://open-kos.org/schema/procedureDefinition" );
	public static final Property procedureLanguage = createProperty( "https://open-kos.org/schema/procedureLanguage" );
	public static final Property procedureReturnType = createProperty( "https://open-kos.org/schema/procedureReturnType" );
	public static final Property returnType = createProperty( "https://open-kos.org/schema/returnType" );
	public static final Property rowCount = createProperty( "https://open-kos.org/schema/rowCount" );
	public static final Property sampleCardinality = createProperty( "https://open-kos.org/schema/sampleCardinality" );
	public static final Property sampleCount = createProperty( "https://open-kos.org/schema/sampleCount" );
	public static final Property sampleNonnullValueCount = createProperty( "https://open-kos.org/schema/sampleNonnullValueCount" );
	public static final Property samplePercentage = createProperty( "https://open-kos.org/schema/samplePercentage" );
	public static final Property serverName = createProperty( "https://open-kos.org/schema/serverName" );
	public static final Property sortOrder = createProperty( "https://open-kos.org/schema/sortOrder" );
	public static final Property sortSequence = createProperty( "https://open-kos.org/schema/sortSequence" );
	public static final Property summary = createProperty( "https://open-kos.org/schema/summary" );
	public static final Property synonym = createProperty( "https://open-kos.org/schema/synonym" );
	public static final Property tableSize = createProperty( "https://open-kos.org/schema/tableSize" );
	public static final Property textTag = createProperty( "https://open-kos.org/schema/textTag" );
	public static final Property title = createProperty( "https://open-kos.org/schema/title" );
	public static final Property usageMeasurementValue = createProperty( "https://open-kos.org/schema/usageMeasurementValue" );
	/**
	 * Named individuals in upper case, sorted. The enums below store these very fields, so an
	 * enum's getTerm result is the identical object and matches both by == and by IRI equality.
	 */
	public static final Resource CATEGORY_ANALYSIS = createResource( "https://open-kos.org/schema/CATEGORY_ANALYSIS" );
	public static final Resource CATEGORY_BUSINESS_TERM = createResource( "https://open-kos.org/schema/CATEGORY_BUSINESS_TERM" );
	public static final Resource CATEGORY_COLUMN = createResource( "https://open-kos.org/schema/CATEGORY_COLUMN" );
	public static final Resource CATEGORY_DATABASE = createResource( "https://open-kos.org/schema/CATEGORY_DATABASE" );
	public static final Resource CATEGORY_DATA_PRODUCT = createResource( "https://open-kos.org/schema/CATEGORY_DATA_PRODUCT" );
	public static final Resource CATEGORY_OTHER = createResource( "https://open-kos.org/schema/CATEGORY_OTHER" );
	public static final Resource CATEGORY_SCHEMA = createResource( "https://open-kos.org/schema/CATEGORY_SCHEMA" );
	public static final Resource CATEGORY_TABLE = createResource( "https://open-kos.org/schema/CATEGORY_TABLE" );
	public static final Resource COUNT_USAGE_MEASUREMENT = createResource( "https://open-kos.org/schema/COUNT_USAGE_MEASUREMENT" );
	public static final Resource DATABASE_TABLE_INDEX_CLUSTERED = createResource( "https://open-kos.org/schema/DATABASE_TABLE_INDEX_CLUSTERED" );
	public static final Resource DATABASE_TABLE_INDEX_HASHED = createResource( "https://open-kos.org/schema/DATABASE_TABLE_INDEX_HASHED" );
	public static final Resource DATABASE_TABLE_INDEX_OTHER = createResource( "https://open-kos.org/schema/DATABASE_TABLE_INDEX_OTHER" );
	public static final Resource DATABASE_TABLE_INDEX_STATISTIC = createResource( "https://open-kos.org/schema/DATABASE_TABLE_INDEX_STATISTIC" );
	/**
	 * Database-type individuals. Each backs one DatabaseTypeEnum constant; DB_TYPE_DERBY,
	 * DB_TYPE_POSTGRESQL and DB_TYPE_SNOWFLAKE also back CaseInsensitiveDatabaseTypeEnum.
	 */
	public static final Resource DB_TYPE_ATHENA = createResource( "https://open-kos.org/schema/DB_TYPE_ATHENA" );
	public static final Resource DB_TYPE_AWSGLUE = createResource( "https://open-kos.org/schema/DB_TYPE_AWSGLUE" );
	public static final Resource DB_TYPE_AZURESYNAPSE = createResource( "https://open-kos.org/schema/DB_TYPE_AZURESYNAPSE" );
	public static final Resource DB_TYPE_BIGQUERY = createResource( "https://open-kos.org/schema/DB_TYPE_BIGQUERY" );
	public static final Resource DB_TYPE_DATABRICKS = createResource( "https://open-kos.org/schema/DB_TYPE_DATABRICKS" );
	public static final Resource DB_TYPE_DB2 = createResource( "https://open-kos.org/schema/DB_TYPE_DB2" );
	public static final Resource DB_TYPE_DENODO = createResource( "https://open-kos.org/schema/DB_TYPE_DENODO" );
	public static final Resource DB_TYPE_DERBY = createResource( "https://open-kos.org/schema/DB_TYPE_DERBY" );
	public static final Resource DB_TYPE_DREMIO = createResource( "https://open-kos.org/schema/DB_TYPE_DREMIO" );
	public static final Resource DB_TYPE_GENERIC = createResource( "https://open-kos.org/schema/DB_TYPE_GENERIC" );
	public static final Resource DB_TYPE_HIVE = createResource( "https://open-kos.org/schema/DB_TYPE_HIVE" );
	public static final Resource DB_TYPE_INFOR_ION = createResource( "https://open-kos.org/schema/DB_TYPE_INFOR_ION" );
	public static final Resource DB_TYPE_MYSQL = createResource( "https://open-kos.org/schema/DB_TYPE_MYSQL" );
	public static final Resource DB_TYPE_NETEZZA = createResource( "https://open-kos.org/schema/DB_TYPE_NETEZZA" );
	public static final Resource DB_TYPE_ORACLE = createResource( "https://open-kos.org/schema/DB_TYPE_ORACLE" );
	public static final Resource DB_TYPE_POSTGRESQL = createResource( "https://open-kos.org/schema/DB_TYPE_POSTGRESQL" );
	public static final Resource DB_TYPE_PRESTO = createResource( "https://open-kos.org/schema/DB_TYPE_PRESTO" );
	public static final Resource DB_TYPE_REDSHIFT = createResource( "https://open-kos.org/schema/DB_TYPE_REDSHIFT" );
	public static final Resource DB_TYPE_SALESFORCE = createResource( "https://open-kos.org/schema/DB_TYPE_SALESFORCE" );
	/**
	 * Reached through the label saphana, which has no underscore, while this IRI ends in SAP_HANA.
	 * Lowercasing the suffix gives sap_hana, which lookup rejects, unlike INFOR_ION, whose
	 * lowercased form infor_ion is a valid label.
	 */
	public static final Resource DB_TYPE_SAP_HANA = createResource( "https://open-kos.org/schema/DB_TYPE_SAP_HANA" );
	public static final Resource DB_TYPE_SNOWFLAKE = createResource( "https://open-kos.org/schema/DB_TYPE_SNOWFLAKE" );
	public static final Resource DB_TYPE_SPLUNK = createResource( "https://open-kos.org/schema/DB_TYPE_SPLUNK" );
	public static final Resource DB_TYPE_SQLSERVER = createResource( "https://open-kos.org/schema/DB_TYPE_SQLSERVER" );
	public static final Resource DB_TYPE_SQL_ANYWHERE = createResource( "https://open-kos.org/schema/DB_TYPE_SQL_ANYWHERE" );
	public static final Resource DB_TYPE_TERADATA = createResource( "https://open-kos.org/schema/DB_TYPE_TERADATA" );
	public static final Resource DB_TYPE_VERTICA = createResource( "https://open-kos.org/schema/DB_TYPE_VERTICA" );
	/**
	 * The only term of ResourceCategorizationSchemeEnum, selected by the label
	 * Default_KOS_Categorization_Scheme, whose spelling differs from this constant's name.
	 */
	public static final Resource DEFAULT_CATEGORIZATION_SCHEME = createResource( "https://open-kos.org/schema/DEFAULT_CATEGORIZATION_SCHEME" );
	/**
	 * The three function-result individuals behind DatabaseFunctionTypeEnum. Their labels are
	 * these constant names in lower case, e.g. function_returns_table for FUNCTION_RETURNS_TABLE.
	 */
	public static final Resource FUNCTION_RESULT_UNKNOWN = createResource( "https://open-kos.org/schema/FUNCTION_RESULT_UNKNOWN" );
	public static final Resource FUNCTION_RETURNS_NO_TABLE = createResource( "https://open-kos.org/schema/FUNCTION_RETURNS_NO_TABLE" );
	public static final Resource FUNCTION_RETURNS_TABLE = createResource( "https://open-kos.org/schema/FUNCTION_RETURNS_TABLE" );
	/**
	 * JDBC type individuals. JdbcTypeEnum selects them by upper-case labels equal to the constant
	 * name without the JDBC_TYPE_ prefix, e.g. VARCHAR for JDBC_TYPE_VARCHAR.
	 */
	public static final Resource JDBC_TYPE_ARRAY = createResource( "https://open-kos.org/schema/JDBC_TYPE_ARRAY" );
	public static final Resource JDBC_TYPE_BIGINT = createResource( "https://open-kos.org/schema/JDBC_TYPE_BIGINT" );
	public static final Resource JDBC_TYPE_BINARY = createResource( "https://open-kos.org/schema/JDBC_TYPE_BINARY" );
	public static final Resource JDBC_TYPE_BIT = createResource( "https://open-kos.org/schema/JDBC_TYPE_BIT" );
	public static final Resource JDBC_TYPE_BLOB = createResource( "https://open-kos.org/schema/JDBC_TYPE_BLOB" );
	public static final Resource JDBC_TYPE_BOOLEAN = createResource( "https://open-kos.org/schema/JDBC_TYPE_BOOLEAN" );
	public static final Resource JDBC_TYPE_CHAR = createResource( "https://open-kos.org/schema/JDBC_TYPE_CHAR" );
	public static final Resource JDBC_TYPE_CLOB = createResource( "https://open-kos.org/schema/JDBC_TYPE_CLOB" );
	public static final Resource JDBC_TYPE_DATALINK = createResource( "https://open-kos.org/schema/JDBC_TYPE_DATALINK" );
	public static final Resource JDBC_TYPE_DATE = createResource( "https://open-kos.org/schema/JDBC_TYPE_DATE" );
	public static final Resource JDBC_TYPE_DECIMAL = createResource( "https://open-kos.org/schema/JDBC_TYPE_DECIMAL" );
	public static final Resource JDBC_TYPE_DISTINCT = createResource( "https://open-kos.org/schema/JDBC_TYPE_DISTINCT" );
	public static final Resource JDBC_TYPE_DOUBLE = createResource( "https://open-kos.org/schema/JDBC_TYPE_DOUBLE" );
	public static final Resource JDBC_TYPE_FLOAT = createResource( "https://open-kos.org/schema/JDBC_TYPE_FLOAT" );
	public static final Resource JDBC_TYPE_INTEGER = createResource( "https://open-kos.org/schema/JDBC_TYPE_INTEGER" );
	public static final Resource JDBC_TYPE_JAVA_OBJECT = createResource( "https://open-kos.org/schema/JDBC_TYPE_JAVA_OBJECT" );
	public static final Resource JDBC_TYPE_LONGNVARCHAR = createResource( "https://open-kos.org/schema/JDBC_TYPE_LONGNVARCHAR" );
	public static final Resource JDBC_TYPE_LONGVARBINARY = createResource( "https://open-kos.org/schema/JDBC_TYPE_LONGVARBINARY" );
	public static final Resource JDBC_TYPE_LONGVARCHAR = createResource( "https://open-kos.org/schema/JDBC_TYPE_LONGVARCHAR" );
	public static final Resource JDBC_TYPE_NCHAR = createResource( "https://open-kos.org/schema/JDBC_TYPE_NCHAR" );
	public static final Resource JDBC_TYPE_NCLOB = createResource( "https://open-kos.org/schema/JDBC_TYPE_NCLOB" );
	public static final Resource JDBC_TYPE_NULL = createResource( "https://open-kos.org/schema/JDBC_TYPE_NULL" );
	public static final Resource JDBC_TYPE_NUMERIC = createResource( "https://open-kos.org/schema/JDBC_TYPE_NUMERIC" );
	public static final Resource JDBC_TYPE_NVARCHAR = createResource( "https://open-kos.org/schema/JDBC_TYPE_NVARCHAR" );
	public static final Resource JDBC_TYPE_OTHER = createResource( "https://open-kos.org/schema/JDBC_TYPE_OTHER" );
	public static final Resource JDBC_TYPE_REAL = createResource( "https://open-kos.org/schema/JDBC_TYPE_REAL" );
	public static final Resource JDBC_TYPE_REF = createResource( "https://open-kos.org/schema/JDBC_TYPE_REF" );
	public static final Resource JDBC_TYPE_REF_CURSOR = createResource( "https://open-kos.org/schema/JDBC_TYPE_REF_CURSOR" );
	public static final Resource JDBC_TYPE_ROWID = createResource( "https://open-kos.org/schema/JDBC_TYPE_ROWID" );
	public static final Resource JDBC_TYPE_SMALLINT = createResource( "https://open-kos.org/schema/JDBC_TYPE_SMALLINT" );
	public static final Resource JDBC_TYPE_SQLXML = createResource( "https://open-kos.org/schema/JDBC_TYPE_SQLXML" );
	public static final Resource JDBC_TYPE_STRUCT = createResource( "https://open-kos.org/schema/JDBC_TYPE_STRUCT" );
	public static final Resource JDBC_TYPE_TIME = createResource( "https://open-kos.org/schema/JDBC_TYPE_TIME" );
	public static final Resource JDBC_TYPE_TIMESTAMP = createResource( "https://open-kos.org/schema/JDBC_TYPE_TIMESTAMP" );
	public static final Resource JDBC_TYPE_TIMESTAMP_WITH_TIMEZONE = createResource( "https://open-kos.org/schema/JDBC_TYPE_TIMESTAMP_WITH_TIMEZONE" );
	public static final Resource JDBC_TYPE_TIME_WITH_TIMEZONE = createResource( "https://open-kos.org/schema/JDBC_TYPE_TIME_WITH_TIMEZONE" );
	public static final Resource JDBC_TYPE_TINYINT = createResource( "https://open-kos.org/schema/JDBC_TYPE_TINYINT" );
	public static final Resource JDBC_TYPE_VARBINARY = createResource( "https://open-kos.org/schema/JDBC_TYPE_VARBINARY" );
	public static final Resource JDBC_TYPE_VARCHAR = createResource( "https://open-kos.org/schema/JDBC_TYPE_VARCHAR" );
	/**
	 * Together with COUNT_USAGE_MEASUREMENT, forms UsageMeasurementTypeEnum. Their labels use
	 * mixed case, Percentile_Usage_Measurement and Count_Usage_Measurement, so only those exact
	 * spellings resolve.
	 */
	public static final Resource PERCENTILE_USAGE_MEASUREMENT = createResource( "https://open-kos.org/schema/PERCENTILE_USAGE_MEASUREMENT" );
	public static final Resource RESOURCE_CURATION_STATUS_TYPE_INCOMPLETE = createResource( "https://open-kos.org/schema/RESOURCE_CURATION_STATUS_TYPE_INCOMPLETE" );
	/**
	 * The three stored-procedure result individuals behind DatabaseStoredProcedureTypeEnum,
	 * labelled as their names in lower case.
	 */
	public static final Resource STORED_PROCEDURE_NO_RESULT = createResource( "https://open-kos.org/schema/STORED_PROCEDURE_NO_RESULT" );
	public static final Resource STORED_PROCEDURE_RESULT_UNKNOWN = createResource( "https://open-kos.org/schema/STORED_PROCEDURE_RESULT_UNKNOWN" );
	public static final Resource STORED_PROCEDURE_RETURNS_RESULT = createResource( "https://open-kos.org/schema/STORED_PROCEDURE_RETURNS_RESULT" );
	/**
	 * The individual behind UnknownResourceEnum.Unknown_Resource; its class term is
	 * UnknownResource above.
	 */
	public static final Resource UNKNOWN_RESOURCE = createResource( "https://open-kos.org/schema/UNKNOWN_RESOURCE" );

	/**
	 * Builds a generator that gives every entity implementation this Model; the sink field stays
	 * null. The model should be non-null, because each generate method chooses its target by
	 * testing the model field against null.
	 */
	public static StatefulGenerator statefulGenerator(Model model, String iriBase) {
		return new StatefulGenerator(model, iriBase);
	}

	/**
	 * Builds a generator that writes through a TripleSink. With the model field null, each
	 * generate method takes its second branch and gives the sink to the entity implementation.
	 */
	public static StatefulGenerator statefulGenerator(TripleSink sink, String iriBase) {
		return new StatefulGenerator(sink, iriBase);
	}

	/**
	 * Lists derby, postgresql and snowflake, reusing the same individual terms as the matching
	 * DatabaseTypeEnum constants. lookup compares labels exactly, so lookup("derby") returns derby
	 * and lookup("Derby") returns null.
	 */
	public enum CaseInsensitiveDatabaseTypeEnum implements KosTermEnum {
		derby("derby", KosTerms.DB_TYPE_DERBY),
		postgresql("postgresql", KosTerms.DB_TYPE_POSTGRESQL),
		snowflake("snowflake", KosTerms.DB_TYPE_SNOWFLAKE);
		static final public Resource TYPE_TERM;
		static {
			// Static blocks in an enum run after all constants are constructed. By then KosTerms
			// is fully initialized, since building a constant already read a KosTerms field, so
			// this assignment never sees a null class term.
			TYPE_TERM = CaseInsensitiveDatabaseType;
		}
	
		/**
		 * label is the text that lookup matches and toString returns. term is the shared KosTerms
		 * individual and is never replaced after construction.
		 */
		private final String label;
		private final Resource term;
	
		private CaseInsensitiveDatabaseTypeEnum(String label, Resource term) {
			this.label = label;
			this.term = term;
		}
	
		/**
		 * Returns the KosTerms field itself, so getTerm() == KosTerms.DB_TYPE_DERBY holds for
		 * derby.
		 */
		public Resource getTerm() {
			return term;
		}
	
		/**
		 * Returns the label, which here equals the constant name. Because lookup calls
		 * String.valueOf, any enum constant passed to a lookup is matched through this method.
		 */
		public String toString() {
			return label;
		}
	
		/**
		 * Converts the argument with String.valueOf, so null becomes the text null and matches
		 * nothing. Then scans a freshly built EnumSet in declaration order for the first equal
		 * label; labels are unique, so order never changes the result. Example:
		 * lookup(DatabaseTypeEnum.snowflake) stringifies to snowflake and returns this enum's
		 * snowflake, while lookup(DatabaseTypeEnum.oracle) returns null.
		 */
		public static CaseInsensitiveDatabaseTypeEnum lookup(Object value) {
			return EnumSet.allOf(CaseInsensitiveDatabaseTypeEnum.class).stream().filter(v -> v.label.equals(String.valueOf(value))).findFirst().orElse(null);
		}	
	}

	/**
	 * Function-result kinds with DatabaseFunctionType as class term. Each label is the constant
	 * name, already in lower case.
	 */
	public enum DatabaseFunctionTypeEnum implements KosTermEnum {
		function_result_unknown("function_result_unknown", KosTerms.FUNCTION_RESULT_UNKNOWN),
		function_returns_no_table("function_returns_no_table", KosTerms.FUNCTION_RETURNS_NO_TABLE),
		function_returns_table("function_returns_table", KosTerms.FUNCTION_RETURNS_TABLE);
		static final public Resource TYPE_TERM;
		static {
			// Reads the outer field DatabaseFunctionType, not an enum member. No constant here
			// shares that name, so the simple name is unambiguous.
			TYPE_TERM = DatabaseFunctionType;
		}
	
		private final String label;
		private final Resource term;
	
		private DatabaseFunctionTypeEnum(String label, Resource term) {
			this.label = label;
			this.term = term;
		}
	
		public Resource getTerm() {
			return term;
		}
	
		/**
		 * Returns the lower-case label, so string concatenation or logging prints e.g.
		 * function_result_unknown rather than the individual's IRI.
		 */
		public String toString() {
			return label;
		}
	
		/**
		 * Matches case-sensitively: function_returns_table resolves, while FUNCTION_RETURNS_TABLE,
		 * the IRI suffix, does not. Returns null where valueOf would throw
		 * IllegalArgumentException, so callers must check for null.
		 */
		public static DatabaseFunctionTypeEnum lookup(Object value) {
			return EnumSet.allOf(DatabaseFunctionTypeEnum.class).stream().filter(v -> v.label.equals(String.valueOf(value))).findFirst().orElse(null);
		}	
	}

	/**
	 * Stored-procedure result kinds with DatabaseStoredProcedureType as class term. They mirror
	 * the function kinds above but point at separate individuals, so a function kind and a
	 * procedure kind never share a term.
	 */
	public enum DatabaseStoredProcedureTypeEnum implements KosTermEnum {
		stored_procedure_no_result("stored_procedure_no_result", KosTerms.STORED_PROCEDURE_NO_RESULT),
		stored_procedure_result_unknown("stored_procedure_result_unknown", KosTerms.STORED_PROCEDURE_RESULT_UNKNOWN),
		stored_procedure_returns_result("stored_procedure_returns_result", KosTerms.STORED_PROCEDURE_RETURNS_RESULT);
		static final public Resource TYPE_TERM;
		static {
			TYPE_TERM = DatabaseStoredProcedureType;
		}
	
		private final String label;
		private final Resource term;
	
		private DatabaseStoredProcedureTypeEnum(String label, Resource term) {
			this.label = label;
			this.term = term;
		}
	
		/**
		 * getTerm is the link from a label to the graph term; since the field is final, the
		 * mapping is fixed once the enum class loads.
		 */
		public Resource getTerm() {
			return term;
		}
	
		public String toString() {
			return label;
		}
	
		/**
		 * Each call builds a new EnumSet and streams it, a linear scan over three constants. The
		 * Object parameter accepts any value whose string form is a label: a StringBuilder holding
		 * stored_procedure_no_result returns that constant.
		 */
		public static DatabaseStoredProcedureTypeEnum lookup(Object value) {
			return EnumSet.allOf(DatabaseStoredProcedureTypeEnum.class).stream().filter(v -> v.label.equals(String.valueOf(value))).findFirst().orElse(null);
		}	
	}

	/**
	 * Four index kinds with DatabaseTableIndexType as class term. Labels keep the full
	 * database_table_index_ prefix, so a short form such as clustered does not resolve.
	 */
	public enum DatabaseTableIndexTypeEnum implements KosTermEnum {
		database_table_index_clustered("database_table_index_clustered", KosTerms.DATABASE_TABLE_INDEX_CLUSTERED),
		database_table_index_hashed("database_table_index_hashed", KosTerms.DATABASE_TABLE_INDEX_HASHED),
		database_table_index_other("database_table_index_other", KosTerms.DATABASE_TABLE_INDEX_OTHER),
		database_table_index_statistic("database_table_index_statistic", KosTerms.DATABASE_TABLE_INDEX_STATISTIC);
		static final public Resource TYPE_TERM;
		static {
			TYPE_TERM = DatabaseTableIndexType;
		}
	
		private final String label;
		private final Resource term;
	
		private DatabaseTableIndexTypeEnum(String label, Resource term) {
			this.label = label;
			this.term = term;
		}
	
		/**
		 * Returns one of the four DATABASE_TABLE_INDEX_ individuals, the same object as the
		 * KosTerms field.
		 */
		public Resource getTerm() {
			return term;
		}
	
		public String toString() {
			return label;
		}
	
		/**
		 * Example: lookup("database_table_index_hashed") returns database_table_index_hashed,
		 * while lookup("hashed") and lookup(null) both return null because neither string equals a
		 * label.
		 */
		public static DatabaseTableIndexTypeEnum lookup(Object value) {
			return EnumSet.allOf(DatabaseTableIndexTypeEnum.class).stream().filter(v -> v.label.equals(String.valueOf(value))).findFirst().orElse(null);
		}	
	}

	/**
	 * Database kinds, each mapped to a DB_TYPE_ individual, with DatabaseType as class term. Every
	 * label equals its constant name, so for known names lookup(x) agrees with valueOf(x), but it
	 * returns null instead of throwing on unknown ones.
	 */
	public enum DatabaseTypeEnum implements KosTermEnum {
		athena("athena", KosTerms.DB_TYPE_ATHENA),
		awsglue("awsglue", KosTerms.DB_TYPE_AWSGLUE),
		azuresynapse("azuresynapse", KosTerms.DB_TYPE_AZURESYNAPSE),
		bigquery("bigquery", KosTerms.DB_TYPE_BIGQUERY),
		databricks("databricks", KosTerms.DB_TYPE_DATABRICKS),
		db2("db2", KosTerms.DB_TYPE_DB2),
		denodo("denodo", KosTerms.DB_TYPE_DENODO),
		derby("derby", KosTerms.DB_TYPE_DERBY),
		dremio("dremio", KosTerms.DB_TYPE_DREMIO),
		generic("generic", KosTerms.DB_TYPE_GENERIC),
		hive("hive", KosTerms.DB_TYPE_HIVE),
		infor_ion("infor_ion", KosTerms.DB_TYPE_INFOR_ION),
		mysql("mysql", KosTerms.DB_TYPE_MYSQL),
		netezza("netezza", KosTerms.DB_TYPE_NETEZZA),
		oracle("oracle", KosTerms.DB_TYPE_ORACLE),
		postgresql("postgresql", KosTerms.DB_TYPE_POSTGRESQL),
		presto("presto", KosTerms.DB_TYPE_PRESTO),
		redshift("redshift", KosTerms.DB_TYPE_REDSHIFT),
		salesforce("salesforce", KosTerms.DB_TYPE_SALESFORCE),
		/**
		 * The label saphana maps to DB_TYPE_SAP_HANA; the label omits the underscore that the IRI
		 * carries.
		 */
		saphana("saphana", KosTerms.DB_TYPE_SAP_HANA),
		snowflake("snowflake", KosTerms.DB_TYPE_SNOWFLAKE),
		splunk("splunk", KosTerms.DB_TYPE_SPLUNK),
		sqlserver("sqlserver", KosTerms.DB_TYPE_SQLSERVER),
		/**
		 * Label sql_anywhere sits after sqlserver in declaration order. Since lookup compares
		 * whole strings, neither label ever matches input meant for the other.
		 */
		sql_anywhere("sql_anywhere", KosTerms.DB_TYPE_SQL_ANYWHERE),
		teradata("teradata", KosTerms.DB_TYPE_TERADATA),
		vertica("vertica", KosTerms.DB_TYPE_VERTICA);
		static final public Resource TYPE_TERM;
		static {
			TYPE_TERM = DatabaseType;
		}
	
		private final String label;
		private final Resource term;
	
		private DatabaseTypeEnum(String label, Resource term) {
			this.label = label;
			this.term = term;
		}
	
		public Resource getTerm() {
			return term;
		}
	
		public String toString() {
			return label;
		}
	
		/**
		 * Linear over the whole enum on every call. Example: lookup("sqlserver") returns
		 * sqlserver, while lookup("SQLServer") or lookup("sql server") returns null because
		 * matching is exact.
		 */
		public static DatabaseTypeEnum lookup(Object value) {
			return EnumSet.allOf(DatabaseTypeEnum.class).stream().filter(v -> v.label.equals(String.valueOf(value))).findFirst().orElse(null);
		}	
	}

	/**
	 * JDBC type names with JdbcType as class term. Unlike the other enums, labels are upper case,
	 * matching the constant names.
	 */
	public enum JdbcTypeEnum implements KosTermEnum {
		ARRAY("ARRAY", KosTerms.JDBC_TYPE_ARRAY),
		BIGINT("BIGINT", KosTerms.JDBC_TYPE_BIGINT),
		BINARY("BINARY", KosTerms.JDBC_TYPE_BINARY),
		BIT("BIT", KosTerms.JDBC_TYPE_BIT),
		BLOB("BLOB", KosTerms.JDBC_TYPE_BLOB),
		BOOLEAN("BOOLEAN", KosTerms.JDBC_TYPE_BOOLEAN),
		CHAR("CHAR", KosTerms.JDBC_TYPE_CHAR),
		CLOB("CLOB", KosTerms.JDBC_TYPE_CLOB),
		DATALINK("DATALINK", KosTerms.JDBC_TYPE_DATALINK),
		DATE("DATE", KosTerms.JDBC_TYPE_DATE),
		DECIMAL("DECIMAL", KosTerms.JDBC_TYPE_DECIMAL),
		DISTINCT("DISTINCT", KosTerms.JDBC_TYPE_DISTINCT),
		DOUBLE("DOUBLE", KosTerms.JDBC_TYPE_DOUBLE),
		FLOAT("FLOAT", KosTerms.JDBC_TYPE_FLOAT),
		INTEGER("INTEGER", KosTerms.JDBC_TYPE_INTEGER),
		JAVA_OBJECT("JAVA_OBJECT", KosTerms.JDBC_TYPE_JAVA_OBJECT),
		LONGNVARCHAR("LONGNVARCHAR", KosTerms.JDBC_TYPE_LONGNVARCHAR),
		LONGVARBINARY("LONGVARBINARY", KosTerms.JDBC_TYPE_LONGVARBINARY),
		LONGVARCHAR("LONGVARCHAR", KosTerms.JDBC_TYPE_LONGVARCHAR),
		NCHAR("NCHAR", KosTerms.JDBC_TYPE_NCHAR),
		NCLOB("NCLOB", KosTerms.JDBC_TYPE_NCLOB),
		/**
		 * The label NULL is upper case, while String.valueOf(null) gives lower-case null. So
		 * lookup(null) returns Java null rather than this constant; only the text NULL, or this
		 * constant, reaches it.
		 */
		NULL("NULL", KosTerms.JDBC_TYPE_NULL),
		NUMERIC("NUMERIC", KosTerms.JDBC_TYPE_NUMERIC),
		NVARCHAR("NVARCHAR", KosTerms.JDBC_TYPE_NVARCHAR),
		OTHER("OTHER", KosTerms.JDBC_TYPE_OTHER),
		REAL("REAL", KosTerms.JDBC_TYPE_REAL),
		REF("REF", KosTerms.JDBC_TYPE_REF),
		REF_CURSOR("REF_CURSOR", KosTerms.JDBC_TYPE_REF_CURSOR),
		ROWID("ROWID", KosTerms.JDBC_TYPE_ROWID),
		SMALLINT("SMALLINT", KosTerms.JDBC_TYPE_SMALLINT),
		SQLXML("SQLXML", KosTerms.JDBC_TYPE_SQLXML),
		STRUCT("STRUCT", KosTerms.JDBC_TYPE_STRUCT),
		TIME("TIME", KosTerms.JDBC_TYPE_TIME),
		TIMESTAMP("TIMESTAMP", KosTerms.JDBC_TYPE_TIMESTAMP),
		TIMESTAMP_WITH_TIMEZONE("TIMESTAMP_WITH_TIMEZONE", KosTerms.JDBC_TYPE_TIMESTAMP_WITH_TIMEZONE),
		TIME_WITH_TIMEZONE("TIME_WITH_TIMEZONE", KosTerms.JDBC_TYPE_TIME_WITH_TIMEZONE),
		TINYINT("TINYINT", KosTerms.JDBC_TYPE_TINYINT),
		VARBINARY("VARBINARY", KosTerms.JDBC_TYPE_VARBINARY),
		VARCHAR("VARCHAR", KosTerms.JDBC_TYPE_VARCHAR);
		static final public Resource TYPE_TERM;
		static {
			TYPE_TERM = JdbcType;
		}
	
		private final String label;
		private final Resource term;
	
		private JdbcTypeEnum(String label, Resource term) {
			this.label = label;
			this.term = term;
		}
	
		/**
		 * Returns the matching JDBC_TYPE_ individual; for NULL that is JDBC_TYPE_NULL, a real term
		 * and not Java null.
		 */
		public Resource getTerm() {
			return term;
		}
	
		public String toString() {
			return label;
		}
	
		/**
		 * Case-sensitive: lookup("VARCHAR") returns VARCHAR, while lookup("varchar") returns null.
		 * Callers holding a lower-case type name must upper-case it first.
		 */
		public static JdbcTypeEnum lookup(Object value) {
			return EnumSet.allOf(JdbcTypeEnum.class).stream().filter(v -> v.label.equals(String.valueOf(value))).findFirst().orElse(null);
		}	
	}

	/**
	 * A single constant naming the default categorization scheme, with
	 * ResourceCategorizationScheme as class term.
	 */
	public enum ResourceCategorizationSchemeEnum implements KosTermEnum {
		Default_KOS_Categorization_Scheme("Default_KOS_Categorization_Scheme", KosTerms.DEFAULT_CATEGORIZATION_SCHEME);
		static final public Resource TYPE_TERM;
		static {
			TYPE_TERM = ResourceCategorizationScheme;
		}
	
		private final String label;
		private final Resource term;
	
		private ResourceCategorizationSchemeEnum(String label, Resource term) {
			this.label = label;
			this.term = term;
		}
	
		public Resource getTerm() {
			return term;
		}
	
		/**
		 * Returns Default_KOS_Categorization_Scheme, the one string lookup accepts.
		 */
		public String toString() {
			return label;
		}
	
		/**
		 * With one constant, lookup returns it only for that exact mixed-case label and null for
		 * anything else, including the IRI suffix DEFAULT_CATEGORIZATION_SCHEME.
		 */
		public static ResourceCategorizationSchemeEnum lookup(Object value) {
			return EnumSet.allOf(ResourceCategorizationSchemeEnum.class).stream().filter(v -> v.label.equals(String.valueOf(value))).findFirst().orElse(null);
		}	
	}

	/**
	 * Resource categories with ResourceCategory as class term. Each label is the lower-case form
	 * of the matching CATEGORY_ individual's suffix.
	 */
	public enum ResourceCategoryEnum implements KosTermEnum {
		analysis("analysis", KosTerms.CATEGORY_ANALYSIS),
		business_term("business_term", KosTerms.CATEGORY_BUSINESS_TERM),
		column("column", KosTerms.CATEGORY_COLUMN),
		database("database", KosTerms.CATEGORY_DATABASE),
		data_product("data_product", KosTerms.CATEGORY_DATA_PRODUCT),
		other("other", KosTerms.CATEGORY_OTHER),
		schema("schema", KosTerms.CATEGORY_SCHEMA),
		table("table", KosTerms.CATEGORY_TABLE);
		static final public Resource TYPE_TERM;
		static {
			TYPE_TERM = ResourceCategory;
		}
	
		private final String label;
		private final Resource term;
	
		private ResourceCategoryEnum(String label, Resource term) {
			this.label = label;
			this.term = term;
		}
	
		/**
		 * Returns the CATEGORY_ individual, e.g. CATEGORY_DATA_PRODUCT for data_product.
		 */
		public Resource getTerm() {
			return term;
		}
	
		public String toString() {
			return label;
		}
	
		/**
		 * Example: lookup("data_product") returns data_product; lookup("data product") returns
		 * null because the space does not match the underscore.
		 */
		public static ResourceCategoryEnum lookup(Object value) {
			return EnumSet.allOf(ResourceCategoryEnum.class).stream().filter(v -> v.label.equals(String.valueOf(value))).findFirst().orElse(null);
		}	
	}

	/**
	 * One curation status, incomplete, with ResourceCurationStatusType as class term.
	 */
	public enum ResourceCurationStatusTypeEnum implements KosTermEnum {
		incomplete("incomplete", KosTerms.RESOURCE_CURATION_STATUS_TYPE_INCOMPLETE);
		static final public Resource TYPE_TERM;
		static {
			TYPE_TERM = ResourceCurationStatusType;
		}
	
		private final String label;
		private final Resource term;
	
		private ResourceCurationStatusTypeEnum(String label, Resource term) {
			this.label = label;
			this.term = term;
		}
	
		public Resource getTerm() {
			return term;
		}
	
		public String toString() {
			return label;
		}
	
		/**
		 * Returns incomplete only for that exact lower-case text; any other value, including null,
		 * gives null.
		 */
		public static ResourceCurationStatusTypeEnum lookup(Object value) {
			return EnumSet.allOf(ResourceCurationStatusTypeEnum.class).stream().filter(v -> v.label.equals(String.valueOf(value))).findFirst().orElse(null);
		}	
	}

	/**
	 * One constant whose term is the individual UNKNOWN_RESOURCE, while TYPE_TERM is the class
	 * UnknownResource. Choose between the two fields by their case.
	 */
	public enum UnknownResourceEnum implements KosTermEnum {
		Unknown_Resource("Unknown_Resource", KosTerms.UNKNOWN_RESOURCE);
		static final public Resource TYPE_TERM;
		static {
			TYPE_TERM = UnknownResource;
		}
	
		private final String label;
		private final Resource term;
	
		private UnknownResourceEnum(String label, Resource term) {
			this.label = label;
			this.term = term;
		}
	
		public Resource getTerm() {
			return term;
		}
	
		/**
		 * Returns Unknown_Resource, with underscores and mixed case, so lookup("Unknown Resource")
		 * returns null.
		 */
		public String toString() {
			return label;
		}
	
		public static UnknownResourceEnum lookup(Object value) {
			return EnumSet.allOf(UnknownResourceEnum.class).stream().filter(v -> v.label.equals(String.valueOf(value))).findFirst().orElse(null);
		}	
	}

	/**
	 * Two usage-measurement kinds with UsageMeasurementType as class term. Labels are mixed case
	 * and must be matched exactly.
	 */
	public enum UsageMeasurementTypeEnum implements KosTermEnum {
		Count_Usage_Measurement("Count_Usage_Measurement", KosTerms.COUNT_USAGE_MEASUREMENT),
		Percentile_Usage_Measurement("Percentile_Usage_Measurement", KosTerms.PERCENTILE_USAGE_MEASUREMENT);
		static final public Resource TYPE_TERM;
		static {
			TYPE_TERM = UsageMeasurementType;
		}
	
		private final String label;
		private final Resource term;
	
		private UsageMeasurementTypeEnum(String label, Resource term) {
			this.label = label;
			this.term = term;
		}
	
		public Resource getTerm() {
			return term;
		}
	
		public String toString() {
			return label;
		}
	
		/**
		 * Example: lookup("Count_Usage_Measurement") returns that constant, while
		 * lookup("count_usage_measurement") returns null.
		 */
		public static UsageMeasurementTypeEnum lookup(Object value) {
			return EnumSet.allOf(UsageMeasurementTypeEnum.class).stream().filter(v -> v.label.equals(String.valueOf(value))).findFirst().orElse(null);
		}	
	}

	/**
	 * Coins IRIs under one base and wraps them in entity implementations. All state is final and
	 * set in a constructor, so one instance serves any number of entities. Most entity kinds have
	 * two paths: positional identifier strings passed with a kind tag to the inherited
	 * coinIriFromHash, or a parameters object passed to a caller-supplied mint. Each path pairs a
	 * coin method returning the IRI with a generate method building the Impl around it.
	 */
	public static class StatefulGenerator extends KosOntologyGeneratorBase implements org.garvora.collectors.jdbc.JdbcIriMint {
		/**
		 * Each constructor sets one of model and sink to null. The generate methods test only
		 * model: when it is non-null the Impl receives it, otherwise the Impl receives the sink.
		 */
		private final Model model;
		private final TripleSink sink;
		/**
		 * Passed first to every coin method, whether it calls coinIriFromHash or a mint, so every
		 * IRI this instance produces starts from the same base input.
		 */
		private final String iriBase;
	
		/**
		 * Package-private; code outside org.garvora obtains instances only through
		 * KosTerms.statefulGenerator.
		 */
		StatefulGenerator(Model model, String iriBase) {
			this.model = model;
			this.sink = null;
			this.iriBase = iriBase;
		}
	
		/**
		 * Counterpart constructor for sink output. The model field is left null, which routes
		 * every generate call to the sink branch.
		 */
		StatefulGenerator(TripleSink sink, String iriBase) {
			this.model = null;
			this.sink = sink;
			this.iriBase = iriBase;
		}

		/**
		 * Exposes the base so callers can coin related IRIs outside this class from the same
		 * starting value.
		 */
		public String getIriBase() {
			return iriBase;
		}
	
	/**
	 * Unlike most string-based coin methods here, passes the tag once: the call is (iriBase, cat,
	 * catalogId), not a repeated tag followed by context parts. coinResourceIri has the same shape
	 * with res.
	 */
	public String coinCatalogIri(String catalogId) {
		return coinIriFromHash(iriBase, "cat", catalogId);
	}

	/**
	 * The conditional evaluates only the branch it chooses, so the IRI is coined exactly once per
	 * call. The same holds for every generate method below.
	 */
	public Catalog generateCatalog(String catalogId) {
		return model != null ? new CatalogImpl(model, coinCatalogIri(catalogId)) : new CatalogImpl(sink, coinCatalogIri(catalogId));
	}

	/**
	 * Leaves IRI construction entirely to the mint, giving it the base and the parameters; iriBase
	 * is the only input this generator adds.
	 */
	public String coinCatalogIri(CatalogIriParameters parameters, CatalogMint mint) {
		return mint.coinIri(iriBase, parameters);
	}

	/**
	 * Same model-or-sink choice as the string form, but the IRI comes from the mint, so two
	 * generators sharing a mint and base produce the same Catalog IRI.
	 */
	public Catalog generateCatalog(CatalogIriParameters parameters, CatalogMint mint) {
		return model != null ? new CatalogImpl(model, coinCatalogIri(parameters, mint)) : new CatalogImpl(sink, coinCatalogIri(parameters, mint));
	}

	/**
	 * Shares the col tag with coinDatabaseColumnIri, but sends five identifier parts while the
	 * database form sends seven. The two therefore never pass identical argument lists to
	 * coinIriFromHash.
	 */
	public String coinColumnIri(String context, String subcontext, String parentId, String table, String column) {
		return coinIriFromHash(iriBase, "col", "col", context, subcontext, parentId, table, column);
	}

	/**
	 * Parts are forwarded in order: context, subcontext, parentId, table, column. Swapping table
	 * and column changes the arguments and so may change the IRI.
	 */
	public Column generateColumn(String context, String subcontext, String parentId, String table, String column) {
		return model != null ? new ColumnImpl(model, coinColumnIri(context, subcontext, parentId, table, column)) : new ColumnImpl(sink, coinColumnIri(context, subcontext, parentId, table, column));
	}

	public String coinColumnIri(ColumnIriParameters parameters, ColumnMint mint) {
		return mint.coinIri(iriBase, parameters);
	}

	/**
	 * Mint-based Column; the parameters type and mint decide the IRI, and this method only selects
	 * model or sink.
	 */
	public Column generateColumn(ColumnIriParameters parameters, ColumnMint mint) {
		return model != null ? new ColumnImpl(model, coinColumnIri(parameters, mint)) : new ColumnImpl(sink, coinColumnIri(parameters, mint));
	}

	/**
	 * A database is keyed by context, subcontext, dblocation and dbid after the repeated db tag.
	 * The schema, table, column, function, procedure, synonym, trigger and index methods below
	 * send these same four values as their leading parts.
	 */
	public String coinDatabaseIri(String context, String subcontext, String dblocation, String dbid) {
		return coinIriFromHash(iriBase, "db", "db", context, subcontext, dblocation, dbid);
	}

	/**
	 * Passes the same four parts to the IRI whichever target is used, so a model-backed and a
	 * sink-backed generator with equal bases feed identical inputs to coinIriFromHash.
	 */
	public Database generateDatabase(String context, String subcontext, String dblocation, String dbid) {
		return model != null ? new DatabaseImpl(model, coinDatabaseIri(context, subcontext, dblocation, dbid)) : new DatabaseImpl(sink, coinDatabaseIri(context, subcontext, dblocation, dbid));
	}

	public String coinDatabaseIri(DatabaseIriParameters parameters, DatabaseMint mint) {
		return mint.coinIri(iriBase, parameters);
	}

	public Database generateDatabase(DatabaseIriParameters parameters, DatabaseMint mint) {
		return model != null ? new DatabaseImpl(model, coinDatabaseIri(parameters, mint)) : new DatabaseImpl(sink, coinDatabaseIri(parameters, mint));
	}

	/**
	 * Extends the database parts with schema, table and column: after col, col come context,
	 * subcontext, dblocation, dbid, schema, table, column. Seven parts, against five in
	 * coinColumnIri.
	 */
	public String coinDatabaseColumnIri(String context, String subcontext, String dblocation, String dbid, String schema, String table, String column) {
		return coinIriFromHash(iriBase, "col", "col", context, subcontext, dblocation, dbid, schema, table, column);
	}

	/**
	 * Builds the IRI once, from whichever branch runs, and hands it to DatabaseColumnImpl together
	 * with the chosen target.
	 */
	public DatabaseColumn generateDatabaseColumn(String context, String subcontext, String dblocation, String dbid, String schema, String table, String column) {
		return model != null ? new DatabaseColumnImpl(model, coinDatabaseColumnIri(context, subcontext, dblocation, dbid, schema, table, column)) : new DatabaseColumnImpl(sink, coinDatabaseColumnIri(context, subcontext, dblocation, dbid, schema, table, column));
	}

	public String coinDatabaseColumnIri(DatabaseColumnIriParameters parameters, DatabaseColumnMint mint) {
		return mint.coinIri(iriBase, parameters);
	}

	public DatabaseColumn generateDatabaseColumn(DatabaseColumnIriParameters parameters, DatabaseColumnMint mint) {
		return model != null ? new DatabaseColumnImpl(model, coinDatabaseColumnIri(parameters, mint)) : new DatabaseColumnImpl(sink, coinDatabaseColumnIri(parameters, mint));
	}

	/**
	 * Keyed by specificName under the fn tag. Stored procedures take the same part list under spr,
	 * so a function and a procedure with equal names still differ in their tag argument.
	 */
	public String coinDatabaseFunctionIri(String context, String subcontext, String dblocation, String dbid, String schema, String specificName) {
		return coinIriFromHash(iriBase, "fn", "fn", context, subcontext, dblocation, dbid, schema, specificName);
	}

	/**
	 * Six positional parts are forwarded unchanged to coinDatabaseFunctionIri.
	 */
	public DatabaseFunction generateDatabaseFunction(String context, String subcontext, String dblocation, String dbid, String schema, String specificName) {
		return model != null ? new DatabaseFunctionImpl(model, coinDatabaseFunctionIri(context, subcontext, dblocation, dbid, schema, specificName)) : new DatabaseFunctionImpl(sink, coinDatabaseFunctionIri(context, subcontext, dblocation, dbid, schema, specificName));
	}

	public String coinDatabaseFunctionIri(DatabaseFunctionIriParameters parameters, DatabaseFunctionMint mint) {
		return mint.coinIri(iriBase, parameters);
	}

	public DatabaseFunction generateDatabaseFunction(DatabaseFunctionIriParameters parameters, DatabaseFunctionMint mint) {
		return model != null ? new DatabaseFunctionImpl(model, coinDatabaseFunctionIri(parameters, mint)) : new DatabaseFunctionImpl(sink, coinDatabaseFunctionIri(parameters, mint));
	}

	/**
	 * Uses tbl with the same six parts as coinDatabaseTableIri and coinDatabaseViewIri, so for
	 * equal inputs the three send identical arguments to coinIriFromHash. The entity kind is not
	 * one of those arguments.
	 */
	public String coinDatabaseMaterializedViewIri(String context, String subcontext, String dblocation, String dbid, String schema, String table) {
		return coinIriFromHash(iriBase, "tbl", "tbl", context, subcontext, dblocation, dbid, schema, table);
	}

	/**
	 * Because the inputs match the table and view forms, a materialized view and a table with the
	 * same location, schema and name are given equal coin inputs.
	 */
	public DatabaseMaterializedView generateDatabaseMaterializedView(String context, String subcontext, String dblocation, String dbid, String schema, String table) {
		return model != null ? new DatabaseMaterializedViewImpl(model, coinDatabaseMaterializedViewIri(context, subcontext, dblocation, dbid, schema, table)) : new DatabaseMaterializedViewImpl(sink, coinDatabaseMaterializedViewIri(context, subcontext, dblocation, dbid, schema, table));
	}

	public String coinDatabaseMaterializedViewIri(DatabaseMaterializedViewIriParameters parameters, DatabaseMaterializedViewMint mint) {
		return mint.coinIri(iriBase, parameters);
	}

	public DatabaseMaterializedView generateDatabaseMaterializedView(DatabaseMaterializedViewIriParameters parameters, DatabaseMaterializedViewMint mint) {
		return model != null ? new DatabaseMaterializedViewImpl(model, coinDatabaseMaterializedViewIri(parameters, mint)) : new DatabaseMaterializedViewImpl(sink, coinDatabaseMaterializedViewIri(parameters, mint));
	}

	/**
	 * Stops at schema after the four database parts, under the sch tag; deeper objects add their
	 * own parts after schema.
	 */
	public String coinDatabaseSchemaIri(String context, String subcontext, String dblocation, String dbid, String schema) {
		return coinIriFromHash(iriBase, "sch", "sch", context, subcontext, dblocation, dbid, schema);
	}

	/**
	 * The Impl receives the IRI coined from the five parts, paired with model or sink.
	 */
	public DatabaseSchema generateDatabaseSchema(String context, String subcontext, String dblocation, String dbid, String schema) {
		return model != null ? new DatabaseSchemaImpl(model, coinDatabaseSchemaIri(context, subcontext, dblocation, dbid, schema)) : new DatabaseSchemaImpl(sink, coinDatabaseSchemaIri(context, subcontext, dblocation, dbid, schema));
	}

	public String coinDatabaseSchemaIri(DatabaseSchemaIriParameters parameters, DatabaseSchemaMint mint) {
		return mint.coinIri(iriBase, parameters);
	}

	public DatabaseSchema generateDatabaseSchema(DatabaseSchemaIriParameters parameters, DatabaseSchemaMint mint) {
		return model != null ? new DatabaseSchemaImpl(model, coinDatabaseSchemaIri(parameters, mint)) : new DatabaseSchemaImpl(sink, coinDatabaseSchemaIri(parameters, mint));
	}

	/**
	 * Same part list as coinDatabaseFunctionIri, distinguished only by the spr tag.
	 */
	public String coinDatabaseStoredProcedureIri(String context, String subcontext, String dblocation, String dbid, String schema, String specificName) {
		return coinIriFromHash(iriBase, "spr", "spr", context, subcontext, dblocation, dbid, schema, specificName);
	}

	/**
	 * Forwards six parts; the IRI is coined once in whichever branch the conditional selects.
	 */
	public DatabaseStoredProcedure generateDatabaseStoredProcedure(String context, String subcontext, String dblocation, String dbid, String schema, String specificName) {
		return model != null ? new DatabaseStoredProcedureImpl(model, coinDatabaseStoredProcedureIri(context, subcontext, dblocation, dbid, schema, specificName)) : new DatabaseStoredProcedureImpl(sink, coinDatabaseStoredProcedureIri(context, subcontext, dblocation, dbid, schema, specificName));
	}

	public String coinDatabaseStoredProcedureIri(DatabaseStoredProcedureIriParameters parameters, DatabaseStoredProcedureMint mint) {
		return mint.coinIri(iriBase, parameters);
	}

	public DatabaseStoredProcedure generateDatabaseStoredProcedure(DatabaseStoredProcedureIriParameters parameters, DatabaseStoredProcedureMint mint) {
		return model != null ? new DatabaseStoredProcedureImpl(model, coinDatabaseStoredProcedureIri(parameters, mint)) : new DatabaseStoredProcedureImpl(sink, coinDatabaseStoredProcedureIri(parameters, mint));
	}

	/**
	 * Keyed by the synonym name within the schema under the syn tag.
	 */
	public String coinDatabaseSynonymIri(String context, String subcontext, String dblocation, String dbid, String schema, String synonym) {
		return coinIriFromHash(iriBase, "syn", "syn", context, subcontext, dblocation, dbid, schema, synonym);
	}

	/**
	 * Builds a DatabaseSynonymImpl around the syn-tagged IRI for the chosen target.
	 */
	public DatabaseSynonym generateDatabaseSynonym(String context, String subcontext, String dblocation, String dbid, String schema, String synonym) {
		return model != null ? new DatabaseSynonymImpl(model, coinDatabaseSynonymIri(context, subcontext, dblocation, dbid, schema, synonym)) : new DatabaseSynonymImpl(sink, coinDatabaseSynonymIri(context, subcontext, dblocation, dbid, schema, synonym));
	}

	public String coinDatabaseSynonymIri(DatabaseSynonymIriParameters parameters, DatabaseSynonymMint mint) {
		return mint.coinIri(iriBase, parameters);
	}

	public DatabaseSynonym generateDatabaseSynonym(DatabaseSynonymIriParameters parameters, DatabaseSynonymMint mint) {
		return model != null ? new DatabaseSynonymImpl(model, coinDatabaseSynonymIri(parameters, mint)) : new DatabaseSynonymImpl(sink, coinDatabaseSynonymIri(parameters, mint));
	}

	/**
	 * tbl tag with context, subcontext, dblocation, dbid, schema and table, the same arguments as
	 * the view and materialized-view forms.
	 */
	public String coinDatabaseTableIri(String context, String subcontext, String dblocation, String dbid, String schema, String table) {
		return coinIriFromHash(iriBase, "tbl", "tbl", context, subcontext, dblocation, dbid, schema, table);
	}

	/**
	 * The Impl class is the only thing that separates a table from a view or materialized view
	 * built from equal inputs, since the IRI arguments match.
	 */
	public DatabaseTable generateDatabaseTable(String context, String subcontext, String dblocation, String dbid, String schema, String table) {
		return model != null ? new DatabaseTableImpl(model, coinDatabaseTableIri(context, subcontext, dblocation, dbid, schema, table)) : new DatabaseTableImpl(sink, coinDatabaseTableIri(context, subcontext, dblocation, dbid, schema, table));
	}

	public String coinDatabaseTableIri(DatabaseTableIriParameters parameters, DatabaseTableMint mint) {
		return mint.coinIri(iriBase, parameters);
	}

	public DatabaseTable generateDatabaseTable(DatabaseTableIriParameters parameters, DatabaseTableMint mint) {
		return model != null ? new DatabaseTableImpl(model, coinDatabaseTableIri(parameters, mint)) : new DatabaseTableImpl(sink, coinDatabaseTableIri(parameters, mint));
	}

	/**
	 * Both indexName and indexType are part of the inputs, so one index name with two type strings
	 * yields two distinct argument lists. The tbl-index tag keeps indexes apart from tables even
	 * though the leading parts match.
	 */
	public String coinDatabaseTableIndexIri(String context, String subcontext, String dblocation, String dbid, String schema, String table, String indexName, String indexType) {
		return coinIriFromHash(iriBase, "tbl-index", "tbl-index", context, subcontext, dblocation, dbid, schema, table, indexName, indexType);
	}

	/**
	 * Eight positional parts, passed unchanged to coinDatabaseTableIndexIri; this kind has only
	 * the string-based path in this class.
	 */
	public DatabaseTableIndex generateDatabaseTableIndex(String context, String subcontext, String dblocation, String dbid, String schema, String table, String indexName, String indexType) {
		return model != null ? new DatabaseTableIndexImpl(model, coinDatabaseTableIndexIri(context, subcontext, dblocation, dbid, schema, table, indexName, indexType)) : new DatabaseTableIndexImpl(sink, coinDatabaseTableIndexIri(context, subcontext, dblocation, dbid, schema, table, indexName, indexType));
	}

	/**
	 * Triggers are keyed by schema and trigger name under the tr tag; the table a trigger fires on
	 * is not among the inputs.
	 */
	public String coinDatabaseTriggerIri(String context, String subcontext, String dblocation, String dbid, String schema, String trigger) {
		return coinIriFromHash(iriBase, "tr", "tr", context, subcontext, dblocation, dbid, schema, trigger);
	}

	/**
	 * Coins once and hands the tr-tagged IRI to DatabaseTriggerImpl with the chosen target.
	 */
	public DatabaseTrigger generateDatabaseTrigger(String context, String subcontext, String dblocation, String dbid, String schema, String trigger) {
		return model != null ? new DatabaseTriggerImpl(model, coinDatabaseTriggerIri(context, subcontext, dblocation, dbid, schema, trigger)) : new DatabaseTriggerImpl(sink, coinDatabaseTriggerIri(context, subcontext, dblocation, dbid, schema, trigger));
	}

	public String coinDatabaseTriggerIri(DatabaseTriggerIriParameters parameters, DatabaseTriggerMint mint) {
		return mint.coinIri(iriBase, parameters);
	}

	public DatabaseTrigger generateDatabaseTrigger(DatabaseTriggerIriParameters parameters, DatabaseTriggerMint mint) {
		return model != null ? new DatabaseTriggerImpl(model, coinDatabaseTriggerIri(parameters, mint)) : new DatabaseTriggerImpl(sink, coinDatabaseTriggerIri(parameters, mint));
	}

	/**
	 * Mint-based view IRI; whatever the mint returns is used as-is, with no tbl tag added here.
	 */
	public String coinDatabaseViewIri(DatabaseViewIriParameters parameters, DatabaseViewMint mint) {
		return mint.coinIri(iriBase, parameters);
	}

	/**
	 * Same branch selection as the other generate methods, wrapping the mint-coined IRI in
	 * DatabaseViewImpl.
	 */
	public DatabaseView generateDatabaseView(DatabaseViewIriParameters parameters, DatabaseViewMint mint) {
		return model != null ? new DatabaseViewImpl(model, coinDatabaseViewIri(parameters, mint)) : new DatabaseViewImpl(sink, coinDatabaseViewIri(parameters, mint));
	}

	/**
	 * Sends exactly the arguments coinDatabaseTableIri sends, under the same tbl tag.
	 */
	public String coinDatabaseViewIri(String context, String subcontext, String dblocation, String dbid, String schema, String table) {
		return coinIriFromHash(iriBase, "tbl", "tbl", context, subcontext, dblocation, dbid, schema, table);
	}

	/**
	 * Forwards the six parts; only the choice of DatabaseViewImpl marks the result as a view.
	 */
	public DatabaseView generateDatabaseView(String context, String subcontext, String dblocation, String dbid, String schema, String table) {
		return model != null ? new DatabaseViewImpl(model, coinDatabaseViewIri(context, subcontext, dblocation, dbid, schema, table)) : new DatabaseViewImpl(sink, coinDatabaseViewIri(context, subcontext, dblocation, dbid, schema, table));
	}

	/**
	 * file tag with a location part between subcontext and parentId, a part the container form
	 * below does not take.
	 */
	public String coinFileIri(String context, String subcontext, String location, String parentId, String fileId) {
		return coinIriFromHash(iriBase, "file", "file", context, subcontext, location, parentId, fileId);
	}

	/**
	 * The five parts go to coinFileIri in order, and the IRI goes to FileImpl with model or sink.
	 */
	public File generateFile(String context, String subcontext, String location, String parentId, String fileId) {
		return model != null ? new FileImpl(model, coinFileIri(context, subcontext, location, parentId, fileId)) : new FileImpl(sink, coinFileIri(context, subcontext, location, parentId, fileId));
	}

	public String coinFileIri(FileIriParameters parameters, FileMint mint) {
		return mint.coinIri(iriBase, parameters);
	}

	public File generateFile(FileIriParameters parameters, FileMint mint) {
		return model != null ? new FileImpl(model, coinFileIri(parameters, mint)) : new FileImpl(sink, coinFileIri(parameters, mint));
	}

	/**
	 * directory tag with context, subcontext, parentId and fileId. With no location part, two
	 * containers differing only in location produce the same coin inputs.
	 */
	public String coinFileContainerIri(String context, String subcontext, String parentId, String fileId) {
		return coinIriFromHash(iriBase, "directory", "directory", context, subcontext, parentId, fileId);
	}

	/**
	 * Coins the directory-tagged IRI once and wraps it in FileContainerImpl.
	 */
	public FileContainer generateFileContainer(String context, String subcontext, String parentId, String fileId) {
		return model != null ? new FileContainerImpl(model, coinFileContainerIri(context, subcontext, parentId, fileId)) : new FileContainerImpl(sink, coinFileContainerIri(context, subcontext, parentId, fileId));
	}

	public String coinFileContainerIri(FileContainerIriParameters parameters, FileContainerMint mint) {
		return mint.coinIri(iriBase, parameters);
	}

	public FileContainer generateFileContainer(FileContainerIriParameters parameters, FileContainerMint mint) {
		return model != null ? new FileContainerImpl(model, coinFileContainerIri(parameters, mint)) : new FileContainerImpl(sink, coinFileContainerIri(parameters, mint));
	}

	/**
	 * Single-tag form like coinCatalogIri: the call is (iriBase, res, localId).
	 */
	public String coinResourceIri(String localId) {
		return coinIriFromHash(iriBase, "res", localId);
	}

	/**
	 * Return type is fully qualified because the simple name Resource here means the imported Jena
	 * interface.
	 */
	public org.garvora.kos.Resource generateResource(String localId) {
		return model != null ? new ResourceImpl(model, coinResourceIri(localId)) : new ResourceImpl(sink, coinResourceIri(localId));
	}

	/**
	 * Mint-based counterpart for generic resources; the mint receives iriBase and the parameters
	 * and returns the IRI.
	 */
	public String coinResourceIri(ResourceIriParameters parameters, ResourceMint mint) {
		return mint.coinIri(iriBase, parameters);
	}

	public org.garvora.kos.Resource generateResource(ResourceIriParameters parameters, ResourceMint mint) {
		return model != null ? new ResourceImpl(model, coinResourceIri(parameters, mint)) : new ResourceImpl(sink, coinResourceIri(parameters, mint));
	}

	/**
	 * Servers are coined only through a mint here; there is no positional string form for them.
	 */
	public String coinServerIri(ServerIriParameters parameters, ServerMint mint) {
		return mint.coinIri(iriBase, parameters);
	}

	/**
	 * Wraps the mint-coined IRI in ServerImpl for the chosen target.
	 */
	public Server generateServer(ServerIriParameters parameters, ServerMint mint) {
		return model != null ? new ServerImpl(model, coinServerIri(parameters, mint)) : new ServerImpl(sink, coinServerIri(parameters, mint));
	}

	/**
	 * tbl tag like the database tables, but with four parts (context, subcontext, parentId, table)
	 * instead of six, so the two argument lists differ in length.
	 */
	public String coinTableIri(String context, String subcontext, String parentId, String table) {
		return coinIriFromHash(iriBase, "tbl", "tbl", context, subcontext, parentId, table);
	}

	/**
	 * Forwards four parts; the IRI is coined in the selected branch only.
	 */
	public Table generateTable(String context, String subcontext, String parentId, String table) {
		return model != null ? new TableImpl(model, coinTableIri(context, subcontext, parentId, table)) : new TableImpl(sink, coinTableIri(context, subcontext, parentId, table));
	}

	public String coinTableIri(TableIriParameters parameters, TableMint mint) {
		return mint.coinIri(iriBase, parameters);
	}

	public Table generateTable(TableIriParameters parameters, TableMint mint) {
		return model != null ? new TableImpl(model, coinTableIri(parameters, mint)) : new TableImpl(sink, coinTableIri(parameters, mint));
	}

	/**
	 * data-res tag with three parts: context, subcontext and parentIdentifier. This is the
	 * shortest positional key after the single-tag catalog and resource forms.
	 */
	public String coinTabularDataSourceIri(String context, String subcontext, String parentIdentifier) {
		return coinIriFromHash(iriBase, "data-res", "data-res", context, subcontext, parentIdentifier);
	}

	/**
	 * Builds a TabularDataSourceImpl around the data-res IRI, handing it the model if present and
	 * otherwise the sink.
	 */
	public TabularDataSource generateTabularDataSource(String context, String subcontext, String parentIdentifier) {
		return model != null ? new TabularDataSourceImpl(model, coinTabularDataSourceIri(context, subcontext, parentIdentifier)) : new TabularDataSourceImpl(sink, coinTabularDataSourceIri(context, subcontext, parentIdentifier));
	}

	public String coinTabularDataSourceIri(TabularDataSourceIriParameters parameters, TabularDataSourceMint mint) {
		return mint.coinIri(iriBase, parameters);
	}

	public TabularDataSource generateTabularDataSource(TabularDataSourceIriParameters parameters, TabularDataSourceMint mint) {
		return model != null ? new TabularDataSourceImpl(model, coinTabularDataSourceIri(parameters, mint)) : new TabularDataSourceImpl(sink, coinTabularDataSourceIri(parameters, mint));
	}

	/**
	 * Tags are keyed under their parentId, so equal tagId values under different parents give
	 * different coin inputs.
	 */
	public String coinTagIri(String context, String subcontext, String parentId, String tagId) {
		return coinIriFromHash(iriBase, "tag", "tag", context, subcontext, parentId, tagId);
	}

	/**
	 * Coins the tag-tagged IRI once and wraps it in TagImpl.
	 */
	public Tag generateTag(String context, String subcontext, String parentId, String tagId) {
		return model != null ? new TagImpl(model, coinTagIri(context, subcontext, parentId, tagId)) : new TagImpl(sink, coinTagIri(context, subcontext, parentId, tagId));
	}

	public String coinTagIri(TagIriParameters parameters, TagMint mint) {
		return mint.coinIri(iriBase, parameters);
	}

	public Tag generateTag(TagIriParameters parameters, TagMint mint) {
		return model != null ? new TagImpl(model, coinTagIri(parameters, mint)) : new TagImpl(sink, coinTagIri(parameters, mint));
	}

	/**
	 * Takes databaseName where sibling database-scoped methods take schema, placing it after dbid
	 * under the udt tag.
	 */
	public String coinUserDefinedTypeIri(String context, String subcontext, String dblocation, String dbid, String databaseName, String udtName) {
		return coinIriFromHash(iriBase, "udt", "udt", context, subcontext, dblocation, dbid, databaseName, udtName);
	}

	/**
	 * Forwards six parts unchanged; UserDefinedTypeImpl receives the resulting IRI and the chosen
	 * target.
	 */
	public UserDefinedType generateUserDefinedType(String context, String subcontext, String dblocation, String dbid, String databaseName, String udtName) {
		return model != null ? new UserDefinedTypeImpl(model, coinUserDefinedTypeIri(context, subcontext, dblocation, dbid, databaseName, udtName)) : new UserDefinedTypeImpl(sink, coinUserDefinedTypeIri(context, subcontext, dblocation, dbid, databaseName, udtName));
	}

	/**
	 * Delegates to the mint with iriBase and the parameters, like every mint-based coin method
	 * here.
	 */
	public String coinUserDefinedTypeIri(UserDefinedTypeIriParameters parameters, UserDefinedTypeMint mint) {
		return mint.coinIri(iriBase, parameters);
	}

	/**
	 * Same model-first choice as every generate method: the model is used when set, otherwise the
	 * sink.
	 */
	public UserDefinedType generateUserDefinedType(UserDefinedTypeIriParameters parameters, UserDefinedTypeMint mint) {
		return model != null ? new UserDefinedTypeImpl(model, coinUserDefinedTypeIri(parameters, mint)) : new UserDefinedTypeImpl(sink, coinUserDefinedTypeIri(parameters, mint));
	}

	}

}
