/*
 * Declares the kos-sigma vocabulary as Jena resources and properties built from one namespace
 * string, and a prefix-to-namespace map. Three closed value sets become enums that pair a display
 * label with one of the term resources declared above them. A StatefulGenerator, obtained only
 * through the two static factory methods, holds either a Jena Model or a TripleSink plus an IRI
 * base fixed at construction. For each entity type it coins an IRI in one of two ways, through a
 * caller-supplied mint and parameters or through the inherited coinIriFromHash. A matching
 * generate method then hands that IRI, with whichever backend is held, to the type's Impl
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
import org.garvora.sigma.SigmaConnection;
import org.garvora.sigma.SigmaConnectionImpl;
import org.garvora.sigma.SigmaConnectionIriParameters;
import org.garvora.sigma.SigmaConnectionMint;
import org.garvora.sigma.SigmaDataElement;
import org.garvora.sigma.SigmaDataElementImpl;
import org.garvora.sigma.SigmaDataElementIriParameters;
import org.garvora.sigma.SigmaDataElementMint;
import org.garvora.sigma.SigmaDataModel;
import org.garvora.sigma.SigmaDataModelImpl;
import org.garvora.sigma.SigmaDataModelIriParameters;
import org.garvora.sigma.SigmaDataModelMint;
import org.garvora.sigma.SigmaDataset;
import org.garvora.sigma.SigmaDatasetImpl;
import org.garvora.sigma.SigmaDatasetIriParameters;
import org.garvora.sigma.SigmaDatasetMint;
import org.garvora.sigma.SigmaField;
import org.garvora.sigma.SigmaFieldImpl;
import org.garvora.sigma.SigmaFieldIriParameters;
import org.garvora.sigma.SigmaFieldMint;
import org.garvora.sigma.SigmaFile;
import org.garvora.sigma.SigmaFileImpl;
import org.garvora.sigma.SigmaFileIriParameters;
import org.garvora.sigma.SigmaFileMint;
import org.garvora.sigma.SigmaFolder;
import org.garvora.sigma.SigmaFolderImpl;
import org.garvora.sigma.SigmaFolderIriParameters;
import org.garvora.sigma.SigmaFolderMint;
import org.garvora.sigma.SigmaGrant;
import org.garvora.sigma.SigmaGrantImpl;
import org.garvora.sigma.SigmaGrantIriParameters;
import org.garvora.sigma.SigmaGrantMint;
import org.garvora.sigma.SigmaMember;
import org.garvora.sigma.SigmaMemberImpl;
import org.garvora.sigma.SigmaMemberIriParameters;
import org.garvora.sigma.SigmaMemberMint;
import org.garvora.sigma.SigmaTag;
import org.garvora.sigma.SigmaTagImpl;
import org.garvora.sigma.SigmaTagIriParameters;
import org.garvora.sigma.SigmaTagMint;
import org.garvora.sigma.SigmaTeam;
import org.garvora.sigma.SigmaTeamImpl;
import org.garvora.sigma.SigmaTeamIriParameters;
import org.garvora.sigma.SigmaTeamMint;
import org.garvora.sigma.SigmaWorkbook;
import org.garvora.sigma.SigmaWorkbookImpl;
import org.garvora.sigma.SigmaWorkbookIriParameters;
import org.garvora.sigma.SigmaWorkbookMint;
import org.garvora.sigma.SigmaWorkbookPage;
import org.garvora.sigma.SigmaWorkbookPageImpl;
import org.garvora.sigma.SigmaWorkbookPageIriParameters;
import org.garvora.sigma.SigmaWorkbookPageMint;
import org.garvora.sigma.SigmaWorkspace;
import org.garvora.sigma.SigmaWorkspaceImpl;
import org.garvora.sigma.SigmaWorkspaceIriParameters;
import org.garvora.sigma.SigmaWorkspaceMint;
import org.garvora.sink.TripleSink;

/**
 * Holds only static constants, two static factories and nested types, so nothing here needs an
 * instance of SigmaKosTerms itself; every term below is NS followed by a local name.
 */
@SuppressWarnings("unused")
public class SigmaKosTerms
{

    /**
     * Base of every term IRI in this class: each resource and property below is NS concatenated
     * with its local name, with no separator added, so NS must keep its trailing slash.
     */
    public static final String NS                 = "https://open-kos.org/ext/kos-sigma/";

    /**
     * Guava's ImmutableMap builder keeps insertion order and throws IllegalArgumentException from
     * build() if a prefix is put twice, so a duplicate key fails class initialisation. The
     * kos-sigma entry repeats the NS string by hand, so changing one without the other makes them
     * differ.
     */
    public static final Map<String, String> CANONICAL_NS_MAP = ImmutableMap.<String, String>builder()
        .put("kos-codegen", "https://open-kos.org/codegen/")
        .put("owl", "http://www.w3.org/2002/07/owl#")
        .put("xsd", "http://www.w3.org/2001/XMLSchema#")
        .put("rdfs", "http://www.w3.org/2000/01/rdf-schema#")
        .put("kos", "https://open-kos.org/schema/")
        .put("kos-object-schema", "https://open-kos.org/ext/kos-object-schema/")
        .put("rdf", "http://www.w3.org/1999/02/22-rdf-syntax-ns#")
        .put("xml", "http://www.w3.org/XML/1998/namespace")
        .put("kos-collectors", "https://open-kos.org/schema/collectors")
        .put("prov", "http://www.w3.org/ns/prov#")
        .put("kos-sigma", "https://open-kos.org/ext/kos-sigma/")
        .build();

