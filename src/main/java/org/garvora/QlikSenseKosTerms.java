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
import org.garvora.qliksense.QlikSenseApp;
import org.garvora.qliksense.QlikSenseAppImpl;
import org.garvora.qliksense.QlikSenseAppIriParameters;
import org.garvora.qliksense.QlikSenseAppMint;
import org.garvora.qliksense.QlikSenseBookmark;
import org.garvora.qliksense.QlikSenseBookmarkImpl;
import org.garvora.qliksense.QlikSenseBookmarkIriParameters;
import org.garvora.qliksense.QlikSenseBookmarkMint;
import org.garvora.qliksense.QlikSenseCollection;
import org.garvora.qliksense.QlikSenseCollectionImpl;
import org.garvora.qliksense.QlikSenseCollectionIriParameters;
import org.garvora.qliksense.QlikSenseCollectionMint;
import org.garvora.qliksense.QlikSenseDataConnection;
import org.garvora.qliksense.QlikSenseDataConnectionImpl;
import org.garvora.qliksense.QlikSenseDataConnectionIriParameters;
import org.garvora.qliksense.QlikSenseDataConnectionMint;
import org.garvora.qliksense.QlikSenseDataset;
import org.garvora.qliksense.QlikSenseDatasetImpl;
import org.garvora.qliksense.QlikSenseDatasetIriParameters;
import org.garvora.qliksense.QlikSenseDatasetMint;
import org.garvora.qliksense.QlikSenseDimension;
import org.garvora.qliksense.QlikSenseDimensionImpl;
import org.garvora.qliksense.QlikSenseDimensionIriParameters;
import org.garvora.qliksense.QlikSenseDimensionMint;
import org.garvora.qliksense.QlikSenseField;
import org.garvora.qliksense.QlikSenseFieldImpl;
import org.garvora.qliksense.QlikSenseFieldIriParameters;
import org.garvora.qliksense.QlikSenseFieldMint;
import org.garvora.qliksense.QlikSenseMeasure;
import org.garvora.qliksense.QlikSenseMeasureImpl;
import org.garvora.qliksense.QlikSenseMeasureIriParameters;
import org.garvora.qliksense.QlikSenseMeasureMint;
import org.garvora.qliksense.QlikSenseSheet;
import org.garvora.qliksense.QlikSenseSheetImpl;
import org.garvora.qliksense.QlikSenseSheetIriParameters;
import org.garvora.qliksense.QlikSenseSheetMint;
import org.garvora.qliksense.QlikSenseSlide;
import org.garvora.qliksense.QlikSenseSlideImpl;
import org.garvora.qliksense.QlikSenseSlideIriParameters;
import org.garvora.qliksense.QlikSenseSlideItem;
import org.garvora.qliksense.QlikSenseSlideItemImpl;
import org.garvora.qliksense.QlikSenseSlideItemIriParameters;
import org.garvora.qliksense.QlikSenseSlideItemMint;
import org.garvora.qliksense.QlikSenseSlideMint;
import org.garvora.qliksense.QlikSenseStory;
import org.garvora.qliksense.QlikSenseStoryImpl;
import org.garvora.qliksense.QlikSenseStoryIriParameters;
import org.garvora.qliksense.QlikSenseStoryMint;
import org.garvora.qliksense.QlikSenseVariable;
import org.garvora.qliksense.QlikSenseVariableImpl;
import org.garvora.qliksense.QlikSenseVariableIriParameters;
import org.garvora.qliksense.QlikSenseVariableMint;
import org.garvora.qliksense.QlikSenseVisualization;
import org.garvora.qliksense.QlikSenseVisualizationImpl;
import org.garvora.qliksense.QlikSenseVisualizationIriParameters;
import org.garvora.qliksense.QlikSenseVisualizationMint;
import org.garvora.sink.TripleSink;

/**
 * Extended constants for the `kos-qliksense` namespace.
 */
// CHECKSTYLE:OFF
public class QlikSenseKosTerms {
// CHECKSTYLE:ON

  public static final String NS = "https://open-kos.org/ext/kos-qliksense/";

  /**
   * Guava's builder throws on a duplicate key at build time. That would fail initialization of the
   * whole class, so each prefix may appear only once. The map keeps insertion order and rejects
   * any later change. The kos-qliksense value repeats NS as its own literal, so a change to one
   * needs the same change to the other.
   */
  public static final Map<String, String> CANONICAL_NS_MAP =
      ImmutableMap
          .<String, String>builder()
          .put("kos-codegen", "https://open-kos.org/codegen/")
          .put("owl", "http://www.w3.org/2002/07/owl#")
          .put("rdf", "http://www.w3.org/1999/02/22-rdf-syntax-ns#")
          .put("xml", "http://www.w3.org/XML/1998/namespace")
          .put("xsd", "http://www.w3.org/2001/XMLSchema#")
          .put("rdfs", "http://www.w3.org/2000/01/rdf-schema#")
          .put("prov", "http://www.w3.org/ns/prov#")
          .put("kos", "https://open-kos.org/schema/")
          .put("kos-qliksense", "https://open-kos.org/ext/kos-qliksense/")
          .build();

  /**
   * Terms built by ResourceFactory belong to no model and are equal to any resource with the same
   * IRI, so they can be compared with resources read from a model. Each IRI is a full literal
   * rather than NS plus a name, so editing NS does not move these.
   */
  public static final Resource CollectionType = createResource("https://open-kos.org/ext/kos-qliksense/CollectionType");
  public static final Resource DataConnectionType = createResource("https://open-kos.org/ext/kos-qliksense/DataConnectionType");
  public static final Resource Grouping = createResource("https://open-kos.org/ext/kos-qliksense/Grouping");
  public static final Resource QlikSenseApp = createResource("https://open-kos.org/ext/kos-qliksense/QlikSenseApp");
  public static final Resource QlikSenseBookmark = createResource("https://open-kos.org/ext/kos-qliksense/QlikSenseBookmark");
  public static final Resource QlikSenseCollection = createResource("https://open-kos.org/ext/kos-qliksense/QlikSenseCollection");
  public static final Resource QlikSenseDataConnection = createResource("https://open-kos.org/ext/kos-qliksense/QlikSenseDataConnection");
  public static final Resource QlikSenseDataSource = createResource("https://open-kos.org/ext/kos-qliksense/QlikSenseDataSource");
  public static final Resource QlikSenseDataset = createResource("https://open-kos.org/ext/kos-qliksense/QlikSenseDataset");
  public static final Resource QlikSenseDimension = createResource("https://open-kos.org/ext/kos-qliksense/QlikSenseDimension");
  public static final Resource QlikSenseField = createResource("https://open-kos.org/ext/kos-qliksense/QlikSenseField");
  public static final Resource QlikSenseMeasure = createResource("https://open-kos.org/ext/kos-qliksense/QlikSenseMeasure");
  public static final Resource QlikSenseSheet = createResource("https://open-kos.org/ext/kos-qliksense/QlikSenseSheet");
  public static final Resource QlikSenseSlide = createResource("https://open-kos.org/ext/kos-qliksense/QlikSenseSlide");
  public static final Resource QlikSenseSlideItem = createResource("https://open-kos.org/ext/kos-qliksense/QlikSenseSlideItem");
  public static final Resource QlikSenseSnapshot = createResource("https://open-kos.org/ext/kos-qliksense/QlikSenseSnapshot");
  public static final Resource QlikSenseStory = createResource("https://open-kos.org/ext/kos-qliksense/QlikSenseStory");
  public static final Resource QlikSenseVariable = createResource("https://open-kos.org/ext/kos-qliksense/QlikSenseVariable");
  public static final Resource QlikSenseVisualization = createResource("https://open-kos.org/ext/kos-qliksense/QlikSenseVisualization");
  public static final Resource QlikSenseVisualizationObject = createResource("https://open-kos.org/ext/kos-qliksense/QlikSenseVisualizationObject");

