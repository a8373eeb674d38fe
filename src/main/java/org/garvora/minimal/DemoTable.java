/*
 * Table generator type that adds no setters beyond those inherited from
 * KosStatefulResourceGenerator.
 */
package org.garvora.minimal;

import org.garvora.generator.KosStatefulResourceGenerator;

public interface DemoTable extends KosStatefulResourceGenerator {

}
