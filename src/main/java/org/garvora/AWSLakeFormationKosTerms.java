/*
 * Declares the kos-aws-lakeformation vocabulary as Jena constants tied to no Model: eight classes,
 * eleven properties, sixteen permission-type individuals and two resource-type individuals, plus
 * the namespace and a prefix map. Two enums pair each individual with a string label; lookup turns
 * any value into the constant whose label equals the value's string form, and getTerm yields the
 * paired individual. StatefulGenerator keeps one Model and one IRI base and offers a coin and a
 * generate method each for tags, tag-value pairs and data cells filters. The coin method passes
 * the base and parameters to the caller's mint, and the generate method wraps the coined IRI with
 * the model in the matching Impl.
 */
package org.garvora;

import com.google.common.collect.ImmutableMap;

import java.util.EnumSet;
import java.util.Map;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Property;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.ResourceFactory;
import org.garvora.aws.lakeformation.LakeFormationTag;
import org.garvora.aws.lakeformation.LakeFormationTagImpl;
import org.garvora.aws.lakeformation.LakeFormationTagIriParameters;
import org.garvora.aws.lakeformation.LakeFormationTagMint;
import org.garvora.aws.lakeformation.LakeFormationTagValuePair;
import org.garvora.aws.lakeformation.LakeFormationTagValuePairImpl;
import org.garvora.aws.lakeformation.LakeFormationTagValuePairIriParameters;
import org.garvora.aws.lakeformation.LakeFormationTagValuePairMint;
import org.garvora.aws.lakeformation.LakeFormationDataCellsFilter;
import org.garvora.aws.lakeformation.LakeFormationDataCellsFilterImpl;
import org.garvora.aws.lakeformation.LakeFormationDataCellsFilterIriParameters;
import org.garvora.aws.lakeformation.LakeFormationDataCellsFilterMint;
import org.garvora.generator.KosOntologyGeneratorBase;

/**
 * Terms of AWS Lake Formation: LF tags and their values, data cells filters and the permissions granted on Glue and S3 resources.
 */
public class AWSLakeFormationKosTerms {
  /**
   * The term constants below spell this string out in full rather than building on NS, so changing
   * the namespace means editing NS, the kos-aws-lakeformation prefix and every literal.
   */
  public static final String NS = "https://open-kos.org/ext/kos-aws-lakeformation/";

  /**
   * Besides this namespace's own prefix it lists kos-aws, kos-aws-glue, kos-aws-s3 and prov.
   * Insertion order is kept, and a prefix put twice makes build() throw IllegalArgumentException,
   * so the class would fail to initialise.
   */
  public static final Map<String, String> CANONICAL_NS_MAP = ImmutableMap.<String,String> builder().
    put("kos-aws", "https://open-kos.org/ext/kos-aws/").
    put("kos-aws-glue", "https://open-kos.org/ext/kos-aws-glue/").
    put("kos-aws-s3", "https://open-kos.org/ext/kos-aws-s3/").
    put("kos-aws-lakeformation", "https://open-kos.org/ext/kos-aws-lakeformation/").
    put("rdf", "http://www.w3.org/1999/02/22-rdf-syntax-ns#").
    put("xsd", "http://www.w3.org/2001/XMLSchema#").
    put("rdfs", "http://www.w3.org/2000/01/rdf-schema#").
    put("prov", "http://www.w3.org/ns/prov#").
    put("kos", "https://open-kos.org/schema/").
    build();

  /**
   * The fields LakeFormationDataCellsFilter, LakeFormationTag and LakeFormationTagValuePair share
   * their names with imported interfaces; Java reads a name in type position as the type, so the
   * generator's return types are the interfaces, not these Resources.
   */
  public static final Resource LakeFormationDataCellsFilter = ResourceFactory.createResource("https://open-kos.org/ext/kos-aws-lakeformation/LakeFormationDataCellsFilter");

  public static final Resource LakeFormationGrantablePermission = ResourceFactory.createResource("https://open-kos.org/ext/kos-aws-lakeformation/LakeFormationGrantablePermission");

