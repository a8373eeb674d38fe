/*
 * Catalogs Azure storage accounts, their containers and their blobs as RDF resources in the shared
 * catalog model. collectDetail builds and authenticates an AdlsGen2Api client, then
 * catalogStorageAccounts picks accounts by the two harvesting flags and the configured names. For
 * each account it lists the containers and pages through each container's blobs, turning each item
 * into a minted resource. Tags, metadata and ACL entries become extra resources linked to their
 * owner. One running count spans accounts, containers and blobs, and stops the harvest once it
 * reaches the configured limit. Blobs are emitted before their container, and containers before
 * their account, so each parent is emitted after its links to its children exist.
 */
package org.garvora.collectors.azure.adls;

import com.google.common.annotations.VisibleForTesting;

import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import lombok.NonNull;
import lombok.extern.slf4j.Slf4j;

import org.apache.jena.graph.Graph;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.vocabulary.RDF;
import org.garvora.AbstractBaseKosCollector;
import org.garvora.AzureAdlsKosTerms;
import org.garvora.AzureKosTerms;
import org.garvora.KosCollectorsTerms;
import org.garvora.KosTerms;
import org.garvora.azure.AzureResource;
import org.garvora.azure.adls.AdlsResource;
import org.garvora.azure.adls.AzureBlob;
import org.garvora.azure.adls.AzureBlobIriParameters;
import org.garvora.azure.adls.AzureBlobMint;
import org.garvora.azure.adls.AzureContainer;
import org.garvora.azure.adls.AzureContainerIriParameters;
import org.garvora.azure.adls.AzureContainerMint;
import org.garvora.azure.adls.AzureStorageAccount;
import org.garvora.azure.adls.AzureStorageAccountIriParameters;
import org.garvora.azure.adls.AzureStorageAccountMint;
import org.garvora.collectors.azure.adls.model.AdlsGen2XmlResource;
import org.garvora.collectors.azure.adls.model.StorageAccount;
import org.garvora.collectors.azure.adls.model.StorageAccountContainer;
import org.garvora.collectors.azure.adls.model.StorageAccountContainerBlob;
import org.garvora.events.EventReporter;
import org.garvora.mint.MintFactory;
import org.garvora.util.KosCollectorUtil;

/**
 * Collector that enumerates some resources in the Azure Storage ADLS Gen2 storage system.
 */

@Slf4j
public class AdlsGen2Collector extends AbstractBaseKosCollector<AdlsGen2CollectorConfig> {

    /**
     * Name and category strings returned by getCollectorName and getCollectorCategory below.
     */
    static final String COLLECTOR_NAME = "ADLS";
    static final String COLLECTOR_CATEGORY = "Azure";
    /**
     * Limit used when the config sets none; a configured value above the hard limit is clamped
     * down to it.
     */
    private static final int MAX_RESOURCES_DEFAULT_LIMIT = 10000;
    private static final int MAX_RESOURCES_HARD_LIMIT = 10000000;

    public AdlsGen2Collector(@NonNull Model catalogModel) {
        super(catalogModel);
    }
    
    /**
     * Registers the Azure and ADLS namespace prefix maps, so the catalog model can write their
     * IRIs with short prefixes.
     */
    @Override protected void setNamespacePrefixes() {
        setNamespacePrefixes(
                AzureKosTerms.CANONICAL_NS_MAP,
                AzureAdlsKosTerms.CANONICAL_NS_MAP);
    }

    @Override
    protected Graph getCollectorOntologyIndividualsGraph() {
        // Loads the collector's ontology individuals from the named Turtle resource file.
        return getCollectorOntologyIndividualsInFile("azure-adls-collector-ontology-individuals.ttl");
    }

