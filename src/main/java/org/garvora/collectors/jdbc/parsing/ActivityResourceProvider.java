package org.garvora.collectors.jdbc.parsing;

import java.util.List;

import org.apache.jena.rdf.model.Resource;

/**
 * The activities through which a target column derives from a source column; null for none.
 */
@FunctionalInterface
public interface ActivityResourceProvider {

    ActivityResourceProvider NONE = (source, target) -> null;

    List<Resource> getActivityResourcesFor(Resource sourceColumn, Resource targetColumn);
}