  /**
   * Property IRIs use the field name as the local name, including hasCalulationUsingMeasure, and
   * it is the string that lands in triples. Renaming a Java field leaves stored data alone.
   * Editing a string changes the term, and triples already written under the old IRI no longer
   * match it.
   */
  public static final Property containsField = createProperty("https://open-kos.org/ext/kos-qliksense/containsField");
  public static final Property containsQlikSenseResource = createProperty("https://open-kos.org/ext/kos-qliksense/containsQlikSenseResource");
  public static final Property containsSheet = createProperty("https://open-kos.org/ext/kos-qliksense/containsSheet");
  public static final Property containsSnapshot = createProperty("https://open-kos.org/ext/kos-qliksense/containsSnapshot");
  public static final Property containsVariable = createProperty("https://open-kos.org/ext/kos-qliksense/containsVariable");
  public static final Property hasCalulationUsingMeasure = createProperty("https://open-kos.org/ext/kos-qliksense/hasCalulationUsingMeasure");
  public static final Property hasCategorizationUsingDimension = createProperty("https://open-kos.org/ext/kos-qliksense/hasCategorizationUsingDimension");
  public static final Property hasCollectionType = createProperty("https://open-kos.org/ext/kos-qliksense/hasCollectionType");
  public static final Property hasDataConnection = createProperty("https://open-kos.org/ext/kos-qliksense/hasDataConnection");
  public static final Property hasDataConnectionType = createProperty("https://open-kos.org/ext/kos-qliksense/hasDataConnectionType");
  public static final Property hasDataSource = createProperty("https://open-kos.org/ext/kos-qliksense/hasDataSource");
  public static final Property hasGrouping = createProperty("https://open-kos.org/ext/kos-qliksense/hasGrouping");
  public static final Property hasNarration = createProperty("https://open-kos.org/ext/kos-qliksense/hasNarration");
  public static final Property hasSlideItem = createProperty("https://open-kos.org/ext/kos-qliksense/hasSlideItem");
  public static final Property hasVisualizationType = createProperty("https://open-kos.org/ext/kos-qliksense/hasVisualizationType");
  public static final Property isBookmarked = createProperty("https://open-kos.org/ext/kos-qliksense/isBookmarked");
  public static final Property isSnapshotOf = createProperty("https://open-kos.org/ext/kos-qliksense/isSnapshotOf");

  /**
   * Nothing in this class ties these properties to a datatype. The kind of literal or node written
   * with them is up to the caller.
   */
  public static final Property activeExpression = createProperty("https://open-kos.org/ext/kos-qliksense/activeExpression");
  public static final Property cardinal = createProperty("https://open-kos.org/ext/kos-qliksense/cardinal");
  public static final Property chartType = createProperty("https://open-kos.org/ext/kos-qliksense/chartType");
  public static final Property connectionString = createProperty("https://open-kos.org/ext/kos-qliksense/connectionString");
  public static final Property datasetType = createProperty("https://open-kos.org/ext/kos-qliksense/datasetType");
  public static final Property dimensionTags = createProperty("https://open-kos.org/ext/kos-qliksense/dimensionTags");
  public static final Property encrypted = createProperty("https://open-kos.org/ext/kos-qliksense/encrypted");
  public static final Property expressions = createProperty("https://open-kos.org/ext/kos-qliksense/expressions");
  public static final Property fieldTags = createProperty("https://open-kos.org/ext/kos-qliksense/fieldTags");
  public static final Property fileName = createProperty("https://open-kos.org/ext/kos-qliksense/fileName");
  public static final Property hasScript = createProperty("https://open-kos.org/ext/kos-qliksense/hasScript");
  public static final Property internalNumber = createProperty("https://open-kos.org/ext/kos-qliksense/internalNumber");
  public static final Property isAppPublished = createProperty("https://open-kos.org/ext/kos-qliksense/isAppPublished");
  public static final Property isAppReadonly = createProperty("https://open-kos.org/ext/kos-qliksense/isAppReadonly");
  public static final Property isBookmarkApproved = createProperty("https://open-kos.org/ext/kos-qliksense/isBookmarkApproved");
  public static final Property isBookmarkPublished = createProperty("https://open-kos.org/ext/kos-qliksense/isBookmarkPublished");
  public static final Property isDistinctOnly = createProperty("https://open-kos.org/ext/kos-qliksense/isDistinctOnly");
  public static final Property isHidden = createProperty("https://open-kos.org/ext/kos-qliksense/isHidden");
  public static final Property isLocked = createProperty("https://open-kos.org/ext/kos-qliksense/isLocked");
  public static final Property isNumeric = createProperty("https://open-kos.org/ext/kos-qliksense/isNumeric");
  public static final Property isScriptCreated = createProperty("https://open-kos.org/ext/kos-qliksense/isScriptCreated");
  public static final Property isSemantic = createProperty("https://open-kos.org/ext/kos-qliksense/isSemantic");
  public static final Property isSheetApproved = createProperty("https://open-kos.org/ext/kos-qliksense/isSheetApproved");
  public static final Property isSheetPublished = createProperty("https://open-kos.org/ext/kos-qliksense/isSheetPublished");
  public static final Property isStoryApproved = createProperty("https://open-kos.org/ext/kos-qliksense/isStoryApproved");
  public static final Property isStoryPublished = createProperty("https://open-kos.org/ext/kos-qliksense/isStoryPublished");
  public static final Property isSystem = createProperty("https://open-kos.org/ext/kos-qliksense/isSystem");
  public static final Property isVisualizationObjectApproved = createProperty("https://open-kos.org/ext/kos-qliksense/isVisualizationObjectApproved");
  public static final Property isVisualizationObjectPublished = createProperty("https://open-kos.org/ext/kos-qliksense/isVisualizationObjectPublished");
  public static final Property itemCount = createProperty("https://open-kos.org/ext/kos-qliksense/itemCount");
  public static final Property labelExpression = createProperty("https://open-kos.org/ext/kos-qliksense/labelExpression");
  public static final Property lastReloadTime = createProperty("https://open-kos.org/ext/kos-qliksense/lastReloadTime");
  public static final Property measureDefinition = createProperty("https://open-kos.org/ext/kos-qliksense/measureDefinition");
  public static final Property rank = createProperty("https://open-kos.org/ext/kos-qliksense/rank");
  public static final Property sheetPublishTime = createProperty("https://open-kos.org/ext/kos-qliksense/sheetPublishTime");
  public static final Property sheetThumbnail = createProperty("https://open-kos.org/ext/kos-qliksense/sheetThumbnail");
  public static final Property slideVisualization = createProperty("https://open-kos.org/ext/kos-qliksense/slideVisualization");
  public static final Property storyThumbnail = createProperty("https://open-kos.org/ext/kos-qliksense/storyThumbnail");
  public static final Property text = createProperty("https://open-kos.org/ext/kos-qliksense/text");
  public static final Property thumbnail = createProperty("https://open-kos.org/ext/kos-qliksense/thumbnail");
  public static final Property totalCount = createProperty("https://open-kos.org/ext/kos-qliksense/totalCount");
  public static final Property type = createProperty("https://open-kos.org/ext/kos-qliksense/type");
  public static final Property variableDefinition = createProperty("https://open-kos.org/ext/kos-qliksense/variableDefinition");

  /**
   * These are the individuals behind the three enums below. Each enum constant holds one of them,
   * so removing or renaming one here must be matched in its enum.
   */
  public static final Resource COLLECTION_TYPE_FAVORITE = createResource("https://open-kos.org/ext/kos-qliksense/COLLECTION_TYPE_FAVORITE");
  public static final Resource COLLECTION_TYPE_PRIVATE = createResource("https://open-kos.org/ext/kos-qliksense/COLLECTION_TYPE_PRIVATE");
  public static final Resource COLLECTION_TYPE_PUBLIC = createResource("https://open-kos.org/ext/kos-qliksense/COLLECTION_TYPE_PUBLIC");
  public static final Resource COLLECTION_TYPE_PUBLIC_GOVERNED = createResource("https://open-kos.org/ext/kos-qliksense/COLLECTION_TYPE_PUBLIC_GOVERNED");
  public static final Resource CUSTOM_CONNECTION = createResource("https://open-kos.org/ext/kos-qliksense/CUSTOM_CONNECTION");
  public static final Resource C_GROUPING = createResource("https://open-kos.org/ext/kos-qliksense/C_GROUPING");
  public static final Resource FOLDER_CONNECTION = createResource("https://open-kos.org/ext/kos-qliksense/FOLDER_CONNECTION");
  public static final Resource H_GROUPING = createResource("https://open-kos.org/ext/kos-qliksense/H_GROUPING");
  public static final Resource INTERNET_CONNECTION = createResource("https://open-kos.org/ext/kos-qliksense/INTERNET_CONNECTION");
  public static final Resource N_GROUPING = createResource("https://open-kos.org/ext/kos-qliksense/N_GROUPING");
  public static final Resource ODBC_CONNECTION = createResource("https://open-kos.org/ext/kos-qliksense/ODBC_CONNECTION");
  public static final Resource OLEDB_CONNECTION = createResource("https://open-kos.org/ext/kos-qliksense/OLEDB_CONNECTION");

  /**
   * Instantiates a stateful generator with the specified {@code model} and {@code iriBase}.
   *
   * @param model a model, not null
   * @param iriBase an IRI base, not null
   * @return the stateful generator, not null
   */
  public static StatefulGenerator statefulGenerator(Model model, String iriBase) {
    // Resources from this generator are built against the given model. The sink field stays null
    // and is never read.
    return new StatefulGenerator(model, iriBase);
  }

