package org.garvora.collectors.microsoft.fabric.model.activity;

/**
 * The type-specific settings of a pipeline activity.
 */
public interface TypeProperties {
}
