/*
 * Defines the constant IRIs of one RDF vocabulary as Jena resources and properties, each built
 * once at class load by appending a local name to NS, along with a prefix map that pairs short
 * prefixes with namespaces. ResourceFactory creates every constant without a model, so the same
 * constant can be compared with, or used in, statements of any model. The nested
 * StatefulGenerator, obtained through statefulGenerator, holds one model and one IRI base for its
 * whole life. Each of its generate methods hands that base and the caller's parameters to the
 * supplied mint's coinIri, then wraps the model and the resulting IRI in the matching
 * implementation object. Fifteen of the class terms have a generate method; the rest are only
 * constants.
 */
package org.garvora;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import org.apache.jena.rdf.model.Property;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.ResourceFactory;

/**
 * Vocabulary of the Azure Data Factory extension. Every class, property and term below is an IRI
 * built as NS plus its local name.
 */
public class AzureAdfKosTerms {

    /**
     * The "owning" namespace for the terms in this Ontology
     */
    public static final String NS = "https://open-kos.org/ext/kos-azure-adf/";

    /**
     * The default prefix map for the terms in this Ontology
     */
    public static final Map<String, String> CANONICAL_NS_MAP = ImmutableMap.<String, String>builder()
            .put("kos-azure-adf", NS)
            .put("prov", "http://www.w3.org/ns/prov#")
            .put("kos", "https://open-kos.org/schema/")
            .build();

    /*
     * Classes
     */

    public static final Resource AdfActivity =
        ResourceFactory.createResource(
            NS + "AdfActivity");

    /**
     * The IRI is plain string concatenation with no separator added: NS already ends in a slash,
     * so the result is NS followed directly by AdfActivityRun. If NS ever lost its trailing slash,
     * every local name would be glued onto the last path segment.
     */
    public static final Resource AdfActivityRun =
        ResourceFactory.createResource(
            NS + "AdfActivityRun");

    /**
     * As with every term in this class, the field name equals the local name exactly, so the
     * constant for an IRI seen in data can be found from the IRI's tail.
     */
    public static final Resource AdfColumn =
        ResourceFactory.createResource(
            NS + "AdfColumn");

    public static final Resource AdfDataflow =
        ResourceFactory.createResource(
            NS + "AdfDataflow");

    /**
     * The compound name yields one IRI; nothing in this class relates it to AdfDataflow, whose IRI
     * is built separately.
     */
    public static final Resource AdfDataflowTransformation =
        ResourceFactory.createResource(
            NS + "AdfDataflowTransformation");

    public static final Resource AdfDataset =
        ResourceFactory.createResource(
            NS + "AdfDataset");

    public static final Resource AdfGlobalParameter =
        ResourceFactory.createResource(
            NS + "AdfGlobalParameter");

    public static final Resource AdfIntegrationRuntime =
        ResourceFactory.createResource(
            NS + "AdfIntegrationRuntime");

    public static final Resource AdfLinkedService =
        ResourceFactory.createResource(
            NS + "AdfLinkedService");

    public static final Resource AdfPipeline =
        ResourceFactory.createResource(
            NS + "AdfPipeline");

    public static final Resource AdfRepositoryConfiguration =
        ResourceFactory.createResource(
            NS + "AdfRepositoryConfiguration");

    /**
     * StatefulGenerator has no generate method for this term, so this class offers only the
     * constant for it.
     */
    public static final Resource AdfResource =
        ResourceFactory.createResource(
            NS + "AdfResource");

    public static final Resource AdfTable =
        ResourceFactory.createResource(
            NS + "AdfTable");

    public static final Resource AdfTrigger =
        ResourceFactory.createResource(
            NS + "AdfTrigger");

    public static final Resource AzureDataFactory =
        ResourceFactory.createResource(
            NS + "AzureDataFactory");

    public static final Resource ComputeResource =
        ResourceFactory.createResource(
            NS + "ComputeResource");

    /**
     * This IRI is built independently of AdfActivity; no subclass link between the two is
     * expressed here, and each has its own generate method below.
     */
    public static final Resource CopyActivity =
        ResourceFactory.createResource(
            NS + "CopyActivity");

    /**
     * Differs from DatasetReferencedActivity only in the suffix, yet the two IRIs never compare
     * equal; of the two, only DatasetReferencedActivity has a generate method.
     */
    public static final Resource DatasetReference =
        ResourceFactory.createResource(
            NS + "DatasetReference");