  /**
   * Instantiates a stateful generator with the specified {@code sink} and {@code iriBase}.
   *
   * @param sink a sink, not null
   * @param iriBase an IRI base, not null
   * @return the stateful generator, not null
   */
  public static StatefulGenerator statefulGenerator(TripleSink sink, String iriBase) {
    // The resulting generator never touches a model; every resource is built against the sink.
    return new StatefulGenerator(sink, iriBase);
  }

// CHECKSTYLE:OFF

  /**
   * Enumeration of the supported instances of the type `CollectionType`.
   */
  public static enum CollectionTypeEnum implements KosTermEnum
  {
    /**
     * Labels are lower-case while the term IRIs end in upper-case names. So
     * lookup("COLLECTION_TYPE_FAVORITE") returns null, and only "favorite" matches.
     */
    favorite("favorite", QlikSenseKosTerms.COLLECTION_TYPE_FAVORITE),
    /**
     * The label keeps its trailing underscore, so lookup("private") returns null and only
     * "private_" matches. The term is COLLECTION_TYPE_PRIVATE either way.
     */
    private_("private_", QlikSenseKosTerms.COLLECTION_TYPE_PRIVATE),
    /**
     * Likewise "public" finds nothing; the label is "public_". Exact matching keeps it apart from
     * "public_governed".
     */
    public_("public_", QlikSenseKosTerms.COLLECTION_TYPE_PUBLIC),
    public_governed("public_governed", QlikSenseKosTerms.COLLECTION_TYPE_PUBLIC_GOVERNED);
    // CHECKSTYLE:ON

    /**
     * Returns the type term for `CollectionType`.
     */
    public static final Resource TYPE_TERM = QlikSenseKosTerms.CollectionType;

    private final String label;
    private final Resource term;

    /**
     * Enum constants are built before the static TYPE_TERM is assigned, so this constructor must
     * not read TYPE_TERM. The outer terms it receives are already set. Building the constants
     * triggers the outer class's initializer, and that initializer never touches this enum.
     */
    private CollectionTypeEnum(String label, Resource term)
    {
      this.label = label;
      this.term = term;
    }

    /**
     * Returns the term for this instance.
     */
    public Resource getTerm()
    {
      // Returns the very instance held by the outer constant, so == against
      // QlikSenseKosTerms.COLLECTION_TYPE_FAVORITE and its siblings holds.
      return term;
    }

    /**
     * Gets the label for this instance.
     */
    @Override
    public String toString()
    {
      // lookup compares against this same label, so lookup(x.toString()) returns x for every
      // constant.
      return label;
    }

    /**
     * Lookup the {@link CollectionTypeEnum} instance by label.
     *
     * @param value the value to check for
     * @return the enum instance or null
     */
    public static CollectionTypeEnum lookup(Object value)
    {
      // String.valueOf turns null into the text "null", which matches no label, so a null argument
      // returns null instead of throwing. An enum constant can be passed as well, since toString
      // returns its label. Matching is exact and case-sensitive, and a fresh EnumSet is scanned on
      // every call. Labels are unique, so findFirst never has to choose between two matches.
      return EnumSet.allOf(CollectionTypeEnum.class).stream()
          .filter(v -> v.label.equals(String.valueOf(value))).findFirst().orElse(null);
    }
  }

  // CHECKSTYLE:OFF

  /**
   * Enumeration of the supported instances of the type `DataConnectionType`.
   */
  public static enum DataConnectionTypeEnum implements KosTermEnum
  {
    /**
     * Labels are lower-case versions of the term names. Matching is case-sensitive, so
     * lookup("ODBC_CONNECTION") returns null while "odbc_connection" finds odbc_connection.
     */
    custom_connection("custom_connection", QlikSenseKosTerms.CUSTOM_CONNECTION),
    folder_connection("folder_connection", QlikSenseKosTerms.FOLDER_CONNECTION),
    internet_connection("internet_connection", QlikSenseKosTerms.INTERNET_CONNECTION),
    odbc_connection("odbc_connection", QlikSenseKosTerms.ODBC_CONNECTION),
    oledb_connection("oledb_connection", QlikSenseKosTerms.OLEDB_CONNECTION);
    // CHECKSTYLE:ON

    /**
     * Returns the type term for `DataConnectionType`.
     */
    public static final Resource TYPE_TERM = QlikSenseKosTerms.DataConnectionType;

    private final String label;
    private final Resource term;

    private DataConnectionTypeEnum(String label, Resource term)
    {
      this.label = label;
      this.term = term;
    }

    /**
     * Returns the term for this instance.
     */
    public Resource getTerm()
    {
      return term;
    }

    /**
     * Gets the label for this instance.
     */
    @Override
    public String toString()
    {
      return label;
    }

    /**
     * Lookup the {@link DataConnectionTypeEnum} instance by label.
     *
     * @param value the value to check for
     * @return the enum instance or null
     */
    public static DataConnectionTypeEnum lookup(Object value)
    {
      // Same rules as CollectionTypeEnum.lookup: null and unknown labels give null, and the match
      // is case-sensitive.
      return EnumSet.allOf(DataConnectionTypeEnum.class).stream()
          .filter(v -> v.label.equals(String.valueOf(value))).findFirst().orElse(null);
    }
  }

  // CHECKSTYLE:OFF

  /**
   * Enumeration of the supported instances of the type `Grouping`.
   */
  public static enum GroupingEnum implements KosTermEnum
  {
    /**
     * Labels pair an upper-case letter with a lower-case suffix, as in "H_grouping", while the
     * term ends in H_GROUPING. lookup accepts only the label form.
     */
    C_grouping("C_grouping", QlikSenseKosTerms.C_GROUPING),
    H_grouping("H_grouping", QlikSenseKosTerms.H_GROUPING),
    N_grouping("N_grouping", QlikSenseKosTerms.N_GROUPING);
    // CHECKSTYLE:ON

    /**
     * Returns the type term for `Grouping`.
     */
    public static final Resource TYPE_TERM = QlikSenseKosTerms.Grouping;

    private final String label;
    private final Resource term;

    private GroupingEnum(String label, Resource term)
    {
      this.label = label;
      this.term = term;
    }

    /**
     * Returns the term for this instance.
     */
    public Resource getTerm()
    {
      return term;
    }

    /**
     * Gets the label for this instance.
     */
    @Override
    public String toString()
    {
      return label;
    }

    /**
     * Lookup the {@link GroupingEnum} instance by label.
     *
     * @param value the value to check for
     * @return the enum instance or null
     */
    public static GroupingEnum lookup(Object value)
    {
      // Null or an unknown label returns null, and "h_grouping" does not match "H_grouping".
      return EnumSet.allOf(GroupingEnum.class).stream()
          .filter(v -> v.label.equals(String.valueOf(value))).findFirst().orElse(null);
    }
  }

  // CHECKSTYLE:OFF

  /**
   * Generates resources and their IRIs into either a model or a triple sink.
   */
  public static class StatefulGenerator extends KosOntologyGeneratorBase
  {
    // CHECKSTYLE:ON

    private final Model model;
    /**
     * Through the shown constructors exactly one of model and sink is non-null. Which one is set
     * decides where every resource from this generator goes, for its whole lifetime. The
     * constructors are package-private, so other packages get an instance only through
     * statefulGenerator.
     */
    private final TripleSink sink;
    /**
     * Passed unchanged to coinIriFromHash or to the mint on every coining call. Nothing here
     * checks or normalizes it.
     */
    private final String iriBase;

    /**
     * Constructor.
     *
     * @param model a model, not null
     * @param iriBase an IRI base, not null
     */
    StatefulGenerator(Model model, String iriBase)
    {
      this.model = model;
      this.sink = null;
      this.iriBase = iriBase;
    }

    /**
     * Constructor.
     *
     * @param sink a sink, not null
     * @param iriBase an IRI base, not null
     */
    StatefulGenerator(TripleSink sink, String iriBase)
    {
      // With model null, every generate method takes the sink branch, so all resources from this
      // generator are built against the sink.
      this.model = null;
      this.sink = sink;
      this.iriBase = iriBase;
    }

    /**
     * Creates the IRI for a resource of type `QlikSenseApp`.
     *
     * @param parameters the mint parameters
     * @param mint the mint, not null
     * @return the IRI, not null
     */
    public String coinQlikSenseAppIri(QlikSenseAppIriParameters parameters, QlikSenseAppMint mint)
    {
      // The mint alone turns the parameters into an IRI. This class adds only iriBase and applies
      // no check to the result.
      return mint.coinIri(iriBase, parameters);
    }