    @Override
    protected void collectDetail(AdlsGen2CollectorConfig config, MintFactory mintFactory) {

        // Retry count, retry delay and both timeouts come from the config. The event reporter is
        // passed in so the client can report through the same channel as the collector.
        AdlsGen2Api adlsGen2Api =
                new AdlsGen2Api(
                        config,
                        config.getMaxRetries(),
                        config.getRetryDelay(),
                        config.getConnectTimeoutMs(),
                        config.getReadTimeoutMs(),
                        getEventReporter());

        // Authentication runs before catalogStorageAccounts makes any listing call on the client.
        adlsGen2Api.authenticate();

        catalogStorageAccounts(config, adlsGen2Api, mintFactory);
        
    }

    @VisibleForTesting
    void catalogStorageAccounts(AdlsGen2CollectorConfig config, AdlsGen2Api adlsGen2Api, MintFactory mintFactory) {

        // One generator, bound to the catalog model and the configured IRI base, creates every
        // account, container and blob resource in this run.
        AzureAdlsKosTerms.StatefulGenerator statefulGenerator =
                AzureAdlsKosTerms.statefulGenerator(catalogModel, config.getIriBase());

        // Resolves the limit. A null setting gives 10000, a setting of 500 gives 500, and a
        // setting of 20000000 gives 10000000 plus a warning.
        int maxResources = MAX_RESOURCES_DEFAULT_LIMIT;
        if (config.getMaxResourceLimit() != null) {
            if (config.getMaxResourceLimit() > MAX_RESOURCES_HARD_LIMIT) {
                getEventReporter().reportWarning("The maximum value for the max resources limit is " + MAX_RESOURCES_HARD_LIMIT);
                maxResources = MAX_RESOURCES_HARD_LIMIT;
            } else {
                maxResources = config.getMaxResourceLimit();
            }
        }

        // Only accounts that pass the harvesting flags and the name list appear in this map. An
        // empty map means the loop below catalogs nothing.
        Map<String, StorageAccount> storageAccountMap = getStorageAccountMap(config, adlsGen2Api, getEventReporter());

        int totalResources = 0;
        for (String storageAccountName : storageAccountMap.keySet()) {
            // The limit is checked only between accounts. An account that has started is still
            // modeled and its containers are all visited; there, catalogContainer applies the
            // limit to blobs only.
            if (totalResources >= maxResources) {
                getEventReporter().reportWarning("The maximum number of resources has been reached, beyond this no more Storage Account or Container or Blobs will be harvested.");
                break;
            }

            // The map key is the account name, so the same name is used for the model lookup and
            // for the container listing call.
            AzureStorageAccount azureStorageAccount = modelStorageAccount(config, statefulGenerator, storageAccountMap.get(storageAccountName), mintFactory);

            // When the listing returns no containers, the account is still cataloged, with a
            // warning, and still counts toward the limit.
            List<StorageAccountContainer> containers = adlsGen2Api.getBlobContainers(storageAccountName);

            if(containers.isEmpty()) {
                getEventReporter().reportWarning("No container found inside Storage account :" + storageAccountMap.get(storageAccountName).getName());
            } else {
                for (StorageAccountContainer container : containers) {
                    // The running total is passed in so that catalogContainer can stop adding
                    // blobs at the limit. Its return value, which counts the container as well as
                    // its blobs, is then added to the total.
                    totalResources += catalogContainer(config, adlsGen2Api, statefulGenerator, azureStorageAccount,
                            storageAccountMap.get(storageAccountName), container, maxResources, totalResources, mintFactory);
                }
            }

            // The account is added and emitted only after all its containers have been linked
            // through organizesStoredObjectsInto.
            azureStorageAccount.addToCatalog(getCatalogResource(), getCollectorResource()).emit();

            // The account is counted after its containers, so the blob limit checks inside them
            // don't yet include it.
            totalResources++; //for an account
        }
    }

