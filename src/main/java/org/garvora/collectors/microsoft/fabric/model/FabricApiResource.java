package org.garvora.collectors.microsoft.fabric.model;

/**
 * Interface for all Fabric API resources that share common properties
 */
public interface FabricApiResource {

    String getId();

    String getDisplayName();

    String getDescription();

    String getType();
}
