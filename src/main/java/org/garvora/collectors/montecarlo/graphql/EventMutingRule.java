/*
 * Serializable class with no fields besides its version id and only a no-argument constructor.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.io.Serializable;

public class EventMutingRule implements Serializable {

    private static final long serialVersionUID = 1L;

    public EventMutingRule() {
    }
}
