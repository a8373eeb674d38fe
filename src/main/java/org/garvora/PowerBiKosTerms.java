/*
 * Defines the RDF vocabulary for a Power BI extension namespace as Jena resources and properties,
 * together with a prefix-to-namespace map, an enum that pairs report-type labels with their term
 * resources, and a generator that coins IRIs and wraps them in typed implementation objects. A
 * generator is obtained from one of two static factories, one bound to a Jena Model and one bound
 * to a TripleSink, and it keeps that target plus an IRI base for every later call. Each coin
 * method either hashes the given identifying strings through the inherited coinIriFromHash or
 * hands a parameters object and the base to a caller-supplied mint. Each generate method coins the
 * IRI and then passes it, with whichever of model or sink is set, to the matching Impl
 * constructor.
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
import org.garvora.powerbi.PowerBICalculatedTable;
import org.garvora.powerbi.PowerBICalculatedTableImpl;
import org.garvora.powerbi.PowerBICalculatedTableIriParameters;
import org.garvora.powerbi.PowerBICalculatedTableMint;
import org.garvora.powerbi.PowerBIColumn;
import org.garvora.powerbi.PowerBIColumnImpl;
import org.garvora.powerbi.PowerBIColumnIriParameters;
import org.garvora.powerbi.PowerBIColumnMint;
import org.garvora.powerbi.PowerBILegacyColumn;
import org.garvora.powerbi.PowerBILegacyColumnImpl;
import org.garvora.powerbi.PowerBILegacyColumnIriParameters;
import org.garvora.powerbi.PowerBILegacyColumnMint;
import org.garvora.powerbi.PowerBILegacyTable;
import org.garvora.powerbi.PowerBILegacyTableImpl;
import org.garvora.powerbi.PowerBILegacyTableIriParameters;
import org.garvora.powerbi.PowerBILegacyTableMint;
import org.garvora.powerbi.PowerBIMeasure;
import org.garvora.powerbi.PowerBIMeasureImpl;
import org.garvora.powerbi.PowerBIMeasureIriParameters;
import org.garvora.powerbi.PowerBIMeasureMint;
import org.garvora.powerbi.PowerBIObject;
import org.garvora.powerbi.PowerBIObjectImpl;
import org.garvora.powerbi.PowerBIObjectIriParameters;
import org.garvora.powerbi.PowerBIObjectMint;
import org.garvora.powerbi.PowerBITable;
import org.garvora.powerbi.PowerBITableImpl;
import org.garvora.powerbi.PowerBITableIriParameters;
import org.garvora.powerbi.PowerBITableMint;
import org.garvora.sink.TripleSink;

/**
 * Holds only static members; the nested enum and generator read the term constants declared here.
 */
public class PowerBiKosTerms {

  public static final String NS = "https://open-kos.org/ext/kos-powerbi/";

  /**
   * Maps prefixes to namespace IRIs for the kos, kos-azure, codegen and W3C vocabularies; the
   * kos-powerbi entry repeats NS. Guava's ImmutableMap keeps insertion order and fails at build()
   * if a prefix key were added twice, so each prefix appears once and the map cannot be changed at
   * runtime.
   */
  public static final Map<String,String> CANONICAL_NS_MAP = ImmutableMap.<String,String>builder()
    .put("kos-codegen","https://open-kos.org/codegen/")
    .put("kos-azure","https://open-kos.org/ext/kos-azure/")
    .put("owl","http://www.w3.org/2002/07/owl#")
    .put("rdf","http://www.w3.org/1999/02/22-rdf-syntax-ns#")
    .put("xml","http://www.w3.org/XML/1998/namespace")
    .put("xsd","http://www.w3.org/2001/XMLSchema#")
    .put("rdfs","http://www.w3.org/2000/01/rdf-schema#")
    .put("prov","http://www.w3.org/ns/prov#")
    .put("kos","https://open-kos.org/schema/")
    .put("kos-powerbi","https://open-kos.org/ext/kos-powerbi/")
    .build();

  /**
   * Class terms are built by plain string concatenation, so each IRI is NS followed by the field's
   * exact spelling, case included.
   */
  public static final Resource PowerBIApp = ResourceFactory.createResource(NS+"PowerBIApp");

