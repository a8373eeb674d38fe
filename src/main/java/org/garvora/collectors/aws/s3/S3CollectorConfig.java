package org.garvora.collectors.aws.s3;

import java.util.Collections;
import java.util.List;

import lombok.Builder.Default;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.SuperBuilder;

import org.garvora.collectors.aws.AbstractAwsCollectorConfig;

/**
 * S3 collector settings: the resource limit, the bucket and object name patterns (regular
 * expressions matched against the whole name) and the object key prefix.
 */
@SuperBuilder(toBuilder = true)
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@Getter
@Setter
public class S3CollectorConfig extends AbstractAwsCollectorConfig {

    private Integer maxResources;

    @Default
    private List<String> includedBucketNames = Collections.emptyList();

    @Default
    private List<String> excludedBucketNames = Collections.emptyList();

    @Default
    private List<String> includedObjectNames = Collections.emptyList();

    @Default
    private List<String> excludedObjectNames = Collections.emptyList();

    private String includeObjectPrefix;

    public boolean shouldHarvestBucket(String bucketName) {
        return shouldHarvest(bucketName, includedBucketNames, excludedBucketNames);
    }

    public boolean shouldHarvestObject(String key) {
        return shouldHarvest(key, includedObjectNames, excludedObjectNames);
    }

    /**
     * An empty include list includes everything; the exclude list applies only when no include
     * list is given.
     */
    private static boolean shouldHarvest(String name, List<String> included, List<String> excluded) {
        if (!included.isEmpty()) {
            return included.stream().anyMatch(name::matches);
        }
        return excluded.stream().noneMatch(name::matches);
    }
}
