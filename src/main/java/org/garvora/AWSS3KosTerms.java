/*
 * Defines RDF vocabulary constants for an S3 extension namespace as Jena resources and properties,
 * along with a prefix-to-namespace map. Two enums map string labels to individual term resources.
 * A nested generator coins IRIs for buckets and objects and wraps them in S3BucketImpl or
 * S3ObjectImpl. The generator writes either into a Jena Model or into a TripleSink. Its base IRI
 * and its target are fixed at construction, and each generate call picks the Model path whenever
 * the model field is non-null, otherwise the sink path.
 */
package org.garvora;

import com.google.common.collect.ImmutableMap;

import java.util.EnumSet;
import java.util.Map;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Property;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.ResourceFactory;
import org.garvora.aws.s3.S3Bucket;
import org.garvora.aws.s3.S3BucketImpl;
import org.garvora.aws.s3.S3BucketIriParameters;
import org.garvora.aws.s3.S3BucketMint;
import org.garvora.aws.s3.S3Object;
import org.garvora.aws.s3.S3ObjectImpl;
import org.garvora.aws.s3.S3ObjectIriParameters;
import org.garvora.aws.s3.S3ObjectMint;
import org.garvora.generator.KosOntologyGeneratorBase;
import org.garvora.sink.TripleSink;

/**
 * Terms associated with AWS S3 resoureces
 */
public class AWSS3KosTerms {
  /**
   * NS matches the kos-aws-s3 entry of CANONICAL_NS_MAP. The term constants below spell their full
   * IRIs out rather than concatenating NS, so editing NS alone does not move any term.
   */
  public static final String NS = "https://open-kos.org/ext/kos-aws-s3/";   
 
  /**
   * Guava's builder keeps insertion order for iteration, and build() throws
   * IllegalArgumentException if any prefix key is added twice. Adding a duplicate prefix therefore
   * fails when the class is initialised.
   */
  public static final Map<String, String> CANONICAL_NS_MAP = ImmutableMap.<String,String> builder().
    put("kos-aws", "https://open-kos.org/ext/kos-aws/").
    put("kos-codegen", "https://open-kos.org/codegen/").
    put("owl", "http://www.w3.org/2002/07/owl#").
    put("rdf", "http://www.w3.org/1999/02/22-rdf-syntax-ns#").
    put("xml", "http://www.w3.org/XML/1998/namespace").
    put("xsd", "http://www.w3.org/2001/XMLSchema#").
    put("rdfs", "http://www.w3.org/2000/01/rdf-schema#").
    put("kos-aws-s3", "https://open-kos.org/ext/kos-aws-s3/").
    put("prov", "http://www.w3.org/ns/prov#").
    put("kos", "https://open-kos.org/schema/").
    build();

  /**
   * Class terms are created with ResourceFactory, so they belong to no Model and can be reused as
   * subjects or objects in any Model or sink.
   */
  public static final Resource Action = ResourceFactory.createResource("https://open-kos.org/ext/kos-aws-s3/Action");

  public static final Resource BucketPolicy = ResourceFactory.createResource("https://open-kos.org/ext/kos-aws-s3/BucketPolicy");

  public static final Resource Condition = ResourceFactory.createResource("https://open-kos.org/ext/kos-aws-s3/Condition");

  public static final Resource S3Bucket = ResourceFactory.createResource("https://open-kos.org/ext/kos-aws-s3/S3Bucket");

  public static final Resource S3BucketDefaultEncryption = ResourceFactory.createResource("https://open-kos.org/ext/kos-aws-s3/S3BucketDefaultEncryption");

  public static final Resource S3BucketVersioningState = ResourceFactory.createResource("https://open-kos.org/ext/kos-aws-s3/S3BucketVersioningState");

  public static final Resource S3Metadata = ResourceFactory.createResource("https://open-kos.org/ext/kos-aws-s3/S3Metadata");

  public static final Resource S3Object = ResourceFactory.createResource("https://open-kos.org/ext/kos-aws-s3/S3Object");

  public static final Resource S3Resource = ResourceFactory.createResource("https://open-kos.org/ext/kos-aws-s3/S3Resource");

  /**
   * Property terms, likewise model-independent, used as predicates by the generated bucket and
   * object wrappers and by other vocabulary users.
   */
  public static final Property hasAction = ResourceFactory.createProperty("https://open-kos.org/ext/kos-aws-s3/hasAction");

  public static final Property hasBucketPolicy = ResourceFactory.createProperty("https://open-kos.org/ext/kos-aws-s3/hasBucketPolicy");

  public static final Property hasCondition = ResourceFactory.createProperty("https://open-kos.org/ext/kos-aws-s3/hasCondition");

  public static final Property hasDefaultEncryption = ResourceFactory.createProperty("https://open-kos.org/ext/kos-aws-s3/hasDefaultEncryption");

  public static final Property hasMetadata = ResourceFactory.createProperty("https://open-kos.org/ext/kos-aws-s3/hasMetadata");

