/*
 * Holds the Informatica CDI collector settings: the sign-in URL and credentials, how many job runs
 * to read, which task types to read, and whether the task details and the lineage are read.
 */
package org.garvora.collectors.informatica.cdi;

import java.util.Collections;
import java.util.List;

import lombok.Builder.Default;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.SuperBuilder;

import org.garvora.BaseKosCollectorConfig;
import org.garvora.annotations.CollectorConfigurationOptionIri;
import org.garvora.annotations.ExcludedCollectorConfigurationProperty;

@SuperBuilder(toBuilder = true)
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@Getter
@Setter
public class InformaticaCdiCollectorConfig extends BaseKosCollectorConfig {

    public static final String INFORMATICA_CDI_COLLECTOR_OPTIONS_NS = "https://open-kos.org/schema/collectors/options/informatica-cdi/instances/";

    @CollectorConfigurationOptionIri(INFORMATICA_CDI_COLLECTOR_OPTIONS_NS + "UrlOption")
    private String url;

    @CollectorConfigurationOptionIri(INFORMATICA_CDI_COLLECTOR_OPTIONS_NS + "UserNameOption")
    private String userName;

    @ToString.Exclude
    @ExcludedCollectorConfigurationProperty
    @CollectorConfigurationOptionIri(INFORMATICA_CDI_COLLECTOR_OPTIONS_NS + "PasswordOption")
    private String password;

    /**
     * The most job runs read from the activity log; 0 reads none, a negative number all.
     */
    @CollectorConfigurationOptionIri(INFORMATICA_CDI_COLLECTOR_OPTIONS_NS + "MaxJobsOption")
    private int maxJobs;

    /**
     * Task types (such as MTT, DSS) to read; all when empty. Compared ignoring case.
     */
    @CollectorConfigurationOptionIri(INFORMATICA_CDI_COLLECTOR_OPTIONS_NS + "TaskTypeIncludeFilterOption")
    @Default
    private List<String> taskTypeIncludeFilter = Collections.emptyList();

    /**
     * Task types not to read; these win over the included ones.
     */
    @CollectorConfigurationOptionIri(INFORMATICA_CDI_COLLECTOR_OPTIONS_NS + "TaskTypeExcludeFilterOption")
    @Default
    private List<String> taskTypeExcludeFilter = Collections.emptyList();

    @CollectorConfigurationOptionIri(INFORMATICA_CDI_COLLECTOR_OPTIONS_NS + "DisableExtendedMetadataCollectionOption")
    private boolean disableExtendedMetadataCollection;

    @CollectorConfigurationOptionIri(INFORMATICA_CDI_COLLECTOR_OPTIONS_NS + "DisableLineageCollectionOption")
    private boolean disableLineageCollection;
}
