/*
 * Combines the generator, DataResource and Resource types without adding setters.
 */
package org.garvora.mongodb;

import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.DataResource;
import org.garvora.kos.Resource;

public interface Indexable
extends 
    KosStatefulResourceGenerator,
    DataResource,
    Resource{
    
}