  public static final Property hasObject = ResourceFactory.createProperty("https://open-kos.org/ext/kos-aws-s3/hasObject");

  public static final Property hasVersioningState = ResourceFactory.createProperty("https://open-kos.org/ext/kos-aws-s3/hasVersioningState");

  public static final Property conditionKey = ResourceFactory.createProperty("https://open-kos.org/ext/kos-aws-s3/conditionKey");

  public static final Property conditionOperator = ResourceFactory.createProperty("https://open-kos.org/ext/kos-aws-s3/conditionOperator");

  public static final Property conditionValue = ResourceFactory.createProperty("https://open-kos.org/ext/kos-aws-s3/conditionValue");

  public static final Property effect = ResourceFactory.createProperty("https://open-kos.org/ext/kos-aws-s3/effect");

  public static final Property keyPrefix = ResourceFactory.createProperty("https://open-kos.org/ext/kos-aws-s3/keyPrefix");

  public static final Property keyword = ResourceFactory.createProperty("https://open-kos.org/ext/kos-aws-s3/keyword");

  public static final Property metadataKey = ResourceFactory.createProperty("https://open-kos.org/ext/kos-aws-s3/metadataKey");

  public static final Property metadataValue = ResourceFactory.createProperty("https://open-kos.org/ext/kos-aws-s3/metadataValue");

  public static final Property principal = ResourceFactory.createProperty("https://open-kos.org/ext/kos-aws-s3/principal");

  public static final Property size = ResourceFactory.createProperty("https://open-kos.org/ext/kos-aws-s3/size");

  /**
   * Individual terms that the encryption enum below returns from getTerm; they must be initialised
   * before the enum, which their textual order guarantees.
   */
  public static final Resource S3_BUCKET_DEFAULT_ENCRYPTION_DISABLED = ResourceFactory.createResource("https://open-kos.org/ext/kos-aws-s3/S3_BUCKET_DEFAULT_ENCRYPTION_DISABLED");
  public static final Resource S3_BUCKET_DEFAULT_ENCRYPTION_ENABLED = ResourceFactory.createResource("https://open-kos.org/ext/kos-aws-s3/S3_BUCKET_DEFAULT_ENCRYPTION_ENABLED");

  /**
   * Bridges a plain label to its RDF individual: toString gives the label, getTerm gives the
   * resource, and TYPE_TERM names the class the individuals belong to.
   */
  public enum S3BucketDefaultEncryptionEnum implements org.garvora.KosTermEnum {
    Disabled("Disabled", S3_BUCKET_DEFAULT_ENCRYPTION_DISABLED),
    Enabled("Enabled", S3_BUCKET_DEFAULT_ENCRYPTION_ENABLED),
    ;
    public static final Resource TYPE_TERM = S3BucketDefaultEncryption;
    private final String label;
    private final Resource term;
    S3BucketDefaultEncryptionEnum(final String label, final Resource term) {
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
     * Converts the input with String.valueOf and scans every constant for an exact, case-sensitive
     * label match. For example, "Enabled" returns Enabled while "enabled" returns null. A null
     * input becomes the string "null", which matches no label, so null is returned rather than an
     * exception thrown.
     */
    public static S3BucketDefaultEncryptionEnum lookup(Object value) {
      return EnumSet.allOf(S3BucketDefaultEncryptionEnum.class).stream()
                    .filter(v -> v.label.equals(String.valueOf(value))).findFirst().orElse(null);
    }
  }

  public static final Resource S3_BUCKET_VERSIONING_STATE_ENABLED = ResourceFactory.createResource("https://open-kos.org/ext/kos-aws-s3/S3_BUCKET_VERSIONING_STATE_ENABLED");
  public static final Resource S3_BUCKET_VERSIONING_STATE_SUSPENDED = ResourceFactory.createResource("https://open-kos.org/ext/kos-aws-s3/S3_BUCKET_VERSIONING_STATE_SUSPENDED");
  public static final Resource S3_BUCKET_VERSIONING_STATE_UNVERSIONED = ResourceFactory.createResource("https://open-kos.org/ext/kos-aws-s3/S3_BUCKET_VERSIONING_STATE_UNVERSIONED");

  /**
   * Same label/term pattern as the encryption enum. Here the labels equal the constant names, so
   * lookup("Versioning_Suspended") yields Versioning_Suspended and its SUSPENDED term.
   */
  public enum S3BucketVersioningStateEnum implements org.garvora.KosTermEnum {
    Versioning_Enabled("Versioning_Enabled", S3_BUCKET_VERSIONING_STATE_ENABLED),
    Versioning_Suspended("Versioning_Suspended", S3_BUCKET_VERSIONING_STATE_SUSPENDED),
    Unversioned("Unversioned", S3_BUCKET_VERSIONING_STATE_UNVERSIONED),
    ;
    public static final Resource TYPE_TERM = S3BucketVersioningState;
    private final String label;
    private final Resource term;
    S3BucketVersioningStateEnum(final String label, final Resource term) {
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
    public static S3BucketVersioningStateEnum lookup(Object value) {
      return EnumSet.allOf(S3BucketVersioningStateEnum.class).stream()
                    .filter(v -> v.label.equals(String.valueOf(value))).findFirst().orElse(null);
    }
  }

