package org.garvora.collectors.reltio.model;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * An attribute of an entity or relation type; a "Nested" attribute holds child attributes, a
 * "Reference" attribute names the entity type it refers to.
 */
@Getter
@Setter
public class Attribute extends ReltioConfigurationObject {

    private String type;

    private boolean faceted;

    private boolean hidden;

    private boolean important;

    private boolean system;

    private boolean searchable;

    private boolean skipInDataAccess;

    private String lookupCode;

    private String defaultValue;

    private List<String> values = new ArrayList<>();

    private List<String> matchFieldURIs = new ArrayList<>();

    private String referencedEntityTypeURI;

    private List<Attribute> attributes = new ArrayList<>();

    @Override
    public ObjectType getObjectType() {
        return ObjectType.ATTRIBUTE;
    }
}