    /**
     * Class terms; ResourceFactory creates resources bound to no Model, so these constants can be
     * shared freely and are only compared or used as IRIs. Some of them, such as SigmaBadge,
     * SigmaFileType and SigmaPermissionType, have no generate method in the generator and appear
     * only as the TYPE_TERM of an enum below.
     */
    public static final Resource SigmaBadge = ResourceFactory.createResource(NS + "SigmaBadge");
    public static final Resource SigmaConnection = ResourceFactory.createResource(NS + "SigmaConnection");
    public static final Resource SigmaDataElement = ResourceFactory.createResource(NS + "SigmaDataElement");
    public static final Resource SigmaDataModel = ResourceFactory.createResource(NS + "SigmaDataModel");
    public static final Resource SigmaDataset = ResourceFactory.createResource(NS + "SigmaDataset");
    public static final Resource SigmaField = ResourceFactory.createResource(NS + "SigmaField");
    /**
     * SigmaFieldFormat and SigmaFieldFormula are declared here alongside hasFormat and hasFormula
     * below, but the generator offers no way to coin IRIs for them.
     */
    public static final Resource SigmaFieldFormat = ResourceFactory.createResource(NS + "SigmaFieldFormat");
    public static final Resource SigmaFieldFormula = ResourceFactory.createResource(NS + "SigmaFieldFormula");
    public static final Resource SigmaFile = ResourceFactory.createResource(NS + "SigmaFile");
    public static final Resource SigmaFileType = ResourceFactory.createResource(NS + "SigmaFileType");
    public static final Resource SigmaFolder = ResourceFactory.createResource(NS + "SigmaFolder");
    public static final Resource SigmaGrant = ResourceFactory.createResource(NS + "SigmaGrant");
    public static final Resource SigmaMember = ResourceFactory.createResource(NS + "SigmaMember");
    public static final Resource SigmaPermissionType = ResourceFactory.createResource(NS + "SigmaPermissionType");
    /**
     * SigmaResource and SigmaSecureResource are likewise declared without any generator method or
     * enum referring to them in this class.
     */
    public static final Resource SigmaResource = ResourceFactory.createResource(NS + "SigmaResource");
    public static final Resource SigmaSecureResource = ResourceFactory.createResource(NS + "SigmaSecureResource");
    public static final Resource SigmaTag = ResourceFactory.createResource(NS + "SigmaTag");
    public static final Resource SigmaTeam = ResourceFactory.createResource(NS + "SigmaTeam");
    public static final Resource SigmaWorkbook = ResourceFactory.createResource(NS + "SigmaWorkbook");
    public static final Resource SigmaWorkbookPage = ResourceFactory.createResource(NS + "SigmaWorkbookPage");
    public static final Resource SigmaWorkspace = ResourceFactory.createResource(NS + "SigmaWorkspace");

    /**
     * First block of properties, built with createProperty exactly like the next block; the split
     * between the two blocks is by grouping only, since createProperty takes nothing but the IRI
     * and records no range.
     */
    public static final Property containsDataElement = ResourceFactory.createProperty(NS + "containsDataElement");
    public static final Property containsField = ResourceFactory.createProperty(NS + "containsField");
    public static final Property containsPage = ResourceFactory.createProperty(NS + "containsPage");
    /**
     * containsSigmaResource is the one relation here whose local name matches the SigmaResource
     * class term above; nothing in this class ties the two together beyond the shared namespace.
     */
    public static final Property containsSigmaResource = ResourceFactory.createProperty(NS + "containsSigmaResource");
    public static final Property grantIsProvidedTo = ResourceFactory.createProperty(NS + "grantIsProvidedTo");
    public static final Property hasAccessToFiles = ResourceFactory.createProperty(NS + "hasAccessToFiles");
    public static final Property hasArgs = ResourceFactory.createProperty(NS + "hasArgs");
    public static final Property hasBadge = ResourceFactory.createProperty(NS + "hasBadge");
    public static final Property hasFileType = ResourceFactory.createProperty(NS + "hasFileType");
    public static final Property hasFormat = ResourceFactory.createProperty(NS + "hasFormat");
    public static final Property hasFormula = ResourceFactory.createProperty(NS + "hasFormula");
    public static final Property hasGrants = ResourceFactory.createProperty(NS + "hasGrants");
    public static final Property hasHomeFolder = ResourceFactory.createProperty(NS + "hasHomeFolder");
    public static final Property hasMembers = ResourceFactory.createProperty(NS + "hasMembers");
    public static final Property hasPermission = ResourceFactory.createProperty(NS + "hasPermission");
    public static final Property hasTags = ResourceFactory.createProperty(NS + "hasTags");
    /**
     * withPermission and hasPermission are separate IRIs; using one where the other is expected
     * yields a different predicate in any triple written with it.
     */
    public static final Property withPermission = ResourceFactory.createProperty(NS + "withPermission");

