/*
 * Defines one namespace's RDF vocabulary as shared Jena constants: class resources, properties,
 * and individual value terms, along with a prefix map for serialising them. A nested generator
 * builds IRIs for blobs, containers and storage accounts and wraps each IRI in an implementation
 * object bound either to a Jena Model or to a TripleSink. Each enum maps lowercase string labels
 * to the value terms of one class resource, whose resource it exposes as TYPE_TERM. All constants
 * are static finals built when their class is initialised, and the generator keeps only its
 * backend and IRI base, so nothing here changes after construction.
 */
package org.garvora;

import com.google.common.collect.ImmutableMap;

import java.util.EnumSet;
import java.util.Map;

import org.apache.jena.rdf.model.Property;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.ResourceFactory;

/**
 * A constants holder with static members only; the nested generator and enums reference its fields
 * directly, so renaming a field changes every user of that term.
 */
public class AzureAdlsKosTerms {

    /**
     * The "owning" namespace for the terms in this Ontology
     */
    public static final String NS = "https://open-kos.org/ext/kos-azure-adls/";

    /**
     * The default prefix map for the terms in this Ontology
     */
    public static final Map<String, String> CANONICAL_NS_MAP = ImmutableMap.<String, String>builder()
            .put("kos-codegen", "https://open-kos.org/codegen/")
            .put("kos-azure", "https://open-kos.org/ext/kos-azure/")
            .put("kos-azure-adls", NS)
            .put("owl", "http://www.w3.org/2002/07/owl#")
            .put("rdf", "http://www.w3.org/1999/02/22-rdf-syntax-ns#")
            .put("xml", "http://www.w3.org/XML/1998/namespace")
            .put("xsd", "http://www.w3.org/2001/XMLSchema#")
            .put("rdfs", "http://www.w3.org/2000/01/rdf-schema#")
            .put("prov", "http://www.w3.org/ns/prov#")
            .put("kos", "https://open-kos.org/schema/")
            .build();

    /*
     * Classes
     */

    public static final Resource AccessLevel =
        ResourceFactory.createResource(
            NS + "AccessLevel");

    /**
     * Each class resource is made with ResourceFactory and belongs to no Model; it identifies the
     * term only, so statements using it must be added through a Model or sink elsewhere.
     */
    public static final Resource AccessTier =
        ResourceFactory.createResource(
            NS + "AccessTier");

    public static final Resource AccountKind =
        ResourceFactory.createResource(
            NS + "AccountKind");

    public static final Resource AccountStatus =
        ResourceFactory.createResource(
            NS + "AccountStatus");

    public static final Resource AdlsResource =
        ResourceFactory.createResource(
            NS + "AdlsResource");

    public static final Resource AzureBlob =
        ResourceFactory.createResource(
            NS + "AzureBlob");

    public static final Resource AzureContainer =
        ResourceFactory.createResource(
            NS + "AzureContainer");

    public static final Resource AzureStorageAccount =
        ResourceFactory.createResource(
            NS + "AzureStorageAccount");

    public static final Resource BlobLeaseStatus =
        ResourceFactory.createResource(
            NS + "BlobLeaseStatus");

    public static final Resource BlobType =
        ResourceFactory.createResource(
            NS + "BlobType");

    public static final Resource ProvisioningState =
        ResourceFactory.createResource(
            NS + "ProvisioningState");

    /*
     * Properties
     */

    public static final Property containsBlob =
        ResourceFactory.createProperty(
            NS + "containsBlob");

    /**
     * Properties are plain predicates built from NS plus the local name; the IRI of each is
     * exactly NS followed by the field's own spelling, so changing the string changes the term
     * identity.
     */
    public static final Property hasAccessLevel =
        ResourceFactory.createProperty(
            NS + "hasAccessLevel");

    public static final Property hasAccessTier =
        ResourceFactory.createProperty(
            NS + "hasAccessTier");

    public static final Property hasAccountStatus =
        ResourceFactory.createProperty(
            NS + "hasAccountStatus");

    public static final Property hasBlobType =
        ResourceFactory.createProperty(
            NS + "hasBlobType");

    public static final Property hasLease =
        ResourceFactory.createProperty(
            NS + "hasLease");

    public static final Property hasProvisioningState =
        ResourceFactory.createProperty(
            NS + "hasProvisioningState");

    public static final Property hasStorageAccountKind =
        ResourceFactory.createProperty(
            NS + "hasStorageAccountKind");

