package org.garvora.collectors.aws.quicksight;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.SuperBuilder;

import org.garvora.collectors.aws.AbstractAwsCollectorConfig;

/**
 * QuickSight collector settings: the AWS account whose QuickSight resources are listed, besides
 * the region and credentials every AWS collector shares.
 */
@SuperBuilder(toBuilder = true)
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@Getter
@Setter
public class QuickSightConfig extends AbstractAwsCollectorConfig {

    private String awsAccountId;
}
