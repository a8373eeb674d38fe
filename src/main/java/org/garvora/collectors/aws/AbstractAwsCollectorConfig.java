package org.garvora.collectors.aws;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.SuperBuilder;

import org.garvora.BaseKosCollectorConfig;
import org.garvora.annotations.ExcludedCollectorConfigurationProperty;

import software.amazon.awssdk.regions.Region;

/**
 * The settings every AWS collector shares: the region and how to authenticate (static keys,
 * optionally a role to assume; with no keys the SDK's default credentials chain is used).
 */
@SuperBuilder(toBuilder = true)
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@Getter
@Setter
public abstract class AbstractAwsCollectorConfig extends BaseKosCollectorConfig {

    private String awsRegion;

    private String awsAccessKeyId;

    @ToString.Exclude
    @ExcludedCollectorConfigurationProperty
    private String awsSecretAccessKey;

    private String awsRoleArn;

    @ExcludedCollectorConfigurationProperty
    private String awsRoleExternalId;

    public Region getRegion() {
        return awsRegion == null ? null : Region.of(awsRegion);
    }
}
