/*
 * Catalogs Amazon S3 buckets and their objects into the shared Jena catalog model. collectDetail
 * builds one S3 client, lists the buckets and hands each one the config accepts to catalogBucket.
 * catalogBucket pages through the bucket's objects, then models the bucket (region, versioning,
 * ACL, creation date) and each object (ACL, last-modified time, user metadata from a HEAD
 * request). A running total of modelled resources is passed through catalogBucket so the run stops
 * at the configured limit. dryRun only lists buckets and reports include patterns that match none.
 */
package org.garvora.collectors.aws.s3;

import com.google.common.annotations.VisibleForTesting;

import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import lombok.NonNull;
import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.apache.jena.graph.Graph;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.vocabulary.RDF;
import org.garvora.AWSKosTerms;
import org.garvora.AWSS3KosTerms;
import org.garvora.KosCollectorsTerms.CollectorExecutionMessageTypeEnum;
import org.garvora.KosTerms;
import org.garvora.aws.AwsResource;
import org.garvora.aws.s3.S3Bucket;
import org.garvora.aws.s3.S3BucketIriParameters;
import org.garvora.aws.s3.S3BucketMint;
import org.garvora.aws.s3.S3ObjectIriParameters;
import org.garvora.aws.s3.S3ObjectMint;
import org.garvora.collectors.aws.AbstractAwsCollector;
import org.garvora.dryrun.KosDryRunResult;
import org.garvora.events.EventReporter;
import org.garvora.events.LogbackEventReporter;
import org.garvora.mint.MintFactory;
import org.garvora.util.AutoCloser;

import software.amazon.awssdk.auth.credentials.AwsCredentialsProvider;
import software.amazon.awssdk.core.exception.SdkClientException;
import software.amazon.awssdk.regions.Region;
import software.amazon.awssdk.services.s3.S3Client;
import software.amazon.awssdk.services.s3.model.Bucket;
import software.amazon.awssdk.services.s3.model.GetBucketAclRequest;
import software.amazon.awssdk.services.s3.model.GetBucketAclResponse;
import software.amazon.awssdk.services.s3.model.GetBucketLocationRequest;
import software.amazon.awssdk.services.s3.model.GetBucketLocationResponse;
import software.amazon.awssdk.services.s3.model.GetBucketVersioningRequest;
import software.amazon.awssdk.services.s3.model.GetBucketVersioningResponse;
import software.amazon.awssdk.services.s3.model.GetObjectAclRequest;
import software.amazon.awssdk.services.s3.model.GetObjectAclResponse;
import software.amazon.awssdk.services.s3.model.Grant;
import software.amazon.awssdk.services.s3.model.HeadObjectRequest;
import software.amazon.awssdk.services.s3.model.HeadObjectResponse;
import software.amazon.awssdk.services.s3.model.ListBucketsResponse;
import software.amazon.awssdk.services.s3.model.ListObjectsV2Request;
import software.amazon.awssdk.services.s3.model.ListObjectsV2Response;
import software.amazon.awssdk.services.s3.model.S3Exception;
import software.amazon.awssdk.services.s3.model.S3Object;

/*
 * The S3Collector creates a catalog entry for each Amazon S3 bucket and object.
 *
 * ListBuckets
 * ListObjectsV2
 * GetBucketLocation
 * GetBucketVersioning
 * GetBucketAcl
 * GetObjectAcl
 * HeadObject
 *
 */
@Slf4j
public class S3Collector extends AbstractAwsCollector<S3CollectorConfig> {

    /**
     * Keeps the catalog model in the superclass; the helpers below add their triples to it through
     * catalogModel.
     */
    public S3Collector(@NonNull Model catalogModel) {
        super(catalogModel);
    }

    static final String COLLECTOR_NAME = "S3";
    /**
     * Used when the config gives no maxResources.
     */
    private static final int MAX_RESOURCES_DEFAULT_LIMIT = 10000;
    /**
     * Any larger configured value is reported and lowered to this.
     */
    private static final int MAX_RESOURCES_HARD_LIMIT = 10000000;

