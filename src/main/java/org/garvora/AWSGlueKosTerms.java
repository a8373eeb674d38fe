/*
 * Defines the RDF vocabulary for AWS Glue Data Catalog databases, tables and columns, and for Glue
 * jobs and job runs. Class and property terms are constant Jena IRIs, and three enums map
 * upper-case string labels to individual IRIs through lookup and getTerm. StatefulGenerator holds
 * a Model and an IRI base. Each of its five generate methods asks a mint for an IRI under that
 * base, then wraps the IRI in the matching Impl bound to the Model; the static statefulGenerator
 * factory creates the generator.
 */
package org.garvora;

import com.google.common.collect.ImmutableMap;

import java.util.EnumSet;
import java.util.Map;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Property;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.ResourceFactory;
import org.garvora.aws.glue.GlueDataCatalogDatabase;
import org.garvora.aws.glue.GlueDataCatalogDatabaseImpl;
import org.garvora.aws.glue.GlueDataCatalogDatabaseIriParameters;
import org.garvora.aws.glue.GlueDataCatalogDatabaseMint;
import org.garvora.aws.glue.GlueDataCatalogTable;
import org.garvora.aws.glue.GlueDataCatalogTableImpl;
import org.garvora.aws.glue.GlueDataCatalogTableIriParameters;
import org.garvora.aws.glue.GlueDataCatalogTableMint;
import org.garvora.aws.glue.GlueDataCatalogColumn;
import org.garvora.aws.glue.GlueDataCatalogColumnImpl;
import org.garvora.aws.glue.GlueDataCatalogColumnIriParameters;
import org.garvora.aws.glue.GlueDataCatalogColumnMint;
import org.garvora.aws.glue.GlueJob;
import org.garvora.aws.glue.GlueJobImpl;
import org.garvora.aws.glue.GlueJobIriParameters;
import org.garvora.aws.glue.GlueJobMint;
import org.garvora.aws.glue.GlueJobRun;
import org.garvora.aws.glue.GlueJobRunImpl;
import org.garvora.aws.glue.GlueJobRunIriParameters;
import org.garvora.aws.glue.GlueJobRunMint;
import org.garvora.generator.KosOntologyGeneratorBase;

/**
 * Terms of the AWS Glue Data Catalog (databases, tables, columns) and of Glue jobs and their runs.
 */
public class AWSGlueKosTerms {
  /**
   * The constants below spell out their full IRI instead of concatenating NS, so each equals NS
   * plus its local name, but editing NS alone would not move them.
   */
  public static final String NS = "https://open-kos.org/ext/kos-aws-glue/";

  /**
   * Prefix-to-namespace map in insertion order; ImmutableMap's build() throws
   * IllegalArgumentException on a duplicate prefix, which surfaces when the class is first loaded.
   */
  public static final Map<String, String> CANONICAL_NS_MAP = ImmutableMap.<String,String> builder().
    put("kos-aws", "https://open-kos.org/ext/kos-aws/").
    put("kos-aws-s3", "https://open-kos.org/ext/kos-aws-s3/").
    put("kos-aws-glue", "https://open-kos.org/ext/kos-aws-glue/").
    put("rdf", "http://www.w3.org/1999/02/22-rdf-syntax-ns#").
    put("xsd", "http://www.w3.org/2001/XMLSchema#").
    put("rdfs", "http://www.w3.org/2000/01/rdf-schema#").
    put("prov", "http://www.w3.org/ns/prov#").
    put("kos", "https://open-kos.org/schema/").
    build();

  /**
   * Class IRIs, listed alphabetically and created without a Model, so they compare by IRI across
   * any Model.
   */
  public static final Resource GlueDataCatalogColumn = ResourceFactory.createResource("https://open-kos.org/ext/kos-aws-glue/GlueDataCatalogColumn");

  public static final Resource GlueDataCatalogDatabase = ResourceFactory.createResource("https://open-kos.org/ext/kos-aws-glue/GlueDataCatalogDatabase");

  public static final Resource GlueDataCatalogResource = ResourceFactory.createResource("https://open-kos.org/ext/kos-aws-glue/GlueDataCatalogResource");

  public static final Resource GlueDataCatalogTable = ResourceFactory.createResource("https://open-kos.org/ext/kos-aws-glue/GlueDataCatalogTable");

  public static final Resource GlueJob = ResourceFactory.createResource("https://open-kos.org/ext/kos-aws-glue/GlueJob");