  public static final Resource PowerBICalculatedTable = ResourceFactory.createResource(NS+"PowerBICalculatedTable");

  public static final Resource PowerBIColumn = ResourceFactory.createResource(NS+"PowerBIColumn");

  public static final Resource PowerBIDashboard = ResourceFactory.createResource(NS+"PowerBIDashboard");

  public static final Resource PowerBIDashboardTile = ResourceFactory.createResource(NS+"PowerBIDashboardTile");

  public static final Resource PowerBIDataSource = ResourceFactory.createResource(NS+"PowerBIDataSource");

  public static final Resource PowerBIDataSourceConnectionAttribute = ResourceFactory.createResource(NS+"PowerBIDataSourceConnectionAttribute");

  public static final Resource PowerBIDataflow = ResourceFactory.createResource(NS+"PowerBIDataflow");

  public static final Resource PowerBIEmbeddableResource = ResourceFactory.createResource(NS+"PowerBIEmbeddableResource");

  public static final Resource PowerBILegacyColumn = ResourceFactory.createResource(NS+"PowerBILegacyColumn");

  public static final Resource PowerBILegacyTable = ResourceFactory.createResource(NS+"PowerBILegacyTable");

  public static final Resource PowerBIMeasure = ResourceFactory.createResource(NS+"PowerBIMeasure");

  public static final Resource PowerBIObject = ResourceFactory.createResource(NS+"PowerBIObject");

  public static final Resource PowerBIReport = ResourceFactory.createResource(NS+"PowerBIReport");

  public static final Resource PowerBIReportPage = ResourceFactory.createResource(NS+"PowerBIReportPage");

  public static final Resource PowerBIReportType = ResourceFactory.createResource(NS+"PowerBIReportType");

  public static final Resource PowerBISemanticModel = ResourceFactory.createResource(NS+"PowerBISemanticModel");

  public static final Resource PowerBITable = ResourceFactory.createResource(NS+"PowerBITable");

  public static final Resource PowerBIWorkspace = ResourceFactory.createResource(NS+"PowerBIWorkspace");

  /**
   * The local name here uses the "PowerBi" casing rather than "PowerBI", and the IRI carries that
   * casing exactly, so code matching this term by IRI string must use it as written.
   */
  public static final Resource PowerBiDataflowGen2 = ResourceFactory.createResource(NS+"PowerBiDataflowGen2");

  /**
   * Properties use createProperty(namespace, localName), which joins the two strings; with NS
   * ending in a slash this yields the same IRI form as the resources above.
   */
  public static final Property calculatesValuesFrom = ResourceFactory.createProperty(NS, "calculatesValuesFrom");

  public static final Property dependsOnDataFrom = ResourceFactory.createProperty(NS, "dependsOnDataFrom");

  public static final Property hasDataSource = ResourceFactory.createProperty(NS, "hasDataSource");

  public static final Property hasDataSourceConnectionAttribute = ResourceFactory.createProperty(NS, "hasDataSourceConnectionAttribute");

  public static final Property hasDataflow = ResourceFactory.createProperty(NS, "hasDataflow");

  public static final Property hasMeasure = ResourceFactory.createProperty(NS, "hasMeasure");

  public static final Property hasReportPage = ResourceFactory.createProperty(NS, "hasReportPage");

  public static final Property hasReportType = ResourceFactory.createProperty(NS, "hasReportType");

  public static final Property hasSemanticModel = ResourceFactory.createProperty(NS, "hasSemanticModel");

  public static final Property hasTabularDataSource = ResourceFactory.createProperty(NS, "hasTabularDataSource");

  public static final Property importsDataFrom = ResourceFactory.createProperty(NS, "importsDataFrom");

  public static final Property isAssociatedWith = ResourceFactory.createProperty(NS, "isAssociatedWith");

  public static final Property isDependentOn = ResourceFactory.createProperty(NS, "isDependentOn");

  public static final Property wasPublishedFrom = ResourceFactory.createProperty(NS, "wasPublishedFrom");

  public static final Property attributeName = ResourceFactory.createProperty(NS, "attributeName");

  public static final Property attributeValue = ResourceFactory.createProperty(NS, "attributeValue");