    @Override
    protected void setNamespacePrefixes() {
        setNamespacePrefixes(AWSKosTerms.CANONICAL_NS_MAP, AWSS3KosTerms.CANONICAL_NS_MAP);
    }

    @Override
    protected Graph getCollectorOntologyIndividualsGraph() {
        return getCollectorOntologyIndividualsInFile("aws-s3-collector-ontology-individuals.ttl");
    }

    @Override
    protected void collectDetail(S3CollectorConfig config, MintFactory mintFactory) throws Exception {
        // Resolves the limit. Null keeps 10,000, and a value above 10,000,000 (for example
        // 20,000,000) is reported and lowered to 10,000,000. Anything else, including zero or a
        // negative number, is used as given.
        int maxResources = MAX_RESOURCES_DEFAULT_LIMIT;
        if (config.getMaxResources() != null) {
            if (config.getMaxResources() > MAX_RESOURCES_HARD_LIMIT) {
                getEventReporter().reportInfo("The maximum value for the max resources limit is " + MAX_RESOURCES_HARD_LIMIT);
                maxResources = MAX_RESOURCES_HARD_LIMIT;
            } else {
                maxResources = config.getMaxResources();
            }
        }

        // One generator is shared by every bucket and object modelled in this run, so it is
        // created before the loop and passed down.
        AWSS3KosTerms.StatefulGenerator generator = AWSS3KosTerms.statefulGenerator(this.catalogModel, config.getIriBase());

        try (AutoCloser closer = new AutoCloser()) {
            int totalResources = 0;
            AwsCredentialsProvider credentialsProvider = newCredentialsProvider(config, closer);
            // The client is registered with closer (see newS3Client), so it is closed when this
            // try block exits and must not be kept beyond it.
            S3Client s3Client = newS3Client(config.getRegion(), closer, credentialsProvider);
            ListBucketsResponse response = s3Client.listBuckets();
            // A null response or bucket list catalogs nothing and reports no error.
            if (response != null && response.buckets() != null) {
                for (Bucket bucket : response.buckets()) {
                    if (config.shouldHarvestBucket(bucket.name())) {
                        // Passes the running total in so catalogBucket can stop within the
                        // remaining budget; its return value is the number of resources it added.
                        // Buckets rejected by shouldHarvestBucket cost nothing and are never
                        // listed.
                        totalResources += catalogBucket(s3Client, config, generator, bucket, maxResources, totalResources, mintFactory);
                        // The total never passes the limit, so reaching it stops the loop.
                        if (totalResources >= maxResources) {
                            getEventReporter().reportWarning("The maximum number of resources has been reached, no more buckets or objects will be cataloged.");
                            break;
                        }
                    }
                }
            }
        } catch (SdkClientException e) {
            // Only client-side SDK failures land here, such as missing credentials or network
            // errors, and they end the whole run; S3 service errors for a single bucket are
            // reported inside catalogBucket.
            getEventReporter().reportError(CollectorExecutionMessageTypeEnum.Other, "Unable to list s3 buckets",
                    "Ensure that valid AWS client credentials are set  and the credentials include permissions for the ListAllMyBuckets action.", e);
        }
    }

    @Override
    protected String getCollectorName() {
        return COLLECTOR_NAME;
    }