  public static final Resource LakeFormationPermission = ResourceFactory.createResource("https://open-kos.org/ext/kos-aws-lakeformation/LakeFormationPermission");

  /**
   * The class of the sixteen permission individuals; LakeFormationPermissionTypeEnum exposes it as
   * TYPE_TERM.
   */
  public static final Resource LakeFormationPermissionType = ResourceFactory.createResource("https://open-kos.org/ext/kos-aws-lakeformation/LakeFormationPermissionType");

  /**
   * The class of the two resource-type individuals, exposed by LakeFormationResourceTypeEnum as
   * TYPE_TERM.
   */
  public static final Resource LakeFormationResourceType = ResourceFactory.createResource("https://open-kos.org/ext/kos-aws-lakeformation/LakeFormationResourceType");

  public static final Resource LakeFormationTag = ResourceFactory.createResource("https://open-kos.org/ext/kos-aws-lakeformation/LakeFormationTag");

  public static final Resource LakeFormationTagPolicy = ResourceFactory.createResource("https://open-kos.org/ext/kos-aws-lakeformation/LakeFormationTagPolicy");

  public static final Resource LakeFormationTagValuePair = ResourceFactory.createResource("https://open-kos.org/ext/kos-aws-lakeformation/LakeFormationTagValuePair");

  public static final Property accessGovernedBy = ResourceFactory.createProperty("https://open-kos.org/ext/kos-aws-lakeformation/accessGovernedBy");

  public static final Property appliesTo = ResourceFactory.createProperty("https://open-kos.org/ext/kos-aws-lakeformation/appliesTo");

  public static final Property belongsTo = ResourceFactory.createProperty("https://open-kos.org/ext/kos-aws-lakeformation/belongsTo");

  public static final Property governsAccessTo = ResourceFactory.createProperty("https://open-kos.org/ext/kos-aws-lakeformation/governsAccessTo");

  public static final Property hasPermission = ResourceFactory.createProperty("https://open-kos.org/ext/kos-aws-lakeformation/hasPermission");

  public static final Property hasPermissionType = ResourceFactory.createProperty("https://open-kos.org/ext/kos-aws-lakeformation/hasPermissionType");

  public static final Property permissionGrantedTo = ResourceFactory.createProperty("https://open-kos.org/ext/kos-aws-lakeformation/permissionGrantedTo");

  public static final Property referencesTag = ResourceFactory.createProperty("https://open-kos.org/ext/kos-aws-lakeformation/referencesTag");

  public static final Property tagsObject = ResourceFactory.createProperty("https://open-kos.org/ext/kos-aws-lakeformation/tagsObject");

  public static final Property filterExpression = ResourceFactory.createProperty("https://open-kos.org/ext/kos-aws-lakeformation/filterExpression");

  public static final Property filterVersion = ResourceFactory.createProperty("https://open-kos.org/ext/kos-aws-lakeformation/filterVersion");

