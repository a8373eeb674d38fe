/*
 * The answer an AccessResolver gives for one table: readable or not.
 */
package org.garvora.collectors.jdbc.parsing;

public enum AccessLevel {
    ACCESSIBLE, NOT_ACCESSIBLE
}
