/*
 * Enum with no constants, so it defines no values at all.
 */
package org.garvora.collectors.montecarlo.graphql;

public enum UserDefinedMonitorSearchFields {
}