  public static final Property columnIsHidden = ResourceFactory.createProperty(NS, "columnIsHidden");

  public static final Property columnType = ResourceFactory.createProperty(NS, "columnType");

  public static final Property dataCategory = ResourceFactory.createProperty(NS, "dataCategory");

  public static final Property dataSourceType = ResourceFactory.createProperty(NS, "dataSourceType");

  public static final Property dataType = ResourceFactory.createProperty(NS, "dataType");

  public static final Property embedUrl = ResourceFactory.createProperty(NS, "embedUrl");

  public static final Property expression = ResourceFactory.createProperty(NS, "expression");

  public static final Property formatString = ResourceFactory.createProperty(NS, "formatString");

  public static final Property isEnteredDataTable = ResourceFactory.createProperty(NS, "isEnteredDataTable");

  public static final Property measureFormatString = ResourceFactory.createProperty(NS, "measureFormatString");

  public static final Property measureIsHidden = ResourceFactory.createProperty(NS, "measureIsHidden");

  public static final Property sourceExpression = ResourceFactory.createProperty(NS, "sourceExpression");

  public static final Property summarizedBy = ResourceFactory.createProperty(NS, "summarizedBy");

  public static final Property tableIsHidden = ResourceFactory.createProperty(NS, "tableIsHidden");

  /**
   * Individual resources used as the terms carried by the two PowerBIReportTypeEnum constants
   * below.
   */
  public static final Resource POWERBI_PAGINATED_REPORT = ResourceFactory.createResource(NS+"POWERBI_PAGINATED_REPORT");

  public static final Resource POWERBI_SIMPLE_REPORT = ResourceFactory.createResource(NS+"POWERBI_SIMPLE_REPORT");

  /**
   * Generated objects receive this model in their Impl constructors; the sink field stays null.
   */
  public static StatefulGenerator statefulGenerator(Model model, String iriBase) {
    return new StatefulGenerator(model, iriBase);
  }

  /**
   * Generated objects receive this sink in their Impl constructors; the model field stays null.
   */
  public static StatefulGenerator statefulGenerator(TripleSink sink, String iriBase) {
    return new StatefulGenerator(sink, iriBase);
  }

  /**
   * Pairs each report-type label with its term resource so callers can move between the string
   * form and the RDF resource.
   */
  public static enum PowerBIReportTypeEnum implements KosTermEnum {

    /**
     * Each label equals the constant's own name, so toString() and name() return the same text for
     * both constants.
     */
    powerbi_paginated_report("powerbi_paginated_report", POWERBI_PAGINATED_REPORT),
    powerbi_simple_report("powerbi_simple_report", POWERBI_SIMPLE_REPORT)
    ;

    /**
     * Exposes the PowerBIReportType class resource next to its members, giving callers the type
     * term without going back to the outer class.
     */
    public static final Resource TYPE_TERM = PowerBIReportType;

    private final String label;

    private final Resource term;

    private PowerBIReportTypeEnum(String label, Resource term) {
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
     * Converts the argument with String.valueOf and compares it case-sensitively with each label,
     * returning the first match or null. For example, lookup("powerbi_simple_report") returns
     * powerbi_simple_report, lookup("POWERBI_SIMPLE_REPORT") returns null, and passing an enum
     * constant returns that constant because its toString is its label. A null argument becomes
     * the string "null", matches no label, and also yields null. A fresh EnumSet is built and
     * scanned on each call.
     */
    public static PowerBIReportTypeEnum lookup(Object v) {
      return EnumSet.allOf(PowerBIReportTypeEnum.class).stream()
        .filter(x -> x.label.equals(String.valueOf(v)))
        .findFirst()
        .orElse(null);
    }
  }

  /**
   * Every generate method picks its target by testing model for null: a non-null model selects the
   * Model-based Impl constructor, otherwise the sink-based one is used. The fields are final, so
   * one generator stays bound to one target and one IRI base for all the objects it produces.
   */
  public static class StatefulGenerator extends KosOntologyGeneratorBase {

    private final Model model;

    private final TripleSink sink;

    private final String iriBase;