    /**
     * Second block of properties, created the same way as the first; the local names are copied
     * verbatim, including the spelling of elementVizualizationType, so any renaming changes the
     * IRI that data is written under.
     */
    public static final Property connectionType = ResourceFactory.createProperty(NS + "connectionType");
    public static final Property elementType = ResourceFactory.createProperty(NS + "elementType");
    public static final Property elementVizualizationType = ResourceFactory.createProperty(NS + "elementVizualizationType");
    public static final Property email = ResourceFactory.createProperty(NS + "email");
    public static final Property fieldType = ResourceFactory.createProperty(NS + "fieldType");
    public static final Property formatPattern = ResourceFactory.createProperty(NS + "formatPattern");
    public static final Property formatType = ResourceFactory.createProperty(NS + "formatType");
    public static final Property formulaOp = ResourceFactory.createProperty(NS + "formulaOp");
    public static final Property formulaPath = ResourceFactory.createProperty(NS + "formulaPath");
    public static final Property formulaType = ResourceFactory.createProperty(NS + "formulaType");
    public static final Property formulaValue = ResourceFactory.createProperty(NS + "formulaValue");
    public static final Property isArchived = ResourceFactory.createProperty(NS + "isArchived");
    public static final Property isSampleConnection = ResourceFactory.createProperty(NS + "isSampleConnection");
    public static final Property lastActiveAt = ResourceFactory.createProperty(NS + "lastActiveAt");
    public static final Property latestVersion = ResourceFactory.createProperty(NS + "latestVersion");
    public static final Property memberType = ResourceFactory.createProperty(NS + "memberType");
    public static final Property organizationId = ResourceFactory.createProperty(NS + "organizationId");
    public static final Property path = ResourceFactory.createProperty(NS + "path");
    public static final Property profileImageUrl = ResourceFactory.createProperty(NS + "profileImageUrl");
    public static final Property query = ResourceFactory.createProperty(NS + "query");
    public static final Property queryError = ResourceFactory.createProperty(NS + "queryError");
    public static final Property urlId = ResourceFactory.createProperty(NS + "urlId");
    public static final Property useOauth = ResourceFactory.createProperty(NS + "useOauth");

    /**
     * Individual terms used as the values of the three enums below; each constant name is the
     * enum's type prefix plus its label upper-cased, for example SigmaFileTypeEnum.Data_Model maps
     * to SIGMA_FILE_TYPE_DATA_MODEL.
     */
    public static final Resource SIGMA_BADGE_DEPRECATED = ResourceFactory.createResource(NS + "SIGMA_BADGE_DEPRECATED");
    public static final Resource SIGMA_BADGE_ENDORSED = ResourceFactory.createResource(NS + "SIGMA_BADGE_ENDORSED");
    public static final Resource SIGMA_BADGE_WARNING = ResourceFactory.createResource(NS + "SIGMA_BADGE_WARNING");
    public static final Resource SIGMA_FILE_TYPE_DATASET = ResourceFactory.createResource(NS + "SIGMA_FILE_TYPE_DATASET");
    public static final Resource SIGMA_FILE_TYPE_DATA_MODEL = ResourceFactory.createResource(NS + "SIGMA_FILE_TYPE_DATA_MODEL");
    public static final Resource SIGMA_FILE_TYPE_FOLDER = ResourceFactory.createResource(NS + "SIGMA_FILE_TYPE_FOLDER");
    public static final Resource SIGMA_FILE_TYPE_WORKBOOK = ResourceFactory.createResource(NS + "SIGMA_FILE_TYPE_WORKBOOK");
    public static final Resource SIGMA_FILE_TYPE_WORKSPACE = ResourceFactory.createResource(NS + "SIGMA_FILE_TYPE_WORKSPACE");
    public static final Resource SIGMA_PERMISSION_TYPE_ADMIN = ResourceFactory.createResource(NS + "SIGMA_PERMISSION_TYPE_ADMIN");
    public static final Resource SIGMA_PERMISSION_TYPE_ANNOTATE = ResourceFactory.createResource(NS + "SIGMA_PERMISSION_TYPE_ANNOTATE");
    public static final Resource SIGMA_PERMISSION_TYPE_CREATE = ResourceFactory.createResource(NS + "SIGMA_PERMISSION_TYPE_CREATE");
    public static final Resource SIGMA_PERMISSION_TYPE_EDIT = ResourceFactory.createResource(NS + "SIGMA_PERMISSION_TYPE_EDIT");
    public static final Resource SIGMA_PERMISSION_TYPE_EXPLORE = ResourceFactory.createResource(NS + "SIGMA_PERMISSION_TYPE_EXPLORE");
    public static final Resource SIGMA_PERMISSION_TYPE_ORGANIZE = ResourceFactory.createResource(NS + "SIGMA_PERMISSION_TYPE_ORGANIZE");
    public static final Resource SIGMA_PERMISSION_TYPE_UPDATE = ResourceFactory.createResource(NS + "SIGMA_PERMISSION_TYPE_UPDATE");
    public static final Resource SIGMA_PERMISSION_TYPE_UPLOAD = ResourceFactory.createResource(NS + "SIGMA_PERMISSION_TYPE_UPLOAD");
    public static final Resource SIGMA_PERMISSION_TYPE_USAGE = ResourceFactory.createResource(NS + "SIGMA_PERMISSION_TYPE_USAGE");
    public static final Resource SIGMA_PERMISSION_TYPE_VIEW = ResourceFactory.createResource(NS + "SIGMA_PERMISSION_TYPE_VIEW");

    /**
     * Public entry point for a generator that writes through a Jena Model; the StatefulGenerator
     * constructors are package-private, so callers outside org.garvora must come through here.
     */
    public static StatefulGenerator statefulGenerator(Model model, String iriBase) {
        return new StatefulGenerator(model, iriBase);
    }

    /**
     * Same as the Model overload but for a TripleSink; the returned generator keeps its model
     * field null and sends every generated object to this sink.
     */
    public static StatefulGenerator statefulGenerator(TripleSink sink, String iriBase) {
        return new StatefulGenerator(sink, iriBase);
    }

