/*
 * Holds the Marquez collector settings: the Marquez API's base URL, the jobs to catalog and how
 * many runs of each, besides the retry and timeout settings of ApiCollectorConfig.
 */
package org.garvora.collectors.marquez;

import java.util.List;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.SuperBuilder;

import org.garvora.annotations.CollectorConfigurationOptionIri;
import org.garvora.collectors.ApiCollectorConfig;

@SuperBuilder(toBuilder = true)
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@Getter
@Setter
public class MarquezCollectorConfig extends ApiCollectorConfig {

    public static final String MARQUEZ_COLLECTOR_OPTIONS_NS = "https://open-kos.org/schema/collectors/options/marquez/instances/";

    @CollectorConfigurationOptionIri(MARQUEZ_COLLECTOR_OPTIONS_NS + "MarquezApiBaseUrlOption")
    private String marquezApiBaseUrl;

    /**
     * Names or regular expressions of the jobs to catalog; all jobs when empty.
     */
    @Builder.Default
    @CollectorConfigurationOptionIri(MARQUEZ_COLLECTOR_OPTIONS_NS + "IncludedJobsOption")
    private List<String> includedJobs = List.of();

    /**
     * Runs per job: 0 none, 1 the latest, n the newest n, negative all.
     */
    @Builder.Default
    @CollectorConfigurationOptionIri(MARQUEZ_COLLECTOR_OPTIONS_NS + "JobRunCountOption")
    private int jobRunCount = 1;
}