    public static final Resource DatasetReferencedActivity =
        ResourceFactory.createResource(
            NS + "DatasetReferencedActivity");

    /**
     * Shares its Reference suffix with DatasetReference; the StatefulGenerator below has a
     * generate method for neither.
     */
    public static final Resource LinkedServiceReference =
        ResourceFactory.createResource(
            NS + "LinkedServiceReference");

    public static final Resource Query =
        ResourceFactory.createResource(
            NS + "Query");

    public static final Resource SsisResource =
        ResourceFactory.createResource(
            NS + "SsisResource");

    public static final Resource TriggerEvent =
        ResourceFactory.createResource(
            NS + "TriggerEvent");

    public static final Resource UserProperty =
        ResourceFactory.createResource(
            NS + "UserProperty");

    public static final Resource Variable =
        ResourceFactory.createResource(
            NS + "Variable");

    /**
     * Declared after Variable rather than in alphabetical order; field order has no effect because
     * each constant is computed independently from NS.
     */
    public static final Resource TransformationType =
        ResourceFactory.createResource(
            NS + "TransformationType");

    /*
     * Properties
     */

    public static final Property accountName =
        ResourceFactory.createProperty(
            NS + "accountName");

    /**
     * Property constants are created with createProperty rather than createResource, so they can
     * be passed directly as the predicate of Jena statement and query methods.
     */
    public static final Property belongsToPipeline =
        ResourceFactory.createProperty(
            NS + "belongsToPipeline");

    public static final Property blobContainerUri =
        ResourceFactory.createProperty(
            NS + "blobContainerUri");

    public static final Property catalogAdminUsername =
        ResourceFactory.createProperty(
            NS + "catalogAdminUsername");

    public static final Property catalogPricingTier =
        ResourceFactory.createProperty(
            NS + "catalogPricingTier");

    public static final Property catalogServerEndpoint =
        ResourceFactory.createProperty(
            NS + "catalogServerEndpoint");

    public static final Property cleanUp =
        ResourceFactory.createProperty(
            NS + "cleanUp");

    public static final Property clientId =
        ResourceFactory.createProperty(
            NS + "clientId");

    public static final Property collaborationBranch =
        ResourceFactory.createProperty(
            NS + "collaborationBranch");

    public static final Property columnScale =
        ResourceFactory.createProperty(
            NS + "columnScale");

    public static final Property computeType =
        ResourceFactory.createProperty(
            NS + "computeType");

    public static final Property concurrency =
        ResourceFactory.createProperty(
            NS + "concurrency");

    public static final Property connectionString =
        ResourceFactory.createProperty(
            NS + "connectionString");

    public static final Property connectsTo =
        ResourceFactory.createProperty(
            NS + "connectsTo");

    public static final Property container =
        ResourceFactory.createProperty(
            NS + "container");

    /**
     * The contains prefix is shared by a family of properties, one per contained kind; each is a
     * bare IRI, and no domain or range is attached to it in this code.
     */
    public static final Property containsActivity =
        ResourceFactory.createProperty(
            NS + "containsActivity");

    public static final Property containsDataflow =
        ResourceFactory.createProperty(
            NS + "containsDataflow");

    public static final Property containsDataset =
        ResourceFactory.createProperty(
            NS + "containsDataset");

    public static final Property containsGlobalParameter =
        ResourceFactory.createProperty(
            NS + "containsGlobalParameter");

    public static final Property containsIntegrationRuntime =
        ResourceFactory.createProperty(
            NS + "containsIntegrationRuntime");

    public static final Property containsLinkedService =
        ResourceFactory.createProperty(
            NS + "containsLinkedService");

    public static final Property containsPipeline =
        ResourceFactory.createProperty(
            NS + "containsPipeline");

    public static final Property containsTransformation =
        ResourceFactory.createProperty(
            NS + "containsTransformation");

    public static final Property containsTrigger =
        ResourceFactory.createProperty(
            NS + "containsTrigger");

    public static final Property coreCount =
        ResourceFactory.createProperty(
            NS + "coreCount");

    public static final Property dataIntegrationUnit =
        ResourceFactory.createProperty(
            NS + "dataIntegrationUnit");

    public static final Property database =
        ResourceFactory.createProperty(
            NS + "database");

    public static final Property dependsOnActivity =
        ResourceFactory.createProperty(
            NS + "dependsOnActivity");

