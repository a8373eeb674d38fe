/*
 * Holds a view's two identifiers from a GraphQL response as a serializable bean whose fields stay
 * null until set.
 */
package org.garvora.collectors.tableau.graphql;

import java.io.Serializable;

public class View implements Serializable
{

    private static final long serialVersionUID = 1L;

    private String id;
    private String luid;

    public View() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLuid() {
        return luid;
    }

    public void setLuid(String luid) {
        this.luid = luid;
    }
}
