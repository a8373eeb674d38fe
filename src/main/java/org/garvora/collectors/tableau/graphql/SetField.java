/*
 * Holds one field of the Field kind, with its identity, description, a hidden flag and a nested
 * FieldsConnection of further fields. Every value is null until set.
 */
package org.garvora.collectors.tableau.graphql;

import java.io.Serializable;

public class SetField implements Serializable, Field
{

    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String description;
    /**
     * A Boolean object, so null, meaning unset, is distinct from false. Unboxing it directly
     * throws NullPointerException when it is null.
     */
    private Boolean isHidden;
    /**
     * The nested connection can itself hold a page of fields with its own PageInfo. It stays null
     * unless a response filled it.
     */
    private FieldsConnection fieldsConnection;

    public SetField() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Boolean getIsHidden() {
        return isHidden;
    }

    public void setIsHidden(Boolean isHidden) {
        this.isHidden = isHidden;
    }

    public FieldsConnection getFieldsConnection() {
        return fieldsConnection;
    }

    public void setFieldsConnection(FieldsConnection fieldsConnection) {
        this.fieldsConnection = fieldsConnection;
    }
}