    /**
     * Creates a resource of type `QlikSenseApp`.
     *
     * @param parameters the mint parameters
     * @param mint the mint, not null
     * @return the resource, not null
     */
    public QlikSenseApp generateQlikSenseApp(QlikSenseAppIriParameters parameters, QlikSenseAppMint mint)
    {
      // Only one branch runs, so the mint is asked for an IRI once per call. A model given at
      // construction always wins. The sink branch runs only when the model field is null, which is
      // how the sink constructor leaves it. Nothing is cached, so two calls with equal arguments
      // build two separate wrapper objects.
      return model != null
          ? new QlikSenseAppImpl(model, coinQlikSenseAppIri(parameters, mint))
          : new QlikSenseAppImpl(sink, coinQlikSenseAppIri(parameters, mint));
    }

    /**
     * Creates the IRI for a resource of type `QlikSenseApp`.
     *
     * @param context the context
     * @param subContext the subContext
     * @param tenantId the tenantId
     * @param objectId the objectId
     * @return the IRI, not null
     */
    public String coinQlikSenseAppIri(String context, String subContext, String tenantId, String objectId)
    {
      // The type name is passed twice: first as the leading label and again just before tenantId.
      // coinIriFromHash receives all values in this order. Every stored app IRI was coined from
      // this input, so keep the label text and the order in step with existing data. For example,
      // ("ctx", "sub", "t1", "app1") is passed on as iriBase, "qliksenseApp", "ctx", "sub",
      // "qliksenseApp", "t1", "app1".
      return coinIriFromHash(iriBase, "qliksenseApp", context, subContext, "qliksenseApp", tenantId, objectId);
    }

    /**
     * Creates a resource of type `QlikSenseApp`.
     *
     * @param context the context
     * @param subContext the subContext
     * @param tenantId the tenantId
     * @param objectId the objectId
     * @return the resource, not null
     */
    public QlikSenseApp generateQlikSenseApp(String context, String subContext, String tenantId, String objectId)
    {
      // As in the mint form, only the chosen branch coins the IRI, so coinIriFromHash runs once
      // per call.
      return model != null
          ? new QlikSenseAppImpl(model, coinQlikSenseAppIri(context, subContext, tenantId, objectId))
          : new QlikSenseAppImpl(sink, coinQlikSenseAppIri(context, subContext, tenantId, objectId));
    }

    /**
     * Creates the IRI for a resource of type `QlikSenseBookmark`.
     *
     * @param context the context
     * @param subContext the subContext
     * @param tenantId the tenantId
     * @param appId the appId
     * @param objectId the objectId
     * @return the IRI, not null
     */
    public String coinQlikSenseBookmarkIri(String context, String subContext, String tenantId, String appId, String objectId)
    {
      // Bookmarks have a five-value form, with appId between tenantId and objectId, and a
      // four-value form without it. Each gives coinIriFromHash a different input. Pick one form
      // per bookmark and keep to it wherever the same bookmark is minted again.
      return coinIriFromHash(iriBase, "qliksenseBookmark", context, subContext, "qliksenseBookmark", tenantId, appId, objectId);
    }

    /**
     * Creates a resource of type `QlikSenseBookmark`.
     *
     * @param context the context
     * @param subContext the subContext
     * @param tenantId the tenantId
     * @param appId the appId
     * @param objectId the objectId
     * @return the resource, not null
     */
    public QlikSenseBookmark generateQlikSenseBookmark(String context, String subContext, String tenantId, String appId, String objectId)
    {
      // Uses the form with appId, so the resource's IRI input holds appId as well as objectId.
      return model != null
          ? new QlikSenseBookmarkImpl(model, coinQlikSenseBookmarkIri(context, subContext, tenantId, appId, objectId))
          : new QlikSenseBookmarkImpl(sink, coinQlikSenseBookmarkIri(context, subContext, tenantId, appId, objectId));
    }

    /**
     * Creates the IRI for a resource of type `QlikSenseBookmark`.
     *
     * @param parameters the mint parameters
     * @param mint the mint, not null
     * @return the IRI, not null
     */
    public String coinQlikSenseBookmarkIri(QlikSenseBookmarkIriParameters parameters, QlikSenseBookmarkMint mint)
    {
      // A mint-based bookmark IRI comes from the mint alone and need not match either string-based
      // form.
      return mint.coinIri(iriBase, parameters);
    }

    /**
     * Creates a resource of type `QlikSenseBookmark`.
     *
     * @param parameters the mint parameters
     * @param mint the mint, not null
     * @return the resource, not null
     */
    public QlikSenseBookmark generateQlikSenseBookmark(QlikSenseBookmarkIriParameters parameters, QlikSenseBookmarkMint mint)
    {
      // The mint is consulted inside whichever branch runs, so a mint that throws leaves no
      // resource behind.
      return model != null
          ? new QlikSenseBookmarkImpl(model, coinQlikSenseBookmarkIri(parameters, mint))
          : new QlikSenseBookmarkImpl(sink, coinQlikSenseBookmarkIri(parameters, mint));
    }

    /**
     * Creates the IRI for a resource of type `QlikSenseBookmark`.
     *
     * @param context the context
     * @param subContext the subContext
     * @param tenantId the tenantId
     * @param objectId the objectId
     * @return the IRI, not null
     */
    public String coinQlikSenseBookmarkIri(String context, String subContext, String tenantId, String objectId)
    {
      // Same labels as the form with appId, but one value fewer. Keep to a single form per
      // bookmark, as noted on that overload.
      return coinIriFromHash(iriBase, "qliksenseBookmark", context, subContext, "qliksenseBookmark", tenantId, objectId);
    }

    /**
     * Creates a resource of type `QlikSenseBookmark`.
     *
     * @param context the context
     * @param subContext the subContext
     * @param tenantId the tenantId
     * @param objectId the objectId
     * @return the resource, not null
     */
    public QlikSenseBookmark generateQlikSenseBookmark(String context, String subContext, String tenantId, String objectId)
    {
      return model != null
          ? new QlikSenseBookmarkImpl(model, coinQlikSenseBookmarkIri(context, subContext, tenantId, objectId))
          : new QlikSenseBookmarkImpl(sink, coinQlikSenseBookmarkIri(context, subContext, tenantId, objectId));
    }

    /**
     * Creates the IRI for a resource of type `QlikSenseCollection`.
     *
     * @param parameters the mint parameters
     * @param mint the mint, not null
     * @return the IRI, not null
     */
    public String coinQlikSenseCollectionIri(QlikSenseCollectionIriParameters parameters, QlikSenseCollectionMint mint)
    {
      return mint.coinIri(iriBase, parameters);
    }

    /**
     * Creates a resource of type `QlikSenseCollection`.
     *
     * @param parameters the mint parameters
     * @param mint the mint, not null
     * @return the resource, not null
     */
    public QlikSenseCollection generateQlikSenseCollection(QlikSenseCollectionIriParameters parameters, QlikSenseCollectionMint mint)
    {
      return model != null
          ? new QlikSenseCollectionImpl(model, coinQlikSenseCollectionIri(parameters, mint))
          : new QlikSenseCollectionImpl(sink, coinQlikSenseCollectionIri(parameters, mint));
    }

    /**
     * Creates the IRI for a resource of type `QlikSenseCollection`.
     *
     * @param context the context
     * @param subContext the subContext
     * @param tenantId the tenantId
     * @param objectId the objectId
     * @return the IRI, not null
     */
    public String coinQlikSenseCollectionIri(String context, String subContext, String tenantId, String objectId)
    {
      // Collections have only the four-value string form, with no appId slot.
      return coinIriFromHash(iriBase, "qliksenseCollection", context, subContext, "qliksenseCollection", tenantId, objectId);
    }

    /**
     * Creates a resource of type `QlikSenseCollection`.
     *
     * @param context the context
     * @param subContext the subContext
     * @param tenantId the tenantId
     * @param objectId the objectId
     * @return the resource, not null
     */
    public QlikSenseCollection generateQlikSenseCollection(String context, String subContext, String tenantId, String objectId)
    {
      return model != null
          ? new QlikSenseCollectionImpl(model, coinQlikSenseCollectionIri(context, subContext, tenantId, objectId))
          : new QlikSenseCollectionImpl(sink, coinQlikSenseCollectionIri(context, subContext, tenantId, objectId));
    }

    /**
     * Creates the IRI for a resource of type `QlikSenseDataConnection`.
     *
     * @param parameters the mint parameters
     * @param mint the mint, not null
     * @return the IRI, not null
     */
    public String coinQlikSenseDataConnectionIri(QlikSenseDataConnectionIriParameters parameters, QlikSenseDataConnectionMint mint)
    {
      return mint.coinIri(iriBase, parameters);
    }