    /**
     * Closed set of badge values, each carrying the label it is matched by and the term resource
     * it stands for.
     */
    public static enum SigmaBadgeEnum implements KosTermEnum {
        Deprecated("Deprecated", SIGMA_BADGE_DEPRECATED),
        Endorsed("Endorsed", SIGMA_BADGE_ENDORSED),
        Warning("Warning", SIGMA_BADGE_WARNING)
        ;

        /**
         * Links the enum to the class term of its values, so code holding only the enum type can
         * find which class the value terms belong to.
         */
        public static final Resource TYPE_TERM = SigmaBadge;

        /**
         * label is matched by lookup and returned by toString; term is returned by getTerm.
         */
        private final String         label;
        private final Resource       term;

        /**
         * Called only for the three constants above; the label passed matches the constant name in
         * every case here.
         */
        SigmaBadgeEnum(String label, Resource term) {
            this.label = label;
            this.term = term;
        }

        /**
         * Fulfils KosTermEnum by returning the individual resource given at construction, for
         * example SIGMA_BADGE_ENDORSED for Endorsed.
         */
        @Override
        public Resource getTerm() {
            return term;
        }

        /**
         * Returns the label rather than the default constant name; the two coincide for these
         * constants, but lookup matches on this label, so keeping them the same keeps
         * lookup(e.toString()) returning e.
         */
        @Override
        public String toString() {
            return label;
        }

        /**
         * Compares String.valueOf(value) with each label, case-sensitively, in declaration order
         * and returns the first match or null. Passing a constant works because String.valueOf
         * calls its toString, so lookup(Endorsed) returns Endorsed; lookup("endorsed") returns
         * null because of case, and a null argument becomes the string "null", matches nothing and
         * returns null.
         */
        public static SigmaBadgeEnum lookup(Object value) {
            return EnumSet
                    .allOf(SigmaBadgeEnum.class)
                    .stream()
                    .filter(v -> v.label.equals(String.valueOf(value)))
                    .findFirst()
                    .orElse(null);
        }
    }

    /**
     * Closed set of file kinds, built like SigmaBadgeEnum: a label for lookup and toString, and
     * the matching SIGMA_FILE_TYPE_ term.
     */
    public static enum SigmaFileTypeEnum implements KosTermEnum {
        Dataset("Dataset", SIGMA_FILE_TYPE_DATASET),
        /**
         * The label keeps the underscore, so lookup("Data_Model") returns this constant while
         * lookup("Data Model") or lookup("DataModel") returns null.
         */
        Data_Model("Data_Model", SIGMA_FILE_TYPE_DATA_MODEL),
        Folder("Folder", SIGMA_FILE_TYPE_FOLDER),
        Workbook("Workbook", SIGMA_FILE_TYPE_WORKBOOK),
        Workspace("Workspace", SIGMA_FILE_TYPE_WORKSPACE)
        ;

        /**
         * Points at SigmaFileType, the class term that the five file-type individuals belong to.
         */
        public static final Resource TYPE_TERM = SigmaFileType;

        /**
         * Same two fields as the other enums; each is set once in the constructor and never
         * changed.
         */
        private final String         label;
        private final Resource       term;

        /**
         * Stores the label and term as given; no check links the two, so a mismatched pair here
         * would make lookup and getTerm disagree.
         */
        SigmaFileTypeEnum(String label, Resource term) {
            this.label = label;
            this.term = term;
        }

        /**
         * Returns the file-type individual, for example SIGMA_FILE_TYPE_FOLDER for Folder.
         */
        @Override
        public Resource getTerm() {
            return term;
        }

        /**
         * Returns the label, so string concatenation of a constant prints Data_Model with its
         * underscore.
         */
        @Override
        public String toString() {
            return label;
        }

        /**
         * Linear scan over the five constants; because labels are distinct at most one can match,
         * so findFirst only decides which one is returned when none or one matches. An Integer or
         * any other object is compared by its string form, so lookup(5) returns null.
         */
        public static SigmaFileTypeEnum lookup(Object value) {
            return EnumSet
                    .allOf(SigmaFileTypeEnum.class)
                    .stream()
                    .filter(v -> v.label.equals(String.valueOf(value)))
                    .findFirst()
                    .orElse(null);
        }
    }

    /**
     * Closed set of permission kinds, built like the other two enums, with ten constants in
     * declaration order.
     */
    public static enum SigmaPermissionTypeEnum implements KosTermEnum {
        Admin("Admin", SIGMA_PERMISSION_TYPE_ADMIN),
        Annotate("Annotate", SIGMA_PERMISSION_TYPE_ANNOTATE),
        Create("Create", SIGMA_PERMISSION_TYPE_CREATE),
        Edit("Edit", SIGMA_PERMISSION_TYPE_EDIT),
        Explore("Explore", SIGMA_PERMISSION_TYPE_EXPLORE),
        Organize("Organize", SIGMA_PERMISSION_TYPE_ORGANIZE),
        Update("Update", SIGMA_PERMISSION_TYPE_UPDATE),
        Upload("Upload", SIGMA_PERMISSION_TYPE_UPLOAD),
        Usage("Usage", SIGMA_PERMISSION_TYPE_USAGE),
        View("View", SIGMA_PERMISSION_TYPE_VIEW)
        ;

        /**
         * Points at SigmaPermissionType, the class term for the ten permission individuals.
         */
        public static final Resource TYPE_TERM = SigmaPermissionType;

        /**
         * Label and term pair, same layout as the other enums.
         */
        private final String         label;
        private final Resource       term;

        /**
         * Stores label and term; the constant list above is the only caller.
         */
        SigmaPermissionTypeEnum(String label, Resource term) {
            this.label = label;
            this.term = term;
        }

