package org.garvora.collectors.powerbi.model;

/**
 * A Power BI object with an id, a name and a kind.
 */
public interface PowerBIIdentifiableObject {

    String getId();

    String getName();

    String getDescription();

    PowerBIObjectType getType();
}
