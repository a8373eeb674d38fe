/*
 * Holds the settings for one Qlik Sense collection run and decides which apps are harvested.
 * Lombok generates the builder, getters, equality and string form. The tenant, key and image
 * options are tagged with option IRIs, and the two app-filter lists feed shouldHarvestApp.
 */
package org.garvora.collectors.qliksense;

import java.util.Collections;
import java.util.List;

import lombok.Builder.Default;

import org.garvora.annotations.CollectorConfigurationOptionIri;
import org.garvora.collectors.ApiCollectorConfig;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;
import lombok.experimental.SuperBuilder;

@SuperBuilder
@EqualsAndHashCode(callSuper = true)
@ToString
@Getter
public class QlikSenseConfig extends ApiCollectorConfig {

    public static final String QLIKSENSE_COLLECTOR_OPTIONS_NS = "https://collectors.example/schema/collectors/options/qliksense/instances/";

    public static final String QLIKSENSE_COLLECTOR_TENANT_ID_OPTION_IRI = QLIKSENSE_COLLECTOR_OPTIONS_NS + "TenantIdOption";

    public static final String QLIKSENSE_COLLECTOR_API_KEY_OPTION_IRI = QLIKSENSE_COLLECTOR_OPTIONS_NS + "ApiKeyOption";

    public static final String QLIKSENSE_COLLECTOR_IMAGE_COLLECTION_OPTION_IRI = QLIKSENSE_COLLECTOR_OPTIONS_NS + "ImageCollectionOption";

    @CollectorConfigurationOptionIri(QLIKSENSE_COLLECTOR_TENANT_ID_OPTION_IRI)
    private final String tenantId;

    @CollectorConfigurationOptionIri(QLIKSENSE_COLLECTOR_API_KEY_OPTION_IRI)
    private final String apiKey;

    @CollectorConfigurationOptionIri(QLIKSENSE_COLLECTOR_IMAGE_COLLECTION_OPTION_IRI)
    private final boolean imageCollection;

    @Default
    private final List<String> includedApps = Collections.emptyList();

    @Default
    private final List<String> excludedApps = Collections.emptyList();

    /**
     * An empty include list includes every app; the exclude list applies only when no include
     * list is given. Patterns are regular expressions matched against the whole app name.
     */
    public boolean shouldHarvestApp(String appName) {
        if (!includedApps.isEmpty()) {
            // With the include list [Sales.*], Sales EU is harvested but Old Sales is not, because
            // matches must fit the whole name. An invalid pattern throws PatternSyntaxException
            // here.
            return includedApps.stream().anyMatch(appName::matches);
        }
        // A null appName throws NullPointerException as soon as the method reference is formed,
        // even when the exclude list is empty.
        return excludedApps.stream().noneMatch(appName::matches);
    }
}