    /**
     * Creates a resource of type `QlikSenseDataConnection`.
     *
     * @param parameters the mint parameters
     * @param mint the mint, not null
     * @return the resource, not null
     */
    public QlikSenseDataConnection generateQlikSenseDataConnection(QlikSenseDataConnectionIriParameters parameters, QlikSenseDataConnectionMint mint)
    {
      return model != null
          ? new QlikSenseDataConnectionImpl(model, coinQlikSenseDataConnectionIri(parameters, mint))
          : new QlikSenseDataConnectionImpl(sink, coinQlikSenseDataConnectionIri(parameters, mint));
    }

    /**
     * Creates the IRI for a resource of type `QlikSenseDataConnection`.
     *
     * @param context the context
     * @param subContext the subContext
     * @param tenantId the tenantId
     * @param objectId the objectId
     * @return the IRI, not null
     */
    public String coinQlikSenseDataConnectionIri(String context, String subContext, String tenantId, String objectId)
    {
      // Data connections also have no form with appId.
      return coinIriFromHash(iriBase, "qliksenseDataConnection", context, subContext, "qliksenseDataConnection", tenantId, objectId);
    }

    /**
     * Creates a resource of type `QlikSenseDataConnection`.
     *
     * @param context the context
     * @param subContext the subContext
     * @param tenantId the tenantId
     * @param objectId the objectId
     * @return the resource, not null
     */
    public QlikSenseDataConnection generateQlikSenseDataConnection(String context, String subContext, String tenantId, String objectId)
    {
      return model != null
          ? new QlikSenseDataConnectionImpl(model, coinQlikSenseDataConnectionIri(context, subContext, tenantId, objectId))
          : new QlikSenseDataConnectionImpl(sink, coinQlikSenseDataConnectionIri(context, subContext, tenantId, objectId));
    }

    /**
     * Creates the IRI for a resource of type `QlikSenseDataset`.
     *
     * @param parameters the mint parameters
     * @param mint the mint, not null
     * @return the IRI, not null
     */
    public String coinQlikSenseDatasetIri(QlikSenseDatasetIriParameters parameters, QlikSenseDatasetMint mint)
    {
      return mint.coinIri(iriBase, parameters);
    }

    /**
     * Creates a resource of type `QlikSenseDataset`.
     *
     * @param parameters the mint parameters
     * @param mint the mint, not null
     * @return the resource, not null
     */
    public QlikSenseDataset generateQlikSenseDataset(QlikSenseDatasetIriParameters parameters, QlikSenseDatasetMint mint)
    {
      return model != null
          ? new QlikSenseDatasetImpl(model, coinQlikSenseDatasetIri(parameters, mint))
          : new QlikSenseDatasetImpl(sink, coinQlikSenseDatasetIri(parameters, mint));
    }

    /**
     * Creates the IRI for a resource of type `QlikSenseDataset`.
     *
     * @param context the context
     * @param subContext the subContext
     * @param tenantId the tenantId
     * @param objectId the objectId
     * @return the IRI, not null
     */
    public String coinQlikSenseDatasetIri(String context, String subContext, String tenantId, String objectId)
    {
      // Datasets likewise take no appId; the input is tenantId and objectId after the labels.
      return coinIriFromHash(iriBase, "qliksenseDataset", context, subContext, "qliksenseDataset", tenantId, objectId);
    }

    /**
     * Creates a resource of type `QlikSenseDataset`.
     *
     * @param context the context
     * @param subContext the subContext
     * @param tenantId the tenantId
     * @param objectId the objectId
     * @return the resource, not null
     */
    public QlikSenseDataset generateQlikSenseDataset(String context, String subContext, String tenantId, String objectId)
    {
      return model != null
          ? new QlikSenseDatasetImpl(model, coinQlikSenseDatasetIri(context, subContext, tenantId, objectId))
          : new QlikSenseDatasetImpl(sink, coinQlikSenseDatasetIri(context, subContext, tenantId, objectId));
    }

    /**
     * Creates the IRI for a resource of type `QlikSenseDimension`.
     *
     * @param context the context
     * @param subContext the subContext
     * @param tenantId the tenantId
     * @param appId the appId
     * @param objectId the objectId
     * @return the IRI, not null
     */
    public String coinQlikSenseDimensionIri(String context, String subContext, String tenantId, String appId, String objectId)
    {
      // appId sits between tenantId and objectId here. Bookmarks, measures, sheets, slides,
      // stories, variables and visualizations use the same layout.
      return coinIriFromHash(iriBase, "qliksenseDimension", context, subContext, "qliksenseDimension", tenantId, appId, objectId);
    }

    /**
     * Creates a resource of type `QlikSenseDimension`.
     *
     * @param context the context
     * @param subContext the subContext
     * @param tenantId the tenantId
     * @param appId the appId
     * @param objectId the objectId
     * @return the resource, not null
     */
    public QlikSenseDimension generateQlikSenseDimension(String context, String subContext, String tenantId, String appId, String objectId)
    {
      return model != null
          ? new QlikSenseDimensionImpl(model, coinQlikSenseDimensionIri(context, subContext, tenantId, appId, objectId))
          : new QlikSenseDimensionImpl(sink, coinQlikSenseDimensionIri(context, subContext, tenantId, appId, objectId));
    }

    /**
     * Creates the IRI for a resource of type `QlikSenseDimension`.
     *
     * @param parameters the mint parameters
     * @param mint the mint, not null
     * @return the IRI, not null
     */
    public String coinQlikSenseDimensionIri(QlikSenseDimensionIriParameters parameters, QlikSenseDimensionMint mint)
    {
      return mint.coinIri(iriBase, parameters);
    }

    /**
     * Creates a resource of type `QlikSenseDimension`.
     *
     * @param parameters the mint parameters
     * @param mint the mint, not null
     * @return the resource, not null
     */
    public QlikSenseDimension generateQlikSenseDimension(QlikSenseDimensionIriParameters parameters, QlikSenseDimensionMint mint)
    {
      return model != null
          ? new QlikSenseDimensionImpl(model, coinQlikSenseDimensionIri(parameters, mint))
          : new QlikSenseDimensionImpl(sink, coinQlikSenseDimensionIri(parameters, mint));
    }

    /**
     * Creates the IRI for a resource of type `QlikSenseDimension`.
     *
     * @param context the context
     * @param subContext the subContext
     * @param tenantId the tenantId
     * @param objectId the objectId
     * @return the IRI, not null
     */
    public String coinQlikSenseDimensionIri(String context, String subContext, String tenantId, String objectId)
    {
      // Four-value dimension form. Its input differs from the form with appId, so keep to one form
      // per dimension.
      return coinIriFromHash(iriBase, "qliksenseDimension", context, subContext, "qliksenseDimension", tenantId, objectId);
    }

    /**
     * Creates a resource of type `QlikSenseDimension`.
     *
     * @param context the context
     * @param subContext the subContext
     * @param tenantId the tenantId
     * @param objectId the objectId
     * @return the resource, not null
     */
    public QlikSenseDimension generateQlikSenseDimension(String context, String subContext, String tenantId, String objectId)
    {
      return model != null
          ? new QlikSenseDimensionImpl(model, coinQlikSenseDimensionIri(context, subContext, tenantId, objectId))
          : new QlikSenseDimensionImpl(sink, coinQlikSenseDimensionIri(context, subContext, tenantId, objectId));
    }

    /**
     * Creates the IRI for a resource of type `QlikSenseField`.
     *
     * @param context the context
     * @param subContext the subContext
     * @param tenantId the tenantId
     * @param appId the appId
     * @param name the name
     * @return the IRI, not null
     */
    public String coinQlikSenseFieldIri(String context, String subContext, String tenantId, String appId, String name)
    {
      // Fields take the field name in the last slot rather than an object id. With ("c", "s", "t",
      // "a1", "Year") the call passes iriBase, "qliksenseField", "c", "s", "qliksenseField", "t",
      // "a1", "Year".
      return coinIriFromHash(iriBase, "qliksenseField", context, subContext, "qliksenseField", tenantId, appId, name);
    }

    /**
     * Creates a resource of type `QlikSenseField`.
     *
     * @param context the context
     * @param subContext the subContext
     * @param tenantId the tenantId
     * @param appId the appId
     * @param name the name
     * @return the resource, not null
     */
    public QlikSenseField generateQlikSenseField(String context, String subContext, String tenantId, String appId, String name)
    {
      // The IRI input is built from the name, so two fields with the same name under the same
      // context, subContext, tenant and app give identical input.
      return model != null
          ? new QlikSenseFieldImpl(model, coinQlikSenseFieldIri(context, subContext, tenantId, appId, name))
          : new QlikSenseFieldImpl(sink, coinQlikSenseFieldIri(context, subContext, tenantId, appId, name));
    }