  public static final Resource GlueJobMode = ResourceFactory.createResource("https://open-kos.org/ext/kos-aws-glue/GlueJobMode");

  public static final Resource GlueJobRun = ResourceFactory.createResource("https://open-kos.org/ext/kos-aws-glue/GlueJobRun");

  public static final Resource GlueTableStatus = ResourceFactory.createResource("https://open-kos.org/ext/kos-aws-glue/GlueTableStatus");

  public static final Resource GlueTableType = ResourceFactory.createResource("https://open-kos.org/ext/kos-aws-glue/GlueTableType");

  /**
   * Property IRIs from here through specifiedByScript; their allowed values are not constrained by
   * this class.
   */
  public static final Property hasArgument = ResourceFactory.createProperty("https://open-kos.org/ext/kos-aws-glue/hasArgument");

  public static final Property hasJobMode = ResourceFactory.createProperty("https://open-kos.org/ext/kos-aws-glue/hasJobMode");

  public static final Property hasTableParameter = ResourceFactory.createProperty("https://open-kos.org/ext/kos-aws-glue/hasTableParameter");

  public static final Property hasTableStatus = ResourceFactory.createProperty("https://open-kos.org/ext/kos-aws-glue/hasTableStatus");

  public static final Property hasTableType = ResourceFactory.createProperty("https://open-kos.org/ext/kos-aws-glue/hasTableType");

  public static final Property specifiedByScript = ResourceFactory.createProperty("https://open-kos.org/ext/kos-aws-glue/specifiedByScript");

  /**
   * Second alphabetical run of properties; only the IRI strings matter, not their grouping or
   * order.
   */
  public static final Property areColumnsOrdered = ResourceFactory.createProperty("https://open-kos.org/ext/kos-aws-glue/areColumnsOrdered");

  public static final Property areColumnsQuoted = ResourceFactory.createProperty("https://open-kos.org/ext/kos-aws-glue/areColumnsQuoted");

  public static final Property averageRecordSize = ResourceFactory.createProperty("https://open-kos.org/ext/kos-aws-glue/averageRecordSize");

  public static final Property awsRole = ResourceFactory.createProperty("https://open-kos.org/ext/kos-aws-glue/awsRole");

  public static final Property classification = ResourceFactory.createProperty("https://open-kos.org/ext/kos-aws-glue/classification");

  public static final Property compressionType = ResourceFactory.createProperty("https://open-kos.org/ext/kos-aws-glue/compressionType");

  public static final Property executionTime = ResourceFactory.createProperty("https://open-kos.org/ext/kos-aws-glue/executionTime");

  public static final Property fieldDelimiter = ResourceFactory.createProperty("https://open-kos.org/ext/kos-aws-glue/fieldDelimiter");

  public static final Property isCompressed = ResourceFactory.createProperty("https://open-kos.org/ext/kos-aws-glue/isCompressed");

  public static final Property isMultiDialectView = ResourceFactory.createProperty("https://open-kos.org/ext/kos-aws-glue/isMultiDialectView");

  public static final Property isPartitionKey = ResourceFactory.createProperty("https://open-kos.org/ext/kos-aws-glue/isPartitionKey");

  public static final Property isRegisteredWithLakeFormation = ResourceFactory.createProperty("https://open-kos.org/ext/kos-aws-glue/isRegisteredWithLakeFormation");

  public static final Property isStoredAsSubDirectories = ResourceFactory.createProperty("https://open-kos.org/ext/kos-aws-glue/isStoredAsSubDirectories");

  public static final Property jobRunQueuingEnabled = ResourceFactory.createProperty("https://open-kos.org/ext/kos-aws-glue/jobRunQueuingEnabled");

  public static final Property lastAccessTime = ResourceFactory.createProperty("https://open-kos.org/ext/kos-aws-glue/lastAccessTime");

  public static final Property maxConcurrentRun = ResourceFactory.createProperty("https://open-kos.org/ext/kos-aws-glue/maxConcurrentRun");

  public static final Property numberOfBuckets = ResourceFactory.createProperty("https://open-kos.org/ext/kos-aws-glue/numberOfBuckets");

  public static final Property recordCount = ResourceFactory.createProperty("https://open-kos.org/ext/kos-aws-glue/recordCount");

  public static final Property serializationLibrary = ResourceFactory.createProperty("https://open-kos.org/ext/kos-aws-glue/serializationLibrary");

