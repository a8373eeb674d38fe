/*
 * Holds Talend collector settings: the local workspace folder to walk and the name of the
 * context group whose values resolve context variables.
 */
package org.garvora.collectors.talend;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.SuperBuilder;

import org.garvora.BaseKosCollectorConfig;
import org.garvora.annotations.CollectorConfigurationOptionIri;

@SuperBuilder(toBuilder = true)
@ToString
@EqualsAndHashCode(callSuper = true)
@Getter
@Setter
public class TalendConfig extends BaseKosCollectorConfig {

    public static final String TALEND_COLLECTOR_WORKSPACE_LOCATION_OPTION_IRI = "https://open-kos.org/schema/collectors/options/talend/instances/WorkspaceLocationOption";
    public static final String TALEND_COLLECTOR_CONTEXT_GROUP_OPTION_IRI = "https://open-kos.org/schema/collectors/options/talend/instances/ContextGroupOption";

    @CollectorConfigurationOptionIri(TALEND_COLLECTOR_WORKSPACE_LOCATION_OPTION_IRI)
    private final String workspaceLocation;

    /**
     * Name of the context whose values resolve context.x references; "Default" when unset.
     */
    @CollectorConfigurationOptionIri(TALEND_COLLECTOR_CONTEXT_GROUP_OPTION_IRI)
    private final String contextGroup;
}