    /**
     * Creates the IRI for a resource of type `QlikSenseField`.
     *
     * @param parameters the mint parameters
     * @param mint the mint, not null
     * @return the IRI, not null
     */
    public String coinQlikSenseFieldIri(QlikSenseFieldIriParameters parameters, QlikSenseFieldMint mint)
    {
      return mint.coinIri(iriBase, parameters);
    }

    /**
     * Creates a resource of type `QlikSenseField`.
     *
     * @param parameters the mint parameters
     * @param mint the mint, not null
     * @return the resource, not null
     */
    public QlikSenseField generateQlikSenseField(QlikSenseFieldIriParameters parameters, QlikSenseFieldMint mint)
    {
      return model != null
          ? new QlikSenseFieldImpl(model, coinQlikSenseFieldIri(parameters, mint))
          : new QlikSenseFieldImpl(sink, coinQlikSenseFieldIri(parameters, mint));
    }

    /**
     * Creates the IRI for a resource of type `QlikSenseField`.
     *
     * @param context the context
     * @param subContext the subContext
     * @param tenantId the tenantId
     * @param objectId the objectId
     * @return the IRI, not null
     */
    public String coinQlikSenseFieldIri(String context, String subContext, String tenantId, String objectId)
    {
      // In this shorter field form objectId sits right after tenantId, where the five-value form
      // puts appId. Every parameter is a string, so passing an app id here by mistake gives no
      // compile error.
      return coinIriFromHash(iriBase, "qliksenseField", context, subContext, "qliksenseField", tenantId, objectId);
    }

    /**
     * Creates a resource of type `QlikSenseField`.
     *
     * @param context the context
     * @param subContext the subContext
     * @param tenantId the tenantId
     * @param objectId the objectId
     * @return the resource, not null
     */
    public QlikSenseField generateQlikSenseField(String context, String subContext, String tenantId, String objectId)
    {
      return model != null
          ? new QlikSenseFieldImpl(model, coinQlikSenseFieldIri(context, subContext, tenantId, objectId))
          : new QlikSenseFieldImpl(sink, coinQlikSenseFieldIri(context, subContext, tenantId, objectId));
    }

    /**
     * Creates the IRI for a resource of type `QlikSenseMeasure`.
     *
     * @param context the context
     * @param subContext the subContext
     * @param tenantId the tenantId
     * @param appId the appId
     * @param objectId the objectId
     * @return the IRI, not null
     */
    public String coinQlikSenseMeasureIri(String context, String subContext, String tenantId, String appId, String objectId)
    {
      // Same layout as for dimensions: label, context, subContext, label again, tenantId, appId,
      // objectId.
      return coinIriFromHash(iriBase, "qliksenseMeasure", context, subContext, "qliksenseMeasure", tenantId, appId, objectId);
    }

    /**
     * Creates a resource of type `QlikSenseMeasure`.
     *
     * @param context the context
     * @param subContext the subContext
     * @param tenantId the tenantId
     * @param appId the appId
     * @param objectId the objectId
     * @return the resource, not null
     */
    public QlikSenseMeasure generateQlikSenseMeasure(String context, String subContext, String tenantId, String appId, String objectId)
    {
      return model != null
          ? new QlikSenseMeasureImpl(model, coinQlikSenseMeasureIri(context, subContext, tenantId, appId, objectId))
          : new QlikSenseMeasureImpl(sink, coinQlikSenseMeasureIri(context, subContext, tenantId, appId, objectId));
    }

    /**
     * Creates the IRI for a resource of type `QlikSenseMeasure`.
     *
     * @param parameters the mint parameters
     * @param mint the mint, not null
     * @return the IRI, not null
     */
    public String coinQlikSenseMeasureIri(QlikSenseMeasureIriParameters parameters, QlikSenseMeasureMint mint)
    {
      return mint.coinIri(iriBase, parameters);
    }

    /**
     * Creates a resource of type `QlikSenseMeasure`.
     *
     * @param parameters the mint parameters
     * @param mint the mint, not null
     * @return the resource, not null
     */
    public QlikSenseMeasure generateQlikSenseMeasure(QlikSenseMeasureIriParameters parameters, QlikSenseMeasureMint mint)
    {
      return model != null
          ? new QlikSenseMeasureImpl(model, coinQlikSenseMeasureIri(parameters, mint))
          : new QlikSenseMeasureImpl(sink, coinQlikSenseMeasureIri(parameters, mint));
    }

    /**
     * Creates the IRI for a resource of type `QlikSenseMeasure`.
     *
     * @param context the context
     * @param subContext the subContext
     * @param tenantId the tenantId
     * @param objectId the objectId
     * @return the IRI, not null
     */
    public String coinQlikSenseMeasureIri(String context, String subContext, String tenantId, String objectId)
    {
      // Four-value measure form, without appId.
      return coinIriFromHash(iriBase, "qliksenseMeasure", context, subContext, "qliksenseMeasure", tenantId, objectId);
    }

    /**
     * Creates a resource of type `QlikSenseMeasure`.
     *
     * @param context the context
     * @param subContext the subContext
     * @param tenantId the tenantId
     * @param objectId the objectId
     * @return the resource, not null
     */
    public QlikSenseMeasure generateQlikSenseMeasure(String context, String subContext, String tenantId, String objectId)
    {
      return model != null
          ? new QlikSenseMeasureImpl(model, coinQlikSenseMeasureIri(context, subContext, tenantId, objectId))
          : new QlikSenseMeasureImpl(sink, coinQlikSenseMeasureIri(context, subContext, tenantId, objectId));
    }

    /**
     * Creates the IRI for a resource of type `QlikSenseSheet`.
     *
     * @param context the context
     * @param subContext the subContext
     * @param tenantId the tenantId
     * @param appId the appId
     * @param objectId the objectId
     * @return the IRI, not null
     */
    public String coinQlikSenseSheetIri(String context, String subContext, String tenantId, String appId, String objectId)
    {
      // With ("c", "s", "t", "a1", "sh1") the call passes iriBase, "qliksenseSheet", "c", "s",
      // "qliksenseSheet", "t", "a1", "sh1".
      return coinIriFromHash(iriBase, "qliksenseSheet", context, subContext, "qliksenseSheet", tenantId, appId, objectId);
    }

    /**
     * Creates a resource of type `QlikSenseSheet`.
     *
     * @param context the context
     * @param subContext the subContext
     * @param tenantId the tenantId
     * @param appId the appId
     * @param objectId the objectId
     * @return the resource, not null
     */
    public QlikSenseSheet generateQlikSenseSheet(String context, String subContext, String tenantId, String appId, String objectId)
    {
      return model != null
          ? new QlikSenseSheetImpl(model, coinQlikSenseSheetIri(context, subContext, tenantId, appId, objectId))
          : new QlikSenseSheetImpl(sink, coinQlikSenseSheetIri(context, subContext, tenantId, appId, objectId));
    }

    /**
     * Creates the IRI for a resource of type `QlikSenseSheet`.
     *
     * @param parameters the mint parameters
     * @param mint the mint, not null
     * @return the IRI, not null
     */
    public String coinQlikSenseSheetIri(QlikSenseSheetIriParameters parameters, QlikSenseSheetMint mint)
    {
      return mint.coinIri(iriBase, parameters);
    }

    /**
     * Creates a resource of type `QlikSenseSheet`.
     *
     * @param parameters the mint parameters
     * @param mint the mint, not null
     * @return the resource, not null
     */
    public QlikSenseSheet generateQlikSenseSheet(QlikSenseSheetIriParameters parameters, QlikSenseSheetMint mint)
    {
      return model != null
          ? new QlikSenseSheetImpl(model, coinQlikSenseSheetIri(parameters, mint))
          : new QlikSenseSheetImpl(sink, coinQlikSenseSheetIri(parameters, mint));
    }

    /**
     * Creates the IRI for a resource of type `QlikSenseSheet`.
     *
     * @param context the context
     * @param subContext the subContext
     * @param tenantId the tenantId
     * @param objectId the objectId
     * @return the IRI, not null
     */
    public String coinQlikSenseSheetIri(String context, String subContext, String tenantId, String objectId)
    {
      // Four-value sheet form, without appId.
      return coinIriFromHash(iriBase, "qliksenseSheet", context, subContext, "qliksenseSheet", tenantId, objectId);
    }