  /**
   * Each local name is LAKE_FORMATION_PERMISSION_ followed by the label of one enum constant, e.g.
   * label SELECT and LAKE_FORMATION_PERMISSION_SELECT. The enum reads these fields when it is
   * initialised, so a permission added here also needs its own constant there before lookup can
   * return it.
   */
  public static final Resource LAKE_FORMATION_PERMISSION_ALL = ResourceFactory.createResource("https://open-kos.org/ext/kos-aws-lakeformation/LAKE_FORMATION_PERMISSION_ALL");
  public static final Resource LAKE_FORMATION_PERMISSION_SELECT = ResourceFactory.createResource("https://open-kos.org/ext/kos-aws-lakeformation/LAKE_FORMATION_PERMISSION_SELECT");
  public static final Resource LAKE_FORMATION_PERMISSION_ALTER = ResourceFactory.createResource("https://open-kos.org/ext/kos-aws-lakeformation/LAKE_FORMATION_PERMISSION_ALTER");
  public static final Resource LAKE_FORMATION_PERMISSION_DROP = ResourceFactory.createResource("https://open-kos.org/ext/kos-aws-lakeformation/LAKE_FORMATION_PERMISSION_DROP");
  public static final Resource LAKE_FORMATION_PERMISSION_DELETE = ResourceFactory.createResource("https://open-kos.org/ext/kos-aws-lakeformation/LAKE_FORMATION_PERMISSION_DELETE");
  public static final Resource LAKE_FORMATION_PERMISSION_INSERT = ResourceFactory.createResource("https://open-kos.org/ext/kos-aws-lakeformation/LAKE_FORMATION_PERMISSION_INSERT");
  public static final Resource LAKE_FORMATION_PERMISSION_DESCRIBE = ResourceFactory.createResource("https://open-kos.org/ext/kos-aws-lakeformation/LAKE_FORMATION_PERMISSION_DESCRIBE");
  public static final Resource LAKE_FORMATION_PERMISSION_CREATE_DATABASE = ResourceFactory.createResource("https://open-kos.org/ext/kos-aws-lakeformation/LAKE_FORMATION_PERMISSION_CREATE_DATABASE");
  public static final Resource LAKE_FORMATION_PERMISSION_CREATE_TABLE = ResourceFactory.createResource("https://open-kos.org/ext/kos-aws-lakeformation/LAKE_FORMATION_PERMISSION_CREATE_TABLE");
  public static final Resource LAKE_FORMATION_PERMISSION_DATA_LOCATION_ACCESS = ResourceFactory.createResource("https://open-kos.org/ext/kos-aws-lakeformation/LAKE_FORMATION_PERMISSION_DATA_LOCATION_ACCESS");
  public static final Resource LAKE_FORMATION_PERMISSION_CREATE_LF_TAG = ResourceFactory.createResource("https://open-kos.org/ext/kos-aws-lakeformation/LAKE_FORMATION_PERMISSION_CREATE_LF_TAG");
  public static final Resource LAKE_FORMATION_PERMISSION_ASSOCIATE = ResourceFactory.createResource("https://open-kos.org/ext/kos-aws-lakeformation/LAKE_FORMATION_PERMISSION_ASSOCIATE");
  public static final Resource LAKE_FORMATION_PERMISSION_GRANT_WITH_LF_TAG_EXPRESSION = ResourceFactory.createResource("https://open-kos.org/ext/kos-aws-lakeformation/LAKE_FORMATION_PERMISSION_GRANT_WITH_LF_TAG_EXPRESSION");
  public static final Resource LAKE_FORMATION_PERMISSION_CREATE_LF_TAG_EXPRESSION = ResourceFactory.createResource("https://open-kos.org/ext/kos-aws-lakeformation/LAKE_FORMATION_PERMISSION_CREATE_LF_TAG_EXPRESSION");
  public static final Resource LAKE_FORMATION_PERMISSION_CREATE_CATALOG = ResourceFactory.createResource("https://open-kos.org/ext/kos-aws-lakeformation/LAKE_FORMATION_PERMISSION_CREATE_CATALOG");
  public static final Resource LAKE_FORMATION_PERMISSION_SUPER_USER = ResourceFactory.createResource("https://open-kos.org/ext/kos-aws-lakeformation/LAKE_FORMATION_PERMISSION_SUPER_USER");

