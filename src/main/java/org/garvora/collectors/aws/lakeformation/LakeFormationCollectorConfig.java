package org.garvora.collectors.aws.lakeformation;

import lombok.Builder.Default;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.SuperBuilder;

import org.garvora.collectors.aws.AbstractAwsCollectorConfig;

/**
 * Lake Formation collector settings: the region and the page size of the list calls (the tag
 * searches take at most 100).
 */
@SuperBuilder(toBuilder = true)
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@Getter
@Setter
public class LakeFormationCollectorConfig extends AbstractAwsCollectorConfig {

    @Default
    private Integer apiPageSize = 100;
}
