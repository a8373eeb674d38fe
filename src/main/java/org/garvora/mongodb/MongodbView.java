/*
 * Combines generator, collectable, data-resource and resource roles into one MongoDB view type.
 */
package org.garvora.mongodb;

import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.DataResource;
import org.garvora.kos.Resource;

public interface MongodbView extends
        KosStatefulResourceGenerator, 
        Collectable, 
        DataResource, 
        Resource {
}