    @VisibleForTesting
    static Map<String, StorageAccount> getStorageAccountMap(AdlsGen2CollectorConfig config, AdlsGen2Api adlsGen2Api, EventReporter eventReporter) {

        // Static, so it takes the event reporter as a parameter instead of reading the collector's
        // own.
        eventReporter.reportStatusUpdateInfo("Collecting Storage Accounts");

        List<String> storageAccountList = config.getStorageAccountNames();
        // The API list is fetched before the flag check, and it is reused below to explain an
        // empty result.
        List<StorageAccount> fetchedStorageAccountsFromApi = adlsGen2Api.getStorageAccounts();

        // With both kinds disabled no account could pass the filter, so an empty map is returned
        // and nothing is cataloged.
        if (config.isDisableHarvestingAzureBlobStorageResources() && config.isDisableHarvestingAdlsGen2Resources()) {
            eventReporter.reportWarning("Both Azure Blob Storage and ADLS Gen2 harvesting is disabled. Enable at least one of them.");
            return Collections.emptyMap();
        }

        // An account passes when no kind is disabled, when ADLS Gen2 is disabled and the account
        // has no hierarchical namespace, or when Azure Blob is disabled and it has one. It must
        // also be named in the configured list, unless that list is empty. Collectors.toMap keys
        // by name and throws IllegalStateException if two accounts share a name. The order in
        // which the returned map is iterated is not guaranteed to match the API's order.
        Map<String, StorageAccount> fetchedStorageAccounts = fetchedStorageAccountsFromApi.stream()
                .filter(storageAccount ->
                        (
                                (config.isDisableHarvestingAdlsGen2Resources() && !storageAccount.isHnsEnabled()) ||
                                        (config.isDisableHarvestingAzureBlobStorageResources() && storageAccount.isHnsEnabled()) ||
                                        (!config.isDisableHarvestingAzureBlobStorageResources() && !config.isDisableHarvestingAdlsGen2Resources())
                        )
                                &&
                                (storageAccountList.isEmpty() || storageAccountList.contains(storageAccount.getName())))
                .collect(Collectors.toMap(
                        StorageAccount::getName,
                        storageAccount -> storageAccount));
        // These warnings only explain an empty result; the empty map is still returned.
        if(fetchedStorageAccounts.isEmpty()) {
            String recommendedAction = "Make sure the service principal has the role 'Storage Blob Data Reader'. Recheck the storage account name(s) if provided.";
            if(!storageAccountList.isEmpty()) {
                // Looks up the requested names in the unfiltered API list. A match here means the
                // requested accounts exist but were removed by the harvesting flags, not by their
                // names.
                List<StorageAccount> availableStorageAccounts = fetchedStorageAccountsFromApi.stream().filter(storageAccount -> storageAccountList.contains(storageAccount.getName())).toList();

                if(!availableStorageAccounts.isEmpty()) {
                    String prefixMessage = "You have disabled harvesting %s Storage Account(s). However, these %s Storage Account(s) with name(s) %s are available ";
                    String altRecommendation = "Recheck the storage account name(s) and try again.";

                    // The warning text depends on which harvesting flag is set. If neither is set,
                    // this branch is skipped and no warning is given.
                    if (config.isDisableHarvestingAzureBlobStorageResources()) {

                        eventReporter.reportWarning(
                                KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                                String.format(prefixMessage, "ADLS Gen2", "Azure Blob", availableStorageAccounts.stream().map(StorageAccount::getName).toList()),
                                altRecommendation);
                    } else if(config.isDisableHarvestingAdlsGen2Resources()) {
                        eventReporter.reportWarning(
                                KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                                String.format(prefixMessage, "Azure Blob", "ADLS Gen2", availableStorageAccounts.stream().map(StorageAccount::getName).toList()),
                                altRecommendation);
                    }
                } else {
                    // None of the requested names appear in the API list at all, so the generic
                    // role and name advice is given.
                    eventReporter.reportWarning(
                            KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                            "No storage accounts with name(s) " + storageAccountList + " were found.",
                            recommendedAction);
                }

            } else {
                // No name list was given and the filtered result is empty.
                eventReporter.reportWarning(
                        KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                        "No storage accounts found.",
                        recommendedAction);
            }
        }

        return fetchedStorageAccounts;
    }