    public static final Property organizesStoredObjectsInto =
        ResourceFactory.createProperty(
            NS + "organizesStoredObjectsInto");

    /**
     * From here on the properties are still untyped Property objects; nothing in this class fixes
     * whether their values are literals or resources.
     */
    public static final Property blobEntityTag =
        ResourceFactory.createProperty(
            NS + "blobEntityTag");

    public static final Property contentLength =
        ResourceFactory.createProperty(
            NS + "contentLength");

    public static final Property creationDate =
        ResourceFactory.createProperty(
            NS + "creationDate");

    public static final Property entityTag =
        ResourceFactory.createProperty(
            NS + "entityTag");

    public static final Property filePath =
        ResourceFactory.createProperty(
            NS + "filePath");

    public static final Property fileUrl =
        ResourceFactory.createProperty(
            NS + "fileUrl");

    public static final Property hnsEnabled =
        ResourceFactory.createProperty(
            NS + "hnsEnabled");

    public static final Property regionName =
        ResourceFactory.createProperty(
            NS + "regionName");

    public static final Property resourceGroupName =
        ResourceFactory.createProperty(
            NS + "resourceGroupName");

    /*
     * Terms
     */

    public static final Resource ACCOUNT_AVAILABLE =
        ResourceFactory.createResource(
            NS + "ACCOUNT_AVAILABLE"
        );

    /**
     * Every individual term in this block is referenced by exactly one enum constant below; for
     * example this term and ACCOUNT_AVAILABLE back the two constants of AccountStatusEnum.
     */
    public static final Resource ACCOUNT_UNAVAILABLE =
        ResourceFactory.createResource(
            NS + "ACCOUNT_UNAVAILABLE"
        );

    public static final Resource APPEND_BLOB_TYPE =
        ResourceFactory.createResource(
            NS + "APPEND_BLOB_TYPE"
        );

    public static final Resource ARCHIVE_ACCESS =
        ResourceFactory.createResource(
            NS + "ARCHIVE_ACCESS"
        );

    public static final Resource AVAILABLE_LEASE_STATUS =
        ResourceFactory.createResource(
            NS + "AVAILABLE_LEASE_STATUS"
        );

    public static final Resource BLOB_ACCESS =
        ResourceFactory.createResource(
            NS + "BLOB_ACCESS"
        );

    public static final Resource BLOB_BLOCK_STORAGE_ACCOUNT =
        ResourceFactory.createResource(
            NS + "BLOB_BLOCK_STORAGE_ACCOUNT"
        );

    public static final Resource BLOB_STORAGE_ACCOUNT =
        ResourceFactory.createResource(
            NS + "BLOB_STORAGE_ACCOUNT"
        );

    public static final Resource BLOCK_BLOB_TYPE =
        ResourceFactory.createResource(
            NS + "BLOCK_BLOB_TYPE"
        );

    public static final Resource BREAKING_LEASE_STATUS =
        ResourceFactory.createResource(
            NS + "BREAKING_LEASE_STATUS"
        );

    public static final Resource BROKEN_LEASE_STATUS =
        ResourceFactory.createResource(
            NS + "BROKEN_LEASE_STATUS"
        );

    public static final Resource CONTAINER_ACCESS =
        ResourceFactory.createResource(
            NS + "CONTAINER_ACCESS"
        );

    public static final Resource COOL_ACCESS =
        ResourceFactory.createResource(
            NS + "COOL_ACCESS"
        );

    public static final Resource CREATING_PROVISIONING_STATE =
        ResourceFactory.createResource(
            NS + "CREATING_PROVISIONING_STATE"
        );

    public static final Resource EXPIRED_LEASE_STATUS =
        ResourceFactory.createResource(
            NS + "EXPIRED_LEASE_STATUS"
        );

    public static final Resource FILE_STORAGE_ACCOUNT =
        ResourceFactory.createResource(
            NS + "FILE_STORAGE_ACCOUNT"
        );

    public static final Resource HOT_ACCESS =
        ResourceFactory.createResource(
            NS + "HOT_ACCESS"
        );

    public static final Resource LEASED_LEASE_STATUS =
        ResourceFactory.createResource(
            NS + "LEASED_LEASE_STATUS"
        );

    public static final Resource PAGE_BLOB_TYPE =
        ResourceFactory.createResource(
            NS + "PAGE_BLOB_TYPE"
        );

    public static final Resource PREMIUM_ACCESS =
        ResourceFactory.createResource(
            NS + "PREMIUM_ACCESS"
        );

