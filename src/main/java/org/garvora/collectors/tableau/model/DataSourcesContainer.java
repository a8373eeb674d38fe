/*
 * Groups a site's published and embedded datasources with maps from Metadata API id to their
 * resources, and answers lookups across both kinds, checking published first. All four fields must
 * be non-null, because each method streams or reads them without checks.
 */
package org.garvora.collectors.tableau.model;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import lombok.AllArgsConstructor;
import lombok.Getter;

import org.apache.jena.rdf.model.Resource;

/**
 * The datasources cataloged on a site and their resources, by Metadata API id.
 */
@Getter
@AllArgsConstructor
public class DataSourcesContainer {

    private final List<PublishedDatasource> publishedDatasources;

    private final List<EmbeddedDatasource> embeddedDatasources;

    private final Map<String, Resource> publishedDatasourcesResourceMap;

    private final Map<String, Resource> embeddedDatasourcesResourceMap;

    /**
     * The luids of the databases the datasources read from.
     */
    public Set<String> getReferencedDatabaseLuids() {
        // Collects the luid of every upstream database of both kinds, dropping nulls; the set
        // removes duplicates, so two datasources reading one database yield one luid.
        return Stream.concat(publishedDatasources.stream().flatMap(d -> d.getUpstreamDatabases().stream()),
                        embeddedDatasources.stream().flatMap(d -> d.getUpstreamDatabases().stream()))
                .map(LegacyIdentifiableObject::getLuid)
                .filter(Objects::nonNull)
                .collect(Collectors.toSet());
    }

    public Set<String> getReferencedDatasourceids() {
        return Stream.concat(publishedDatasources.stream(), embeddedDatasources.stream())
                .map(IdentifiableObject::getId)
                .collect(Collectors.toSet());
    }

    public DataSource findForId(String id) {
        // Searches published datasources before embedded ones and returns the first whose id
        // equals the argument, or null.
        return Stream.concat(publishedDatasources.stream(), embeddedDatasources.stream())
                .filter(d -> Objects.equals(id, d.getId()))
                .findFirst().orElse(null);
    }

    public Resource findResourceForId(String id) {
        // A missing or null entry in the published map falls through to the embedded map.
        Resource ret = publishedDatasourcesResourceMap.get(id);
        return ret != null ? ret : embeddedDatasourcesResourceMap.get(id);
    }
}
