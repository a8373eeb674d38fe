package org.garvora.aws.quicksight;

import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * A sheet of an analysis: its visuals, identified by sheet id and name.
 */
public interface Sheet extends KosStatefulResourceGenerator {
}