    public static final Resource PRIVATE_ACCESS =
        ResourceFactory.createResource(
            NS + "PRIVATE_ACCESS"
        );

    public static final Resource RESOLVING_DNS_PROVISIONING_STATE =
        ResourceFactory.createResource(
            NS + "RESOLVING_DNS_PROVISIONING_STATE"
        );

    public static final Resource STORAGE_ACCOUNT =
        ResourceFactory.createResource(
            NS + "STORAGE_ACCOUNT"
        );

    public static final Resource STORAGE_V2_ACCOUNT =
        ResourceFactory.createResource(
            NS + "STORAGE_V2_ACCOUNT"
        );

    public static final Resource SUCCEEDED_PROVISIONING_STATE =
        ResourceFactory.createResource(
            NS + "SUCCEEDED_PROVISIONING_STATE"
        );

    /**
     * StatefulGenerator's constructors are package-private, so code outside org.garvora gets a
     * generator only through these factories; this one targets a Jena Model.
     */
    public static StatefulGenerator statefulGenerator(org.apache.jena.rdf.model.Model model, String baseUri) {
        return new StatefulGenerator(model, baseUri);
    }

    /**
     * Same as the Model factory but targets a TripleSink; the generator then leaves its model
     * field null.
     */
    public static StatefulGenerator statefulGenerator(org.garvora.sink.TripleSink sink, String baseUri) {
        return new StatefulGenerator(sink, baseUri);
    }

    /**
     * Holds exactly one backend: each constructor sets one of model or sink and nulls the other.
     * Every generate method tests model for null at call time and picks the Impl constructor that
     * takes the matching backend. The base class supplies coinIriFromHash used by the string-based
     * coin methods.
     */
    public static class StatefulGenerator extends org.garvora.generator.KosOntologyGeneratorBase {
        /**
         * Set only by the Model constructor; its non-null value is what routes generated objects
         * to the Model-based Impl constructors.
         */
        private final org.apache.jena.rdf.model.Model model;
        /**
         * Set only by the TripleSink constructor; used whenever model is null.
         */
        private final org.garvora.sink.TripleSink sink;
        /**
         * Prefix passed unchanged into every coin call, both to seed objects and to
         * coinIriFromHash.
         */
        private final String iriBase;

        /**
         * Stores the Model and leaves the sink null; the argument is not checked here.
         */
        StatefulGenerator(org.apache.jena.rdf.model.Model model, String iriBase) {
            this.model = model;
            this.sink = null;
            this.iriBase = iriBase;
        }

        /**
         * Stores the sink and leaves the model null; as with the other constructor, nothing is
         * validated.
         */
        StatefulGenerator(org.garvora.sink.TripleSink sink, String iriBase) {
            this.model = null;
            this.sink = sink;
            this.iriBase = iriBase;
        }

        /**
         * The IRI scheme is decided entirely by the seed: this method only forwards iriBase and
         * the parameters to seed.coinIri.
         */
        public String coinAzureBlobIri(org.garvora.azure.adls.AzureBlobIriParameters parameters, org.garvora.azure.adls.AzureBlobMint seed) {
            return seed.coinIri(iriBase, parameters);
        }

        /**
         * Coins the IRI through the seed-based overload and hands it to AzureBlobImpl together
         * with whichever backend is set; the IRI is coined inside the chosen branch, so it is
         * coined once per call.
         */
        public org.garvora.azure.adls.AzureBlob generateAzureBlob(org.garvora.azure.adls.AzureBlobIriParameters parameters, org.garvora.azure.adls.AzureBlobMint seed) {
            return (model != null) ?
                new org.garvora.azure.adls.AzureBlobImpl(model, coinAzureBlobIri(parameters, seed)) :
                new org.garvora.azure.adls.AzureBlobImpl(sink, coinAzureBlobIri(parameters, seed));
        }

        /**
         * Passes a fixed argument order to the base helper: iriBase, "azureBlob", account name,
         * resource group, "azureBlob" again, then the entity tag. For ("acct", "rg", "tag") the
         * call is coinIriFromHash(iriBase, "azureBlob", "acct", "rg", "azureBlob", "tag");
         * swapping account and group gives different arguments.
         */
        public String coinAzureBlobIri(String ownerAccountName, String ownerResourceGroupName, String entityTag) {
            return coinIriFromHash(iriBase, "azureBlob", ownerAccountName, ownerResourceGroupName, "azureBlob", entityTag);
        }

