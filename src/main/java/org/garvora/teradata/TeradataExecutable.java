package org.garvora.teradata;

/**
 * Something Teradata runs: a function or a method.
 */
public interface TeradataExecutable extends org.garvora.generator.KosStatefulResourceGenerator, org.garvora.kos.Resource {
}
