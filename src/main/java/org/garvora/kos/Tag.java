package org.garvora.kos;

import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Tag
 * 
 * A label of a set of  equivalent individuals and/or instances available in a catalog or an index.
 * 
 * @displayname Tag
 */
public interface Tag extends
    KosStatefulResourceGenerator
{

}
