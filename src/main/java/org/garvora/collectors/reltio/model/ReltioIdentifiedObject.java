package org.garvora.collectors.reltio.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Getter;
import lombok.Setter;

/**
 * An object of the Reltio tenant configuration identified by its uri, e.g.
 * "configuration/entityTypes/Individual".
 */
@Getter
@Setter
@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class ReltioIdentifiedObject {

    /**
     * The kind of object; its name takes part in the object's IRI.
     */
    public enum ObjectType {
        CONFIGURATION, ENTITY_TYPE, RELATION_TYPE, RELATION_MEMBER_OBJECT, GRAPH_TYPE, ATTRIBUTE, ROLE, SOURCE,
        SURVIVORSHIP_GROUP, SURVIVORSHIP_GROUP_MAPPING
    }

    private String uri;

    public abstract ObjectType getObjectType();
}
