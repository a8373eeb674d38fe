/*
 * Interface with no methods, so any class can implement it without adding code.
 */
package org.garvora.collectors.montecarlo.graphql;

public interface IMonitorStatus {
}