    /**
     * Creates a resource of type `QlikSenseSheet`.
     *
     * @param context the context
     * @param subContext the subContext
     * @param tenantId the tenantId
     * @param objectId the objectId
     * @return the resource, not null
     */
    public QlikSenseSheet generateQlikSenseSheet(String context, String subContext, String tenantId, String objectId)
    {
      return model != null
          ? new QlikSenseSheetImpl(model, coinQlikSenseSheetIri(context, subContext, tenantId, objectId))
          : new QlikSenseSheetImpl(sink, coinQlikSenseSheetIri(context, subContext, tenantId, objectId));
    }

    /**
     * Creates the IRI for a resource of type `QlikSenseSlide`.
     *
     * @param context the context
     * @param subContext the subContext
     * @param tenantId the tenantId
     * @param appId the appId
     * @param objectId the objectId
     * @return the IRI, not null
     */
    public String coinQlikSenseSlideIri(String context, String subContext, String tenantId, String appId, String objectId)
    {
      // Slides carry appId but not the story they belong to; only tenantId, appId and objectId
      // follow the labels.
      return coinIriFromHash(iriBase, "qliksenseSlide", context, subContext, "qliksenseSlide", tenantId, appId, objectId);
    }

    /**
     * Creates a resource of type `QlikSenseSlide`.
     *
     * @param context the context
     * @param subContext the subContext
     * @param tenantId the tenantId
     * @param appId the appId
     * @param objectId the objectId
     * @return the resource, not null
     */
    public QlikSenseSlide generateQlikSenseSlide(String context, String subContext, String tenantId, String appId, String objectId)
    {
      return model != null
          ? new QlikSenseSlideImpl(model, coinQlikSenseSlideIri(context, subContext, tenantId, appId, objectId))
          : new QlikSenseSlideImpl(sink, coinQlikSenseSlideIri(context, subContext, tenantId, appId, objectId));
    }

    /**
     * Creates the IRI for a resource of type `QlikSenseSlide`.
     *
     * @param parameters the mint parameters
     * @param mint the mint, not null
     * @return the IRI, not null
     */
    public String coinQlikSenseSlideIri(QlikSenseSlideIriParameters parameters, QlikSenseSlideMint mint)
    {
      return mint.coinIri(iriBase, parameters);
    }

    /**
     * Creates a resource of type `QlikSenseSlide`.
     *
     * @param parameters the mint parameters
     * @param mint the mint, not null
     * @return the resource, not null
     */
    public QlikSenseSlide generateQlikSenseSlide(QlikSenseSlideIriParameters parameters, QlikSenseSlideMint mint)
    {
      return model != null
          ? new QlikSenseSlideImpl(model, coinQlikSenseSlideIri(parameters, mint))
          : new QlikSenseSlideImpl(sink, coinQlikSenseSlideIri(parameters, mint));
    }

    /**
     * Creates the IRI for a resource of type `QlikSenseSlide`.
     *
     * @param context the context
     * @param subContext the subContext
     * @param tenantId the tenantId
     * @param objectId the objectId
     * @return the IRI, not null
     */
    public String coinQlikSenseSlideIri(String context, String subContext, String tenantId, String objectId)
    {
      return coinIriFromHash(iriBase, "qliksenseSlide", context, subContext, "qliksenseSlide", tenantId, objectId);
    }

    /**
     * Creates a resource of type `QlikSenseSlide`.
     *
     * @param context the context
     * @param subContext the subContext
     * @param tenantId the tenantId
     * @param objectId the objectId
     * @return the resource, not null
     */
    public QlikSenseSlide generateQlikSenseSlide(String context, String subContext, String tenantId, String objectId)
    {
      return model != null
          ? new QlikSenseSlideImpl(model, coinQlikSenseSlideIri(context, subContext, tenantId, objectId))
          : new QlikSenseSlideImpl(sink, coinQlikSenseSlideIri(context, subContext, tenantId, objectId));
    }

    /**
     * Creates the IRI for a resource of type `QlikSenseSlideItem`.
     *
     * @param context the context
     * @param subContext the subContext
     * @param tenantId the tenantId
     * @param appId the appId
     * @param slideId the slideId
     * @param objectId the objectId
     * @return the IRI, not null
     */
    public String coinQlikSenseSlideItemIri(String context, String subContext, String tenantId, String appId, String slideId, String objectId)
    {
      // Slide items are the only type with a six-value form: appId and then slideId come between
      // tenantId and objectId. All parameters are strings, so swapping appId and slideId still
      // compiles but hands coinIriFromHash a different input.
      return coinIriFromHash(iriBase, "qliksenseSlideItem", context, subContext, "qliksenseSlideItem", tenantId, appId, slideId, objectId);
    }

    /**
     * Creates a resource of type `QlikSenseSlideItem`.
     *
     * @param context the context
     * @param subContext the subContext
     * @param tenantId the tenantId
     * @param appId the appId
     * @param slideId the slideId
     * @param objectId the objectId
     * @return the resource, not null
     */
    public QlikSenseSlideItem generateQlikSenseSlideItem(String context, String subContext, String tenantId, String appId, String slideId, String objectId)
    {
      // Both appId and slideId go into the IRI input, so the same objectId under two slides gives
      // two different inputs.
      return model != null
          ? new QlikSenseSlideItemImpl(model, coinQlikSenseSlideItemIri(context, subContext, tenantId, appId, slideId, objectId))
          : new QlikSenseSlideItemImpl(sink, coinQlikSenseSlideItemIri(context, subContext, tenantId, appId, slideId, objectId));
    }

    /**
     * Creates the IRI for a resource of type `QlikSenseSlideItem`.
     *
     * @param parameters the mint parameters
     * @param mint the mint, not null
     * @return the IRI, not null
     */
    public String coinQlikSenseSlideItemIri(QlikSenseSlideItemIriParameters parameters, QlikSenseSlideItemMint mint)
    {
      return mint.coinIri(iriBase, parameters);
    }

    /**
     * Creates a resource of type `QlikSenseSlideItem`.
     *
     * @param parameters the mint parameters
     * @param mint the mint, not null
     * @return the resource, not null
     */
    public QlikSenseSlideItem generateQlikSenseSlideItem(QlikSenseSlideItemIriParameters parameters, QlikSenseSlideItemMint mint)
    {
      return model != null
          ? new QlikSenseSlideItemImpl(model, coinQlikSenseSlideItemIri(parameters, mint))
          : new QlikSenseSlideItemImpl(sink, coinQlikSenseSlideItemIri(parameters, mint));
    }

    /**
     * Creates the IRI for a resource of type `QlikSenseSlideItem`.
     *
     * @param context the context
     * @param subContext the subContext
     * @param tenantId the tenantId
     * @param objectId the objectId
     * @return the IRI, not null
     */
    public String coinQlikSenseSlideItemIri(String context, String subContext, String tenantId, String objectId)
    {
      // This form drops both appId and slideId, leaving only tenantId and objectId after the
      // labels.
      return coinIriFromHash(iriBase, "qliksenseSlideItem", context, subContext, "qliksenseSlideItem", tenantId, objectId);
    }

    /**
     * Creates a resource of type `QlikSenseSlideItem`.
     *
     * @param context the context
     * @param subContext the subContext
     * @param tenantId the tenantId
     * @param objectId the objectId
     * @return the resource, not null
     */
    public QlikSenseSlideItem generateQlikSenseSlideItem(String context, String subContext, String tenantId, String objectId)
    {
      return model != null
          ? new QlikSenseSlideItemImpl(model, coinQlikSenseSlideItemIri(context, subContext, tenantId, objectId))
          : new QlikSenseSlideItemImpl(sink, coinQlikSenseSlideItemIri(context, subContext, tenantId, objectId));
    }

    /**
     * Creates the IRI for a resource of type `QlikSenseStory`.
     *
     * @param context the context
     * @param subContext the subContext
     * @param tenantId the tenantId
     * @param appId the appId
     * @param objectId the objectId
     * @return the IRI, not null
     */
    public String coinQlikSenseStoryIri(String context, String subContext, String tenantId, String appId, String objectId)
    {
      // Same appId layout as the other app-scoped types.
      return coinIriFromHash(iriBase, "qliksenseStory", context, subContext, "qliksenseStory", tenantId, appId, objectId);
    }

    /**
     * Creates a resource of type `QlikSenseStory`.
     *
     * @param context the context
     * @param subContext the subContext
     * @param tenantId the tenantId
     * @param appId the appId
     * @param objectId the objectId
     * @return the resource, not null
     */
    public QlikSenseStory generateQlikSenseStory(String context, String subContext, String tenantId, String appId, String objectId)
    {
      return model != null
          ? new QlikSenseStoryImpl(model, coinQlikSenseStoryIri(context, subContext, tenantId, appId, objectId))
          : new QlikSenseStoryImpl(sink, coinQlikSenseStoryIri(context, subContext, tenantId, appId, objectId));
    }

