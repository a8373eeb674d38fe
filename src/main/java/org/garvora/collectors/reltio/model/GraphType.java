/*
 * Holds one graph type of the tenant configuration: its structure, its layout, its cycle and
 * membership flags, and the relation types it uses.
 */
package org.garvora.collectors.reltio.model;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A graph type of the tenant configuration ("graphTypes").
 */
@Getter
@Setter
public class GraphType extends ReltioConfigurationObject {

    private String graphStructure;

    private String layout;

    private String type;

    private boolean allowCycles;

    private boolean limitMemberToOneGraphInstance;

    private List<String> relationshipTypeURIs;

    @Override
    public ObjectType getObjectType() {
        return ObjectType.GRAPH_TYPE;
    }
}