    /**
     * Package-private, so code outside org.garvora obtains a generator only through the outer
     * class's static factories.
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

    /**
     * Passes iriBase, the key "powerbiTable", context and subContext, the same key again, then the
     * identifying strings in order to coinIriFromHash. The argument list is identical to
     * coinPowerBITableIri's, so a calculated table and a plain table given equal inputs reach
     * coinIriFromHash with the same values.
     */
    public String coinPowerBICalculatedTableIri(String context, String subContext, String tenantId, String tableParentId, String tableName) {
      return coinIriFromHash(iriBase, "powerbiTable", context, subContext, "powerbiTable", tenantId, tableParentId, tableName);
    }

    /**
     * The IRI is coined inside whichever branch is taken, so coinIriFromHash runs once per call.
     */
    public PowerBICalculatedTable generatePowerBICalculatedTable(String context, String subContext, String tenantId, String tableParentId, String tableName) {
      return model != null ? new PowerBICalculatedTableImpl(model, coinPowerBICalculatedTableIri(context, subContext, tenantId, tableParentId, tableName)) : new PowerBICalculatedTableImpl(sink, coinPowerBICalculatedTableIri(context, subContext, tenantId, tableParentId, tableName));
    }

    /**
     * Delegates the whole IRI scheme to the mint, supplying the generator's iriBase so the mint
     * does not need to hold a base of its own.
     */
    public String coinPowerBICalculatedTableIri(PowerBICalculatedTableIriParameters parameters, PowerBICalculatedTableMint mint) {
      return mint.coinIri(iriBase, parameters);
    }

    /**
     * Same target choice as the string overload, but the IRI comes from the mint via the method
     * above.
     */
    public PowerBICalculatedTable generatePowerBICalculatedTable(PowerBICalculatedTableIriParameters parameters, PowerBICalculatedTableMint mint) {
      return model != null ? new PowerBICalculatedTableImpl(model, coinPowerBICalculatedTableIri(parameters, mint)) : new PowerBICalculatedTableImpl(sink, coinPowerBICalculatedTableIri(parameters, mint));
    }

    /**
     * Uses the key "powerbiColumn" in both key positions and appends columnName after tableName,
     * so columns of one table differ only by that last value.
     */
    public String coinPowerBIColumnIri(String context, String subContext, String tenantId, String tableParentId, String tableName, String columnName) {
      return coinIriFromHash(iriBase, "powerbiColumn", context, subContext, "powerbiColumn", tenantId, tableParentId, tableName, columnName);
    }

    public PowerBIColumn generatePowerBIColumn(String context, String subContext, String tenantId, String tableParentId, String tableName, String columnName) {
      return model != null ? new PowerBIColumnImpl(model, coinPowerBIColumnIri(context, subContext, tenantId, tableParentId, tableName, columnName)) : new PowerBIColumnImpl(sink, coinPowerBIColumnIri(context, subContext, tenantId, tableParentId, tableName, columnName));
    }

    public String coinPowerBIColumnIri(PowerBIColumnIriParameters parameters, PowerBIColumnMint mint) {
      return mint.coinIri(iriBase, parameters);
    }

    public PowerBIColumn generatePowerBIColumn(PowerBIColumnIriParameters parameters, PowerBIColumnMint mint) {
      return model != null ? new PowerBIColumnImpl(model, coinPowerBIColumnIri(parameters, mint)) : new PowerBIColumnImpl(sink, coinPowerBIColumnIri(parameters, mint));
    }

    /**
     * Legacy columns have only the mint-based overload; there is no string-argument coin method
     * that hashes through coinIriFromHash.
     */
    public String coinPowerBILegacyColumnIri(PowerBILegacyColumnIriParameters parameters, PowerBILegacyColumnMint mint) {
      return mint.coinIri(iriBase, parameters);
    }

    /**
     * Coins once through the mint and wraps the result in the Impl for whichever target is set.
     */
    public PowerBILegacyColumn generatePowerBILegacyColumn(PowerBILegacyColumnIriParameters parameters, PowerBILegacyColumnMint mint) {
      return model != null ? new PowerBILegacyColumnImpl(model, coinPowerBILegacyColumnIri(parameters, mint)) : new PowerBILegacyColumnImpl(sink, coinPowerBILegacyColumnIri(parameters, mint));
    }

