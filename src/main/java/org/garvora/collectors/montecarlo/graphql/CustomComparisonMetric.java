/*
 * Serializable model class without fields; instances hold no data.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.io.Serializable;

public class CustomComparisonMetric implements Serializable {

    private static final long serialVersionUID = 1L;

    public CustomComparisonMetric() {
    }
}