        /**
         * Returns the permission individual, for example SIGMA_PERMISSION_TYPE_VIEW for View.
         */
        @Override
        public Resource getTerm() {
            return term;
        }

        /**
         * Returns the label, which lookup uses as its key.
         */
        @Override
        public String toString() {
            return label;
        }

        /**
         * Scans the ten constants in declaration order for an exact, case-sensitive label match;
         * lookup("Admin") returns Admin, while lookup("ADMIN") or lookup(null) returns null, so
         * callers must handle a null result.
         */
        public static SigmaPermissionTypeEnum lookup(Object value) {
            return EnumSet
                    .allOf(SigmaPermissionTypeEnum.class)
                    .stream()
                    .filter(v -> v.label.equals(String.valueOf(value)))
                    .findFirst()
                    .orElse(null);
        }
    }

//region Generator

    public static class StatefulGenerator extends KosOntologyGeneratorBase {

        /**
         * Exactly one of model and sink is set by each constructor; every generate method tests
         * model != null to pick the backend, so the sink is used only when model is null.
         */
        private final Model    model;
        private final TripleSink    sink;
        private final String   iriBase;

        /**
         * Leaves sink null; if a null Model is passed, both fields end up null and the generate
         * methods take the sink branch with a null sink.
         */
        StatefulGenerator(Model model, String iriBase) {
            this.model = model;
            this.sink = null;
            this.iriBase = iriBase;
        }

        /**
         * Leaves model null so every generate method takes the sink branch.
         */
        StatefulGenerator(TripleSink sink, String iriBase) {
            this.model = null;
            this.sink = sink;
            this.iriBase = iriBase;
        }

        /**
         * Delegates entirely to the caller's mint, passing the stored iriBase first and the
         * parameters second; what IRI comes back depends only on the mint.
         */
        public String coinSigmaConnectionIri(SigmaConnectionIriParameters parameters, SigmaConnectionMint mint) {
            return mint.coinIri(this.iriBase, parameters);
        }

        /**
         * Coins the IRI inside whichever branch of the conditional runs, so the mint is called
         * once per generate call, then passes the held model or sink with that IRI to
         * SigmaConnectionImpl.
         */
        public SigmaConnection generateSigmaConnection(SigmaConnectionIriParameters parameters, SigmaConnectionMint mint) {
            return model != null ?
                new SigmaConnectionImpl(model, coinSigmaConnectionIri(parameters, mint)) :
                new SigmaConnectionImpl(sink, coinSigmaConnectionIri(parameters, mint));
        }

        /**
         * Calls the inherited coinIriFromHash with iriBase, the type name sigmaConnection,
         * context, subContext, sigmaConnection again and resourceId, in that order; for example
         * context "c", subContext "s" and id "7" give coinIriFromHash(iriBase, "sigmaConnection",
         * "c", "s", "sigmaConnection", "7").
         */
        public String coinSigmaConnectionIri(String context, String subContext, String resourceId) {
            return coinIriFromHash(this.iriBase, "sigmaConnection", context, subContext, "sigmaConnection", resourceId);
        }

        /**
         * Same backend choice as the mint-based overload, but coining through coinIriFromHash with
         * the three strings.
         */
        public SigmaConnection generateSigmaConnection(String context, String subContext, String resourceId) {
            return model != null ?
                new SigmaConnectionImpl(model, coinSigmaConnectionIri(context, subContext, resourceId)) :
                new SigmaConnectionImpl(sink, coinSigmaConnectionIri(context, subContext, resourceId));
        }

        /**
         * Mint-based coining for data elements; the mint receives the generator's iriBase, so
         * callers never pass a base themselves.
         */
        public String coinSigmaDataElementIri(SigmaDataElementIriParameters parameters, SigmaDataElementMint mint) {
            return mint.coinIri(this.iriBase, parameters);
        }

        /**
         * Builds a SigmaDataElementImpl on the model when one is held, otherwise on the sink, with
         * a freshly coined IRI.
         */
        public SigmaDataElement generateSigmaDataElement(SigmaDataElementIriParameters parameters, SigmaDataElementMint mint) {
            return model != null ?
                new SigmaDataElementImpl(model, coinSigmaDataElementIri(parameters, mint)) :
                new SigmaDataElementImpl(sink, coinSigmaDataElementIri(parameters, mint));
        }

        /**
         * Passes sigmaDataElement as both the second and fifth arguments of coinIriFromHash,
         * around context and subContext, with resourceId last.
         */
        public String coinSigmaDataElementIri(String context, String subContext, String resourceId) {
            return coinIriFromHash(this.iriBase, "sigmaDataElement", context, subContext, "sigmaDataElement", resourceId);
        }

        /**
         * String-based variant; the three strings go unchanged to coinSigmaDataElementIri.
         */
        public SigmaDataElement generateSigmaDataElement(String context, String subContext, String resourceId) {
            return model != null ?
                new SigmaDataElementImpl(model, coinSigmaDataElementIri(context, subContext, resourceId)) :
                new SigmaDataElementImpl(sink, coinSigmaDataElementIri(context, subContext, resourceId));
        }

        /**
         * Mint-based coining for data models, delegating directly to the mint with the stored
         * iriBase.
         */
        public String coinSigmaDataModelIri(SigmaDataModelIriParameters parameters, SigmaDataModelMint mint) {
            return mint.coinIri(this.iriBase, parameters);
        }

