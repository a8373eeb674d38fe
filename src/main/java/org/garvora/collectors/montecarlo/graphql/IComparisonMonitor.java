/*
 * Exposes the source and target ExtendedDataSource of a comparison monitor.
 */
package org.garvora.collectors.montecarlo.graphql;

public interface IComparisonMonitor {
    ExtendedDataSource getSource();

    ExtendedDataSource getTarget();
}