    /**
     * Builds the account's IRI parameters from context, subcontext and account name, gets the
     * matching mint from the factory, and lets the generator create the resource. Scalar
     * properties, enum properties and tags are then set on it.
     */
    private AzureStorageAccount modelStorageAccount(AdlsGen2CollectorConfig config, AzureAdlsKosTerms.StatefulGenerator generator,
                                                    StorageAccount storageAccount, MintFactory mintFactory){

        getEventReporter().reportStatusUpdateInfo("Cataloging Storage Account with  Id : " + storageAccount.getId());

        AzureStorageAccountIriParameters storageAccountIriParameters =
                AzureStorageAccountIriParameters.builder()
                        .context(config.getContext())
                        .subcontext(config.getSubContext())
                        .storageAccount(storageAccount.getName())
                        .build();
        AzureStorageAccountMint storageAccountMint = mintFactory.getMintFor(AzureStorageAccountIriParameters.class);
        AzureStorageAccount azureStorageAccount = generator.generateAzureStorageAccount(storageAccountIriParameters, storageAccountMint);

         azureStorageAccount
                .hnsEnabled(storageAccount.isHnsEnabled())
                .regionName(storageAccount.getLocation())
                .resourceGroupName(storageAccount.getResourceGroupName())
                .subscriptionId(config.getSubscriptionId())
                .created(getNullableZonedDateTimeLiteral(storageAccount.getCreationTime()))
                .localId(storageAccount.getName())
                .title(storageAccount.getName()); //title is informal name without characters disallowed in URI or is a nickname

        //Enum Properties for Azure Storage Account
        azureStorageAccount.hasStorageAccountKind(getStorageAccountKindResource(storageAccount));
        // Each enum helper maps the raw API string to an ontology resource. The resource-group,
        // region and status values are copied from the API model; the subscription id comes from
        // the config.
        azureStorageAccount.hasAccountStatus(StorageAccount.AccountStatus.getResourceType(storageAccount.getPrimaryAccountStatus()));
        azureStorageAccount.hasProvisioningState(StorageAccount.ProvisioningState.getResourceType(storageAccount.getProvisioningState()));
        azureStorageAccount.hasAccessTier(StorageAccount.AccessTier.getResourceType(storageAccount.getAccessTier()));

        // Account tags are stored as key/value pair resources, the same way container and blob
        // metadata are stored.
        collectMetadata(azureStorageAccount, storageAccount.getTags());

        return azureStorageAccount;
    }

    /**
     * Maps the five known kind strings to ontology resources. Any other kind gives a warning and
     * null, which is then passed to hasStorageAccountKind. Because this is a switch on a String,
     * getKind must not return null, or a NullPointerException is thrown.
     */
    private Resource getStorageAccountKindResource(StorageAccount storageAccount) {

        Resource storageAccountKind = null;
        switch (storageAccount.getKind()) {
            case "Storage":
                storageAccountKind = AzureAdlsKosTerms.STORAGE_ACCOUNT;
                break;
            case "StorageV2":
                storageAccountKind = AzureAdlsKosTerms.STORAGE_V2_ACCOUNT;
                break;
            case "BlobStorage":
                storageAccountKind = AzureAdlsKosTerms.BLOB_STORAGE_ACCOUNT;
                break;
            case "FileStorage":
                storageAccountKind = AzureAdlsKosTerms.FILE_STORAGE_ACCOUNT;
                break;
            case "BlockBlobStorage":
                storageAccountKind = AzureAdlsKosTerms.BLOB_BLOCK_STORAGE_ACCOUNT;
                break;
            default:
                getEventReporter().reportWarning("Unknown Account Kind " + storageAccount.getKind() + " encountered for storage account " + storageAccount.getName());
                break;
        }

        return storageAccountKind;
    }

