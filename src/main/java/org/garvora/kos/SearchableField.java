/*
 * Joins generator, metadata-presentation and metadata-component operations; declares no members of
 * its own.
 */
package org.garvora.kos;

import org.garvora.generator.KosStatefulResourceGenerator;

public interface SearchableField extends KosStatefulResourceGenerator, MetadataPresentation, MetadataComponent {
}