    /**
     * Creates the IRI for a resource of type `QlikSenseStory`.
     *
     * @param parameters the mint parameters
     * @param mint the mint, not null
     * @return the IRI, not null
     */
    public String coinQlikSenseStoryIri(QlikSenseStoryIriParameters parameters, QlikSenseStoryMint mint)
    {
      return mint.coinIri(iriBase, parameters);
    }

    /**
     * Creates a resource of type `QlikSenseStory`.
     *
     * @param parameters the mint parameters
     * @param mint the mint, not null
     * @return the resource, not null
     */
    public QlikSenseStory generateQlikSenseStory(QlikSenseStoryIriParameters parameters, QlikSenseStoryMint mint)
    {
      return model != null
          ? new QlikSenseStoryImpl(model, coinQlikSenseStoryIri(parameters, mint))
          : new QlikSenseStoryImpl(sink, coinQlikSenseStoryIri(parameters, mint));
    }

    /**
     * Creates the IRI for a resource of type `QlikSenseStory`.
     *
     * @param context the context
     * @param subContext the subContext
     * @param tenantId the tenantId
     * @param objectId the objectId
     * @return the IRI, not null
     */
    public String coinQlikSenseStoryIri(String context, String subContext, String tenantId, String objectId)
    {
      return coinIriFromHash(iriBase, "qliksenseStory", context, subContext, "qliksenseStory", tenantId, objectId);
    }

    /**
     * Creates a resource of type `QlikSenseStory`.
     *
     * @param context the context
     * @param subContext the subContext
     * @param tenantId the tenantId
     * @param objectId the objectId
     * @return the resource, not null
     */
    public QlikSenseStory generateQlikSenseStory(String context, String subContext, String tenantId, String objectId)
    {
      return model != null
          ? new QlikSenseStoryImpl(model, coinQlikSenseStoryIri(context, subContext, tenantId, objectId))
          : new QlikSenseStoryImpl(sink, coinQlikSenseStoryIri(context, subContext, tenantId, objectId));
    }

    /**
     * Creates the IRI for a resource of type `QlikSenseVariable`.
     *
     * @param context the context
     * @param subContext the subContext
     * @param tenantId the tenantId
     * @param appId the appId
     * @param objectId the objectId
     * @return the IRI, not null
     */
    public String coinQlikSenseVariableIri(String context, String subContext, String tenantId, String appId, String objectId)
    {
      // Variables follow the same appId layout.
      return coinIriFromHash(iriBase, "qliksenseVariable", context, subContext, "qliksenseVariable", tenantId, appId, objectId);
    }

    /**
     * Creates a resource of type `QlikSenseVariable`.
     *
     * @param context the context
     * @param subContext the subContext
     * @param tenantId the tenantId
     * @param appId the appId
     * @param objectId the objectId
     * @return the resource, not null
     */
    public QlikSenseVariable generateQlikSenseVariable(String context, String subContext, String tenantId, String appId, String objectId)
    {
      return model != null
          ? new QlikSenseVariableImpl(model, coinQlikSenseVariableIri(context, subContext, tenantId, appId, objectId))
          : new QlikSenseVariableImpl(sink, coinQlikSenseVariableIri(context, subContext, tenantId, appId, objectId));
    }

    /**
     * Creates the IRI for a resource of type `QlikSenseVariable`.
     *
     * @param parameters the mint parameters
     * @param mint the mint, not null
     * @return the IRI, not null
     */
    public String coinQlikSenseVariableIri(QlikSenseVariableIriParameters parameters, QlikSenseVariableMint mint)
    {
      return mint.coinIri(iriBase, parameters);
    }

    /**
     * Creates a resource of type `QlikSenseVariable`.
     *
     * @param parameters the mint parameters
     * @param mint the mint, not null
     * @return the resource, not null
     */
    public QlikSenseVariable generateQlikSenseVariable(QlikSenseVariableIriParameters parameters, QlikSenseVariableMint mint)
    {
      return model != null
          ? new QlikSenseVariableImpl(model, coinQlikSenseVariableIri(parameters, mint))
          : new QlikSenseVariableImpl(sink, coinQlikSenseVariableIri(parameters, mint));
    }

    /**
     * Creates the IRI for a resource of type `QlikSenseVariable`.
     *
     * @param context the context
     * @param subContext the subContext
     * @param tenantId the tenantId
     * @param objectId the objectId
     * @return the IRI, not null
     */
    public String coinQlikSenseVariableIri(String context, String subContext, String tenantId, String objectId)
    {
      return coinIriFromHash(iriBase, "qliksenseVariable", context, subContext, "qliksenseVariable", tenantId, objectId);
    }

    /**
     * Creates a resource of type `QlikSenseVariable`.
     *
     * @param context the context
     * @param subContext the subContext
     * @param tenantId the tenantId
     * @param objectId the objectId
     * @return the resource, not null
     */
    public QlikSenseVariable generateQlikSenseVariable(String context, String subContext, String tenantId, String objectId)
    {
      return model != null
          ? new QlikSenseVariableImpl(model, coinQlikSenseVariableIri(context, subContext, tenantId, objectId))
          : new QlikSenseVariableImpl(sink, coinQlikSenseVariableIri(context, subContext, tenantId, objectId));
    }

    /**
     * Creates the IRI for a resource of type `QlikSenseVisualization`.
     *
     * @param context the context
     * @param subContext the subContext
     * @param tenantId the tenantId
     * @param appId the appId
     * @param objectId the objectId
     * @return the IRI, not null
     */
    public String coinQlikSenseVisualizationIri(String context, String subContext, String tenantId, String appId, String objectId)
    {
      // Visualizations follow the same appId layout. The label is "qliksenseVisualization", so
      // these never share input with sheets or slides of equal ids.
      return coinIriFromHash(iriBase, "qliksenseVisualization", context, subContext, "qliksenseVisualization", tenantId, appId, objectId);
    }

    /**
     * Creates a resource of type `QlikSenseVisualization`.
     *
     * @param context the context
     * @param subContext the subContext
     * @param tenantId the tenantId
     * @param appId the appId
     * @param objectId the objectId
     * @return the resource, not null
     */
    public QlikSenseVisualization generateQlikSenseVisualization(String context, String subContext, String tenantId, String appId, String objectId)
    {
      return model != null
          ? new QlikSenseVisualizationImpl(model, coinQlikSenseVisualizationIri(context, subContext, tenantId, appId, objectId))
          : new QlikSenseVisualizationImpl(sink, coinQlikSenseVisualizationIri(context, subContext, tenantId, appId, objectId));
    }

    /**
     * Creates the IRI for a resource of type `QlikSenseVisualization`.
     *
     * @param parameters the mint parameters
     * @param mint the mint, not null
     * @return the IRI, not null
     */
    public String coinQlikSenseVisualizationIri(QlikSenseVisualizationIriParameters parameters, QlikSenseVisualizationMint mint)
    {
      return mint.coinIri(iriBase, parameters);
    }

    /**
     * Creates a resource of type `QlikSenseVisualization`.
     *
     * @param parameters the mint parameters
     * @param mint the mint, not null
     * @return the resource, not null
     */
    public QlikSenseVisualization generateQlikSenseVisualization(QlikSenseVisualizationIriParameters parameters, QlikSenseVisualizationMint mint)
    {
      return model != null
          ? new QlikSenseVisualizationImpl(model, coinQlikSenseVisualizationIri(parameters, mint))
          : new QlikSenseVisualizationImpl(sink, coinQlikSenseVisualizationIri(parameters, mint));
    }

    /**
     * Creates the IRI for a resource of type `QlikSenseVisualization`.
     *
     * @param context the context
     * @param subContext the subContext
     * @param tenantId the tenantId
     * @param objectId the objectId
     * @return the IRI, not null
     */
    public String coinQlikSenseVisualizationIri(String context, String subContext, String tenantId, String objectId)
    {
      return coinIriFromHash(iriBase, "qliksenseVisualization", context, subContext, "qliksenseVisualization", tenantId, objectId);
    }

    /**
     * Creates a resource of type `QlikSenseVisualization`.
     *
     * @param context the context
     * @param subContext the subContext
     * @param tenantId the tenantId
     * @param objectId the objectId
     * @return the resource, not null
     */
    public QlikSenseVisualization generateQlikSenseVisualization(String context, String subContext, String tenantId, String objectId)
    {
      return model != null
          ? new QlikSenseVisualizationImpl(model, coinQlikSenseVisualizationIri(context, subContext, tenantId, objectId))
          : new QlikSenseVisualizationImpl(sink, coinQlikSenseVisualizationIri(context, subContext, tenantId, objectId));
    }
  }

}
