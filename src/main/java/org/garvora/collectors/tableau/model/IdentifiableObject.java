package org.garvora.collectors.tableau.model;

import lombok.Data;

/**
 * An object with an id and a name.
 */
@Data
public class IdentifiableObject {

    private String id;

    private String name;

    /**
     * Name and id, for messages.
     */
    public String toLogString() {
        return "%s [%s]".formatted(getName(), getId());
    }
}
