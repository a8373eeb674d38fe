package org.garvora.collectors.aws;

import org.apache.commons.lang3.StringUtils;

/**
 * Helpers shared by the AWS collectors.
 */
public final class AwsUtil {

    private AwsUtil() {
    }

    /**
     * How to authenticate: static keys when both are given (otherwise the SDK's default chain),
     * then a role to assume when roleArn is given. Blank values count as absent.
     */
    public record AwsAuth(String accessKeyId, String secretAccessKey, String roleArn, String roleExternalId) {

        public boolean hasStaticKeys() {
            return accessKeyId != null && secretAccessKey != null;
        }
    }

    public static AwsAuth resolveAuth(String accessKeyId, String secretAccessKey, String roleArn, String roleExternalId) {
        return new AwsAuth(StringUtils.trimToNull(accessKeyId), StringUtils.trimToNull(secretAccessKey),
                StringUtils.trimToNull(roleArn), StringUtils.trimToNull(roleExternalId));
    }

    /**
     * The location of a data catalog, e.g. "123456789012:eu-west-1".
     */
    public static String getCatalogLocation(String accountOrCatalogId, String region) {
        return accountOrCatalogId + ":" + region;
    }
}