        /**
         * String-based counterpart of the seed overload: coins with the three parts above, then
         * wraps the IRI in AzureBlobImpl bound to the model if present, otherwise to the sink.
         */
        public org.garvora.azure.adls.AzureBlob generateAzureBlob(String ownerAccountName, String ownerResourceGroupName, String entityTag) {
            return (model != null) ?
                new org.garvora.azure.adls.AzureBlobImpl(model, coinAzureBlobIri(ownerAccountName, ownerResourceGroupName, entityTag)) :
                new org.garvora.azure.adls.AzureBlobImpl(sink, coinAzureBlobIri(ownerAccountName, ownerResourceGroupName, entityTag));
        }

        /**
         * Container IRIs from a seed follow the same rule as blobs: the seed alone decides the
         * result from iriBase and the parameters.
         */
        public String coinAzureContainerIri(org.garvora.azure.adls.AzureContainerIriParameters parameters, org.garvora.azure.adls.AzureContainerMint seed) {
            return seed.coinIri(iriBase, parameters);
        }

        /**
         * Picks the Model or sink constructor of AzureContainerImpl by testing model, passing the
         * seed-coined IRI.
         */
        public org.garvora.azure.adls.AzureContainer generateAzureContainer(org.garvora.azure.adls.AzureContainerIriParameters parameters, org.garvora.azure.adls.AzureContainerMint seed) {
            return (model != null) ?
                new org.garvora.azure.adls.AzureContainerImpl(model, coinAzureContainerIri(parameters, seed)) :
                new org.garvora.azure.adls.AzureContainerImpl(sink, coinAzureContainerIri(parameters, seed));
        }

        /**
         * Same shape as the blob helper but with "azureContainer" as both type markers and the
         * container name as the last part; for ("acct", "rg", "logs") the base receives iriBase,
         * "azureContainer", "acct", "rg", "azureContainer", "logs".
         */
        public String coinAzureContainerIri(String ownerAccountName, String ownerResourceGroupName, String containerName) {
            return coinIriFromHash(iriBase, "azureContainer", ownerAccountName, ownerResourceGroupName, "azureContainer", containerName);
        }

        /**
         * Coins from account name, resource group and container name in that order, then wraps the
         * IRI for whichever backend is set.
         */
        public org.garvora.azure.adls.AzureContainer generateAzureContainer(String ownerAccountName, String ownerResourceGroupName, String containerName) {
            return (model != null) ?
                new org.garvora.azure.adls.AzureContainerImpl(model, coinAzureContainerIri(ownerAccountName, ownerResourceGroupName, containerName)) :
                new org.garvora.azure.adls.AzureContainerImpl(sink, coinAzureContainerIri(ownerAccountName, ownerResourceGroupName, containerName));
        }

        /**
         * Seed-based storage account IRI; again only iriBase and the parameters reach the seed.
         */
        public String coinAzureStorageAccountIri(org.garvora.azure.adls.AzureStorageAccountIriParameters parameters, org.garvora.azure.adls.AzureStorageAccountMint seed) {
            return seed.coinIri(iriBase, parameters);
        }

        /**
         * Builds an AzureStorageAccountImpl over the model when one is set and over the sink
         * otherwise.
         */
        public org.garvora.azure.adls.AzureStorageAccount generateAzureStorageAccount(org.garvora.azure.adls.AzureStorageAccountIriParameters parameters, org.garvora.azure.adls.AzureStorageAccountMint seed) {
            return (model != null) ?
                new org.garvora.azure.adls.AzureStorageAccountImpl(model, coinAzureStorageAccountIri(parameters, seed)) :
                new org.garvora.azure.adls.AzureStorageAccountImpl(sink, coinAzureStorageAccountIri(parameters, seed));
        }

        /**
         * Unlike the blob and container helpers, the resource group comes first here and the
         * account name second, followed by "azureStorageAccount" and the entity tag; for ("rg",
         * "acct", "tag") the base gets iriBase, "azureStorageAccount", "rg", "acct",
         * "azureStorageAccount", "tag".
         */
        public String coinAzureStorageAccountIri(String ownerResourceGroupName, String accountName, String entityTag) {
            return coinIriFromHash(iriBase, "azureStorageAccount", ownerResourceGroupName, accountName, "azureStorageAccount", entityTag);
        }

