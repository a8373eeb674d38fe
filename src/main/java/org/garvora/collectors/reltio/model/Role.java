package org.garvora.collectors.reltio.model;

/**
 * A role of the tenant configuration ("roles").
 */
public class Role extends ReltioConfigurationObject {

    @Override
    public ObjectType getObjectType() {
        return ObjectType.ROLE;
    }
}
