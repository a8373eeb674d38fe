package org.garvora.collectors.aws;

import java.util.List;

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

    /**
     * A name is harvested when it matches one of the included patterns (any name, when there are
     * none) and none of the excluded ones; patterns are regular expressions matched against the
     * whole name.
     */
    protected static boolean isIncluded(String name, List<String> included, List<String> excluded) {
        return (included.isEmpty() || included.stream().anyMatch(name::matches)) && excluded.stream().noneMatch(name::matches);
    }
}