    /**
     * Returns what this bucket contributed: one for the bucket plus one per object modelled, never
     * more than maxResources minus currentTotalResources. With a limit of 10 and a total of 8, the
     * bucket and one object are modelled and 2 is returned.
     */
    private int catalogBucket(S3Client s3Client, S3CollectorConfig config, AWSS3KosTerms.StatefulGenerator generator, Bucket bucket, int maxResources, int currentTotalResources, MintFactory mintFactory) {
        int resourceCount = 0;
        try {
            // The full filtered listing is loaded into memory before the limit is checked, so a
            // large bucket is paged through completely even when only a few of its objects fit the
            // budget.
            List<S3Object> objectSummaries = collectObjectsInBucket(s3Client, bucket.name(), config.getIncludeObjectPrefix(), config);
            getEventReporter().reportStatusUpdateInfo("Cataloging bucket " + bucket.name());
            if (resourceCount + currentTotalResources < maxResources) {
                // The location constraint is fetched once and reused as the region of the bucket
                // and of every object in it.
                GetBucketLocationResponse region = s3Client.getBucketLocation(GetBucketLocationRequest.builder().bucket(bucket.name()).build());
                S3Bucket bucketGenerator = modelBucket(s3Client, config, generator, bucket, region, mintFactory);
                // The bucket is counted only after modelBucket returns; if its versioning or ACL
                // call throws, nothing is counted for this bucket.
                resourceCount += 1;

                if (resourceCount + currentTotalResources < maxResources) {
                    // This uses < like the bucket check. With a limit of 10 and an empty
                    // total, the bucket plus nine objects are modelled, returning 10, which
                    // stays within the limit.
                    for (int i = 0; i < objectSummaries.size() && (resourceCount + currentTotalResources) < maxResources; i++) {
                        S3Object s3ObjectSummary = objectSummaries.get(i);
                        // An S3Exception while modelling one object, such as a denied ACL read, is
                        // reported and the loop moves on without counting it, so a failed object
                        // does not use up the limit.
                        try {
                            org.garvora.aws.s3.S3Object s3Object = modelObject(s3Client, config, generator, bucket.name(), s3ObjectSummary, region.locationConstraintAsString(), mintFactory);
                            // Links the bucket to the object after modelObject has already emitted
                            // the object.
                            bucketGenerator.hasObject(s3Object).emit();

                            // Metadata errors of any type are caught separately, so the object is
                            // still linked and counted when its HEAD request fails.
                            try {
                                collectMetadata(s3Client, config, generator, bucket.name(), s3ObjectSummary, mintFactory);
                            } catch (Exception e) {
                                getEventReporter().reportError(CollectorExecutionMessageTypeEnum.Other, "Unable to catalog metadata for object:  " + s3ObjectSummary.key() + " in bucket " + bucket.name(), "See the log for more information.", e);
                            }

                            resourceCount += 1;
                        } catch (S3Exception e) {
                            getEventReporter().reportError(CollectorExecutionMessageTypeEnum.Other, "Unable to catalog object " + s3ObjectSummary.key() + " in bucket " + bucket.name(), "See the log for more information.", e);
                        }
                    }
                }
            }
        } catch (S3Exception e) {
            // Only listing, location, versioning or bucket ACL failures reach here, all before any
            // increment, so resourceCount is still 0 and the bucket adds nothing to the caller's
            // total.
            getEventReporter().reportError(CollectorExecutionMessageTypeEnum.Other, "Unable to catalog bucket " + bucket.name(), "See the log for more information.", e);
        }
        return resourceCount;
    }

    /**
     * Pages through ListObjectsV2 until no continuation token comes back, keeping only keys that
     * shouldHarvestObject accepts. For example, 2,500 keys at the service's usual 1,000 per page
     * take three requests. The prefix is applied by the service, so it narrows the listing before
     * the name filter runs.
     */
    private List<S3Object> collectObjectsInBucket(S3Client s3Client, String name, String objectPrefix, S3CollectorConfig config) {

        getEventReporter().reportStatusUpdateInfo(String.format("Collecting information on bucket %s.", name));

        ListObjectsV2Request.Builder listReqBuilder = ListObjectsV2Request.builder().bucket(name);
        // A null or empty prefix leaves the request unfiltered, so the whole bucket is listed.
        if (!StringUtils.isEmpty(objectPrefix)) {
            getEventReporter().reportStatusUpdateInfo(String.format("Collecting objects starting with prefix %s.", objectPrefix));
            listReqBuilder.prefix(objectPrefix);
        }
        ListObjectsV2Request listReq = listReqBuilder.build();
        List<S3Object> filteredObjects = new ArrayList<>();
        boolean done = false;
        while (!done) {
            ListObjectsV2Response listObjResponse = s3Client.listObjectsV2(listReq);
            listObjResponse.contents().stream().filter(s3Object -> {
                return config.shouldHarvestObject(s3Object.key());
            }).forEach(filteredObjects::add);
            if (listObjResponse.nextContinuationToken() == null) {
                done = true;
            } else {
                // Rebuilds the previous request so bucket and prefix carry over and only the token
                // changes.
                listReq = listReq.toBuilder().continuationToken(listObjResponse.nextContinuationToken()).build();
            }
        }
        return filteredObjects;
    }

