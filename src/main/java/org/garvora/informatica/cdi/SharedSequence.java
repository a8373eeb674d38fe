/*
 * Adds no members of its own; it simply combines the five interfaces listed below.
 */
package org.garvora.informatica.cdi;

import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

public interface SharedSequence
    extends
        KosStatefulResourceGenerator,
        Component,
        Resource,
        Asset,
        ApiResource {

    
}