    /**
     * Models one container, links it to its account, and catalogs its blobs page by page. It
     * returns how many resources it counted: one for the container plus one for each blob reached,
     * including a blob that hit the limit.
     */
    private int catalogContainer(AdlsGen2CollectorConfig config,
                                 AdlsGen2Api adlsGen2Api,
                                 AzureAdlsKosTerms.StatefulGenerator generator,
                                 AzureStorageAccount azureStorageAccount,
                                 StorageAccount storageAccount,
                                 StorageAccountContainer container, int maxResources, int totalResources, MintFactory mintFactory) {

        // Local count for this container. The limit check adds the caller's total to it.
        int currentResourceCount = 0;

        getEventReporter().reportStatusUpdateInfo("Cataloging container " + container.getName() + " in storage account: " + storageAccount.getName());

        // container
        AzureContainer azureContainer = modelContainer(config, generator, storageAccount, container, mintFactory);
        collectMetadata(azureContainer, container.getMetadataProperties());

        // The link is made before any blob is added, so the account holds it even if the blob
        // listing stops early.
        azureStorageAccount.organizesStoredObjectsInto(azureContainer);

        currentResourceCount++;

        // loop through blobs
        String marker = "";
        AdlsGen2XmlResource xmlResource;
        // Paging starts with an empty marker, which requests the first page. Each response carries
        // the marker for the next page, and the loop ends on a null response or a null or empty
        // next marker.
        do {
            xmlResource = adlsGen2Api.getBlobs(storageAccount.getName(), container.getName(), marker, storageAccount.isHnsEnabled());

            // A null response ends the listing. The container is still added and emitted after the
            // loop.
            if (xmlResource == null) break;

            marker = xmlResource.getNextMarker();

            for (StorageAccountContainerBlob blob : xmlResource.getBlobList()) {

                currentResourceCount++;
                // The blob is counted before the check. For example, with a limit of 10 and a
                // total of 0, the container is count 1 and blobs 1 to 9 bring it to 10 and are
                // cataloged. Blob 10 makes it 11, so it is skipped and the rest of that page is
                // skipped too.
                if (maxResources < currentResourceCount + totalResources) break;

                //blobs
                AzureBlob azureBlob = modelBlob(config, generator, storageAccount, container, blob, mintFactory);

                // Each blob is linked to its container before the blob is emitted.
                azureContainer.containsBlob(azureBlob);

                collectMetadata(azureBlob, blob.getMetadataProperties());

                azureBlob.addToCatalog(getCatalogResource(), getCollectorResource()).emit();

            }
        } while (xmlResource != null && xmlResource.getNextMarker() != null && !xmlResource.getNextMarker().isEmpty());

        // The container is emitted after all pages, so it holds every containsBlob link made
        // above.
        azureContainer.addToCatalog(getCatalogResource(), getCollectorResource()).emit();

        return currentResourceCount;

    }

    /**
     * The container's id, built with the account name, serves both as the IRI's storage-account
     * parameter and as the local id. The plain container name becomes the title.
     */
    private AzureContainer modelContainer(AdlsGen2CollectorConfig config, AzureAdlsKosTerms.StatefulGenerator generator,
                                          StorageAccount storageAccount, StorageAccountContainer container, MintFactory mintFactory){

        AzureContainerIriParameters containerIriParameters =
                AzureContainerIriParameters.builder()
                        .context(config.getContext())
                        .subcontext(config.getSubContext())
                        .storageAccount(container.getId(storageAccount.getName()))
                        .build();
        AzureContainerMint containerMint = mintFactory.getMintFor(AzureContainerIriParameters.class);
        AzureContainer azureContainer = generator.generateAzureContainer(containerIriParameters, containerMint);

        azureContainer
                .entityTag(container.getEtag())
                .subscriptionId(config.getSubscriptionId())
                .localId(container.getId(storageAccount.getName()))
                .title(container.getName())
                .lastModified(getNullableZonedDateTimeLiteral(container.getLastModifiedTime()));


        //Enum Properties for Azure Storage Account Container
        azureContainer.hasAccessLevel(StorageAccountContainer.PublicAccessType.getResourceType(container.getPublicAccess()));

        return azureContainer;
    }