    /**
     * Builds the bucket resource around an ARN made from the bucket name alone; that ARN serves as
     * IRI resource ID, resource number and local ID. The versioning and ACL requests made here are
     * not caught, so their failures reach catalogBucket.
     */
    private S3Bucket modelBucket(S3Client s3Client, S3CollectorConfig config, AWSS3KosTerms.StatefulGenerator generator, Bucket bucket, GetBucketLocationResponse region, MintFactory mintFactory) {

        String arn = "arn:aws:s3:::" + bucket.name();
        S3BucketIriParameters bucketIriParameters = S3BucketIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .resourceId(arn)
                .build();
        // The mint is looked up by parameter class and cast to the bucket mint type the generator
        // expects.
        S3BucketMint bucketMint = (S3BucketMint) mintFactory.getMintFor(S3BucketIriParameters.class);
        S3Bucket s3Bucket = generator.generateS3Bucket(bucketIriParameters, bucketMint);
        s3Bucket.amazonResourceNumber(arn)
                .region(region.locationConstraintAsString())
                .localId(arn)
                .title(bucket.name());

        GetBucketVersioningResponse versioningConfiguration = s3Client.getBucketVersioning(GetBucketVersioningRequest.builder().bucket(bucket.name()).build());
        Resource stateResource = null;
        // A bucket whose versioning was never configured returns no status and falls through to
        // the unversioned fallback below; status values the SDK does not recognise are also
        // recorded as unversioned.
        if (versioningConfiguration != null && versioningConfiguration.status() != null) {
            switch (versioningConfiguration.status()) {
                case ENABLED -> stateResource = AWSS3KosTerms.S3_BUCKET_VERSIONING_STATE_ENABLED;
                case UNKNOWN_TO_SDK_VERSION -> stateResource = AWSS3KosTerms.S3_BUCKET_VERSIONING_STATE_UNVERSIONED;
                case SUSPENDED -> stateResource = AWSS3KosTerms.S3_BUCKET_VERSIONING_STATE_SUSPENDED;
                // Other values only warn; stateResource stays null and the fallback records
                // unversioned.
                default ->
                        getEventReporter().reportWarning("Unknown versioning state " + versioningConfiguration.status() + " encountered for bucket " + bucket.name());
            }
        }
        if (stateResource != null) {
            s3Bucket.hasVersioningState(stateResource);
        } else {
            // This fallback means a versioning state is always recorded for the bucket.
            s3Bucket.hasVersioningState(AWSS3KosTerms.S3_BUCKET_VERSIONING_STATE_UNVERSIONED);
        }

        GetBucketAclResponse bucketAcl = s3Client.getBucketAcl(GetBucketAclRequest.builder().bucket(bucket.name()).build());
        addAclToBucket(s3Bucket, bucketAcl);

        if (bucket.creationDate() != null) {
            // The creation instant is placed in the host's default time zone, so the offset in the
            // stored literal depends on where the collector runs.
            addNullableZonedDateTimeLiteralToModel(s3Bucket.getWrappedResource(), KosTerms.created, bucket.creationDate().atZone(ZoneId.systemDefault()));
        }

        // Emitted only after all properties and the ACL are attached.
        s3Bucket.addToCatalog(getCatalogResource(), getCollectorResource()).emit();

        return s3Bucket;
    }

