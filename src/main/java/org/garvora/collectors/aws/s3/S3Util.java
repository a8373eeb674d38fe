package org.garvora.collectors.aws.s3;

import org.apache.commons.lang3.StringUtils;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Resource;
import org.garvora.AWSS3KosTerms;
import org.garvora.KosCollectorConfig;
import org.garvora.aws.s3.S3Bucket;
import org.garvora.aws.s3.S3BucketIriParameters;
import org.garvora.aws.s3.S3BucketMint;
import org.garvora.aws.s3.S3Object;
import org.garvora.aws.s3.S3ObjectIriParameters;
import org.garvora.aws.s3.S3ObjectMint;
import org.garvora.mint.MintFactory;

/**
 * Catalogs S3 buckets and objects that other collectors refer to (table locations, scripts, data
 * sources), with the same ARNs and IRIs the S3 collector coins for them.
 */
public final class S3Util {

    /**
     * S3 ARNs have empty region and account fields, so everything after the ":::" is the bucket
     * name, optionally followed by "/key".
     */
    private static final String ARN_PREFIX = "arn:aws:s3:::";

    /**
     * Holds only static helpers and is never instantiated.
     */
    private S3Util() {
    }

    /**
     * Catalogs the object of an "s3://bucket/key" URI and its bucket, and returns the object; null
     * when the bucket or the key is empty.
     */
    public static Resource catalogS3Resource(KosCollectorConfig config, Model model, Resource catalogResource, Resource collectorResource,
                                             String s3Uri, MintFactory mintFactory) {
        return catalogBucketAndObject(config, model, catalogResource, collectorResource, StringUtils.removeStart(s3Uri, "s3://"), mintFactory);
    }

    /**
     * Catalogs the bucket or object an S3 ARN ("arn:aws:s3:::bucket[/key]") names and returns it;
     * null when it is no S3 ARN.
     */
    public static Resource harvestS3Resource(KosCollectorConfig config, Model model, Resource catalogResource, Resource collectorResource,
                                             String resourceArn, MintFactory mintFactory) {
        // A null or non-S3 ARN returns before anything is written to the model.
        if (resourceArn == null || !resourceArn.startsWith(ARN_PREFIX)) {
            return null;
        }
        // For example, "arn:aws:s3:::logs/raw/a.csv" leaves "logs/raw/a.csv".
        String path = resourceArn.substring(ARN_PREFIX.length());
        // A path with no slash is a bucket ARN; the bare prefix leaves an empty path, which yields
        // null.
        if (!path.contains("/")) {
            return StringUtils.isEmpty(path) ? null
                    : catalogS3Bucket(config, model, catalogResource, collectorResource, path, mintFactory).getWrappedResource();
        }
        // A trailing slash, as in "logs/", leaves an empty key, so nothing is cataloged and null
        // comes back.
        return catalogBucketAndObject(config, model, catalogResource, collectorResource, path, mintFactory);
    }

    public static S3Bucket catalogS3Bucket(KosCollectorConfig config, Model model, Resource catalogResource, Resource collectorResource,
                                           String bucketName, MintFactory mintFactory) {
        // The ARN is the mint's resource ID, so a bucket reached by URI or by ARN gets the same
        // IRI parameters.
        String arn = ARN_PREFIX + bucketName;
        S3BucketIriParameters parameters = S3BucketIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .resourceId(arn)
                .build();
        S3BucketMint mint = mintFactory.getMintFor(S3BucketIriParameters.class);
        S3Bucket bucket = AWSS3KosTerms.statefulGenerator(model, config.getIriBase()).generateS3Bucket(parameters, mint);
        // The full ARN is both the resource number and the local ID; the title is the bare bucket
        // name.
        bucket.amazonResourceNumber(arn).localId(arn).title(bucketName);
        bucket.addToCatalog(catalogResource, collectorResource).emit();
        return bucket;
    }

    /**
     * The key may contain slashes; it is kept whole in the ARN and the title.
     */
    public static S3Object catalogS3Object(KosCollectorConfig config, Model model, Resource catalogResource, Resource collectorResource,
                                           String bucketName, String key, MintFactory mintFactory) {
        String arn = ARN_PREFIX + bucketName + "/" + key;
        S3ObjectIriParameters parameters = S3ObjectIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .resourceId(arn)
                .build();
        S3ObjectMint mint = mintFactory.getMintFor(S3ObjectIriParameters.class);
        S3Object object = AWSS3KosTerms.statefulGenerator(model, config.getIriBase()).generateS3Object(parameters, mint);
        object.amazonResourceNumber(arn).localId(arn).title(key);
        object.addToCatalog(catalogResource, collectorResource).emit();
        return object;
    }

    /**
     * "bucket/key" to the object, linked from its bucket; null when either part is empty.
     */
    private static Resource catalogBucketAndObject(KosCollectorConfig config, Model model, Resource catalogResource, Resource collectorResource,
                                                   String path, MintFactory mintFactory) {
        String bucketName = StringUtils.substringBefore(path, "/");
        String key = StringUtils.substringAfter(path, "/");
        // Both parts are checked before anything is cataloged, so an empty bucket or key leaves
        // the model untouched.
        if (StringUtils.isEmpty(bucketName) || StringUtils.isEmpty(key)) {
            return null;
        }
        // The bucket and the object are each emitted first, then the link between them.
        S3Bucket bucket = catalogS3Bucket(config, model, catalogResource, collectorResource, bucketName, mintFactory);
        S3Object object = catalogS3Object(config, model, catalogResource, collectorResource, bucketName, key, mintFactory);
        bucket.hasObject(object).emit();
        return object.getWrappedResource();
    }
}