    /**
     * Turns each ACL entry of the form type:id:rwx into a user-group resource with one permission
     * statement for each granted letter. Entries that don't match the pattern are skipped
     * silently, including ones with an extra colon-separated part before the permissions. A single
     * ACL resource is created on the first matching entry and is shared by later ones. A blob with
     * no matching entry therefore gets no ACL resource.
     */
    private void addAclToResource(AdlsResource azureResource, StorageAccountContainerBlob containerBlob) {

        Resource aclResource = null;

        Pattern pattern = Pattern.compile("^(?<usertype>\\w+):(?<id>[a-zA-Z0-9_-]*):(?<read>[r-])(?<write>[w-])(?<execute>[x-])$");
        for (String acl : containerBlob.getAcl()) {
            // Match the pattern against the input acl string
            Matcher matcher = pattern.matcher(acl);

            // expected form is usertype:id:rwx, where the id may be empty
            if (matcher.find()) {
                // For example, "user:abc-1:rw-" gives type "user", id "abc-1", read "r", write "w"
                // and execute "-". That yields the user "user:abc-1" with read and write
                // permissions.
                String aclUserType = matcher.group("usertype");
                String aclUserId = matcher.group("id");
                String readPermission = matcher.group("read");
                String writePermission = matcher.group("write");
                String executePermission = matcher.group("execute");

                // An empty id stands for the blob's owner in "user::" and its owning group in
                // "group::". For "other" and "mask" the id is dropped, so "other::r--" becomes
                // "other" while "user::rwx" becomes "user:" followed by the owner.
                String userId = (aclUserId.isEmpty()) ? (aclUserType.equals("group") ? containerBlob.getGroup() : containerBlob.getOwner())  : aclUserId;
                String user;
                // A repeated entry for the same user still creates a separate user-group resource.
                if(!List.of("other", "mask").contains(aclUserType)) {
                    user = aclUserType + ":" + userId;
                } else {
                    user = aclUserType;
                }

                //Create a resource for User and user group
                Resource userResource = catalogModel.createResource();

                catalogModel.add(userResource, RDF.type, AzureKosTerms.AzureUserGroup);
                addNullableStringLiteralToModel(userResource, AzureKosTerms.userGroupName, user);

                //acl resource in the blob

                if (aclResource == null) {
                    // The ACL resource is created lazily so that hasAcl is only set when at least
                    // one entry parsed.
                    aclResource = catalogModel.createResource();
                    catalogModel.add(aclResource, RDF.type, AzureKosTerms.AccessControlList);
                    azureResource.hasAcl(aclResource);
                }

                catalogModel.add(aclResource, AzureKosTerms.specifiesAccessFor, userResource);

                // A "-" in a permission position adds no statement, so an entry such as
                // "other::---" creates a user group with no permissions.
                if (readPermission.equals("r"))
                    catalogModel.add(userResource, AzureKosTerms.hasPermission, AzureKosTerms.PERMISSION_TYPE_READ);
                if (writePermission.equals("w"))
                    catalogModel.add(userResource, AzureKosTerms.hasPermission, AzureKosTerms.PERMISSION_TYPE_WRITE);
                if (executePermission.equals("x"))
                    catalogModel.add(userResource, AzureKosTerms.hasPermission, AzureKosTerms.PERMISSION_TYPE_EXECUTE);
            }
        }
    }

