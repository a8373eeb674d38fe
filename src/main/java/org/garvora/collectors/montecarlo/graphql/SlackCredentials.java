package org.garvora.collectors.montecarlo.graphql;

import java.io.Serializable;

/**
 * Serializable type with no fields; its no-argument constructor is the only one.
 */
public class SlackCredentials implements Serializable {

    private static final long serialVersionUID = 1L;

    public SlackCredentials() {
    }
}