    /**
     * Builds one object's resource under the ARN bucket/key: bucket "logs" and key "a/b.txt" give
     * arn:aws:s3:::logs/a/b.txt. Size comes from the listing summary, and only the ACL needs
     * another request. An S3Exception from that request is handled by catalogBucket's per-object
     * catch.
     */
    private org.garvora.aws.s3.S3Object modelObject(S3Client s3Client, S3CollectorConfig config, AWSS3KosTerms.StatefulGenerator generator, String bucketName, S3Object object, String region, MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Cataloging object " + object.key() + " in bucket " + bucketName);
        String arn = "arn:aws:s3:::" + bucketName + "/" + object.key();
        org.garvora.aws.s3.S3Object s3Object = generateS3Object(config, arn, generator, mintFactory);
        s3Object.size(object.size())
                .region(region)
                .amazonResourceNumber(arn)
                .title(object.key())
                .localId(arn);
        GetObjectAclRequest request =
                GetObjectAclRequest.builder().bucket(bucketName).key(object.key()).build();
        GetObjectAclResponse acl = s3Client.getObjectAcl(request);
        addAclToObject(s3Object, acl);

        if (object.lastModified() != null) {
            // Uses the same host-time-zone conversion as the bucket's creation date.
            addNullableZonedDateTimeLiteralToModel(s3Object.getWrappedResource(), KosTerms.lastModified, object.lastModified().atZone(ZoneId.systemDefault()));
        }

        s3Object.addToCatalog(getCatalogResource(), getCollectorResource()).emit();

        return s3Object;
    }

    /**
     * Adds user-defined metadata from a HEAD request, one node per entry holding its key and
     * value. It rebuilds the object resource from the same context, subcontext and ARN that
     * modelObject used. An empty metadata map adds nothing.
     */
    private void collectMetadata(S3Client s3Client, S3CollectorConfig config,
                                 AWSS3KosTerms.StatefulGenerator generator, String bucketName, S3Object object,
                                 MintFactory mintFactory) {
        HeadObjectRequest headObjectRequest = HeadObjectRequest.builder().bucket(bucketName).key(object.key()).build();
        HeadObjectResponse headObjectResponse = s3Client.headObject(headObjectRequest);
        String arn = "arn:aws:s3:::" + bucketName + "/" + object.key();
        org.garvora.aws.s3.S3Object s3Object = generateS3Object(config, arn, generator, mintFactory);
        if (headObjectResponse != null && headObjectResponse.metadata() != null) {
            headObjectResponse.metadata().forEach((key, value) -> {
                // createResource() with no URI makes a blank node, so each entry gets its own
                // anonymous metadata node.
                Resource metadata = catalogModel.createResource();
                getCatalogModel().add(metadata, RDF.type, AWSS3KosTerms.S3Metadata);
                catalogModel.add(s3Object.getWrappedResource(), AWSS3KosTerms.hasMetadata, metadata);
                catalogModel.add(metadata, AWSS3KosTerms.metadataKey, key);
                catalogModel.add(metadata, AWSS3KosTerms.metadataValue, value);
            });
        }
    }

    /**
     * Shared by modelObject and collectMetadata so both build S3ObjectIriParameters the same way
     * from context, subcontext and ARN.
     */
    private org.garvora.aws.s3.S3Object generateS3Object(S3CollectorConfig config, String arn, AWSS3KosTerms.StatefulGenerator generator, MintFactory mintFactory) {
        S3ObjectIriParameters s3ObjectIriParameters = S3ObjectIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .resourceId(arn)
                .build();
        S3ObjectMint s3ObjectMint = (S3ObjectMint) mintFactory.getMintFor(S3ObjectIriParameters.class);
        return generator.generateS3Object(s3ObjectIriParameters, s3ObjectMint);
    }

    /**
     * Attaches a blank-node access control list with the owner ID and grants; a null response adds
     * nothing. addAclToObject repeats these steps because the bucket and object responses are
     * different types.
     */
    private void addAclToBucket(AwsResource awsResource, GetBucketAclResponse acl) {
        if (acl != null) {
            org.apache.jena.rdf.model.Resource aclResource = this.catalogModel.createResource();
            this.catalogModel.add(aclResource, RDF.type, AWSKosTerms.AccessControlList);
            awsResource.hasAccessControlList(aclResource);
            if (acl.owner() != null) {
                addNullableStringLiteralToModel(aclResource, AWSKosTerms.owner, acl.owner().id());
            }
            addGrantsToResource(aclResource, acl.grants());
        }
    }