    /**
     * Builds a blob resource keyed by an id derived from account, container and blob names. The id
     * serves as both the IRI parameter and the local id. Path, URL, size, tag, times and enum
     * properties are then set, and ACLs are added when the listing supplied them.
     */
    private AzureBlob modelBlob(AdlsGen2CollectorConfig config, AzureAdlsKosTerms.StatefulGenerator generator,
                                StorageAccount storageAccount, StorageAccountContainer container,
                                StorageAccountContainerBlob blobItem, MintFactory mintFactory) {

        String uniqueBlobId = blobItem.getId(storageAccount.getName(), container.getName());
        getEventReporter().reportStatusUpdateInfo("Cataloging Blob with Id : " + uniqueBlobId);

        // The title is the last path segment: "dir/sub/file.csv" gives "file.csv". split drops
        // trailing empty strings, so "dir/" gives "dir".
        String[] blobName = blobItem.getName().split("/");

        AzureBlobIriParameters blobIriParameters =
                AzureBlobIriParameters.builder()
                        .context(config.getContext())
                        .subcontext(config.getSubContext())
                        .storageAccount(uniqueBlobId)
                        .build();
        AzureBlobMint blobMint = mintFactory.getMintFor(AzureBlobIriParameters.class);
        AzureBlob azureBlob = generator.generateAzureBlob(blobIriParameters, blobMint);

        // filePath keeps the raw names joined by "/". The URL encodes account, container and blob
        // name one segment at a time, so a blob "a b/c.txt" keeps its slash and only the segment
        // text is encoded.
        azureBlob
                .filePath(container.getName() + "/" + blobItem.getName())
                .fileUrl(URI.create(String.format("https://%s.blob.core.windows.net/", getUrlEncodedString(storageAccount.getName())) +
                        getUrlEncodedString(container.getName()) + "/" +
                        getUrlEncodedString(blobItem.getName())))
                .contentLength(blobItem.getContentLength())
                .blobEntityTag(blobItem.getEtag())
                .subscriptionId(config.getSubscriptionId())
                .title(blobName[blobName.length-1]) //title is informal name without characters disallowed in URI or is a nickname
                .created(getNullableZonedDateTimeLiteral(blobItem.getCreationTime()));


        azureBlob
                .lastModified(getNullableZonedDateTimeLiteral(blobItem.getLastModified()))
                .localId(uniqueBlobId);

        //Enum Properties for Azure Blob
        azureBlob.hasLease(StorageAccountContainerBlob.BlobLeaseStatus.getResourceType(blobItem.getLeaseState()));
        azureBlob.hasBlobType(StorageAccountContainerBlob.BlobType.getResourceType(blobItem.getBlobType()));
        azureBlob.hasAccessTier(StorageAccountContainerBlob.BlobAccessTier.getResourceType(blobItem.getAccessTier()));

        //Acls Information for the blob
        if (blobItem.getAcl() != null) {
            addAclToResource(azureBlob, blobItem);
        }

        return azureBlob;
    }

    // encodes each path segment separately so that the slashes are kept
    private String getUrlEncodedString(String inputStr) {
        // Encodes up to the first slash and then recurses on the rest. For example, "x y/z/w"
        // becomes enc("x y") + "/" + enc("z") + "/" + enc("w"). A leading slash gives an encoded
        // empty segment in front.
        if(!inputStr.contains("/")) return KosCollectorUtil.getUrlEncodedString(inputStr);

        int slashIndex = inputStr.indexOf("/");
        String partToEncode = inputStr.substring(0, slashIndex);
        String restOfTheString = inputStr.substring(slashIndex + 1);

        return KosCollectorUtil.getUrlEncodedString(partToEncode) + "/" + getUrlEncodedString(restOfTheString);

    }

    /**
     * Null or empty metadata adds nothing. Each entry becomes its own key/value pair resource with
     * string literal key and value, linked to the owning resource. Equal pairs on different
     * resources are therefore not shared.
     */
    private void collectMetadata(AzureResource azureResource, Map<String, String> metadata) {
        if (metadata != null && !metadata.isEmpty()) {
            metadata.forEach(
                    (key,value) -> {
                        Resource keyValuePair = catalogModel.createResource();
                        catalogModel.add(keyValuePair, RDF.type, KosTerms.KeyValuePair);
                        catalogModel.add(keyValuePair,KosTerms.keyValuePairKey,key);
                        catalogModel.add(keyValuePair,KosTerms.keyValuePairValue,value);
                        azureResource.hasKeyValuePair(keyValuePair);
                    }
            );
        }
    }

    @Override
    protected String getCollectorName() {
        return COLLECTOR_NAME;
    }

    @Override
    protected String getCollectorCategory() {
        return COLLECTOR_CATEGORY;
    }

}
