package org.garvora.collectors.montecarlo.graphql;

import java.io.Serializable;

/**
 * Serializable class holding no state; its no-argument constructor is the only way to create one.
 */
public class SlackCredentialsV2 implements Serializable {

    private static final long serialVersionUID = 1L;

    public SlackCredentialsV2() {
    }
}
