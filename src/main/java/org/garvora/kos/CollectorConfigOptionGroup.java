/*
 * Declares no members; all behaviour comes from KosStatefulResourceGenerator.
 */
package org.garvora.kos;

import org.garvora.generator.KosStatefulResourceGenerator;

public interface CollectorConfigOptionGroup extends KosStatefulResourceGenerator {
}
