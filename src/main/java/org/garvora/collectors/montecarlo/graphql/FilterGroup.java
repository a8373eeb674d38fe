/*
 * Serializable class with no data fields, only a version id and a no-argument constructor.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.io.Serializable;

public class FilterGroup implements Serializable {

    private static final long serialVersionUID = 1L;

    public FilterGroup() {
    }
}
