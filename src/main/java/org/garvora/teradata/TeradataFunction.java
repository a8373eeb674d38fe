package org.garvora.teradata;

/**
 * A Teradata function.
 */
public interface TeradataFunction extends org.garvora.generator.KosStatefulResourceGenerator, org.garvora.teradata.TeradataExecutable, org.garvora.kos.DatabaseFunction, org.garvora.kos.Resource {
}