    public static final Property disablePublish =
        ResourceFactory.createProperty(
            NS + "disablePublish");

    /**
     * This is NS followed by domain, a different IRI from the RDF Schema domain term, so Jena
     * equality between the two is always false.
     */
    public static final Property domain =
        ResourceFactory.createProperty(
            NS + "domain");

    public static final Property dualStandbyPairName =
        ResourceFactory.createProperty(
            NS + "dualStandbyPairName");

    public static final Property durationMetricPolicy =
        ResourceFactory.createProperty(
            NS + "durationMetricPolicy");

    public static final Property edition =
        ResourceFactory.createProperty(
            NS + "edition");

    public static final Property endTime =
        ResourceFactory.createProperty(
            NS + "endTime");

    public static final Property etag =
        ResourceFactory.createProperty(
            NS + "etag");

    public static final Property executesQuery =
        ResourceFactory.createProperty(
            NS + "executesQuery");

    public static final Property exportsDataTo =
        ResourceFactory.createProperty(
            NS + "exportsDataTo");

    public static final Property file =
        ResourceFactory.createProperty(
            NS + "file");

    public static final Property folder =
        ResourceFactory.createProperty(
            NS + "folder");

    public static final Property frequency =
        ResourceFactory.createProperty(
            NS + "frequency");

    public static final Property hasAnnotation =
        ResourceFactory.createProperty(
            NS + "hasAnnotation");

    public static final Property hasComputeResource =
        ResourceFactory.createProperty(
            NS + "hasComputeResource");

    public static final Property hasParameter =
        ResourceFactory.createProperty(
            NS + "hasParameter");

    public static final Property hasRepoConfiguration =
        ResourceFactory.createProperty(
            NS + "hasRepoConfiguration");

    public static final Property hasSsisResource =
        ResourceFactory.createProperty(
            NS + "hasSsisResource");

    public static final Property hasTabularDataSource =
        ResourceFactory.createProperty(
            NS + "hasTabularDataSource");

    public static final Property hasTag =
        ResourceFactory.createProperty(
            NS + "hasTag");

    public static final Property hasTransformationType =
        ResourceFactory.createProperty(
            NS + "hasTransformationType");

    public static final Property hasUserProperty =
        ResourceFactory.createProperty(
            NS + "hasUserProperty");

    public static final Property hasVariable =
        ResourceFactory.createProperty(
            NS + "hasVariable");

    public static final Property hostName =
        ResourceFactory.createProperty(
            NS + "hostName");

    public static final Property importsDataFrom =
        ResourceFactory.createProperty(
            NS + "importsDataFrom");

    public static final Property inactivityStatus =
        ResourceFactory.createProperty(
            NS + "inactivityStatus");

    public static final Property interval =
        ResourceFactory.createProperty(
            NS + "interval");

    public static final Property lastCommitId =
        ResourceFactory.createProperty(
            NS + "lastCommitId");

    public static final Property licenseType =
        ResourceFactory.createProperty(
            NS + "licenseType");

    public static final Property maxParallelExecutionsPerNode =
        ResourceFactory.createProperty(
            NS + "maxParallelExecutionsPerNode");

    /**
     * The three nameValueTypeTuple properties share one prefix and differ only in their final
     * word, Name, Type or Value.
     */
    public static final Property nameValueTypeTupleName =
        ResourceFactory.createProperty(
            NS + "nameValueTypeTupleName");

    public static final Property nameValueTypeTupleType =
        ResourceFactory.createProperty(
            NS + "nameValueTypeTupleType");

    public static final Property nameValueTypeTupleValue =
        ResourceFactory.createProperty(
            NS + "nameValueTypeTupleValue");

    public static final Property nodeSize =
        ResourceFactory.createProperty(
            NS + "nodeSize");

    public static final Property numberOfExternalNodes =
        ResourceFactory.createProperty(
            NS + "numberOfExternalNodes");

    public static final Property numberOfNodes =
        ResourceFactory.createProperty(
            NS + "numberOfNodes");

    public static final Property numberOfPipelineNodes =
        ResourceFactory.createProperty(
            NS + "numberOfPipelineNodes");

    public static final Property projectName =
        ResourceFactory.createProperty(
            NS + "projectName");

    public static final Property publicNetworkAccess =
        ResourceFactory.createProperty(
            NS + "publicNetworkAccess");

    public static final Property queryText =
        ResourceFactory.createProperty(
            NS + "queryText");

