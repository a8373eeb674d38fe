package org.garvora.collectors.dbt;

/**
 * Where a collector's dbt artifacts came from; the local collector needs nothing beyond the files.
 */
public interface DbtCollectorArtifactsContext {
}