  public static final Property sizeKey = ResourceFactory.createProperty("https://open-kos.org/ext/kos-aws-glue/sizeKey");

  public static final Property skipHeaderLineCount = ResourceFactory.createProperty("https://open-kos.org/ext/kos-aws-glue/skipHeaderLineCount");

  public static final Property storageInputFormat = ResourceFactory.createProperty("https://open-kos.org/ext/kos-aws-glue/storageInputFormat");

  public static final Property storageOutputFormat = ResourceFactory.createProperty("https://open-kos.org/ext/kos-aws-glue/storageOutputFormat");

  public static final Property typeOfData = ResourceFactory.createProperty("https://open-kos.org/ext/kos-aws-glue/typeOfData");

  public static final Property updatedByCrawler = ResourceFactory.createProperty("https://open-kos.org/ext/kos-aws-glue/updatedByCrawler");

  /**
   * One individual per GlueJobModeEnum entry, named GLUE_JOB_MODE_ plus the constant name.
   */
  public static final Resource GLUE_JOB_MODE_SCRIPT = ResourceFactory.createResource("https://open-kos.org/ext/kos-aws-glue/GLUE_JOB_MODE_SCRIPT");
  public static final Resource GLUE_JOB_MODE_VISUAL = ResourceFactory.createResource("https://open-kos.org/ext/kos-aws-glue/GLUE_JOB_MODE_VISUAL");
  public static final Resource GLUE_JOB_MODE_NOTEBOOK = ResourceFactory.createResource("https://open-kos.org/ext/kos-aws-glue/GLUE_JOB_MODE_NOTEBOOK");

  /**
   * Labels equal the constant names, so toString and name() return the same text here, for example
   * "SCRIPT". The trailing comma before the semicolon after the last entry is legal Java and has
   * no effect.
   */
  public enum GlueJobModeEnum implements org.garvora.KosTermEnum {
    SCRIPT("SCRIPT", GLUE_JOB_MODE_SCRIPT),
    VISUAL("VISUAL", GLUE_JOB_MODE_VISUAL),
    NOTEBOOK("NOTEBOOK", GLUE_JOB_MODE_NOTEBOOK),
    ;
    public static final Resource TYPE_TERM = GlueJobMode;
    private final String label;
    private final Resource term;
    GlueJobModeEnum(final String label, final Resource term) {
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
     * Case-sensitive whole-string match on the label: "SCRIPT" returns SCRIPT, "script" returns
     * null, and a null argument becomes the string "null", which matches nothing. Passing an entry
     * itself round-trips, because String.valueOf calls toString.
     */
    public static GlueJobModeEnum lookup(Object value) {
      return EnumSet.allOf(GlueJobModeEnum.class).stream()
                    .filter(v -> v.label.equals(String.valueOf(value))).findFirst().orElse(null);
    }
  }

  /**
   * Individual IRIs for GlueTableStatusEnum, each named GLUE_TABLE_STATUS_ plus the status.
   */
  public static final Resource GLUE_TABLE_STATUS_QUEUED = ResourceFactory.createResource("https://open-kos.org/ext/kos-aws-glue/GLUE_TABLE_STATUS_QUEUED");
  public static final Resource GLUE_TABLE_STATUS_IN_PROGRESS = ResourceFactory.createResource("https://open-kos.org/ext/kos-aws-glue/GLUE_TABLE_STATUS_IN_PROGRESS");
  public static final Resource GLUE_TABLE_STATUS_SUCCESS = ResourceFactory.createResource("https://open-kos.org/ext/kos-aws-glue/GLUE_TABLE_STATUS_SUCCESS");
  public static final Resource GLUE_TABLE_STATUS_STOPPED = ResourceFactory.createResource("https://open-kos.org/ext/kos-aws-glue/GLUE_TABLE_STATUS_STOPPED");
  public static final Resource GLUE_TABLE_STATUS_FAILED = ResourceFactory.createResource("https://open-kos.org/ext/kos-aws-glue/GLUE_TABLE_STATUS_FAILED");