        /**
         * Parameter order is resource group, account name, entity tag, matching the coin method;
         * callers must not pass account name first.
         */
        public org.garvora.azure.adls.AzureStorageAccount generateAzureStorageAccount(String ownerResourceGroupName, String accountName, String entityTag) {
            return (model != null) ?
                new org.garvora.azure.adls.AzureStorageAccountImpl(model, coinAzureStorageAccountIri(ownerResourceGroupName, accountName, entityTag)) :
                new org.garvora.azure.adls.AzureStorageAccountImpl(sink, coinAzureStorageAccountIri(ownerResourceGroupName, accountName, entityTag));
        }
    }

    /**
     * Each constant's label equals its own name and its term is one of the value terms above; the
     * label is what lookup compares against, not the enum name.
     */
    public static enum AccessLevelEnum implements org.garvora.KosTermEnum {
        blob_access("blob_access", BLOB_ACCESS),
        container_access("container_access", CONTAINER_ACCESS),
        private_access("private_access", PRIVATE_ACCESS);

        /**
         * Links this enum to its class resource so callers can find the class of any of its terms.
         */
        public static final Resource TYPE_TERM = AccessLevel;
        private final String label;
        private final Resource term;
        AccessLevelEnum(String label, Resource term) {
            this.label = label;
            this.term = term;
        }

        /**
         * Returns the shared static term, so all constants of this value resolve to the same
         * Resource instance.
         */
        @Override public Resource getTerm() { return term; }
        /**
         * Returns the stored label; lookup matches on this, so changing a label changes which
         * strings resolve.
         */
        @Override public String toString() { return label; }
        /**
         * Scans all constants and returns the first whose label equals String.valueOf(s); the
         * match is case-sensitive and exact. lookup("blob_access") gives blob_access,
         * lookup("BLOB_ACCESS") gives null, and a null argument becomes "null", matches nothing
         * and returns null rather than throwing.
         */
        public static AccessLevelEnum lookup(Object s) {
            return EnumSet.allOf(AccessLevelEnum.class).stream().filter(
                v -> v.toString().equals(String.valueOf(s))).findFirst().orElseGet(() -> null);
        }
    }

    /**
     * Four access tiers, each label equal to its constant name and backed by the matching term
     * above.
     */
    public static enum AccessTierEnum implements org.garvora.KosTermEnum {
        archive_access("archive_access", ARCHIVE_ACCESS),
        cool_access("cool_access", COOL_ACCESS),
        hot_access("hot_access", HOT_ACCESS),
        premium_access("premium_access", PREMIUM_ACCESS);

        public static final Resource TYPE_TERM = AccessTier;
        private final String label;
        private final Resource term;
        AccessTierEnum(String label, Resource term) {
            this.label = label;
            this.term = term;
        }

        @Override public Resource getTerm() { return term; }
        @Override public String toString() { return label; }
        /**
         * Same exact-label scan as AccessLevelEnum.lookup; for example "cool_access" returns
         * cool_access and any unknown string or null returns null.
         */
        public static AccessTierEnum lookup(Object s) {
            return EnumSet.allOf(AccessTierEnum.class).stream().filter(
                v -> v.toString().equals(String.valueOf(s))).findFirst().orElseGet(() -> null);
        }
    }

    /**
     * Five account kinds; storage_account and storage_v2_account are separate labels, so
     * lookup("storage_account") never returns the v2 constant.
     */
    public static enum AccountKindEnum implements org.garvora.KosTermEnum {
        blob_block_storage_account("blob_block_storage_account", BLOB_BLOCK_STORAGE_ACCOUNT),
        blob_storage_account("blob_storage_account", BLOB_STORAGE_ACCOUNT),
        file_storage_account("file_storage_account", FILE_STORAGE_ACCOUNT),
        storage_account("storage_account", STORAGE_ACCOUNT),
        storage_v2_account("storage_v2_account", STORAGE_V2_ACCOUNT);

        public static final Resource TYPE_TERM = AccountKind;
        private final String label;
        private final Resource term;
        AccountKindEnum(String label, Resource term) {
            this.label = label;
            this.term = term;
        }

        @Override public Resource getTerm() { return term; }
        @Override public String toString() { return label; }
        /**
         * Linear scan over the five kinds; a miss returns null, so callers must handle a null
         * result.
         */
        public static AccountKindEnum lookup(Object s) {
            return EnumSet.allOf(AccountKindEnum.class).stream().filter(
                v -> v.toString().equals(String.valueOf(s))).findFirst().orElseGet(() -> null);
        }
    }