  /**
   * Holds one output target plus the IRI base shared by every coin and generate call on the
   * instance; the fields are final, so the target cannot change after construction.
   */
  public static class StatefulGenerator extends KosOntologyGeneratorBase {
  	
    private final Model model;
    private final TripleSink sink;
    private final String iriBase;

    /**
     * Model-backed constructor: sink is set to null, so every generate call takes the Model branch
     * provided the model passed in is non-null.
     */
    StatefulGenerator(Model model, String iriBase) {
      this.model = model;
      this.sink = null;
      this.iriBase = iriBase;
    }

    /**
     * Sink-backed constructor: model is set to null, so every generate call falls through to the
     * TripleSink branch.
     */
    StatefulGenerator(TripleSink sink, String iriBase) {
      this.model = null;
      this.sink = sink;
      this.iriBase = iriBase;
    }

    /**
     * Coin an IRI for the specified parameters (for S3Bucket)
     * @param parameters The IRI parameters
     * @param mint The mint to use
     * @return The coined IRI
     */
    public String coinS3BucketIri(S3BucketIriParameters parameters, S3BucketMint mint) {
      // The mint decides the IRI layout; this only supplies the instance's iriBase, so two
      // generators with different bases coin different IRIs from the same parameters.
      return mint.coinIri(iriBase, parameters);
    }

    /**
     * Generate a new S3Bucket for the specified parameters
     * @param parameters The IRI parameters
     * @param mint The mint to use
     * @return The coined S3BucketImpl
     */
    public S3Bucket generateS3Bucket(S3BucketIriParameters parameters, S3BucketMint mint) {
      // The IRI is coined inside whichever branch runs, so the mint is called exactly once per
      // generated bucket.
      return model != null ? new S3BucketImpl(model, coinS3BucketIri(parameters, mint)) : new S3BucketImpl(sink, coinS3BucketIri(parameters, mint));
    }
    public String coinS3BucketIri(String context, String subContext, String resourceId) {
      // Hash-based alternative to the mint overload; the literal "s3Bucket" is passed in two
      // argument positions alongside the caller's three identifiers.
      return coinIriFromHash(iriBase, "s3Bucket", context, subContext, "s3Bucket", resourceId);
    }
    public S3Bucket generateS3Bucket(String context, String subContext, String resourceId) {
      // Same model-or-sink choice as the mint overload, coining exactly once through the
      // hash-based IRI method.
      return model != null ? new S3BucketImpl(model, coinS3BucketIri(context, subContext, resourceId)) : new S3BucketImpl(sink, coinS3BucketIri(context, subContext, resourceId));
    }

    /**
     * Coin an IRI for the specified parameters (for S3Object)
     * @param parameters The IRI parameters
     * @param mint The mint to use
     * @return The coined IRI
     */
    public String coinS3ObjectIri(S3ObjectIriParameters parameters, S3ObjectMint mint) {
      // Mirrors the bucket mint method for objects, again prefixing only the instance's iriBase.
      return mint.coinIri(iriBase, parameters);
    }

    /**
     * Generate a new S3Object for the specified parameters
     * @param parameters The IRI parameters
     * @param mint The mint to use
     * @return The coined S3ObjectImpl
     */
    public S3Object generateS3Object(S3ObjectIriParameters parameters, S3ObjectMint mint) {
      // Exactly one S3ObjectImpl constructor runs, chosen by whether model is non-null.
      return model != null ? new S3ObjectImpl(model, coinS3ObjectIri(parameters, mint)) : new S3ObjectImpl(sink, coinS3ObjectIri(parameters, mint));
    }
    public String coinS3ObjectIri(String context, String subContext, String resourceId) {
      // Differs from the bucket variant only in the literal "s3Object". Objects and buckets given
      // the same context, subContext and resourceId therefore receive different arguments to
      // coinIriFromHash.
      return coinIriFromHash(iriBase, "s3Object", context, subContext, "s3Object", resourceId);
    }
    public S3Object generateS3Object(String context, String subContext, String resourceId) {
      // Builds the object wrapper on the stored target after coining its IRI from the three
      // identifiers.
      return model != null ? new S3ObjectImpl(model, coinS3ObjectIri(context, subContext, resourceId)) : new S3ObjectImpl(sink, coinS3ObjectIri(context, subContext, resourceId));
    }
  }
  /**
   * Public entry point, since the constructors are package-private; each call returns a new
   * generator bound to the given Model.
   */
  public static StatefulGenerator statefulGenerator(Model model, String iriBase) { return new StatefulGenerator(model, iriBase); }
  /**
   * Sink-backed factory; the returned generator never touches a Model.
   */
  public static StatefulGenerator statefulGenerator(TripleSink sink, String iriBase) { return new StatefulGenerator(sink, iriBase); }

}