        /**
         * Wraps the coined IRI in SigmaDataModelImpl with the held model or sink.
         */
        public SigmaDataModel generateSigmaDataModel(SigmaDataModelIriParameters parameters, SigmaDataModelMint mint) {
            return model != null ?
                new SigmaDataModelImpl(model, coinSigmaDataModelIri(parameters, mint)) :
                new SigmaDataModelImpl(sink, coinSigmaDataModelIri(parameters, mint));
        }

        /**
         * Uses sigmaDataModel as the type segment in both positions; two types share no segment,
         * so the same three strings given to different coin methods reach coinIriFromHash with
         * different type names.
         */
        public String coinSigmaDataModelIri(String context, String subContext, String resourceId) {
            return coinIriFromHash(this.iriBase, "sigmaDataModel", context, subContext, "sigmaDataModel", resourceId);
        }

        /**
         * String-based variant feeding coinSigmaDataModelIri.
         */
        public SigmaDataModel generateSigmaDataModel(String context, String subContext, String resourceId) {
            return model != null ?
                new SigmaDataModelImpl(model, coinSigmaDataModelIri(context, subContext, resourceId)) :
                new SigmaDataModelImpl(sink, coinSigmaDataModelIri(context, subContext, resourceId));
        }

        /**
         * Mint-based coining for datasets.
         */
        public String coinSigmaDatasetIri(SigmaDatasetIriParameters parameters, SigmaDatasetMint mint) {
            return mint.coinIri(this.iriBase, parameters);
        }

        /**
         * Wraps the coined IRI in SigmaDatasetImpl on the held backend.
         */
        public SigmaDataset generateSigmaDataset(SigmaDatasetIriParameters parameters, SigmaDatasetMint mint) {
            return model != null ?
                new SigmaDatasetImpl(model, coinSigmaDatasetIri(parameters, mint)) :
                new SigmaDatasetImpl(sink, coinSigmaDatasetIri(parameters, mint));
        }

        /**
         * Type segment is sigmaDataset, distinct from sigmaDataModel above, so datasets and data
         * models given the same context, subContext and resourceId still reach coinIriFromHash
         * with different arguments.
         */
        public String coinSigmaDatasetIri(String context, String subContext, String resourceId) {
            return coinIriFromHash(this.iriBase, "sigmaDataset", context, subContext, "sigmaDataset", resourceId);
        }

        /**
         * String-based variant feeding coinSigmaDatasetIri.
         */
        public SigmaDataset generateSigmaDataset(String context, String subContext, String resourceId) {
            return model != null ?
                new SigmaDatasetImpl(model, coinSigmaDatasetIri(context, subContext, resourceId)) :
                new SigmaDatasetImpl(sink, coinSigmaDatasetIri(context, subContext, resourceId));
        }

        /**
         * Mint-based coining for fields.
         */
        public String coinSigmaFieldIri(SigmaFieldIriParameters parameters, SigmaFieldMint mint) {
            return mint.coinIri(this.iriBase, parameters);
        }

        /**
         * Wraps the coined IRI in SigmaFieldImpl on the held backend.
         */
        public SigmaField generateSigmaField(SigmaFieldIriParameters parameters, SigmaFieldMint mint) {
            return model != null ?
                new SigmaFieldImpl(model, coinSigmaFieldIri(parameters, mint)) :
                new SigmaFieldImpl(sink, coinSigmaFieldIri(parameters, mint));
        }

        /**
         * Type segment is sigmaField in both positions.
         */
        public String coinSigmaFieldIri(String context, String subContext, String resourceId) {
            return coinIriFromHash(this.iriBase, "sigmaField", context, subContext, "sigmaField", resourceId);
        }

        /**
         * String-based variant feeding coinSigmaFieldIri.
         */
        public SigmaField generateSigmaField(String context, String subContext, String resourceId) {
            return model != null ?
                new SigmaFieldImpl(model, coinSigmaFieldIri(context, subContext, resourceId)) :
                new SigmaFieldImpl(sink, coinSigmaFieldIri(context, subContext, resourceId));
        }

        /**
         * Mint-based coining for files.
         */
        public String coinSigmaFileIri(SigmaFileIriParameters parameters, SigmaFileMint mint) {
            return mint.coinIri(this.iriBase, parameters);
        }

        /**
         * Wraps the coined IRI in SigmaFileImpl on the held backend.
         */
        public SigmaFile generateSigmaFile(SigmaFileIriParameters parameters, SigmaFileMint mint) {
            return model != null ?
                new SigmaFileImpl(model, coinSigmaFileIri(parameters, mint)) :
                new SigmaFileImpl(sink, coinSigmaFileIri(parameters, mint));
        }

        /**
         * Type segment is sigmaFile in both positions.
         */
        public String coinSigmaFileIri(String context, String subContext, String resourceId) {
            return coinIriFromHash(this.iriBase, "sigmaFile", context, subContext, "sigmaFile", resourceId);
        }

        /**
         * String-based variant feeding coinSigmaFileIri.
         */
        public SigmaFile generateSigmaFile(String context, String subContext, String resourceId) {
            return model != null ?
                new SigmaFileImpl(model, coinSigmaFileIri(context, subContext, resourceId)) :
                new SigmaFileImpl(sink, coinSigmaFileIri(context, subContext, resourceId));
        }

        /**
         * Mint-based coining for folders.
         */
        public String coinSigmaFolderIri(SigmaFolderIriParameters parameters, SigmaFolderMint mint) {
            return mint.coinIri(this.iriBase, parameters);
        }