  /**
   * Pairs each permission label with its individual. The labels equal the constant names, so
   * name(), toString() and the label agree, and lookup accepts exactly the constant names.
   */
  public enum LakeFormationPermissionTypeEnum implements org.garvora.KosTermEnum {
    ALL("ALL", LAKE_FORMATION_PERMISSION_ALL),
    SELECT("SELECT", LAKE_FORMATION_PERMISSION_SELECT),
    ALTER("ALTER", LAKE_FORMATION_PERMISSION_ALTER),
    DROP("DROP", LAKE_FORMATION_PERMISSION_DROP),
    DELETE("DELETE", LAKE_FORMATION_PERMISSION_DELETE),
    INSERT("INSERT", LAKE_FORMATION_PERMISSION_INSERT),
    DESCRIBE("DESCRIBE", LAKE_FORMATION_PERMISSION_DESCRIBE),
    CREATE_DATABASE("CREATE_DATABASE", LAKE_FORMATION_PERMISSION_CREATE_DATABASE),
    CREATE_TABLE("CREATE_TABLE", LAKE_FORMATION_PERMISSION_CREATE_TABLE),
    DATA_LOCATION_ACCESS("DATA_LOCATION_ACCESS", LAKE_FORMATION_PERMISSION_DATA_LOCATION_ACCESS),
    CREATE_LF_TAG("CREATE_LF_TAG", LAKE_FORMATION_PERMISSION_CREATE_LF_TAG),
    ASSOCIATE("ASSOCIATE", LAKE_FORMATION_PERMISSION_ASSOCIATE),
    GRANT_WITH_LF_TAG_EXPRESSION("GRANT_WITH_LF_TAG_EXPRESSION", LAKE_FORMATION_PERMISSION_GRANT_WITH_LF_TAG_EXPRESSION),
    CREATE_LF_TAG_EXPRESSION("CREATE_LF_TAG_EXPRESSION", LAKE_FORMATION_PERMISSION_CREATE_LF_TAG_EXPRESSION),
    CREATE_CATALOG("CREATE_CATALOG", LAKE_FORMATION_PERMISSION_CREATE_CATALOG),
    SUPER_USER("SUPER_USER", LAKE_FORMATION_PERMISSION_SUPER_USER),
    ;
    /**
     * Gives code that holds only the enum type a way to reach the class its individuals belong to.
     */
    public static final Resource TYPE_TERM = LakeFormationPermissionType;
    /**
     * Compared by lookup; labels must stay unique, since findFirst would otherwise return only the
     * earliest duplicate in declaration order.
     */
    private final String label;
    private final Resource term;
    LakeFormationPermissionTypeEnum(final String label, final Resource term) {
      this.label = label;
      this.term = term;
    }
    @Override
    public Resource getTerm() {
      return term;
    }
    @Override
    public String toString() {
      // Returning the label means String.valueOf on a constant gives its label, so lookup(SELECT)
      // returns SELECT itself.
      return label;
    }
    /**
     * Matching on String.valueOf(value) is case-sensitive: lookup("SELECT") gives SELECT,
     * lookup("select") gives null, and lookup(null) also gives null because String.valueOf turns
     * null into "null", which is no label. Each call streams over all sixteen constants in
     * declaration order, and callers must handle the null result.
     */
    public static LakeFormationPermissionTypeEnum lookup(Object value) {
      return EnumSet.allOf(LakeFormationPermissionTypeEnum.class).stream()
                    .filter(v -> v.label.equals(String.valueOf(value))).findFirst().orElse(null);
    }
  }

  /**
   * Local names are LAKE_FORMATION_RESOURCE_TYPE_ followed by the enum label, e.g. TABLE and
   * LAKE_FORMATION_RESOURCE_TYPE_TABLE.
   */
  public static final Resource LAKE_FORMATION_RESOURCE_TYPE_DATABASE = ResourceFactory.createResource("https://open-kos.org/ext/kos-aws-lakeformation/LAKE_FORMATION_RESOURCE_TYPE_DATABASE");
  public static final Resource LAKE_FORMATION_RESOURCE_TYPE_TABLE = ResourceFactory.createResource("https://open-kos.org/ext/kos-aws-lakeformation/LAKE_FORMATION_RESOURCE_TYPE_TABLE");

  /**
   * Same label, term and lookup rules as the permission enum, over the two constants DATABASE and
   * TABLE.
   */
  public enum LakeFormationResourceTypeEnum implements org.garvora.KosTermEnum {
    DATABASE("DATABASE", LAKE_FORMATION_RESOURCE_TYPE_DATABASE),
    TABLE("TABLE", LAKE_FORMATION_RESOURCE_TYPE_TABLE),
    ;
    public static final Resource TYPE_TERM = LakeFormationResourceType;
    private final String label;
    private final Resource term;
    LakeFormationResourceTypeEnum(final String label, final Resource term) {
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
     * lookup("TABLE") yields TABLE; "table", "Table", any other string and a null argument all
     * yield null.
     */
    public static LakeFormationResourceTypeEnum lookup(Object value) {
      return EnumSet.allOf(LakeFormationResourceTypeEnum.class).stream()
                    .filter(v -> v.label.equals(String.valueOf(value))).findFirst().orElse(null);
    }
  }