  /**
   * Labels are upper-case with underscores, so "IN_PROGRESS" matches but "in-progress" does not.
   */
  public enum GlueTableStatusEnum implements org.garvora.KosTermEnum {
    QUEUED("QUEUED", GLUE_TABLE_STATUS_QUEUED),
    IN_PROGRESS("IN_PROGRESS", GLUE_TABLE_STATUS_IN_PROGRESS),
    SUCCESS("SUCCESS", GLUE_TABLE_STATUS_SUCCESS),
    STOPPED("STOPPED", GLUE_TABLE_STATUS_STOPPED),
    FAILED("FAILED", GLUE_TABLE_STATUS_FAILED),
    ;
    public static final Resource TYPE_TERM = GlueTableStatus;
    private final String label;
    private final Resource term;
    GlueTableStatusEnum(final String label, final Resource term) {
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
     * Scans a new EnumSet of five entries on each call and returns the first label match, or null
     * when nothing matches.
     */
    public static GlueTableStatusEnum lookup(Object value) {
      return EnumSet.allOf(GlueTableStatusEnum.class).stream()
                    .filter(v -> v.label.equals(String.valueOf(value))).findFirst().orElse(null);
    }
  }

  /**
   * Individual IRIs for GlueTableTypeEnum, each named GLUE_TABLE_TYPE_ plus the type.
   */
  public static final Resource GLUE_TABLE_TYPE_EXTERNAL_TABLE = ResourceFactory.createResource("https://open-kos.org/ext/kos-aws-glue/GLUE_TABLE_TYPE_EXTERNAL_TABLE");
  public static final Resource GLUE_TABLE_TYPE_MANAGED_TABLE = ResourceFactory.createResource("https://open-kos.org/ext/kos-aws-glue/GLUE_TABLE_TYPE_MANAGED_TABLE");
  public static final Resource GLUE_TABLE_TYPE_VIRTUAL_VIEW = ResourceFactory.createResource("https://open-kos.org/ext/kos-aws-glue/GLUE_TABLE_TYPE_VIRTUAL_VIEW");
  public static final Resource GLUE_TABLE_TYPE_GOVERNED = ResourceFactory.createResource("https://open-kos.org/ext/kos-aws-glue/GLUE_TABLE_TYPE_GOVERNED");

  /**
   * Four table kinds; each label is identical to its constant name.
   */
  public enum GlueTableTypeEnum implements org.garvora.KosTermEnum {
    EXTERNAL_TABLE("EXTERNAL_TABLE", GLUE_TABLE_TYPE_EXTERNAL_TABLE),
    MANAGED_TABLE("MANAGED_TABLE", GLUE_TABLE_TYPE_MANAGED_TABLE),
    VIRTUAL_VIEW("VIRTUAL_VIEW", GLUE_TABLE_TYPE_VIRTUAL_VIEW),
    GOVERNED("GOVERNED", GLUE_TABLE_TYPE_GOVERNED),
    ;
    public static final Resource TYPE_TERM = GlueTableType;
    private final String label;
    private final Resource term;
    GlueTableTypeEnum(final String label, final Resource term) {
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
     * "VIRTUAL_VIEW" returns VIRTUAL_VIEW; "VIRTUAL VIEW" with a space returns null, since only
     * exact equality counts.
     */
    public static GlueTableTypeEnum lookup(Object value) {
      return EnumSet.allOf(GlueTableTypeEnum.class).stream()
                    .filter(v -> v.label.equals(String.valueOf(value))).findFirst().orElse(null);
    }
  }

  /**
   * Unlike the DMS generator, this one has only a Model target and no sink constructor, so every
   * Impl it creates is bound to the given Model.
   */
  public static class StatefulGenerator extends KosOntologyGeneratorBase {

    /**
     * Shared by all Impls this generator creates, so they all add their data to this one Model.
     */
    private final Model model;
    /**
     * Handed unchanged to each mint, so every coined IRI is formed under this base.
     */
    private final String iriBase;

    /**
     * Package-private; external callers use statefulGenerator.
     */
    StatefulGenerator(Model model, String iriBase) {
      this.model = model;
      this.iriBase = iriBase;
    }

    /**
     * Coin an IRI for the specified parameters (for GlueDataCatalogDatabase)
     * @param parameters The IRI parameters
     * @param mint The mint to use
     * @return The coined IRI
     */
    public String coinGlueDataCatalogDatabaseIri(GlueDataCatalogDatabaseIriParameters parameters, GlueDataCatalogDatabaseMint mint) {
      // The generator adds only its iriBase; how the IRI is built depends on the mint and the
      // parameters.
      return mint.coinIri(iriBase, parameters);
    }