    /**
     * Two statuses backed by ACCOUNT_AVAILABLE and ACCOUNT_UNAVAILABLE, with AccountStatus as the
     * type term.
     */
    public static enum AccountStatusEnum implements org.garvora.KosTermEnum {
        account_available("account_available", ACCOUNT_AVAILABLE),
        account_unavailable("account_unavailable", ACCOUNT_UNAVAILABLE);

        public static final Resource TYPE_TERM = AccountStatus;
        private final String label;
        private final Resource term;
        AccountStatusEnum(String label, Resource term) {
            this.label = label;
            this.term = term;
        }

        @Override public Resource getTerm() { return term; }
        @Override public String toString() { return label; }
        /**
         * Exact-label match over the two statuses; "account_available" resolves, while "available"
         * or null yield null.
         */
        public static AccountStatusEnum lookup(Object s) {
            return EnumSet.allOf(AccountStatusEnum.class).stream().filter(
                v -> v.toString().equals(String.valueOf(s))).findFirst().orElseGet(() -> null);
        }
    }

    /**
     * Five lease states, each tied to one lease status term above and typed by BlobLeaseStatus.
     */
    public static enum BlobLeaseStatusEnum implements org.garvora.KosTermEnum {
        available_lease_status("available_lease_status", AVAILABLE_LEASE_STATUS),
        breaking_lease_status("breaking_lease_status", BREAKING_LEASE_STATUS),
        broken_lease_status("broken_lease_status", BROKEN_LEASE_STATUS),
        expired_lease_status("expired_lease_status", EXPIRED_LEASE_STATUS),
        leased_lease_status("leased_lease_status", LEASED_LEASE_STATUS);

        public static final Resource TYPE_TERM = BlobLeaseStatus;
        private final String label;
        private final Resource term;
        BlobLeaseStatusEnum(String label, Resource term) {
            this.label = label;
            this.term = term;
        }

        @Override public Resource getTerm() { return term; }
        @Override public String toString() { return label; }
        /**
         * Compares String.valueOf(s) with each label, so a non-String argument matches only if its
         * string form equals a label exactly.
         */
        public static BlobLeaseStatusEnum lookup(Object s) {
            return EnumSet.allOf(BlobLeaseStatusEnum.class).stream().filter(
                v -> v.toString().equals(String.valueOf(s))).findFirst().orElseGet(() -> null);
        }
    }

    /**
     * Three blob types backed by the append, block and page terms, typed by BlobType.
     */
    public static enum BlobTypeEnum implements org.garvora.KosTermEnum {
        append_blob_type("append_blob_type", APPEND_BLOB_TYPE),
        block_blob_type("block_blob_type", BLOCK_BLOB_TYPE),
        page_blob_type("page_blob_type", PAGE_BLOB_TYPE);

        public static final Resource TYPE_TERM = BlobType;
        private final String label;
        private final Resource term;
        BlobTypeEnum(String label, Resource term) {
            this.label = label;
            this.term = term;
        }

        @Override public Resource getTerm() { return term; }
        @Override public String toString() { return label; }
        /**
         * Returns the first exact label match or null; for example "page_blob_type" gives
         * page_blob_type.
         */
        public static BlobTypeEnum lookup(Object s) {
            return EnumSet.allOf(BlobTypeEnum.class).stream().filter(
                v -> v.toString().equals(String.valueOf(s))).findFirst().orElseGet(() -> null);
        }
    }

    /**
     * Three provisioning states typed by ProvisioningState; labels again match their constant
     * names.
     */
    public static enum ProvisioningStateEnum implements org.garvora.KosTermEnum {
        creating_provisioning_state("creating_provisioning_state", CREATING_PROVISIONING_STATE),
        resolving_dns_provisioning_state("resolving_dns_provisioning_state", RESOLVING_DNS_PROVISIONING_STATE),
        succeeded_provisioning_state("succeeded_provisioning_state", SUCCEEDED_PROVISIONING_STATE);

        public static final Resource TYPE_TERM = ProvisioningState;
        private final String label;
        private final Resource term;
        ProvisioningStateEnum(String label, Resource term) {
            this.label = label;
            this.term = term;
        }

        @Override public Resource getTerm() { return term; }
        @Override public String toString() { return label; }
        /**
         * Same lookup rule as the other enums: case-sensitive exact label, null on no match or
         * null input.
         */
        public static ProvisioningStateEnum lookup(Object s) {
            return EnumSet.allOf(ProvisioningStateEnum.class).stream().filter(
                v -> v.toString().equals(String.valueOf(s))).findFirst().orElseGet(() -> null);
        }
    }
}