        /**
         * Wraps the coined IRI in SigmaFolderImpl on the held backend.
         */
        public SigmaFolder generateSigmaFolder(SigmaFolderIriParameters parameters, SigmaFolderMint mint) {
            return model != null ?
                new SigmaFolderImpl(model, coinSigmaFolderIri(parameters, mint)) :
                new SigmaFolderImpl(sink, coinSigmaFolderIri(parameters, mint));
        }

        /**
         * Type segment is sigmaFolder in both positions.
         */
        public String coinSigmaFolderIri(String context, String subContext, String resourceId) {
            return coinIriFromHash(this.iriBase, "sigmaFolder", context, subContext, "sigmaFolder", resourceId);
        }

        /**
         * String-based variant feeding coinSigmaFolderIri.
         */
        public SigmaFolder generateSigmaFolder(String context, String subContext, String resourceId) {
            return model != null ?
                new SigmaFolderImpl(model, coinSigmaFolderIri(context, subContext, resourceId)) :
                new SigmaFolderImpl(sink, coinSigmaFolderIri(context, subContext, resourceId));
        }

        /**
         * Mint-based coining for grants.
         */
        public String coinSigmaGrantIri(SigmaGrantIriParameters parameters, SigmaGrantMint mint) {
            return mint.coinIri(this.iriBase, parameters);
        }

        /**
         * Wraps the coined IRI in SigmaGrantImpl on the held backend.
         */
        public SigmaGrant generateSigmaGrant(SigmaGrantIriParameters parameters, SigmaGrantMint mint) {
            return model != null ?
                new SigmaGrantImpl(model, coinSigmaGrantIri(parameters, mint)) :
                new SigmaGrantImpl(sink, coinSigmaGrantIri(parameters, mint));
        }

        /**
         * Type segment is sigmaGrant in both positions.
         */
        public String coinSigmaGrantIri(String context, String subContext, String resourceId) {
            return coinIriFromHash(this.iriBase, "sigmaGrant", context, subContext, "sigmaGrant", resourceId);
        }

        /**
         * String-based variant feeding coinSigmaGrantIri.
         */
        public SigmaGrant generateSigmaGrant(String context, String subContext, String resourceId) {
            return model != null ?
                new SigmaGrantImpl(model, coinSigmaGrantIri(context, subContext, resourceId)) :
                new SigmaGrantImpl(sink, coinSigmaGrantIri(context, subContext, resourceId));
        }

        /**
         * Mint-based coining for members.
         */
        public String coinSigmaMemberIri(SigmaMemberIriParameters parameters, SigmaMemberMint mint) {
            return mint.coinIri(this.iriBase, parameters);
        }

        /**
         * Wraps the coined IRI in SigmaMemberImpl on the held backend.
         */
        public SigmaMember generateSigmaMember(SigmaMemberIriParameters parameters, SigmaMemberMint mint) {
            return model != null ?
                new SigmaMemberImpl(model, coinSigmaMemberIri(parameters, mint)) :
                new SigmaMemberImpl(sink, coinSigmaMemberIri(parameters, mint));
        }

        /**
         * Type segment is sigmaMember in both positions.
         */
        public String coinSigmaMemberIri(String context, String subContext, String resourceId) {
            return coinIriFromHash(this.iriBase, "sigmaMember", context, subContext, "sigmaMember", resourceId);
        }

        /**
         * String-based variant feeding coinSigmaMemberIri.
         */
        public SigmaMember generateSigmaMember(String context, String subContext, String resourceId) {
            return model != null ?
                new SigmaMemberImpl(model, coinSigmaMemberIri(context, subContext, resourceId)) :
                new SigmaMemberImpl(sink, coinSigmaMemberIri(context, subContext, resourceId));
        }

        /**
         * Mint-based coining for tags.
         */
        public String coinSigmaTagIri(SigmaTagIriParameters parameters, SigmaTagMint mint) {
            return mint.coinIri(this.iriBase, parameters);
        }

        /**
         * Wraps the coined IRI in SigmaTagImpl on the held backend.
         */
        public SigmaTag generateSigmaTag(SigmaTagIriParameters parameters, SigmaTagMint mint) {
            return model != null ?
                new SigmaTagImpl(model, coinSigmaTagIri(parameters, mint)) :
                new SigmaTagImpl(sink, coinSigmaTagIri(parameters, mint));
        }

        /**
         * Type segment is sigmaTag; for example ("c", "s", "t1") becomes coinIriFromHash(iriBase,
         * "sigmaTag", "c", "s", "sigmaTag", "t1").
         */
        public String coinSigmaTagIri(String context, String subContext, String resourceId) {
            return coinIriFromHash(this.iriBase, "sigmaTag", context, subContext, "sigmaTag", resourceId);
        }

        /**
         * String-based variant feeding coinSigmaTagIri.
         */
        public SigmaTag generateSigmaTag(String context, String subContext, String resourceId) {
            return model != null ?
                new SigmaTagImpl(model, coinSigmaTagIri(context, subContext, resourceId)) :
                new SigmaTagImpl(sink, coinSigmaTagIri(context, subContext, resourceId));
        }

        /**
         * Mint-based coining for teams.
         */
        public String coinSigmaTeamIri(SigmaTeamIriParameters parameters, SigmaTeamMint mint) {
            return mint.coinIri(this.iriBase, parameters);
        }

        /**
         * Wraps the coined IRI in SigmaTeamImpl on the held backend.
         */
        public SigmaTeam generateSigmaTeam(SigmaTeamIriParameters parameters, SigmaTeamMint mint) {
            return model != null ?
                new SigmaTeamImpl(model, coinSigmaTeamIri(parameters, mint)) :
                new SigmaTeamImpl(sink, coinSigmaTeamIri(parameters, mint));
        }

