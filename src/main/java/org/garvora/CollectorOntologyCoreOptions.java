/*
 * Publishes the IRIs of the core collector option individuals, each formed by appending a local
 * name to one shared namespace. It also loads the matching option definitions from a Turtle file
 * on the classpath into a Jena Graph.
 */
package org.garvora;

import com.google.common.io.Resources;

import lombok.SneakyThrows;

import org.apache.jena.graph.Graph;
import org.garvora.util.RdfUtil;

public class CollectorOntologyCoreOptions {
    /**
     * Every option IRI below is this namespace plus a local name; for example, CONTEXT_OPTION_IRI
     * ends in ContextOption.
     */
    public static final String CORE_OPTIONS_NS =
            "https://open-kos.org/schema/collectors/options/core/instances/";
    public static final String CONTEXT_OPTION_IRI =
            CORE_OPTIONS_NS + "ContextOption";
    public static final String IRI_BASE_OPTION_IRI =
            CORE_OPTIONS_NS + "IriBaseOption";
    public static final String IRI_MINT_CONFIGURATION_OPTION_IRI =
            CORE_OPTIONS_NS + "IriMintConfigurationOption";
    public static final String CATALOG_NAME_OPTION_IRI =
            CORE_OPTIONS_NS + "CatalogNameOption";
    public static final String DRY_RUN_OPTION_IRI =
            CORE_OPTIONS_NS + "DryRunOption";
    public static final String COLLECTOR_METADATA_OPTION_IRI =
            CORE_OPTIONS_NS + "CollectorMetadataOption";
    public static final String API_HTTP_HEADER_OPTION_IRI =
            CORE_OPTIONS_NS + "ApiHttpHeaderOption";

    /**
     * Get individual definitions from the core options ontology Turtle file.
     *
     * @return the graph read from the core options ontology Turtle file.
     */
    @SneakyThrows
    public static final Graph getIndividuals() {
        // The leading slash makes the lookup absolute on the classpath, so a missing file makes
        // Guava throw IllegalArgumentException. I/O errors surface unchecked through
        // @SneakyThrows, and each call parses the file again into a new graph.
        return RdfUtil.read(Resources.getResource(
                BaseKosCollectorConfig.class, "/collector-ontology-core-options.ttl")
                .openStream());
    }
}