    /**
     * Same steps as addAclToBucket, for the object ACL response type.
     */
    private void addAclToObject(AwsResource awsResource, GetObjectAclResponse acl) {
        if (acl != null) {
            org.apache.jena.rdf.model.Resource aclResource = this.catalogModel.createResource();
            this.catalogModel.add(aclResource, RDF.type, AWSKosTerms.AccessControlList);
            awsResource.hasAccessControlList(aclResource);
            if (acl.owner() != null) {
                addNullableStringLiteralToModel(aclResource, AWSKosTerms.owner, acl.owner().id());
            }
            addGrantsToResource(aclResource, acl.grants());
        }
    }

    /**
     * Each grant becomes its own blank node under the ACL, holding the grantee ID and the
     * permission's enum name, such as READ or FULL_CONTROL. A null list adds nothing.
     */
    private void addGrantsToResource(org.apache.jena.rdf.model.Resource aclResource, List<Grant> grants) {
        if (grants != null) {
            grants.forEach(grant -> {
                org.apache.jena.rdf.model.Resource grantResource = this.catalogModel.createResource();
                catalogModel.add(grantResource, RDF.type, AWSKosTerms.Grant);
                this.catalogModel.add(aclResource, AWSKosTerms.hasGrant, grantResource);
                if (grant.grantee() != null) {
                    addNullableStringLiteralToModel(grantResource, AWSKosTerms.granteeId, grant.grantee().id());
                }
                if (grant.permission() != null) {
                    addNullableStringLiteralToModel(grantResource, AWSKosTerms.permission, grant.permission().name());
                }
            });
        }
    }

    /**
     * Checks access without touching the catalog: it lists buckets, reports their names and
     * reports each include pattern that matches no bucket. Exclusion and object options are not
     * checked. Reports go to a Logback reporter for this class, and the method returns null
     * whether or not it succeeds.
     */
    @Override
    public KosDryRunResult dryRun(S3CollectorConfig config, MintFactory mintFactory) {
        EventReporter dryRunEventReporter = LogbackEventReporter.forSource(this.getClass());
        dryRunEventReporter.reportStatusUpdateInfo("Running in dry run mode.");

        try (AutoCloser closer = new AutoCloser()) {
            AwsCredentialsProvider credentialsProvider = newCredentialsProvider(config,closer);
            S3Client s3Client = newS3Client(config.getRegion(), closer, credentialsProvider);

            ListBucketsResponse buckets = s3Client.listBuckets();
            List<String> bucketNames = buckets.buckets().stream().map(Bucket::name).toList();

            if (bucketNames.isEmpty()) {
                dryRunEventReporter.reportInfo("No buckets found. Make sure the user has \"ListAllMyBuckets\" permission");
            } else {
                dryRunEventReporter.reportInfo("List of buckets available for harvesting: " + bucketNames);
                if (!config.getIncludedBucketNames().isEmpty()) {
                    config.getIncludedBucketNames().forEach((includedBucketName) -> {
                        // String.matches needs the whole name to match, so pattern "data" misses
                        // bucket "data-raw" while "data.*" finds it.
                        int matchingBuckets = (bucketNames.stream().filter(bucketName -> bucketName.matches(includedBucketName)).toList()).size();
                        if (matchingBuckets == 0) {
                            dryRunEventReporter.reportInfo("Bucket(s) \""+ includedBucketName +"\" not found.");
                        }

                    });
                }
            }
        } catch (Exception ex) {
         // Any exception, including credential and permission errors, is reported with its message
         // instead of being thrown.
         dryRunEventReporter.reportError(CollectorExecutionMessageTypeEnum.Other,"Dry run failed: %s".formatted(ex.getMessage()),"See the log for more information.", ex);
        }
        return null;
    }

    /**
     * Cross-region access lets one client reach buckets outside the configured region. The client
     * is registered with closer, so it is closed along with closer.
     */
    @VisibleForTesting
    static S3Client newS3Client(Region region, AutoCloser closer, AwsCredentialsProvider credentialsProvider) {
        return closer.register(
                S3Client.builder()
                        .region(region)
                        .credentialsProvider(credentialsProvider)
                        .crossRegionAccessEnabled(true)
                        .httpClient(getHttpClientForContext())
                        .build()
        );
    }
}