        /**
         * Type segment is sigmaTeam in both positions.
         */
        public String coinSigmaTeamIri(String context, String subContext, String resourceId) {
            return coinIriFromHash(this.iriBase, "sigmaTeam", context, subContext, "sigmaTeam", resourceId);
        }

        /**
         * String-based variant feeding coinSigmaTeamIri.
         */
        public SigmaTeam generateSigmaTeam(String context, String subContext, String resourceId) {
            return model != null ?
                new SigmaTeamImpl(model, coinSigmaTeamIri(context, subContext, resourceId)) :
                new SigmaTeamImpl(sink, coinSigmaTeamIri(context, subContext, resourceId));
        }

        /**
         * Mint-based coining for workbooks.
         */
        public String coinSigmaWorkbookIri(SigmaWorkbookIriParameters parameters, SigmaWorkbookMint mint) {
            return mint.coinIri(this.iriBase, parameters);
        }

        /**
         * Wraps the coined IRI in SigmaWorkbookImpl on the held backend.
         */
        public SigmaWorkbook generateSigmaWorkbook(SigmaWorkbookIriParameters parameters, SigmaWorkbookMint mint) {
            return model != null ?
                new SigmaWorkbookImpl(model, coinSigmaWorkbookIri(parameters, mint)) :
                new SigmaWorkbookImpl(sink, coinSigmaWorkbookIri(parameters, mint));
        }

        /**
         * Type segment is sigmaWorkbook, which differs from sigmaWorkbookPage below only by its
         * suffix; the two stay distinct arguments to coinIriFromHash.
         */
        public String coinSigmaWorkbookIri(String context, String subContext, String resourceId) {
            return coinIriFromHash(this.iriBase, "sigmaWorkbook", context, subContext, "sigmaWorkbook", resourceId);
        }

        /**
         * String-based variant feeding coinSigmaWorkbookIri.
         */
        public SigmaWorkbook generateSigmaWorkbook(String context, String subContext, String resourceId) {
            return model != null ?
                new SigmaWorkbookImpl(model, coinSigmaWorkbookIri(context, subContext, resourceId)) :
                new SigmaWorkbookImpl(sink, coinSigmaWorkbookIri(context, subContext, resourceId));
        }

        /**
         * Mint-based coining for workbook pages.
         */
        public String coinSigmaWorkbookPageIri(SigmaWorkbookPageIriParameters parameters, SigmaWorkbookPageMint mint) {
            return mint.coinIri(this.iriBase, parameters);
        }

        /**
         * Wraps the coined IRI in SigmaWorkbookPageImpl on the held backend.
         */
        public SigmaWorkbookPage generateSigmaWorkbookPage(SigmaWorkbookPageIriParameters parameters, SigmaWorkbookPageMint mint) {
            return model != null ?
                new SigmaWorkbookPageImpl(model, coinSigmaWorkbookPageIri(parameters, mint)) :
                new SigmaWorkbookPageImpl(sink, coinSigmaWorkbookPageIri(parameters, mint));
        }

        /**
         * Type segment is sigmaWorkbookPage in both positions.
         */
        public String coinSigmaWorkbookPageIri(String context, String subContext, String resourceId) {
            return coinIriFromHash(this.iriBase, "sigmaWorkbookPage", context, subContext, "sigmaWorkbookPage", resourceId);
        }

        /**
         * String-based variant feeding coinSigmaWorkbookPageIri.
         */
        public SigmaWorkbookPage generateSigmaWorkbookPage(String context, String subContext, String resourceId) {
            return model != null ?
                new SigmaWorkbookPageImpl(model, coinSigmaWorkbookPageIri(context, subContext, resourceId)) :
                new SigmaWorkbookPageImpl(sink, coinSigmaWorkbookPageIri(context, subContext, resourceId));
        }

        /**
         * Mint-based coining for workspaces, the last entity type in the generator.
         */
        public String coinSigmaWorkspaceIri(SigmaWorkspaceIriParameters parameters, SigmaWorkspaceMint mint) {
            return mint.coinIri(this.iriBase, parameters);
        }

        /**
         * Wraps the coined IRI in SigmaWorkspaceImpl on the held backend.
         */
        public SigmaWorkspace generateSigmaWorkspace(SigmaWorkspaceIriParameters parameters, SigmaWorkspaceMint mint) {
            return model != null ?
                new SigmaWorkspaceImpl(model, coinSigmaWorkspaceIri(parameters, mint)) :
                new SigmaWorkspaceImpl(sink, coinSigmaWorkspaceIri(parameters, mint));
        }

        /**
         * Type segment is sigmaWorkspace in both positions; like every string-based coin method,
         * it passes the three caller strings through unchanged.
         */
        public String coinSigmaWorkspaceIri(String context, String subContext, String resourceId) {
            return coinIriFromHash(this.iriBase, "sigmaWorkspace", context, subContext, "sigmaWorkspace", resourceId);
        }

        /**
         * String-based variant feeding coinSigmaWorkspaceIri; like the others, it picks the model
         * when present and the sink otherwise.
         */
        public SigmaWorkspace generateSigmaWorkspace(String context, String subContext, String resourceId) {
            return model != null ?
                new SigmaWorkspaceImpl(model, coinSigmaWorkspaceIri(context, subContext, resourceId)) :
                new SigmaWorkspaceImpl(sink, coinSigmaWorkspaceIri(context, subContext, resourceId));
        }

    }
//endregion Generator
}