    /**
     * Legacy tables, like legacy columns, are coined only through a caller-supplied mint.
     */
    public String coinPowerBILegacyTableIri(PowerBILegacyTableIriParameters parameters, PowerBILegacyTableMint mint) {
      return mint.coinIri(iriBase, parameters);
    }

    public PowerBILegacyTable generatePowerBILegacyTable(PowerBILegacyTableIriParameters parameters, PowerBILegacyTableMint mint) {
      return model != null ? new PowerBILegacyTableImpl(model, coinPowerBILegacyTableIri(parameters, mint)) : new PowerBILegacyTableImpl(sink, coinPowerBILegacyTableIri(parameters, mint));
    }

    /**
     * Follows the column pattern with the key "powerbiMeasure", but its third identifying value is
     * named datasetId where tables and columns use tableParentId.
     */
    public String coinPowerBIMeasureIri(String context, String subContext, String tenantId, String datasetId, String tableName, String measureName) {
      return coinIriFromHash(iriBase, "powerbiMeasure", context, subContext, "powerbiMeasure", tenantId, datasetId, tableName, measureName);
    }

    /**
     * Coins the measure IRI once in the chosen branch and wraps it for the generator's target.
     */
    public PowerBIMeasure generatePowerBIMeasure(String context, String subContext, String tenantId, String datasetId, String tableName, String measureName) {
      return model != null ? new PowerBIMeasureImpl(model, coinPowerBIMeasureIri(context, subContext, tenantId, datasetId, tableName, measureName)) : new PowerBIMeasureImpl(sink, coinPowerBIMeasureIri(context, subContext, tenantId, datasetId, tableName, measureName));
    }

    public String coinPowerBIMeasureIri(PowerBIMeasureIriParameters parameters, PowerBIMeasureMint mint) {
      return mint.coinIri(iriBase, parameters);
    }

    public PowerBIMeasure generatePowerBIMeasure(PowerBIMeasureIriParameters parameters, PowerBIMeasureMint mint) {
      return model != null ? new PowerBIMeasureImpl(model, coinPowerBIMeasureIri(parameters, mint)) : new PowerBIMeasureImpl(sink, coinPowerBIMeasureIri(parameters, mint));
    }

    /**
     * PowerBIObject IRIs come only from a mint; there is no hashing overload for this type.
     */
    public String coinPowerBIObjectIri(PowerBIObjectIriParameters parameters, PowerBIObjectMint mint) {
      return mint.coinIri(iriBase, parameters);
    }

    public PowerBIObject generatePowerBIObject(PowerBIObjectIriParameters parameters, PowerBIObjectMint mint) {
      return model != null ? new PowerBIObjectImpl(model, coinPowerBIObjectIri(parameters, mint)) : new PowerBIObjectImpl(sink, coinPowerBIObjectIri(parameters, mint));
    }

    /**
     * Same arguments and key as coinPowerBICalculatedTableIri, so both table kinds share one
     * hashing input layout.
     */
    public String coinPowerBITableIri(String context, String subContext, String tenantId, String tableParentId, String tableName) {
      return coinIriFromHash(iriBase, "powerbiTable", context, subContext, "powerbiTable", tenantId, tableParentId, tableName);
    }

    /**
     * Selects the Model or sink Impl constructor by the same null test used throughout the
     * generator.
     */
    public PowerBITable generatePowerBITable(String context, String subContext, String tenantId, String tableParentId, String tableName) {
      return model != null ? new PowerBITableImpl(model, coinPowerBITableIri(context, subContext, tenantId, tableParentId, tableName)) : new PowerBITableImpl(sink, coinPowerBITableIri(context, subContext, tenantId, tableParentId, tableName));
    }

    public String coinPowerBITableIri(PowerBITableIriParameters parameters, PowerBITableMint mint) {
      return mint.coinIri(iriBase, parameters);
    }

    /**
     * Mint-based table generation; like the other mint overloads it relies entirely on the
     * supplied mint for the IRI's form.
     */
    public PowerBITable generatePowerBITable(PowerBITableIriParameters parameters, PowerBITableMint mint) {
      return model != null ? new PowerBITableImpl(model, coinPowerBITableIri(parameters, mint)) : new PowerBITableImpl(sink, coinPowerBITableIri(parameters, mint));
    }
  }
}