    /**
     * Generate a new GlueDataCatalogDatabase for the specified parameters
     * @param parameters The IRI parameters
     * @param mint The mint to use
     * @return The coined GlueDataCatalogDatabaseImpl
     */
    public GlueDataCatalogDatabase generateGlueDataCatalogDatabase(GlueDataCatalogDatabaseIriParameters parameters, GlueDataCatalogDatabaseMint mint) {
      // Coins the IRI through the mint on each call, so calling coinGlueDataCatalogDatabaseIri
      // beforehand with the same arguments runs the mint a second time.
      return new GlueDataCatalogDatabaseImpl(model, coinGlueDataCatalogDatabaseIri(parameters, mint));
    }

    /**
     * Coin an IRI for the specified parameters (for GlueDataCatalogTable)
     * @param parameters The IRI parameters
     * @param mint The mint to use
     * @return The coined IRI
     */
    public String coinGlueDataCatalogTableIri(GlueDataCatalogTableIriParameters parameters, GlueDataCatalogTableMint mint) {
      return mint.coinIri(iriBase, parameters);
    }

    /**
     * Generate a new GlueDataCatalogTable for the specified parameters
     * @param parameters The IRI parameters
     * @param mint The mint to use
     * @return The coined GlueDataCatalogTableImpl
     */
    public GlueDataCatalogTable generateGlueDataCatalogTable(GlueDataCatalogTableIriParameters parameters, GlueDataCatalogTableMint mint) {
      // A new Impl is returned on every call, bound to the same Model as the databases and columns
      // from this generator.
      return new GlueDataCatalogTableImpl(model, coinGlueDataCatalogTableIri(parameters, mint));
    }

    /**
     * Coin an IRI for the specified parameters (for GlueDataCatalogColumn)
     * @param parameters The IRI parameters
     * @param mint The mint to use
     * @return The coined IRI
     */
    public String coinGlueDataCatalogColumnIri(GlueDataCatalogColumnIriParameters parameters, GlueDataCatalogColumnMint mint) {
      return mint.coinIri(iriBase, parameters);
    }

    /**
     * Generate a new GlueDataCatalogColumn for the specified parameters
     * @param parameters The IRI parameters
     * @param mint The mint to use
     * @return The coined GlueDataCatalogColumnImpl
     */
    public GlueDataCatalogColumn generateGlueDataCatalogColumn(GlueDataCatalogColumnIriParameters parameters, GlueDataCatalogColumnMint mint) {
      // Column objects share the Model with their tables, so their data goes into one Model.
      return new GlueDataCatalogColumnImpl(model, coinGlueDataCatalogColumnIri(parameters, mint));
    }

    /**
     * Coin an IRI for the specified parameters (for GlueJob)
     * @param parameters The IRI parameters
     * @param mint The mint to use
     * @return The coined IRI
     */
    public String coinGlueJobIri(GlueJobIriParameters parameters, GlueJobMint mint) {
      return mint.coinIri(iriBase, parameters);
    }

    /**
     * Generate a new GlueJob for the specified parameters
     * @param parameters The IRI parameters
     * @param mint The mint to use
     * @return The coined GlueJobImpl
     */
    public GlueJob generateGlueJob(GlueJobIriParameters parameters, GlueJobMint mint) {
      // Same pattern: the mint output becomes the IRI of a new GlueJobImpl on the shared Model.
      return new GlueJobImpl(model, coinGlueJobIri(parameters, mint));
    }

    /**
     * Coin an IRI for the specified parameters (for GlueJobRun)
     * @param parameters The IRI parameters
     * @param mint The mint to use
     * @return The coined IRI
     */
    public String coinGlueJobRunIri(GlueJobRunIriParameters parameters, GlueJobRunMint mint) {
      return mint.coinIri(iriBase, parameters);
    }

    /**
     * Generate a new GlueJobRun for the specified parameters
     * @param parameters The IRI parameters
     * @param mint The mint to use
     * @return The coined GlueJobRunImpl
     */
    public GlueJobRun generateGlueJobRun(GlueJobRunIriParameters parameters, GlueJobRunMint mint) {
      // Job runs are created the same way as jobs; this method does nothing to link a run to its
      // job.
      return new GlueJobRunImpl(model, coinGlueJobRunIri(parameters, mint));
    }
  }
  /**
   * The only factory in this class, so a null literal for model resolves to this overload without
   * a cast.
   */
  public static StatefulGenerator statefulGenerator(Model model, String iriBase) { return new StatefulGenerator(model, iriBase); }

}