    public static final Property queryType =
        ResourceFactory.createProperty(
            NS + "queryType");

    public static final Property repositoryName =
        ResourceFactory.createProperty(
            NS + "repositoryName");

    public static final Property retry =
        ResourceFactory.createProperty(
            NS + "retry");

    public static final Property retryGovernedByPolicy =
        ResourceFactory.createProperty(
            NS + "retryGovernedByPolicy");

    public static final Property retryIntervalInSeconds =
        ResourceFactory.createProperty(
            NS + "retryIntervalInSeconds");

    public static final Property rootFolder =
        ResourceFactory.createProperty(
            NS + "rootFolder");

    /**
     * Built from NS, so it is not the namespace mapped to the kos prefix in CANONICAL_NS_MAP, even
     * though that namespace also has schema in its path.
     */
    public static final Property schema =
        ResourceFactory.createProperty(
            NS + "schema");

    public static final Property script =
        ResourceFactory.createProperty(
            NS + "script");

    public static final Property secureInput =
        ResourceFactory.createProperty(
            NS + "secureInput");

    public static final Property secureOutput =
        ResourceFactory.createProperty(
            NS + "secureOutput");

    public static final Property sourceFolder =
        ResourceFactory.createProperty(
            NS + "sourceFolder");

    public static final Property startTime =
        ResourceFactory.createProperty(
            NS + "startTime");

    public static final Property state =
        ResourceFactory.createProperty(
            NS + "state");

    public static final Property table =
        ResourceFactory.createProperty(
            NS + "table");

    public static final Property tenantId =
        ResourceFactory.createProperty(
            NS + "tenantId");

    public static final Property timeToLive =
        ResourceFactory.createProperty(
            NS + "timeToLive");

    public static final Property timeout =
        ResourceFactory.createProperty(
            NS + "timeout");

    public static final Property triggersEvent =
        ResourceFactory.createProperty(
            NS + "triggersEvent");

    public static final Property triggersPipeline =
        ResourceFactory.createProperty(
            NS + "triggersPipeline");

    /**
     * This is NS followed by type, not Jena's RDF.type; a statement using it is an ordinary
     * property value, and anything that reads rdf:type will not see it.
     */
    public static final Property type =
        ResourceFactory.createProperty(
            NS + "type");

    public static final Property usesDataflow =
        ResourceFactory.createProperty(
            NS + "usesDataflow");

    public static final Property usesDataset =
        ResourceFactory.createProperty(
            NS + "usesDataset");

    /**
     * usesDatasetReference and usesDatasetWithParameter below are separate IRIs from usesDataset;
     * each must be queried on its own.
     */
    public static final Property usesDatasetReference =
        ResourceFactory.createProperty(
            NS + "usesDatasetReference");

    public static final Property usesDatasetWithParameter =
        ResourceFactory.createProperty(
            NS + "usesDatasetWithParameter");

    public static final Property usesIntegrationRuntime =
        ResourceFactory.createProperty(
            NS + "usesIntegrationRuntime");

    public static final Property usesLinkedService =
        ResourceFactory.createProperty(
            NS + "usesLinkedService");

    /**
     * Parallel to the dataset trio above: usesLinkedService, usesLinkedServiceReference and
     * usesLinkedServiceWithParameter are three unrelated IRIs as far as this class is concerned.
     */
    public static final Property usesLinkedServiceReference =
        ResourceFactory.createProperty(
            NS + "usesLinkedServiceReference");

    public static final Property usesLinkedServiceWithParameter =
        ResourceFactory.createProperty(
            NS + "usesLinkedServiceWithParameter");

    public static final Property version =
        ResourceFactory.createProperty(
            NS + "version");

    /**
     * Last property constant; withParameter stands alone, while hasParameter is a separate IRI
     * declared earlier.
     */
    public static final Property withParameter =
        ResourceFactory.createProperty(
            NS + "withParameter");

    /*
     * Individuals
     */

    public static final Resource TRANSFORMATION_TYPE_SINK =
        ResourceFactory.createResource(
            NS + "TRANSFORMATION_TYPE_SINK");

    /**
     * Individuals are built with createResource exactly like the class terms; only the section
     * heading and the upper snake case local names set them apart, since the Java type is Resource
     * for both.
     */
    public static final Resource TRANSFORMATION_TYPE_SOURCE =
        ResourceFactory.createResource(
            NS + "TRANSFORMATION_TYPE_SOURCE");

