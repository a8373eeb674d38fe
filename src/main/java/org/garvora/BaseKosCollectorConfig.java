/*
 * Lombok generates the getters, setters, equality, text form and a toBuilder-enabled builder that
 * subclass builders extend. Six of the eight fields name the collector option IRI they are bound
 * to. baseCommandName carries the exclusion annotation instead, and subContext carries neither
 * annotation.
 */
package org.garvora;

import static org.garvora.CollectorOntologyCoreOptions.CATALOG_NAME_OPTION_IRI;
import static org.garvora.CollectorOntologyCoreOptions.COLLECTOR_METADATA_OPTION_IRI;
import static org.garvora.CollectorOntologyCoreOptions.CONTEXT_OPTION_IRI;
import static org.garvora.CollectorOntologyCoreOptions.DRY_RUN_OPTION_IRI;
import static org.garvora.CollectorOntologyCoreOptions.IRI_BASE_OPTION_IRI;
import static org.garvora.CollectorOntologyCoreOptions.IRI_MINT_CONFIGURATION_OPTION_IRI;

import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.SuperBuilder;

import org.garvora.annotations.CollectorConfigurationOptionIri;
import org.garvora.annotations.ExcludedCollectorConfigurationProperty;

/**
 * The settings every collector shares; each collector's Config extends it with its own.
 */
@SuperBuilder(toBuilder = true)
@ToString
@EqualsAndHashCode
@Getter
@Setter
public abstract class BaseKosCollectorConfig implements KosCollectorConfig {

    @CollectorConfigurationOptionIri(CONTEXT_OPTION_IRI)
    private String context;

    /**
     * The one shared setting with no annotation at all; it still gets a getter, a setter and a
     * builder method like the rest.
     */
    private String subContext;

    @CollectorConfigurationOptionIri(IRI_BASE_OPTION_IRI)
    private String iriBase;

    @CollectorConfigurationOptionIri(CATALOG_NAME_OPTION_IRI)
    private String catalogName;

    /**
     * Carries the exclusion marker rather than an option IRI, so it is the one field tagged as not
     * being a configuration property.
     */
    @ExcludedCollectorConfigurationProperty
    private String baseCommandName;

    @CollectorConfigurationOptionIri(IRI_MINT_CONFIGURATION_OPTION_IRI)
    private String iriMintConfiguration;

    /**
     * A primitive, so a builder that never sets it yields false, while the String and Map fields
     * left unset stay null.
     */
    @CollectorConfigurationOptionIri(DRY_RUN_OPTION_IRI)
    private boolean dryRun;

    /**
     * Lombok's equals and hashCode compare this map by content through Map.equals, and the getter
     * hands back the stored map itself.
     */
    @CollectorConfigurationOptionIri(COLLECTOR_METADATA_OPTION_IRI)
    private Map<String, String> collectorMetadata;
}