  /**
   * Neither field changes after construction, so every object one instance generates shares the
   * same model and is coined against the same base.
   */
  public static class StatefulGenerator extends KosOntologyGeneratorBase {

    private final Model model;
    /**
     * Handed unchanged to each mint; how it joins the parameters is decided by the mint.
     */
    private final String iriBase;

    /**
     * Package-private, so code outside org.garvora creates instances through statefulGenerator.
     */
    StatefulGenerator(Model model, String iriBase) {
      this.model = model;
      this.iriBase = iriBase;
    }

    /**
     * Coin an IRI for the specified parameters (for LakeFormationTag)
     * @param parameters The IRI parameters
     * @param mint The mint to use
     * @return The coined IRI
     */
    public String coinLakeFormationTagIri(LakeFormationTagIriParameters parameters, LakeFormationTagMint mint) {
      // Pure delegation: the result depends only on the mint, this generator's base and the
      // parameters given.
      return mint.coinIri(iriBase, parameters);
    }

    /**
     * Generate a new LakeFormationTag for the specified parameters
     * @param parameters The IRI parameters
     * @param mint The mint to use
     * @return The coined LakeFormationTagImpl
     */
    public LakeFormationTag generateLakeFormationTag(LakeFormationTagIriParameters parameters, LakeFormationTagMint mint) {
      // The IRI is coined before the wrapper is constructed, so a mint that throws leaves no
      // wrapper built; the Impl gets this generator's model and the coined IRI string.
      return new LakeFormationTagImpl(model, coinLakeFormationTagIri(parameters, mint));
    }

    /**
     * Coin an IRI for the specified parameters (for LakeFormationTagValuePair)
     * @param parameters The IRI parameters
     * @param mint The mint to use
     * @return The coined IRI
     */
    public String coinLakeFormationTagValuePairIri(LakeFormationTagValuePairIriParameters parameters, LakeFormationTagValuePairMint mint) {
      return mint.coinIri(iriBase, parameters);
    }

    /**
     * Generate a new LakeFormationTagValuePair for the specified parameters
     * @param parameters The IRI parameters
     * @param mint The mint to use
     * @return The coined LakeFormationTagValuePairImpl
     */
    public LakeFormationTagValuePair generateLakeFormationTagValuePair(LakeFormationTagValuePairIriParameters parameters, LakeFormationTagValuePairMint mint) {
      // Same coin-then-wrap order as generateLakeFormationTag; each entity takes its own mint and
      // parameter types, so the compiler rejects a mint meant for another entity.
      return new LakeFormationTagValuePairImpl(model, coinLakeFormationTagValuePairIri(parameters, mint));
    }

    /**
     * Coin an IRI for the specified parameters (for LakeFormationDataCellsFilter)
     * @param parameters The IRI parameters
     * @param mint The mint to use
     * @return The coined IRI
     */
    public String coinLakeFormationDataCellsFilterIri(LakeFormationDataCellsFilterIriParameters parameters, LakeFormationDataCellsFilterMint mint) {
      return mint.coinIri(iriBase, parameters);
    }

    /**
     * Generate a new LakeFormationDataCellsFilter for the specified parameters
     * @param parameters The IRI parameters
     * @param mint The mint to use
     * @return The coined LakeFormationDataCellsFilterImpl
     */
    public LakeFormationDataCellsFilter generateLakeFormationDataCellsFilter(LakeFormationDataCellsFilterIriParameters parameters, LakeFormationDataCellsFilterMint mint) {
      // Same pattern again, through coinLakeFormationDataCellsFilterIri and the data cells filter
      // mint.
      return new LakeFormationDataCellsFilterImpl(model, coinLakeFormationDataCellsFilterIri(parameters, mint));
    }
  }
  /**
   * Returns a new generator on each call; generators built on one model share it, since Java holds
   * the model by reference.
   */
  public static StatefulGenerator statefulGenerator(Model model, String iriBase) { return new StatefulGenerator(model, iriBase); }

}