    /**
     * The local name is NS followed by TRANSFORMATION_TYPE_TRANSFORMATION, so the words stay
     * verbatim in the IRI.
     */
    public static final Resource TRANSFORMATION_TYPE_TRANSFORMATION =
        ResourceFactory.createResource(
            NS + "TRANSFORMATION_TYPE_TRANSFORMATION");

    /**
     * Returns a generator that writes into the model.
     */
    public static StatefulGenerator statefulGenerator(org.apache.jena.rdf.model.Model model, String baseUri) {
        // Each call builds a fresh generator; several generators may share one model, each with
        // its own base, since nothing here records which generators exist.
        return new StatefulGenerator(model, baseUri);
    }

    /**
     * Coins IRIs under iriBase with the given mint and wraps them in implementation objects.
     */
    public static class StatefulGenerator {
        /**
         * Final, so every object created by this generator receives this same model instance.
         */
        private final org.apache.jena.rdf.model.Model model;
        /**
         * Final, and passed unchanged as the first argument to every coinIri call, so every mint
         * used through this generator sees the same base string.
         */
        private final String iriBase;

        /**
         * Package-private, so code outside org.garvora must go through statefulGenerator to get an
         * instance. Both arguments are stored as given, with no checks.
         */
        StatefulGenerator(org.apache.jena.rdf.model.Model model, String iriBase) {
            this.model = model;
            this.iriBase = iriBase;
        }

        /**
         * Java evaluates seed.coinIri before running the AdfActivityImpl constructor, so if the
         * mint throws, no wrapper is built and the exception reaches the caller. A null seed fails
         * with NullPointerException on that call; parameters goes to the mint without any checks
         * here.
         */
        public org.garvora.azure.adf.AdfActivity generateAdfActivity(org.garvora.azure.adf.AdfActivityIriParameters parameters, org.garvora.azure.adf.AdfActivityMint seed) {
            return new org.garvora.azure.adf.AdfActivityImpl(model, seed.coinIri(iriBase, parameters));
        }

        /**
         * Nothing is cached: each call asks the mint again and builds a new wrapper object, even
         * when called twice with equal parameters.
         */
        public org.garvora.azure.adf.AdfActivityRun generateAdfActivityRun(org.garvora.azure.adf.AdfActivityRunIriParameters parameters, org.garvora.azure.adf.AdfActivityRunMint seed) {
            return new org.garvora.azure.adf.AdfActivityRunImpl(model, seed.coinIri(iriBase, parameters));
        }

        /**
         * The parameters and mint types are specific to AdfColumn, so a mint meant for another
         * term is rejected at compile time rather than coining a wrong IRI.
         */
        public org.garvora.azure.adf.AdfColumn generateAdfColumn(org.garvora.azure.adf.AdfColumnIriParameters parameters, org.garvora.azure.adf.AdfColumnMint seed) {
            return new org.garvora.azure.adf.AdfColumnImpl(model, seed.coinIri(iriBase, parameters));
        }

        /**
         * The declared return type is the AdfDataflow interface while the object built is
         * AdfDataflowImpl, so callers see only the interface.
         */
        public org.garvora.azure.adf.AdfDataflow generateAdfDataflow(org.garvora.azure.adf.AdfDataflowIriParameters parameters, org.garvora.azure.adf.AdfDataflowMint seed) {
            return new org.garvora.azure.adf.AdfDataflowImpl(model, seed.coinIri(iriBase, parameters));
        }

        /**
         * Same order as the other generate methods: the IRI is coined first, then the model and
         * that IRI are passed to the wrapper's constructor.
         */
        public org.garvora.azure.adf.AdfDataflowTransformation generateAdfDataflowTransformation(org.garvora.azure.adf.AdfDataflowTransformationIriParameters parameters, org.garvora.azure.adf.AdfDataflowTransformationMint seed) {
            return new org.garvora.azure.adf.AdfDataflowTransformationImpl(model, seed.coinIri(iriBase, parameters));
        }

        /**
         * The model passed on is this generator's final field, so datasets and every other object
         * made here all share one model.
         */
        public org.garvora.azure.adf.AdfDataset generateAdfDataset(org.garvora.azure.adf.AdfDatasetIriParameters parameters, org.garvora.azure.adf.AdfDatasetMint seed) {
            return new org.garvora.azure.adf.AdfDatasetImpl(model, seed.coinIri(iriBase, parameters));
        }

