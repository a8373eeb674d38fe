/*
 * Marker type joining DatadotworldResource, Column, DataResource and Resource; declares nothing
 * itself.
 */
package org.garvora.kos;

import org.garvora.generator.KosStatefulResourceGenerator;

public interface DatadotworldColumn extends KosStatefulResourceGenerator, DatadotworldResource, Column, DataResource, Resource {
}