        /**
         * iriBase, not a value from parameters, is the first argument to coinIri; changing the
         * base means creating another generator.
         */
        public org.garvora.azure.adf.AdfGlobalParameter generateAdfGlobalParameter(org.garvora.azure.adf.AdfGlobalParameterIriParameters parameters, org.garvora.azure.adf.AdfGlobalParameterMint seed) {
            return new org.garvora.azure.adf.AdfGlobalParameterImpl(model, seed.coinIri(iriBase, parameters));
        }

        /**
         * The wrapper constructor receives exactly what coinIri returned; no further check or
         * change of the IRI happens in this method.
         */
        public org.garvora.azure.adf.AdfIntegrationRuntime generateAdfIntegrationRuntime(org.garvora.azure.adf.AdfIntegrationRuntimeIriParameters parameters, org.garvora.azure.adf.AdfIntegrationRuntimeMint seed) {
            return new org.garvora.azure.adf.AdfIntegrationRuntimeImpl(model, seed.coinIri(iriBase, parameters));
        }

        /**
         * Exceptions from the mint or from AdfLinkedServiceImpl are not caught here and reach the
         * caller unchanged.
         */
        public org.garvora.azure.adf.AdfLinkedService generateAdfLinkedService(org.garvora.azure.adf.AdfLinkedServiceIriParameters parameters, org.garvora.azure.adf.AdfLinkedServiceMint seed) {
            return new org.garvora.azure.adf.AdfLinkedServiceImpl(model, seed.coinIri(iriBase, parameters));
        }

        /**
         * The mint is chosen by the caller on each call, so different pipelines from the same
         * generator can be coined by different mints.
         */
        public org.garvora.azure.adf.AdfPipeline generateAdfPipeline(org.garvora.azure.adf.AdfPipelineIriParameters parameters, org.garvora.azure.adf.AdfPipelineMint seed) {
            return new org.garvora.azure.adf.AdfPipelineImpl(model, seed.coinIri(iriBase, parameters));
        }

        /**
         * Follows the shared pattern; AdfTable and AdfColumn each have their own mint and
         * parameters type.
         */
        public org.garvora.azure.adf.AdfTable generateAdfTable(org.garvora.azure.adf.AdfTableIriParameters parameters, org.garvora.azure.adf.AdfTableMint seed) {
            return new org.garvora.azure.adf.AdfTableImpl(model, seed.coinIri(iriBase, parameters));
        }

        /**
         * Returns the AdfTrigger interface; the TriggerEvent class term above has no generate
         * method of its own.
         */
        public org.garvora.azure.adf.AdfTrigger generateAdfTrigger(org.garvora.azure.adf.AdfTriggerIriParameters parameters, org.garvora.azure.adf.AdfTriggerMint seed) {
            return new org.garvora.azure.adf.AdfTriggerImpl(model, seed.coinIri(iriBase, parameters));
        }

        /**
         * The generator's name StatefulGenerator refers only to the model and base it stores; this
         * method keeps no per-call state.
         */
        public org.garvora.azure.adf.AzureDataFactory generateAzureDataFactory(org.garvora.azure.adf.AzureDataFactoryIriParameters parameters, org.garvora.azure.adf.AzureDataFactoryMint seed) {
            return new org.garvora.azure.adf.AzureDataFactoryImpl(model, seed.coinIri(iriBase, parameters));
        }

        /**
         * Separate from generateAdfActivity, with its own parameters and mint types, so creating a
         * copy activity goes through this method rather than the general activity one.
         */
        public org.garvora.azure.adf.CopyActivity generateCopyActivity(org.garvora.azure.adf.CopyActivityIriParameters parameters, org.garvora.azure.adf.CopyActivityMint seed) {
            return new org.garvora.azure.adf.CopyActivityImpl(model, seed.coinIri(iriBase, parameters));
        }

        /**
         * Fifteenth and final generate method; like the others, it adds no fields and changes
         * neither model nor iriBase.
         */
        public org.garvora.azure.adf.DatasetReferencedActivity generateDatasetReferencedActivity(org.garvora.azure.adf.DatasetReferencedActivityIriParameters parameters, org.garvora.azure.adf.DatasetReferencedActivityMint seed) {
            return new org.garvora.azure.adf.DatasetReferencedActivityImpl(model, seed.coinIri(iriBase, parameters));
        }

    }
}
